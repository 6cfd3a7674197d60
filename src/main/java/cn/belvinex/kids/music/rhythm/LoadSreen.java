/*
 * Shows a loading screen whose label reports RhythmStage.program as a percentage. show() replaces
 * game.stage with a new 1024x512 stretched stage and adds a label that uses a bitmap font. Each
 * render clears the screen, acts and draws that stage, and rewrites the label text. hide()
 * disposes the batch, the stage and the label's font, so show() must run again before render is
 * called after a hide.
 */
package cn.belvinex.kids.music.rhythm;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public class LoadSreen implements Screen {
	public SpriteBatch batch;
	
	Image placeholderImage;
	int progress = 0;
	Label loadLabel;
	Image proloding;
	RhythmStage game;
	
	public LoadSreen(RhythmStage game) {
		this.game = game;
	}
	
	@Override
	public void render(float delta) {
		System.out.println("loadScreen render()");
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// show() sets the input processor before it replaces game.stage, so resetting it here each
		// frame points input at the current stage.
		Gdx.input.setInputProcessor(game.stage);
		// 逻辑处理
		batch.begin();
		game.stage.act(Gdx.graphics.getDeltaTime());
		game.stage.draw();

		System.out.println("game.program=>"+game.program);
		 // The cast truncates, so a program value of 0.456 gives 45 and the label reads
		 // "45%Loading...".
		 progress= (int) (game.program*100);
		 loadLabel.setText(progress+"%Loading...");
		 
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
		game.stage = new Stage(new ScalingViewport(Scaling.stretch, 1024, 512, new OrthographicCamera()));
		BitmapFont font=new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"), Gdx.files.internal("data/loadfnt.png"), false);
		Label.LabelStyle style=new Label.LabelStyle(font, font.getColor());
		loadLabel=new Label(progress+"%Loading...", style);
		// The label is placed at (362, 206) in the 1024x512 virtual coordinates.
		loadLabel.setPosition(313+49,163+43);
		game.stage.addActor(loadLabel);


	}

	@Override
	public void hide() {

		System.out.println("LoadScreen hide()");
		// show() makes these again on the next showing.
		batch.dispose();
		game.stage.dispose();
		// The font is reached through the label style because show() keeps no separate reference
		// to it.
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
