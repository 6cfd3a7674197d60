/*
 * Creates the next menu page with the same structure as Screen1, but with four other game logos
 * and with s1 and s3 as neighbours. show() builds a new 1024x576 stretched Stage into game.stage
 * and re-parents the shared background, marker, arrow and logo actors onto it. Each logo click
 * disposes the menu stage, moves to the load screen, pauses the music and constructs one game
 * stage into a field on game.game. render() feeds input to game.stage, then acts and draws it, and
 * it depends on the batch made in show() and disposed in hide().
 */
package cn.belvinex.kids.music.game.menu;

import cn.belvinex.kids.music.four.MusicMemoryStage;
import cn.belvinex.kids.music.MyUtil;
import cn.belvinex.kids.music.kouqing.KouqingStage;
import cn.belvinex.kids.music.rhythm.RhythmStage;
import cn.belvinex.kids.music.rhythm2.Rhythm2Stage;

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
 * 第三个页面
 */
public class Screen2 implements Screen {
    /**
     * Menu page that is rebuilt on every show. A swipe and the arrow buttons both lead to s1 or
     * s3.
     */
    BaseMenuStage game;
    /**
     * Created in show() and disposed in hide(), so it is only valid between those two calls.
     */
    public SpriteBatch batch;

    /**
     * Touch-down position in stage units; ox is the reference point for the swipe test in touchUp.
     */
    float ox, oy;
    float offsetX = 0, offsetY = 0;
    Array<Path<Vector2>> paths = new Array<Path<Vector2>>();
    /**
     * Ratios of window size to 1024x576, for example 1.25 each on a 1280x720 window.
     */
    float fw = 0, fh = 0;
    float ddx = 40, ddy = 30;

    public Screen2(BaseMenuStage g) {
        this.game = g;
    }

    @Override
    public void render(float delta) {
        // Re-applied on each frame so input tracks the Stage created by the most recent show().
        Gdx.input.setInputProcessor(game.stage);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // background
        batch.begin();
        // Advances actions with the real frame time rather than the delta argument.
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
        batch.end();

        // After the stage draw, the batch is switched to a window-pixel projection for any later
        // drawing through it.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.begin();
        batch.end();
    }

    @Override
    public void show() {
        System.out.println("show");
        // Marks this as page 2; Screen1 stores 1 in the same field.
        game.game.whereScreen = 2;
        batch = new SpriteBatch();
        float w = Gdx.graphics.getWidth();
        float h = Gdx.graphics.getHeight();
        // Stretching fills the window with the 1024x576 world, so the setPosition values below
        // stay in virtual units at any resolution.
        ScalingViewport v = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
        fw = w / 1024;
        fh = h / 576;
        // Each show installs a new Stage, so listeners attached to the stage itself never carry
        // over between visits.
        game.stage = new Stage(v);
        game.stage.clear();

        if (game.game.se != null) {
            game.game.se.setADLayoutParamsNo();
        }

        // A rightward swipe longer than distinctToPaddling opens s3, and a leftward one opens s1.
        // Shorter drags change nothing.
        game.stage.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (event.getStageX() - ox > game.distinctToPaddling) {
                    game.game.setScreen(game.s3);
                } else if (event.getStageX() - ox < -game.distinctToPaddling) {
                    game.game.setScreen(game.s1);
                }
                // super.touchUp still runs after any screen switch, keeping ClickListener's press
                // state consistent.
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only the x coordinate is used for the swipe; a mostly vertical drag never
                // changes the page.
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
        // On this page the x order is _02 at 490, _03 at 540, _01 at 590 and _04 at 640, so _01
        // moves to third from the left.
        game.xuanguan_circular_01.setPosition(590, 40);
        game.xuanguan_circular_02.setPosition(490, 40);
        game.xuanguan_circular_03.setPosition(540, 40);
        game.xuanguan_circular_04.setPosition(640, 40);

        game.stage.addActor(game.tma);
        game.tma.setPosition(612, 50);

        game.stage.addActor(game.xuanguan_left);
        game.stage.addActor(game.xuanguan_right);

        game.stage.addActor(game.p3Music_rhythm);
        // clear() strips the listeners and actions left from the earlier page, so one click adds
        // exactly one handler.
        game.p3Music_rhythm.clear();
        game.p3Music_rhythm.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (game.game.se != null) {
                    game.game.se.setADLayoutParamsTopM150();
                }
                // In every logo handler the menu stage is flagged, cleared and disposed before the
                // screen change, and the game stage is constructed only after the music pauses.
                game.game.stagemeun.isload = true;
                game.game.stagemeun.clear();
                game.game.stagemeun.dispose();

                game.game.setScreen(game.game.loadscreen);
                game.game.musicsong.pause();
                // The game stage is constructed after the load screen is already set.
                game.game.stageRhythm = new RhythmStage(game.game);
            }
        });

        game.stage.addActor(game.music_memory);
        game.music_memory.clear();
        game.music_memory.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (game.game.se != null) {
                    // The memory game uses the same TopM150 variant as the rhythm logo.
                    game.game.se.setADLayoutParamsTopM150();
                }
                game.game.stagemeun.isload = true;
                game.game.stagemeun.clear();
                game.game.stagemeun.dispose();

                game.game.setScreen(game.game.loadscreen);
                game.game.musicsong.pause();
                game.game.stageMemory = new MusicMemoryStage(game.game);
            }
        });

        game.stage.addActor(game.music_kouqing_logo);
        game.music_kouqing_logo.clear();
        game.music_kouqing_logo.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (game.game.se != null) {
                    game.game.se.setADLayoutParamsTopM150();
                }
                game.game.stagemeun.isload = true;
                game.game.stagemeun.clear();
                game.game.stagemeun.dispose();

                game.game.setScreen(game.game.loadscreen);
                game.game.musicsong.pause();
                game.game.stageKouqing = new KouqingStage(game.game);
            }
        });

        game.stage.addActor(game.xuanguan_rhythm_logo);
        game.xuanguan_rhythm_logo.clear();
        game.xuanguan_rhythm_logo.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (game.game.se != null) {
                    // This is the only logo on this page that calls the BottomM150 variant; the
                    // other three use TopM150.
                    game.game.se.setADLayoutParamsBottomM150();
                }
                game.game.stagemeun.isload = true;
                game.game.stagemeun.clear();
                game.game.stagemeun.dispose();

                game.game.setScreen(game.game.loadscreen);
                game.game.musicsong.pause();
                // Stored in stageRhythm2, separate from stageRhythm, which the p3Music_rhythm logo
                // fills.
                game.game.stageRhythm2 = new Rhythm2Stage(game.game);
            }
        });

        // Both arrows repeat the swipe targets: left opens s1 and right opens s3.
        game.xuanguan_left.clear();
        game.xuanguan_left.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.game.setScreen(game.s1);
            }
        });

        game.xuanguan_right.clear();
        game.xuanguan_right.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.game.setScreen(game.s3);
            }
        });
    }

    private void openDialog() {
        // Moves bg_half above every other actor on the stage; openGoodDialog behaves identically.
        game.bg_half.toFront();
    }

    private void openGoodDialog() {
        game.bg_half.toFront();
    }

    /**
     * Bursts 40 stars from the pool at (x, y). Each star flies up to 200 units in x and y, rotates
     * by as many degrees as its x offset and scales to zero over a random 0.5 to 1 s. For example,
     * dx = -80 turns it 80 degrees clockwise as it moves left. The star then detaches and is freed
     * to poolxingxing.
     */
    private void playStar(float x, float y) {
        for (int i = 0; i < 40; i++) {
            final Image star = game.poolxingxing.obtain();
            // Pooled stars end at scale 0, so each one is restored to 1 before reuse.
            star.setScale(1);
            // Centres the star on (x, y) by offsetting by its origin.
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

            // The parallel block must finish before the runnable removes and frees the star.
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
        // Disposes the batch created in show(); it is recreated there on the next visit.
        batch.dispose();
    }

    @Override
    public void dispose() {
    }
}
