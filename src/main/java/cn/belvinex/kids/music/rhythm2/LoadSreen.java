/*
 * Shows loading progress as a percentage label, read on each frame from the game's program value.
 * show() builds a 1024 by 512 stretched stage into game.stage with a font and a label. render()
 * acts, draws and updates the text, and hide() disposes the batch, stage and font that show()
 * made.
 */
package cn.belvinex.kids.music.rhythm2;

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
    Rhythm2Stage game;
    Label loadLabel;
    Image progressImage;
    Image proloding;
    public SpriteBatch batch;
    int progress = 0;

    public LoadSreen(Rhythm2Stage game) {
        this.game = game;

    }

    @Override
    public void render(float v) {
        System.out.println("loadScreen render()");
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Set every frame because show() sets the processor before it replaces game.stage, so only
        // this call sends input to the new stage.
        Gdx.input.setInputProcessor(game.stage);
        batch.begin();
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
        System.out.println("game.program=>" + game.program);
        // program is scaled and truncated: 0.456 gives 45, and the label reads 45%Loading...,
        // which shows on the next draw since the text changes after drawing.
        progress = (int) (game.program * 100);
        loadLabel.setText(progress + "%" + "Loading...");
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
        game.stage = new Stage(viewport);
        BitmapFont font = new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"), Gdx.files.internal("data/loadfnt.png"), false);
        Label.LabelStyle labelStyle = new Label.LabelStyle(font, font.getColor());
        loadLabel = new Label(progress + "%" + "Loading...", labelStyle);
        loadLabel.setPosition(362, 206);
        game.stage.addActor(loadLabel);
    }

    @Override
    public void hide() {
        System.out.println("LoadScreen hide()");
        // show() makes these again on the next showing.
        batch.dispose();
        game.stage.dispose();
        // The font was made in show() and is reached through the label style, since no field holds
        // it.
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
