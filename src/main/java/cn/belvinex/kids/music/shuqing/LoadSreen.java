/*
 * Loading screen that shows a percentage label on a stage it builds itself and stores into the
 * ShuqingStage it was given. show() creates the batch, a 1024×512 stretched stage and the label;
 * render() reads game.program, rewrites the label and draws the stage; hide() disposes what show()
 * made. render() therefore needs show() to have run first, or batch and loadLabel are still null.
 */
package cn.belvinex.kids.music.shuqing;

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
    Label loadLabel;
    Image loadImage, proloding;
    /**
     * Kept across showings: show() builds the first label text from the last value render()
     * computed, not from zero.
     */
    int progress = 0;


    ShuqingStage game;

    public LoadSreen(ShuqingStage game) {
        this.game = game;
    }

    @Override
    public void render(float v) {
        System.out.println("loadScreen render()");
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Set again every frame, so game.stage gets input whichever processor was set before.
        Gdx.input.setInputProcessor(game.stage);

        batch.begin();

        System.out.println("game.program=>" + game.program);

        // Truncates toward zero: a program of 0.427 shows "42%Loading...". The text is set before
        // the stage draws, so the frame shows the current value.
        progress = (int) (game.program * 100);
        loadLabel.setText(progress + "%" + "Loading...");

        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();

        batch.end();

    }

    @Override
    public void resize(int i, int i1) {
        System.out.println("LoadScreen  resize()");
    }

    @Override
    public void show() {
        System.out.println("loadSrceen show()");
        Gdx.input.setInputProcessor(game.stage);
        batch = new SpriteBatch();
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 512, new OrthographicCamera());
        // Overwrites game.stage, so the ShuqingStage's stage field now refers to this loading
        // stage.
        game.stage = new Stage(viewport);
        BitmapFont normalFont = new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"), Gdx.files.internal("data/loadfnt.png"), false);
        Label.LabelStyle style = new Label.LabelStyle(normalFont, normalFont.getColor());
        loadLabel = new Label(progress + "%" + "Loading...", style);
        // Position is in the viewport's 1024×512 virtual units, not in screen pixels.
        loadLabel.setPosition(362, 206);
        game.stage.addActor(loadLabel);

    }

    @Override
    public void hide() {
        System.out.println("LoadScreen hide()");
        // show() builds them again on the next showing.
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
