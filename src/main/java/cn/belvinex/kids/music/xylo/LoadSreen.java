/*
 * Shows a loading screen whose label reads a percentage taken from game.program, which is treated
 * as a fraction from 0 to 1. show must run before render, because it creates the batch, the stage,
 * stored in game.stage, and the label that render uses. Each frame, render steps and draws that
 * stage, then rewrites the label text. hide frees the batch, stage and font that show created.
 */
package cn.belvinex.kids.music.xylo;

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
    XyloStage game;
    public SpriteBatch batch;
    /**
     * The whole percent the label shows. It is 0 at the first show, so the label starts at
     * "0%Loading...".
     */
    int progress = 0;

    Label loadLabel;
    Image proloding;
    Image p;

    public LoadSreen(XyloStage game) {
        this.game = game;
    }

    @Override
    public void render(float v) {
        System.out.println("loadScreen render()");
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Gdx.input.setInputProcessor(game.stage);
        batch.begin();
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();

        System.out.println("game.program=>"+game.program);
        // The cast truncates rather than rounds. For example, program 0.456 gives 45.6, then 45,
        // and the label reads "45%Loading...".
        progress = (int)(game.program*100);


        loadLabel.setText((progress) + "%Loading...");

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
        // Stretches a 1024 by 512 world over the whole window, so fixed positions stay in place at
        // any window size, but the aspect ratio is not kept.
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 512, new OrthographicCamera());
        game.stage = new Stage(viewport);
        BitmapFont bitmapFont = new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"), Gdx.files.internal("data/loadfnt.png"), false);
        Label.LabelStyle labelStyle = new Label.LabelStyle(bitmapFont, bitmapFont.getColor());
        loadLabel = new Label(progress + "%Loading...", labelStyle);
        // These coordinates are world units of the 1024 by 512 viewport, not screen pixels.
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
