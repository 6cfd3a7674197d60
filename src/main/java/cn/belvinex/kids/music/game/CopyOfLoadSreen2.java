/*
 * Shows a loading screen that draws the shared game.load_bg and game.load_logo, plus a number
 * worked out from game.program and followed by "% Loading...". show() sets game.program to 0 and
 * builds a new stage and labels. render() updates the number on every frame, and hide() frees the
 * batch and stage.
 */
package cn.belvinex.kids.music.game;

import cn.belvinex.kids.music.game.font.FreeBitmapFont;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public class CopyOfLoadSreen2 implements Screen {
	public SpriteBatch batch;
	MusicGame game;
	Image p;
	public CopyOfLoadSreen2(MusicGame game) {
		this.game = game;
	}
	
	Label loadLabel;
	Label loadLabel2;
	
	
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		game.stageLoading.act(Gdx.graphics.getDeltaTime());
		game.stageLoading.draw();
		
		// Scales game.program by 50 and drops the fraction: 0.5 shows 25 and 2.0 shows 100.
		progress = (int) (game.program * 50);
		loadLabel.setText("" + progress);
		if (progress > 0&progress<=100) {
			for (int i = 0; i < progress; i++) {
			
			}
		}
		batch.end();
	}

	@Override
	public void resize(int width, int height) {
		System.out.println("LoadScreen  resize()");
	}

	Image proloding;
	int progress=0;
	@Override
	public void show() {
		System.out.println("loadSrceen show()");
		
		batch = new SpriteBatch();
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024,
				512, new OrthographicCamera());
		// Resets the shared progress so the label starts at 0 on every showing.
		game.program = 0;
		game.stageLoading = new Stage(viewport);
		Gdx.input.setInputProcessor(game.stageLoading);
		
		BitmapFont font =new  FreeBitmapFont(game.freeListener).setTextColor(Color.BROWN)
				.setSize(50).createText("0123456789%Loading...");
		Label.LabelStyle style = new Label.LabelStyle(font, font.getColor());
		loadLabel = new Label("" + progress, style);
		loadLabel2 = new Label("% Loading...", style);

		  
		loadLabel.setPosition(362, 206);
		// The fixed 60-unit offset puts the suffix to the right of the number's starting x.
		loadLabel2.setPosition(362 + 60, 206);

		game.stageLoading.addActor(game.load_bg);
		game.stageLoading.addActor(loadLabel);
		game.stageLoading.addActor(loadLabel2);
		
		for(int i=0;i<100;i++){
			
		}
	 
		game.stageLoading.addActor(game.load_logo);
		// The logo is shared, so its scale and position are set again on every showing.
		game.load_logo.setScale(0.7f);
		game.load_logo.setPosition(430, 315 );
	}
	

	@Override
	public void hide() {
		System.out.println("LoadScreen hide()");
		batch.dispose();
		game.stageLoading.dispose();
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
