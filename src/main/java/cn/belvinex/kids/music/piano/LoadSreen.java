/*
 * Shows a loading percentage while PianoStage reports progress. show must run before render: it
 * replaces game.stage with a new stretched 1024 by 512 stage, makes a batch and a label in a
 * bitmap font, and points input at that stage. Each render then acts and draws the stage and
 * rewrites the label from game.program. hide frees what show built.
 */
package cn.belvinex.kids.music.piano;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public class LoadSreen implements Screen {
	public SpriteBatch batch;
	PianoStage game;
	/**
	 * Last percentage shown; its starting value of 0 gives the label text used before any render.
	 */
	int progress=0;
	Image proloding, p;
	Label loadLabel;

	public LoadSreen(PianoStage game) {
		super();
		this.game = game;
	}

	@Override
	public void render(float delta) {
		System.out.println("loadScreen render()");
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.input.setInputProcessor(game.stage);

		batch.begin();
		game.stage.act(Gdx.graphics.getDeltaTime());
		game.stage.draw();
		
		 System.out.println("game.program=>"+ game.program);
		// game.program is read as a fraction and the cast truncates it, so 0.456 shows as 45 and
		// the text becomes 45%Loading...
		progress=(int) (game.program * 100);
		loadLabel.setText(progress+"%" + "Loading...");

		batch.end();

	}

	@Override
	public void resize(int width, int height) {
		System.out.println("LoadScreen  resize()");
	}

	@Override
	public void show() {
		System.out.println("loadSrceen show()");
		Gdx.input.setInputProcessor(game.stage);
		batch = new SpriteBatch();
		final ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 512, new OrthographicCamera());
		game.stage = new Stage(viewport);
		
		BitmapFont font1 = new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"),
				Gdx.files.internal("data/loadfnt.png"), false);

		
		 LabelStyle loadlStyle = new LabelStyle(font1, font1.getColor());
		 loadLabel = new Label(progress+"%" + "Loading...",
				  loadlStyle);
		 // The position is in the 1024 by 512 stage units of the viewport set above, whatever the
		 // window size.
		 loadLabel.setPosition(362, 206);
		 game.stage.addActor(loadLabel);
		 
	}

	@Override
	public void hide() {
		System.out.println("LoadScreen hide()");
		// show() makes a new batch, stage and font each time, so those of this showing are freed here.
		batch.dispose();
		game.stage.dispose();
		loadLabel.getStyle().font.dispose();
	}

	@Override
	public void pause() {
		System.out.println("LoadScreen pause()");
	}

	@Override
	public void resume() {
		System.out.println("LoadScreen resume()");
	}

	@Override
	public void dispose() {
		System.out.println("LoadScreen dispose()");
	}

}
