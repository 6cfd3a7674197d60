package cn.belvinex.kids.music.whileblackBlock;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

/**
 * Teaches one song on five stacked rows of eight tiles. Row 0 is the lowest; row i shows the
 * song's note pos+i as its black tile (note n in column n-1). Screen1..Screen3 only pass another
 * song.
 */
public class Screen0 implements Screen {

    // The play area is touming's part on screen: x 149-875, y 150-576, 8 columns by 5 rows.
    static final float X0 = 149, Y0 = 150;
    static final float COL_W = 726f / 8, ROW_H = (576f - 150) / 5;

    public SpriteBatch batch;
    BaseWbBlockPuzzle game;
    int[] notes;
    /** Index of the note in the lowest row, which is also the number of notes played so far. */
    int pos = 0;
    ArrayList<BlockWB> rows = new ArrayList<BlockWB>();
    Label label;

    public Screen0(BaseWbBlockPuzzle game) {
        // piano/Screen1 xiaoxingxing, its song for guan 0
        this(game, "1-1-5-5-6-6-5-4-4-3-3-2-2-1-5-5-4-4-3-3-2-5-5-4-4-3-3-2-1-1-5-5-6-6-5-4-4-3-3-2-2-1");
    }

    protected Screen0(BaseWbBlockPuzzle game, String song) {
        this.game = game;
        String[] a = song.split("-");
        notes = new int[a.length];
        for (int i = 0; i < a.length; i++) {
            notes[i] = Integer.valueOf(a[i]);
        }
    }

    /** Sizes a tile to one cell (its x scale of 0.5 is kept) and puts it at column col of row row. */
    static void placeTile(Image tile, int row, int col) {
        tile.setSize(COL_W / tile.getScaleX(), ROW_H);
        tile.setPosition(X0 + col * COL_W, Y0 + row * ROW_H);
    }

    /** The back of every screen of this game: bg, then the play area. */
    static void addBackground(BaseWbBlockPuzzle game) {
        game.stage.addActor(game.bg);
        game.stage.addActor(game.touming);
    }

    /** The right-hand column, added last so it draws on top. */
    static void addColumn(BaseWbBlockPuzzle game) {
        // Their listeners belong to BaseWbBlockPuzzle, so they are not cleared here.
        game.stage.addActor(game.fruit_a);
        game.stage.addActor(game.fruit_b);
        game.stage.addActor(game.fruit_c);
        game.stage.addActor(game.fruit_d);
        game.stage.addActor(game.musicImage);
        game.stage.addActor(game.homeImage);
        game.stage.addActor(game.jiantou3);
    }

    @Override
    public void show() {
        batch = new SpriteBatch();
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
        game.stage = new Stage(viewport);
        addBackground(game);

        rows.clear();
        rows.add(new BlockWB(0, game.wlist, game.b1));
        rows.add(new BlockWB(0, game.wlist2, game.b2));
        rows.add(new BlockWB(0, game.wlist3, game.b3));
        rows.add(new BlockWB(0, game.wlist4, game.b4));
        rows.add(new BlockWB(0, game.wlist5, game.b5));
        for (int i = 0; i < rows.size(); i++) {
            final int row = i;
            BlockWB block = rows.get(i);
            for (int c = 0; c < 8; c++) {
                final int col = c;
                Image w = block.getWlist().get(c);
                placeTile(w, row, col);
                // The tiles are shared by all five screens, so the last screen's listener goes.
                w.clearListeners();
                w.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        tapTile(row, col);
                    }
                });
                game.stage.addActor(w);
            }
            Image b = block.getBlackImage();
            b.clearListeners();
            b.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    tapTile(row, rows.get(row).getSeq());
                }
            });
            // Added after the row's white tiles, so it covers the white tile of its column.
            game.stage.addActor(b);
        }

        label = new Label("", game.labelStyle);
        label.setPosition(470, 60);
        game.stage.addActor(label);
        addColumn(game);

        pos = 0;
        layoutRows();
        Gdx.input.setInputProcessor(game.stage);
    }

    /** Puts each row's black tile on the column of its note and updates the label. */
    void layoutRows() {
        for (int i = 0; i < rows.size(); i++) {
            // Past the end the rows already show the song's beginning, since it starts again.
            int col = notes[(pos + i) % notes.length] - 1;
            rows.get(i).setSeq(col);
            placeTile(rows.get(i).getBlackImage(), i, col);
        }
        label.setText(pos + "/" + notes.length);
    }

    /**
     * The black tile of the lowest row plays its note and moves the song on; a white tile plays
     * dsound; the black tiles of the upper rows do nothing.
     */
    void tapTile(int row, int col) {
        if (col != rows.get(row).getSeq()) {
            game.dsound.play();
            return;
        }
        if (row != 0) {
            return;
        }
        game.slist.get(notes[pos] - 1).play();
        pos++;
        if (pos == notes.length) {
            game.wrongRightSound.get(0).play();
            pos = 0;
        }
        layoutRows();
    }

    @Override
    public void render(float delta) {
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
        game.stage.dispose();
    }

    @Override
    public void dispose() {
    }
}
