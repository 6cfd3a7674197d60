/*
 * Builds a fresh Stage on each show from the game's shared background, play area, white tile rows
 * and right-hand column, and gives every tile a listener that plays the sound of its column. All
 * rows play the same notes; only the column matters. hide disposes the batch and stage and show
 * makes them again, so show must run before render.
 */
package cn.belvinex.kids.music.whileblackBlock;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

/**
 * Free play: the five rows of white tiles on Screen0's eight columns, and a tap on any tile plays
 * its column's note.
 */
public class Screen4 implements Screen {
    public SpriteBatch batch;
    BaseWbBlockPuzzle game;

    public Screen4(BaseWbBlockPuzzle game) {
        this.game = game;
    }

    @Override
    public void show() {
        batch = new SpriteBatch();
        // Same stretched 1024x576 virtual size as Screen0, so placeTile's coordinates fit.
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
        game.stage = new Stage(viewport);
        Screen0.addBackground(game);

        // The index in this list is the row: wlist is row 0, the lowest, and wlist5 row 4.
        ArrayList<ArrayList<Image>> lists = new ArrayList<ArrayList<Image>>();
        lists.add(game.wlist);
        lists.add(game.wlist2);
        lists.add(game.wlist3);
        lists.add(game.wlist4);
        lists.add(game.wlist5);
        for (int row = 0; row < lists.size(); row++) {
            for (int c = 0; c < 8; c++) {
                // Copied to a final local so each listener keeps its own column.
                final int col = c;
                Image w = lists.get(row).get(c);
                Screen0.placeTile(w, row, col);
                // Drops the listener the song screens gave the shared tile.
                w.clearListeners();
                w.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        tap(col);
                    }
                });
                game.stage.addActor(w);
            }
        }
        Screen0.addColumn(game);
        Gdx.input.setInputProcessor(game.stage);
    }

    /** A tap on any tile of column col. */
    public void tap(int col) {
        // Column c plays the sound at index c, so column 0 plays the first and column 7 the
        // eighth.
        game.slist.get(col).play();
    }

    @Override
    public void render(float delta) {
        // Set again each frame, so input comes back to this stage if something else took it.
        Gdx.input.setInputProcessor(game.stage);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
        batch.end();
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
        // show() makes these again on the next showing.
        batch.dispose();
        // game.stage is also set by the song screens; after this it must not be used until a show
        // makes a new one.
        game.stage.dispose();
    }

    @Override
    public void dispose() {
    }
}
