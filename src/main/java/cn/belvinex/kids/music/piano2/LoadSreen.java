/*
 * A loading screen that shows a percentage label on a stage it installs as game.stage. show builds
 * the batch, a stage with a stretched 1024 by 512 viewport, the font and the label; render copies
 * game.program into the label on each frame; hide frees what show built, so each show needs a
 * matching hide.
 */
package cn.belvinex.kids.music.piano2;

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
    PianoStage2 game;
    Image p,proloding;
    int progress = 0;

    public LoadSreen(PianoStage2 game) {
        super();
        this.game = game;
    }

    @Override
    public void render(float delta) {
        System.out.println("loadScreen render()");
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        Gdx.input.setInputProcessor(game.stage);//坑爹的地方，要每个render都加载。
        batch.begin();

        game.stage.act(Gdx.graphics.getDeltaTime());
        // The stage is drawn before the label text is set below, so a new percentage shows on the
        // next frame.
        game.stage.draw();

        System.out.println("game.program=>"+game.program);
        // game.program is read as a fraction; 0.456 becomes 45 because the cast truncates.
        progress = (int) (game.program * 100);
        loadLabel.setText(progress + "%Loading...");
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
        ScalingViewport vp = new ScalingViewport(Scaling.stretch, 1024, 512, new OrthographicCamera());
        game.stage = new Stage(vp);
        BitmapFont f0;
        f0 = new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"), Gdx.files.internal("data/loadfnt.png"), false);

        Label.LabelStyle ls0 = new Label.LabelStyle(f0, f0.getColor());
        // progress is a field, so a second showing starts from the last percentage shown rather
        // than 0.
        loadLabel = new Label(progress + "%Loading...", ls0);
        // These coordinates are in the 1024 by 512 virtual space of the viewport, which stretches
        // to any window size.
        loadLabel.setPosition(362, 206);
        game.stage.addActor(loadLabel);

    }

    @Override
    public void hide() {
        System.out.println("LoadScreen hide()");
        // show() makes a new batch, stage and font each time, so those of this showing are freed here.
        batch.dispose();
        game.stage.dispose();
        // The font was only a local in show, so it is reached through the label's style.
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
