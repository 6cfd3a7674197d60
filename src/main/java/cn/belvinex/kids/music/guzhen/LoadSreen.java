/*
 * Shows loading progress for the guzheng stage. show builds a batch, a stretched 1024×512 stage
 * stored in the GuzhenStage's stage field, and a label with its own bitmap font. Each frame render
 * clears the screen, sends input to that stage, rewrites the label from the GuzhenStage's program
 * fraction and draws. hide disposes all three; the other lifecycle calls only log.
 */
package cn.belvinex.kids.music.guzhen;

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

    GuzhenStage game;
    public SpriteBatch batch;
    Image p;
    int progress = 0;
    Label loadLabel;
    Image proloding;

    public LoadSreen (GuzhenStage gam) {
        super();
        this.game = gam;
    }

    @Override
    public void render(float delta) {
        System.out.println("loadScreen render()");
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // show sets the input processor before it creates the new stage, so without this call
        // input would stay on the previous game.stage.
        Gdx.input.setInputProcessor(game.stage);
        batch.begin();
        System.out.println("game.program=>" + game.program);
        // The cast truncates, so a program of 0.456 shows as 45. The text is set before the
        // stage draws, so the frame shows the current value.
        progress = (int)(game.program * 100);
        loadLabel.setText(progress+"%Loading...");
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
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
        // This 1024×512 world is shorter than the 1024×576 one of the guzheng stage.
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 512, new OrthographicCamera());
        game.stage = new Stage(viewport);
        BitmapFont bitmapFont = new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"), Gdx.files.internal("data/loadfnt.png"), false);
        Label.LabelStyle labelStyle = new Label.LabelStyle(bitmapFont, bitmapFont.getColor());
        loadLabel = new Label(progress+"%Loading...", labelStyle);
        // Position is in the 1024×512 world units of the viewport above.
        loadLabel.setPosition(362f, 206f);
        game.stage.addActor(loadLabel);
    }

    @Override
    public void hide() {
        System.out.println("LoadScreen hide()");
        // show() builds them again on the next showing.
        batch.dispose();
        game.stage.dispose();
        // The font made in show is reached through the label's style and freed here with the other
        // two.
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
