/*
 * Shows a loading screen made of a background image, the animated LoadActor and a loading image,
 * on a stage stored in game.stageLoading. show() creates the batch, stage, textures and actor;
 * hide() frees all of them, so each showing builds them again. render() only advances and draws
 * the stage.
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
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public class LoadSreen implements Screen {
	public SpriteBatch batch;
	int progress = 0;
	MusicGame game;

	public LoadSreen(MusicGame game) {
		this.game = game;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		// The stage draws with its own batch; the screen's batch begin()/end() calls around it
		// draw nothing.
		game.stageLoading.act(Gdx.graphics.getDeltaTime());
		game.stageLoading.draw();
		batch.end();
	}

	@Override
	public void resize(int width, int height) {
		System.out.println("LoadScreen  resize()");
	}

	Image loading;
	LoadActor la;
	Texture texture, loadingTexture;

	@Override
	public void show() {
		System.out.println("loadSrceen show()");
		
		batch = new SpriteBatch();
		// A stretched 1024x512 virtual area, so the positions below are in these units whatever
		// the window size.
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024,
				512, new OrthographicCamera());

		game.stageLoading = new Stage(viewport);
		// Input goes to the loading stage while it is shown.
		Gdx.input.setInputProcessor(game.stageLoading);
		texture = new Texture(Gdx.files.internal("loadbg0.jpg"));
		Image bg = new Image(texture);
		la = new LoadActor();
		la.setPosition(430, 208);

		loadingTexture = new Texture(Gdx.files.internal("loading.png"));
		 Image loading = new Image(loadingTexture);
		 loading.setPosition(400, 170 );


		// Added first so it is drawn behind the animation and the loading image.
		game.stageLoading.addActor(bg);
		

		game.stageLoading.addActor(la);
		game.stageLoading.addActor(loading);

	}

	@Override
	public void hide() {
		System.out.println("LoadScreen hide()");
		// Frees what show() made; show() makes it again on the next showing.
		batch.dispose();
		game.stageLoading.dispose();
		texture.dispose();
		loadingTexture.dispose();
		// la was made with the no-argument LoadActor constructor, so this frees the four frame
		// textures it loaded.
		la.dispose();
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
