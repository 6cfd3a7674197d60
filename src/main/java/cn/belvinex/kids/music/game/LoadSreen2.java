/*
 * Shows a loading screen on a new game.stageLoading: the shared game.load_bg and game.load_logo,
 * plus a loading image whose texture this screen owns. show() resets game.program to 0 and builds
 * the stage; render() advances and draws it; hide() frees the batch, the stage and that texture.
 */
package cn.belvinex.kids.music.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public class LoadSreen2 implements Screen {
	public SpriteBatch batch;
	Label loadLabel;
	Label loadLabel2;
	int progress = 0;
	MusicGame game;
	Texture loadingTexture;

	public LoadSreen2(MusicGame game) {
		this.game = game;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		game.stageLoading.act(Gdx.graphics.getDeltaTime());
		game.stageLoading.draw();
		batch.end();
	}

	@Override
	public void resize(int width, int height) {
		System.out.println("LoadScreen  resize()");
	}

	@Override
	public void show() {
		System.out.println("loadSrceen show()");
		
		batch = new SpriteBatch();
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024,
				512, new OrthographicCamera());
		// Resets the shared progress value at the start of each showing.
		game.program = 0;
		game.stageLoading = new Stage(viewport);
		Gdx.input.setInputProcessor(game.stageLoading);
		

		// A new texture is created on every show() and freed in hide().
		loadingTexture = new Texture(Gdx.files.internal("loading.png"));
		Image loading = new Image(loadingTexture);
		// Adding order sets drawing order: background, then logo, then the loading image on top.
		game.stageLoading.addActor(game.load_bg);
		game.stageLoading.addActor(game.load_logo);
		// The logo is shared with other screens, so its position is set again on every showing.
		game.load_logo.setPosition(430, 208 );
		 loading.setPosition(400, 170 );
		game.stageLoading.addActor(loading);

	}

	@Override
	public void hide() {
		System.out.println("LoadScreen hide()");
		batch.dispose();
		// Stage.dispose only takes off the shared load_bg and load_logo; their textures stay.
		game.stageLoading.dispose();
		loadingTexture.dispose();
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
