/*
 * Shows a loading screen whose stage is shared through the BaseHomeStage it is given. show()
 * creates the SpriteBatch, replaces game.stage with a new Stage on a stretched 1024×512 viewport,
 * and adds a "Loading..." label drawn with a bitmap font. render() then clears the screen,
 * advances and draws that stage every frame, and scales game.program into progress. show() must
 * run before render(), because the batch and the label are only created there. hide() disposes the
 * batch.
 */
package cn.belvinex.kids.music.game.home;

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
     BaseHomeStage game;
    public SpriteBatch batch;
    int progress = 0;
    Image progressImage,proloding;
    Label loadLabel;
    public LoadSreen(BaseHomeStage game){
        this.game=game;

    }


    @Override
    public void render ( float delta){
        System.out.println("loadScreen render()");
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // show() sets the input processor before it replaces game.stage, so until this call runs,
        // input still goes to the earlier stage.
        Gdx.input.setInputProcessor(game.stage);

        batch.begin();

        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
        // The cast truncates the scaled value; for example, a program value of 0.5 becomes 25 and
        // 0.999 becomes 49.
        progress=(int)(game.program*50);

        loadLabel.setText("Loading...");
        batch.end();

    }

    @Override
    public void resize ( int i, int i1){
        System.out.println("LoadScreen  resize()");
    }
    @Override
    public void show () {
        System.out.println("loadSrceen show()");
        Gdx.input.setInputProcessor(game.stage);

        batch = new SpriteBatch();

        // Stretch scaling maps the fixed 1024×512 world onto any window size, so actor positions
        // such as the label's are in these units.
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 512, new OrthographicCamera());
        game.stage = new Stage(viewport);

        BitmapFont font=new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"),Gdx.files.internal("data/loadfnt.png"),false);
        Label.LabelStyle labelStyle=new Label.LabelStyle(font,font.getColor());
        loadLabel=new Label("Loading...",labelStyle);

        loadLabel.setPosition(362,206);
        game.stage.addActor(loadLabel);
    }

    @Override
    public void hide () {
        System.out.println("LoadScreen hide()");
        batch.dispose();
    }

    @Override
    public void pause () {
        System.out.println("LoadScreen pause()");
    }

    @Override
    public void resume () {
        System.out.println("LoadScreen resume()");
    }

    @Override
    public void dispose () {
        System.out.println("LoadScreen dispose()");
    }
}
