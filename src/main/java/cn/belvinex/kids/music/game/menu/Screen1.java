/*
 * Builds one menu page of game choices on each show(): a new Stage with a 1024x576 stretched
 * viewport replaces game.stage, and the actors shared through game are moved onto it and given
 * fresh listeners. render() points input at that stage, then advances and draws it every frame. A
 * horizontal swipe or the left and right arrows switch to s0 or s2. A logo click tears down the
 * menu stage, shows the loading screen, pauses the menu music and constructs the chosen game's
 * stage. show() must run before render() because it creates the batch and stage, and hide()
 * disposes that batch.
 */
package cn.belvinex.kids.music.game.menu;

import cn.belvinex.kids.music.ersong.ErSongStage;
import cn.belvinex.kids.music.MyUtil;
import cn.belvinex.kids.music.guzhen.GuzhenStage;
import cn.belvinex.kids.music.pick_radish.PickRadishStage;
import cn.belvinex.kids.music.shuqing.ShuqingStage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Path;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

/**
 * 第二个页面
 */
public class Screen1 implements Screen {
    /**
     * Shared menu state whose actors every page reuses; addActor moves an actor off its previous
     * parent, so each show() pulls them onto the new stage.
     */
    BaseMenuStage game;
    public SpriteBatch batch;

    /**
     * Stage coordinates from the latest touchDown; touchUp subtracts ox from the release x to
     * measure the swipe, while oy is only stored.
     */
    float ox, oy;
    float offsetX = 0,offsetY = 0;
    Array<Path<Vector2>> paths = new Array<Path<Vector2>>();
    /**
     * Window size divided by the 1024x576 virtual size, set in show(); a 2048x1152 window gives fw
     * = fh = 2.
     */
    float fw = 0, fh = 0;
    float ddx = 40, ddy = 30;

    public Screen1(BaseMenuStage g) {
        this.game = g;
    }

    @Override
    public void render(float delta) {
        // Set on every frame so input always goes to whichever Stage the latest show() created.
        Gdx.input.setInputProcessor(game.stage);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // background
        batch.begin();
        // Advances actions by the real frame time rather than the delta argument.
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
        batch.end();

        // Resets the batch projection to window pixels, so anything later drawn through this batch
        // uses screen coordinates rather than the 1024x576 world.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.begin();
        batch.end();
    }

    @Override
    public void show() {
        System.out.println("show");
        // Page number 1 identifies this page; Screen2 writes 2 to the same field.
        game.game.whereScreen = 1;
        // A new batch is made on each show and disposed in hide(), so show and hide calls must
        // stay paired.
        batch = new SpriteBatch();
        float w = Gdx.graphics.getWidth();
        float h = Gdx.graphics.getHeight();
        // Scaling.stretch maps the 1024x576 world onto the full window, so the positions below are
        // virtual units and the image can be distorted when the aspect ratio differs.
        ScalingViewport v = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
        fw = w / 1024;
        fh = h / 576;
        game.stage = new Stage(v);
        game.stage.clear();

        if (game.game.se != null) {
            game.game.se.setADLayoutParamsNo();
        }

        // Horizontal travel beyond distinctToPaddling in either direction changes the page. With a
        // threshold of 90, pressing at x=600 and releasing at x=750 opens s2, and releasing at
        // x=450 opens s0.
        game.stage.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (event.getStageX() - ox > game.distinctToPaddling) {
                    game.game.setScreen(game.s2);
                } else if (event.getStageX() - ox < -game.distinctToPaddling) {
                    game.game.setScreen(game.s0);
                }
                // The page switch happens before super.touchUp, so ClickListener's release
                // handling still runs when a swipe changes the page.
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // super's return value is passed through because it decides whether this listener
                // receives the matching touchUp.
                ox = event.getStageX();
                oy = event.getStageY();
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        // background
        game.stage.addActor(game.bg_half);
        game.stage.addActor(game.bg);
        game.stage.addActor(game.xuanguan_circular_01);
        game.stage.addActor(game.xuanguan_circular_02);
        game.stage.addActor(game.xuanguan_circular_03);
        game.stage.addActor(game.xuanguan_circular_04);
        // Marker positions differ per page; here _02, _01, _03 and _04 sit at x = 490, 540, 590
        // and 640, so _01 is second from the left.
        game.xuanguan_circular_01.setPosition(540, 40);
        game.xuanguan_circular_02.setPosition(490, 40);
        game.xuanguan_circular_03.setPosition(590, 40);
        game.xuanguan_circular_04.setPosition(640, 40);

        game.stage.addActor(game.tma);
        game.tma.setPosition(612, 50);

        game.stage.addActor(game.xuanguan_left);
        game.stage.addActor(game.xuanguan_right);

        game.stage.addActor(game.music_song_logo);
        // Actor.clear() drops the actions and listeners from an earlier show(), so the logo keeps
        // only the one click handler added next.
        game.music_song_logo.clear();
        game.music_song_logo.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (game.game.se != null) {
                    game.game.se.setADLayoutParamsNo();
                }
                // The same sequence runs for every logo: flag and dispose the menu stage, switch
                // to the load screen, pause the menu music, and construct the chosen game stage
                // last.
                game.game.stagemeun.isload = true;
                game.game.stagemeun.clear();
                game.game.stagemeun.dispose();

                game.game.setScreen(game.game.loadscreen);
                game.game.musicsong.pause();
                // The new stage is assigned after setScreen, so the load screen is already current
                // while it is constructed.
                game.game.stageErSong = new ErSongStage(game.game);
            }
        });

        game.stage.addActor(game.music_guzhen_logo);
        game.music_guzhen_logo.clear();
        game.music_guzhen_logo.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (game.game.se != null) {
                    // Unlike the song logo, which calls setADLayoutParamsNo, this logo uses the
                    // BottomM150 variant.
                    game.game.se.setADLayoutParamsBottomM150();
                }
                game.game.stagemeun.isload = true;
                game.game.stagemeun.clear();
                game.game.stagemeun.dispose();

                game.game.setScreen(game.game.loadscreen);
                game.game.musicsong.pause();
                game.game.stageGuzhen = new GuzhenStage(game.game);
            }
        });

        game.stage.addActor(game.music_whiteblack_logo);
        game.music_whiteblack_logo.clear();
        game.music_whiteblack_logo.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (game.game.se != null) {
                    // This logo uses the TopM150 variant; the shuqin logo below uses BottomM150
                    // like guzhen.
                    game.game.se.setADLayoutParamsTopM150();
                }
                game.game.stagemeun.isload = true;
                game.game.stagemeun.clear();
                game.game.stagemeun.dispose();

                game.game.setScreen(game.game.loadscreen);
                game.game.musicsong.pause();
                game.game.stagePick = new PickRadishStage(game.game);
            }
        });


        game.stage.addActor(game.xuanguan_shuqin_logo);
        game.xuanguan_shuqin_logo.clear();
        game.xuanguan_shuqin_logo.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (game.game.se != null) {
                    game.game.se.setADLayoutParamsBottomM150();
                }
                game.game.stagemeun.isload = true;
                game.game.stagemeun.clear();
                game.game.stagemeun.dispose();

                game.game.setScreen(game.game.loadscreen);
                game.game.musicsong.pause();
                game.game.stageShuqing = new ShuqingStage(game.game);
            }
        });

        // The arrows lead to the same places as the swipe: left to s0 and right to s2.
        game.xuanguan_left.clear();
        game.xuanguan_left.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.game.setScreen(game.s0);
            }
        });

        game.xuanguan_right.clear();
        game.xuanguan_right.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.game.setScreen(game.s2);
            }
        });
    }

    private void openDialog() {
        // toFront() draws the half background above all other actors on this stage; openGoodDialog
        // does exactly the same.
        game.bg_half.toFront();
    }

    private void openGoodDialog() {
        game.bg_half.toFront();
    }

    /**
     * Spawns 40 pooled stars at (x, y). Over 0.5 to 1 s, each star moves a random offset of up to
     * 200 units in x and y, turns by as many degrees as its x offset and shrinks to zero. For
     * example, dx = 120 and time = 0.8 moves a star 120 right while it turns 120 degrees. Each
     * star then removes itself and is freed back to the pool.
     */
    private void playStar(float x, float y) {
        for (int i = 0; i < 40; i++) {
            final Image star = game.poolxingxing.obtain();
            // A star returned to the pool keeps the zero scale its last burst left, so scale is
            // reset to 1.
            star.setScale(1);
            // Subtracting the origin puts the star's origin, not its corner, on (x, y).
            star.setPosition(x - star.getOriginX(), y - star.getOriginY());
            float time = MyUtil.RandomFloat(0.5f, 1f);
            float dx = MyUtil.RandomInt(-200, 200);
            MoveByAction action1 = Actions.moveBy(dx, MyUtil.RandomInt(-200, 200), time);
            ScaleToAction action2 = Actions.scaleTo(0, 0, time);
            RotateByAction action3 = Actions.rotateBy(dx, time);
            RunnableAction action4 = Actions.run(new Runnable() {
                @Override
                public void run() {
                    star.remove();
                    game.poolxingxing.free(star);
                }
            });

            // Rotation, move and shrink run side by side, and the cleanup runnable starts only
            // after all three finish.
            star.addAction(Actions.sequence(Actions.parallel(action3, action1, action2), action4));
            game.stage.addActor(star);
        }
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
        // Releases the batch from show(); render() needs show() to run again before it can use the
        // batch.
        batch.dispose();
    }

    @Override
    public void dispose() {
    }
}
