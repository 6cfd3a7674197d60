/*
 * Shows a loading percentage while the music game's assets load. show builds a fresh 1024×512
 * stage holding one label and stores it in the game's shared stage field. render reads the game's
 * program fraction every frame into that label, and hide disposes what show made.
 */
package cn.belvinex.kids.music.four;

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
import com.badlogic.gdx.utils.viewport.Viewport;

public class LoadSreen implements Screen {

    public SpriteBatch batch;
    Label loadLabel;
    Image loadImage;
    Image proloding;
    int progress = 0;
    MusicMemoryStage game;

    public LoadSreen(MusicMemoryStage game){
        this.game = game;
    }

    @Override
    public void render(float delta) {
        System.out.println("loadScreen render()");
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Set every frame because show sets the processor before it replaces the stage, so this
        // call is what points input at the new stage.
        Gdx.input.setInputProcessor(game.stage);
        batch.begin();
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
        System.out.println("game.program=>" + game.program);
        // program is a fraction from 0 to 1 and the cast truncates, so 0.456 gives 45 and the
        // label reads "45%Loading...".
        progress = (int)(game.program*100);
        loadLabel.setText(progress + "%" + "Loading...");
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
        // Stretch scaling fills any window with the 1024×512 world, so the label's fixed position
        // keeps the same place relative to the screen.
        Viewport viewport  = new ScalingViewport(Scaling.stretch,1024,512,new OrthographicCamera());
        game.stage =  new Stage(viewport);
        BitmapFont font = new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"),Gdx.files.internal("data/loadfnt.png"),false);
        Label.LabelStyle style = new Label.LabelStyle(font, font.getColor());
        loadLabel = new Label("" + progress + "%" + "Loading...", style);
        loadLabel.setPosition(362,206);
        game.stage.addActor(loadLabel);


    }

    @Override
    public void hide() {
        System.out.println("LoadScreen hide()");
        // show() makes these again on the next showing.
        batch.dispose();
        game.stage.dispose();
        // The label's font is made in show and belongs to this screen, so it is disposed through
        // the style.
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
