/*
 * Runs a tap game on a stage that stretches a 1024 by 576 world over the window. Five pooled
 * radishes sit in a scrolling group, and only the one whose state is 1 answers a tap. show()
 * builds the batch and stage and calls createSubject(), which lays out the background tiles, a
 * three-digit counter and the radishes, and adds one click listener per radish. Each tap raises
 * count and redraws the digits. It then plays the sound for a new random column, moves the radish
 * above the top of the screen, hands state 1 to the next radish in the cycle 0 to 4 and back to 0,
 * and scrolls the group down 144 units. The three background tiles are moved up past one another
 * as the scroll leaves them behind, so the scene never runs out; hide() disposes what show() made.
 */
package cn.belvinex.kids.music.pick_radish;

import cn.belvinex.kids.music.MyUtil;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;
import java.util.LinkedList;

public class Screen1 implements Screen {
    /**
     * Made fresh in show() and disposed in hide(); render() only wraps the stage drawing in begin
     * and end calls on it.
     */
    public SpriteBatch batch;
    Group g;
    Label lName;
    Stage stage;
    PickRadishStage game;
    int stepCount = 1;
    float offsetX = 0, offsetY = 0;
    /**
     * Scrolling layer that holds the three background tiles and the five radishes; each tap moves
     * it down 144 units, so its children keep their local coordinates while the view climbs.
     */
    Group bgGroup = new Group();
    /**
     * Holds the three digit actors now shown; every tap clears it and refills it.
     */
    Group numberGroup = new Group();

    int successCount = 0;

    public Screen1(final PickRadishStage game) {
        this.game = game;
    }

    Tuzi3Actor tuziActor = new Tuzi3Actor();
    boolean isauto = false;
    /**
     * The five radishes; the list index, not the pool order, decides which listener each one gets
     * and where it sits in the tap cycle.
     */
    LinkedList<Radish> radishList = new LinkedList<Radish>();
    ArrayList<Float> yylist = new ArrayList<Float>();

    @Override
    public void render(float delta) {
        // Set again every frame, so the stage takes back touches whatever else set the processor.
        Gdx.input.setInputProcessor(stage);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        // act runs before draw, so the scroll, fly-off and counter actions move forward before the
        // frame is drawn.
        stage.act(Gdx.graphics.getDeltaTime());

        stage.draw();

        batch.end();
        // This projection maps the batch to window pixels, not to the 1024 by 576 stage units; the
        // begin and end pair after it draws nothing.
        batch.getProjectionMatrix().setToOrtho2D(0, 0,
                Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.begin();

        batch.end();

    }

    /**
     * show() sets them to null; no shown code creates them.
     */
    AutoQiQiuActor autoActor;
    AutoQiQiuActor autoActor2;
    AutoQiQiuActor autoActor3;
    AutoQiQiuActor autoActor4;

    /**
     * Each showing gets a new batch and stage because hide() disposes both, so show() must run
     * again before render() is next used.
     */
    @Override
    public void show() {
        System.out.println("show");
        successCount = 0;
        batch = new SpriteBatch();

        autoActor = null;
        autoActor4 = null;
        autoActor2 = null;
        autoActor3 = null;
        // Scaling.stretch fills the whole window with the fixed 1024 by 576 world and ignores the
        // aspect ratio, so every coordinate in this class is in those units.
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024,
                576, new OrthographicCamera());
        stage = new Stage(viewport);

        // Each showing takes one more object from game.game.pool_pao and appends it to
        // game.game.plist, which is not cleared here, so the list grows by one per showing; only
        // the newest entry is placed at the origin.
        game.game.plist.add(game.game.pool_pao.obtain());
        game.game.plist.get(game.game.plist.size()-1).setPosition(0,0);
        // Must come after the stage is made, since createSubject() clears and refills it.
        createSubject();

    }

    /**
     * Taps made since createSubject(). It drives the counter digits, the respawn height and when
     * each background tile moves up.
     */
    int count;

    /**
     * Rebuilds the whole scene and sets count to zero, so calling it again restarts the round from
     * the first radish.
     */
    public void createSubject() {
        // Everything is added again below, and actors added later draw on top: game.bg, the top
        // bar, the digits, the scrolling group, the floating sign, then the two buttons.
        stage.clear();
        count = 0;

        stage.addActor(game.bg);
        stage.addActor(game.jianluobo_bottom);
        stage.addActor(numberGroup);
        // Entry 0 of each digit list makes the counter start at 000.
        numberGroup.addActor(game.numberlist1.get(0));
        numberGroup.addActor(game.numberlist2.get(0));
        numberGroup.addActor(game.numberlist3.get(0));
        game.numberlist1.get(0).setPosition(63, 510);
        game.numberlist2.get(0).setPosition(92, 510);
        game.numberlist3.get(0).setPosition(121, 510);
        game.jianluobo_number_jia.setPosition(162, 510);

        // Puts the top edge of the top bar on the 576-unit world height.
        game.jianluobo_bottom.setPosition(0, 576
                - game.jianluobo_bottom.getHeight());
        // The group is kept across shows: its old radishes, scroll actions and offset go first.
        bgGroup.clear();
        bgGroup.setY(0);
        stage.addActor(bgGroup);
        stage.addActor(game.jianluobo_number_jia);

        // toBack places it behind game.bg, so it stays hidden until a tap brings it to the front.
        game.jianluobo_number_jia.toBack();
        bgGroup.addActor(game.jianluobo_bg_01);
        bgGroup.addActor(game.jianluobo_bg_02);
        bgGroup.addActor(game.jianluobo_bg_03);
        // The three tiles sit at 0, 576 and 1152 and cover 1728 units, exactly 12 taps of 144; the
        // tap handlers rely on this when they move each tile up after it scrolls off.
        game.jianluobo_bg_01.setPosition(distanceX, 0);
        game.jianluobo_bg_02.setPosition(distanceX, 576);
        game.jianluobo_bg_03.setPosition(distanceX, 1152);

        stage.addActor(game.muqing_button_music);
        stage.addActor(game.muqing_button_return);
        game.muqing_button_return.setPosition(928, 480);


        radishList.clear();
        for (int i = 0; i < 5; i++) {
            // addFirst puts each newly obtained radish at the head, so the list order is the
            // reverse of the order the pool gave them.
            radishList.addFirst(game.poolRadish.obtain());

        }

        for (int i = 0; i < radishList.size(); i++) {

            RadishActor actor = radishList.get(i).getActor();
            // Column x is distanceX plus the radish's index times 85.75, so index 3 gives 164 +
            // 257.25 = 421.25.
            float x = distanceX + radishList.get(i).getIndex() * 85.75f;
            // Radish i starts i * 143 up. After i taps the group has dropped i * 144, so the
            // radish sits near screen y 0 (at -i) just as its turn comes.
            float y = i * 143;
            actor.setPosition(x, y);

            bgGroup.addActor(radishList.get(i).getActor());
            yylist.add(y);

        }

        // state 1: clickable, 2: leaving, 0: waiting
        radishList.get(0).setState(1);
        // Only the radish whose state is 1 reacts. The handlers pass that state around the cycle
        // 0, 1, 2, 3, 4, 0, so taps on the other four radishes do nothing.
        radishList.get(0).getActor().addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                System.out.println("000");
                if (radishList.get(0).getState() == 1) {
                    count++;
                    game.jianluobo_bg_02.clear();
                    game.jianluobo_bg_01.clear();
                    // Every 12 taps the group scrolls 1728 units, one full stack of tiles, and a
                    // tile moves to the top four taps after it leaves the screen. At count 5 the
                    // scroll is 720, so bg_01 (0 to 576) is below view and goes to 1728, above
                    // bg_03. At 9, bg_02 goes to 2304. At 13, bg_03 goes to 1728 + 1152 = 2880.
                    // Count 1 would move bg_03 to 1152, where it already sits.
                    if (count > 1) {
                        if (count % 12 == 5) {
                            game.jianluobo_bg_01.setPosition(
                                  distanceX, (count / 12) * 576 * 3 + 1728);
                        } else if (count % 12 == 9) {
                            game.jianluobo_bg_02.setPosition(
                                  distanceX, (count / 12) * 576 * 3 + 2304);
                        } else if (count % 12 == 1) {
                            game.jianluobo_bg_03.setPosition(
                                  distanceX, (count / 12) * 576 * 3 + 1152);
                        }

                    }
                    // Clearing first restarts the rise from y 510 if the last 0.3 s move is still
                    // running, and toFront lifts the sign above every other stage actor.
                    game.jianluobo_number_jia.clear();
                    game.jianluobo_number_jia.toFront();
                    game.jianluobo_number_jia.setPosition(162, 510);
                    game.jianluobo_number_jia.addAction(Actions.moveTo(162,
                            576, .3f));
                    numberGroup.clear();
                    // The three digit actors are picked by hundreds, tens and ones, so count 137
                    // picks entries 1, 3 and 7. The hundreds digit needs count below 1000, which
                    // this branch checks.
                    if (count < 1000) {

                        numberGroup.addActor(game.numberlist1.get(count / 100));
                        game.numberlist1.get(count / 100).setPosition(63, 510);
                        numberGroup.addActor(game.numberlist2.get(count / 10 % 10));
                        game.numberlist2.get(count / 10 % 10).setPosition(92, 510);
                        numberGroup.addActor(game.numberlist3.get(count % 10));
                        game.numberlist3.get(count % 10).setPosition(121, 510);
                    }

                    // The new random column from MyUtil.RandomInt(0, 7) picks both the sound
                    // played now and the column the radish comes back in.
                    radishList.get(0).setIndex(MyUtil.RandomInt(0, 7));
                    game.soundlist.get(radishList.get(0).getIndex()).play();
                    radishList.get(0).setState(2);
                    final int row = count;
                    // Over 0.1 s the radish slides to local x 0 and 576 units up while it shrinks
                    // to nothing; only after that does the run step place it.
                    radishList.get(0)
                            .getActor()
                            .addAction(
                                    Actions.sequence(Actions.parallel(Actions
                                                    .moveBy(-radishList.get(0).getActor()
                                                            .getX(), 576, flytime),
Actions.scaleTo(0,0,flytime)), Actions
                                            .run(new Runnable() {

                                                @Override
                                                public void run() {
                                                    // The radish respawns at group-local y count * 144 +
                                                    // 576. Once bgGroup has scrolled by count * 144,
                                                    // this is screen y 576, just above the top edge.
                                                    // count is taken at the tap, as a later tap within
                                                    // the 0.1 s raises it.
                                                    radishList
                                                            .get(0)
                                                            .getActor()
                                                            .setPosition(
                                                                    distanceX
                                                                            + radishList
                                                                            .get(0)
                                                                            .getIndex()
                                                                            * 85.75f,
                                                                    row
                                                                            * 144
                                                                            + 576);
                                                    // The scale must go back to 1, because the fly-off
                                                    // left it at 0.
                                                    radishList.get(0).getActor()
                                                            .setScale(1);

                                                }
                                            })));


                    // State 1 goes to the next radish before this one drops to 0, so one radish
                    // stays clickable at a time. The state 2 set above is replaced here before the
                    // handler returns.
                    radishList.get(1).setState(1);
                    radishList.get(0).setState(0);
                    // Each tap scrolls the group 144 units down over 0.5 s. Taps made during a
                    // scroll add another relative move, and the moves add up.
                    bgGroup.addAction(Actions.moveBy(0, -1 * 144, downtime));
                }
            }


        });

        // Same steps as radish 0's handler, except that this radish jumps straight to its respawn
        // spot with no fly-off animation.
        radishList.get(1).getActor().addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                System.out.println("111");
                if (radishList.get(1).getState() == 1) {
                    count++;
                    game.jianluobo_bg_02.clear();
                    game.jianluobo_bg_01.clear();
                    if (count > 1) {
                        if (count % 12 == 5) {
                            game.jianluobo_bg_01.setPosition(
                                  distanceX, (count / 12) * 576 * 3 + 1728);
                        } else if (count % 12 == 9) {
                            game.jianluobo_bg_02.setPosition(
                                  distanceX, (count / 12) * 576 * 3 + 2304);
                        } else if (count % 12 == 1) {
                            game.jianluobo_bg_03.setPosition(
                                  distanceX, (count / 12) * 576 * 3 + 1152);
                        }

                    }
                    game.jianluobo_number_jia.clear();
                    game.jianluobo_number_jia.toFront();
                    game.jianluobo_number_jia.setPosition(162, 510);
                    game.jianluobo_number_jia.addAction(Actions.moveTo(162,
                            576, .3f));

                    numberGroup.clear();
                    // count / 10 % 10 is the tens digit, so 137 picks entries 1, 3 and 7.
                    numberGroup.addActor(game.numberlist1.get(count / 100));
                    game.numberlist1.get(count / 100).setPosition(63, 510);
                    numberGroup.addActor(game.numberlist2.get(count / 10 % 10));
                    game.numberlist2.get(count / 10 % 10).setPosition(92, 510);
                    numberGroup.addActor(game.numberlist3.get(count % 10));
                    game.numberlist3.get(count % 10).setPosition(121, 510);

                    radishList.get(1).setIndex(MyUtil.RandomInt(0, 7));
                    game.soundlist.get(radishList.get(1).getIndex()).play();
                    radishList.get(1).setState(2);
                    // count * 144 + 576 puts it just above the screen once this tap's scroll ends.
                    // By its next turn, five taps later, the group has dropped another 4 * 144
                    // before that tap, so it sits at screen y 0.
                    radishList.get(1).getActor()
                            .setPosition(
                                    distanceX + radishList.get(1).getIndex()
                                            * 85.75f,
                                    count * 144 + 576);
                    // Radish 2 takes its turn next.
                    radishList.get(2).setState(1);
                    radishList.get(1).setState(0);
                    bgGroup.addAction(Actions.moveBy(0, -1 * 144, downtime));
                }

            }

        });

        // Third in the cycle; when tapped with state 1 it passes the turn to radish 3.
        radishList.get(2).getActor().addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                System.out.println("222");
                if (radishList.get(2).getState() == 1) {
                    count++;
                    game.jianluobo_bg_02.clear();
                    game.jianluobo_bg_01.clear();
                    if (count > 1) {
                        if (count % 12 == 5) {
                            game.jianluobo_bg_01.setPosition(
                                  distanceX, (count / 12) * 576 * 3 + 1728);
                        } else if (count % 12 == 9) {
                            game.jianluobo_bg_02.setPosition(
                                  distanceX, (count / 12) * 576 * 3 + 2304);
                        } else if (count % 12 == 1) {
                            game.jianluobo_bg_03.setPosition(
                                  distanceX, (count / 12) * 576 * 3 + 1152);
                        }
                    }
                    game.jianluobo_number_jia.clear();
                    game.jianluobo_number_jia.toFront();
                    game.jianluobo_number_jia.setPosition(162, 510);
                    game.jianluobo_number_jia.addAction(Actions.moveTo(162,
                            576, .3f));


                    numberGroup.clear();
                    numberGroup.addActor(game.numberlist1.get(count / 100));
                    game.numberlist1.get(count / 100).setPosition(63, 510);
                    numberGroup.addActor(game.numberlist2.get(count / 10 % 10));
                    game.numberlist2.get(count / 10 % 10).setPosition(92, 510);
                    numberGroup.addActor(game.numberlist3.get(count % 10));
                    game.numberlist3.get(count % 10).setPosition(121, 510);
                    radishList.get(2).setIndex(MyUtil.RandomInt(0, 7));
                    game.soundlist.get(radishList.get(2).getIndex()).play();
                    radishList.get(2).setState(2);
                    radishList.get(2)
                            .getActor()
                            .setPosition(
                                    distanceX + radishList.get(2).getIndex()
                                            * 85.75f,
                                    count * 144 + 576);
                    radishList.get(3).setState(1);
                    radishList.get(2).setState(0);
                    bgGroup.addAction(Actions.moveBy(0, -1 * 144, downtime));
                }

            }

        });

        // Fourth in the cycle; when tapped with state 1 it passes the turn to radish 4.
        radishList.get(3).getActor().addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                System.out.println("333");
                if (radishList.get(3).getState() == 1) {
                    count++;
                    game.jianluobo_bg_02.clear();
                    game.jianluobo_bg_01.clear();
                    if (count > 1) {
                        if (count % 12 == 5) {
                            game.jianluobo_bg_01.setPosition(
                                  distanceX, (count / 12) * 576 * 3 + 1728);
                        } else if (count % 12 == 9) {
                            game.jianluobo_bg_02.setPosition(
                                  distanceX, (count / 12) * 576 * 3 + 2304);
                        } else if (count % 12 == 1) {
                            game.jianluobo_bg_03.setPosition(
                                  distanceX, (count / 12) * 576 * 3 + 1152);
                        }
                    }
                    game.jianluobo_number_jia.clear();
                    game.jianluobo_number_jia.toFront();
                    game.jianluobo_number_jia.setPosition(162, 510);
                    game.jianluobo_number_jia.addAction(Actions.moveTo(162,
                            576, .3f));


                    numberGroup.clear();
                    numberGroup.addActor(game.numberlist1.get(count / 100));
                    game.numberlist1.get(count / 100).setPosition(63, 510);
                    numberGroup.addActor(game.numberlist2.get(count / 10 % 10));
                    game.numberlist2.get(count / 10 % 10).setPosition(92, 510);
                    numberGroup.addActor(game.numberlist3.get(count % 10));
                    game.numberlist3.get(count % 10).setPosition(121, 510);
                    radishList.get(3).setIndex(MyUtil.RandomInt(0, 7));
                    game.soundlist.get(radishList.get(3).getIndex()).play();
                    radishList.get(3).setState(2);
                    radishList.get(3)
                            .getActor()
                            .setPosition(
                                    distanceX + radishList.get(3).getIndex()
                                            * 85.75f,
                                    count * 144 + 576);
                    radishList.get(4).setState(1);
                    radishList.get(3).setState(0);
                    bgGroup.addAction(Actions.moveBy(0, -1 * 144, downtime));
                }

            }

        });

        // Last in the cycle; its handler closes the loop by giving state 1 back to radish 0.
        radishList.get(4).getActor().addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                System.out.println("444");
                if (radishList.get(4).getState() == 1) {
                    count++;
                    game.jianluobo_bg_02.clear();
                    game.jianluobo_bg_01.clear();
                    if (count > 1) {
                        if (count % 12 == 5) {
                            game.jianluobo_bg_01.setPosition(
                                  distanceX, (count / 12) * 576 * 3 + 1728);
                        } else if (count % 12 == 9) {
                            game.jianluobo_bg_02.setPosition(
                                  distanceX, (count / 12) * 576 * 3 + 2304);
                        } else if (count % 12 == 1) {
                            game.jianluobo_bg_03.setPosition(
                                  distanceX, (count / 12) * 576 * 3 + 1152);
                        }
                    }
                    game.jianluobo_number_jia.clear();
                    game.jianluobo_number_jia.toFront();
                    game.jianluobo_number_jia.setPosition(162, 510);
                    game.jianluobo_number_jia.addAction(Actions.moveTo(162,
                            576, .3f));


                    numberGroup.clear();
                    numberGroup.addActor(game.numberlist1.get(count / 100));
                    game.numberlist1.get(count / 100).setPosition(63, 510);
                    numberGroup.addActor(game.numberlist2.get(count / 10 % 10));
                    game.numberlist2.get(count / 10 % 10).setPosition(92, 510);
                    numberGroup.addActor(game.numberlist3.get(count % 10));
                    game.numberlist3.get(count % 10).setPosition(121, 510);
                    radishList.get(4).setIndex(MyUtil.RandomInt(0, 7));
                    game.soundlist.get(radishList.get(4).getIndex()).play();
                    System.out.println("4442");
                    radishList.get(4).setState(2);
                    radishList.get(4)
                            .getActor()
                            .setPosition(
                                    distanceX + radishList.get(4).getIndex()
                                            * 85.75f,
                                    count * 144 + 576);
                    // Radish 0 is clickable again, and its respawn spot from five taps ago has
                    // scrolled down to screen y 0.
                    radishList.get(0).setState(1);
                    radishList.get(4).setState(0);
                    bgGroup.addAction(Actions.moveBy(0, -1 * 144, downtime));
                }

            }

        });

    }

    /**
     * Bursts 40 pooled star images out from (x, y). Each one moves by offsets from
     * MyUtil.RandomInt(-200, 200), spins and shrinks to nothing over 0.5 to 1 s, then removes
     * itself and goes back to game.poolxingxing.
     */
    private void playStar(final float x, final float y) {
        int n = 40;
        for (int i = 0; i < n; i++) {
            final Image star = game.poolxingxing.obtain();
            // A pooled star may come back at scale 0 from its last burst, so the scale is set to 1
            // first.
            star.setScale(1);
            // Subtracting the origin puts each star's origin point on (x, y).
            star.setPosition(x - star.getOriginX(), y - star.getOriginY());
            float time = MyUtil.RandomFloat(0.5f, 1);
            float x2 = MyUtil.RandomInt(-200, 200);
            final MoveByAction moveAction = Actions.moveBy(x2,
                    MyUtil.RandomInt(-200, 200), time);
            final ScaleToAction scaleAction = Actions.scaleTo(0, 0, time);
            // The rotation reuses x2, the horizontal offset, so the spin's direction follows
            // whether the star heads left or right.
            final RotateByAction rotateAction = Actions.rotateBy(x2, time);
            // The star is taken off the stage before it is freed, so a star obtained again from
            // the pool is not still drawn somewhere.
            final RunnableAction runAction = Actions.run(new Runnable() {
                @Override
                public void run() {
                    star.remove();
                    game.poolxingxing.free(star);
                }
            });
            star.addAction(Actions.sequence(
                    Actions.parallel(rotateAction, moveAction, scaleAction),
                    runAction));
            stage.addActor(star);
        }

    }

    int whatCountGoToChangeBg = 4;
    /**
     * downtime is the 0.5 s scroll per tap. flytime is the 0.1 s fly-off of the first radish.
     */
    float downtime = 0.5f, flytime = .1f;
    int index = 0, indextemp = 0;
    boolean isclick1 = false, isclick2 = false, isclick3 = false,
            isclick4 = false, isclick5 = false;
    /**
     * Left edge of radish column 0, and the x of every background tile, in stage units.
     */
    float distanceX = 164f;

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
        // show() builds them again on the next showing.
        batch.dispose();
        stage.dispose();
    }

    /**
     * Left empty, because hide() already releases the batch and stage made in show().
     */
    @Override
    public void dispose() {
    }
}
