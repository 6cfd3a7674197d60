/*
 * Shows a loading percentage on the owning puzzle's stage field. show() makes a batch, puts a new
 * 1024x512 stage into game.stage and adds a label. render() acts and draws that stage each frame
 * and refreshes the label from game.program. hide() disposes the batch, the stage and the label's
 * font. show() must run before render(), because batch and loadLabel are null until then.
 */
package cn.belvinex.kids.music.whileblackBlock;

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
    BaseWbBlockPuzzle game;
    int progress=0;

    Image p;
    Label loadLabel;

    public LoadSreen(BaseWbBlockPuzzle game){
        this.game=game;
    }

    @Override
    public void render(float delta) {
        System.out.println("loadScreen render()");
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // show() sets the input processor before it replaces game.stage, so it is set again here
        // each frame to point at the new stage.
        Gdx.input.setInputProcessor(game.stage);

        batch.begin();
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();

        System.out.println("game.program=>"+game.program);
        // A program of 0.42 gives 42 and the text "42%Loading..."; the label changes after draw(),
        // so the new value appears on the next frame.
        progress=(int)(game.program*100);
        loadLabel.setText((progress)+"%Loading...");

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
        batch=new SpriteBatch();
        // Uses a 1024x512 world, unlike the puzzle's 1024x576, so the label at (362,206) is placed
        // in this smaller space.
        ScalingViewport loadViewport=new ScalingViewport(Scaling.stretch, 1024, 512, new OrthographicCamera());
        game.stage=new Stage(loadViewport);
        BitmapFont bp = new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"), Gdx.files.internal("data/loadfnt.png"), false);
        Label.LabelStyle labelStyle = new Label.LabelStyle(bp, bp.getColor());
        loadLabel = new Label(progress+"%Loading...", labelStyle);
        loadLabel.setPosition(362,206);
        game.stage.addActor(loadLabel);

    }

    @Override
    public void hide() {
        System.out.println("LoadScreen hide()");
        // show() makes these again on the next showing.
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
