/*
 * Runs one screen of a piano game on a 1024 × 576 stage, with keys 0 to 7 and a wave of asked
 * animals in askList that fall toward them. show() builds the stage, then createSubject() places
 * every actor, wires the key, drag and panel-button listeners, and calls randomAnimal() to start a
 * wave. A tap on key k plays its sound, bursts stars and answers the first unanswered asked animal
 * with number k, moving it to state 3 and counting it through setProgressAndIsSuccess(). Each
 * frame render() reads isAllDo() and starts the next wave once every asked animal is answered. A
 * fall that ends opens the lose panel, the 60th answer opens the win panel, and each panel's
 * buttons lead back into createSubject().
 */
package cn.belvinex.kids.music.piano2;

import cn.belvinex.kids.music.MyUtil;
import cn.belvinex.kids.music.Number3State;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class Screen0 implements Screen {


    /**
     * Created fresh in each show() and disposed in hide(); render() begins and ends it around
     * stage.draw().
     */
    public SpriteBatch batch;
    /**
     * Rebuilt in each show() with a stretched 1024 × 576 viewport, so every position in this class
     * is in that virtual space; render() also makes it the input processor on every frame.
     */
    Stage stage;
    float offsetX = 0;
    float offsetY = 0;
    PianoStage2 game;
    /**
     * Set once successCount reaches 60. After that, key taps stop after their sound and star
     * burst, setProgressAndIsSuccess() adds nothing, and isAllDo() can report 5.
     */
    boolean isFinish = false;
    /**
     * Answers counted since the last show() or createSubject(); waves do not reset it, so answers
     * from several waves add up toward 60.
     */
    int successCount = 0;
    /**
     * Resting y of the key-top animals in pianoAnimalList; a key tap lifts its animal 80 above
     * this y and brings it back down.
     */
    float allPlayAnimaly = 38;
    /**
     * Keeps render() from starting the next wave again on each frame while the ask row slides
     * away; randomAnimal() releases it once the new wave is in askList.
     */
    boolean isLock = false;
    int guan = 0;
    /**
     * Key i starts at x = whitefirstx + keySpacing × i. With 100 and 100, eight keys cover x 100 to 900.
     */
    float whitefirstx = 100;
    /**
     * Half a key width, added to a key's left edge to reach its centre for star bursts and the
     * particle start: key 2 gives 50 + 100 + 200 = 350.
     */
    float playwhitefirstx = 50;
    /**
     * Height at which key star bursts and the particle start.
     */
    float playwhitey = 170;
    /**
     * Holds the background, the home and music buttons, the key-top animals and the keys; its own
     * listener handles sliding a finger across keys.
     */
    Group group = new Group();
    /**
     * Also the hit-test width for the drag and release handlers on group: key i owns x strictly
     * between 100 + 100 × i and 100 + 100 × (i + 1).
     */
    float keySpacing = 100;
    float offy = 218;
    /**
     * Holds the clips and the current wave's animals. Its own y slides between 150 and 0 to bring
     * a wave in and take it out, so the animals' y values are relative to it.
     */
    Group askGroup = new Group();
    /**
     * Win panel. It is added to the stage before group, so group and the later actors draw over it
     * until popSuccess() brings it to the front.
     */
    Group shenliGroup = new Group();
    /**
     * Lose panel, held under group the same way and brought forward by failPop().
     */
    Group loseGroup = new Group();
    /**
     * Asked animals of the current wave: getNum() is the key index. State 1 is the only state a
     * key tap answers; a tap sets 2 and then 3, and a finished fall sets 4.
     */
    ArrayList<Number3State> askList = new ArrayList<Number3State>();

    /**
     * Bounds in seconds for each asked animal's fall; MyUtil.RandomFloat draws one duration per
     * animal.
     */
    float dropAnimalTimeMin = 5;
    float dropAnimalTimeMax = 10;

    int songindex = 0;

    int playPianoAnimalxxx = 442;
    int playPianoAnimalyyy = 506;

    /**
     * Result of isAllDo() from the latest frame.
     */
    int isalldo;
    /**
     * Only stores the game; batch and stage do not exist until show(), which must run before
     * render().
     */
    public Screen0(PianoStage2 game) {
        this.game = game;
    }

    /**
     * Each frame sets the stage as input processor, clears the screen, advances actions, checks
     * the wave status and draws. Actions advance by Gdx.graphics.getDeltaTime() rather than by the
     * delta argument.
     */
    @Override
    public void render(float delta) {

        Gdx.input.setInputProcessor(stage);
        Gdx.gl.glClear(Gdx.gl.GL_COLOR_BUFFER_BIT);
        batch.begin();
        stage.act(Gdx.graphics.getDeltaTime());

        // isAllDo() gives 3 only when no asked animal has failed or is still open, the list is not
        // empty and the game is not finished.
        isalldo = isAllDo();
        // Example: three asked animals all at state 3 give 3, so the lock is taken once and the
        // ask row leaves. On later frames isLock skips this block until randomAnimal() has put a
        // new wave in askList.
        if (isalldo == 3 && !isLock) {
            isLock = true;
            // Returns each clip to its default look; randomAnimal() presses them again once the
            // next wave has slid in.
            for (int i = 0; i < game.cliplist.size(); i++) {
                game.cliplist.get(i).setDefaultAn();
            }
            // Slides the ask row up by 150 over 0.5 s and only then builds the next wave, so
            // answered animals leave before new ones arrive.
            askGroup.addAction(Actions.sequence(Actions.moveTo(0, 150, 0.5f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    randomAnimal();
                }
            })));
        }


        stage.draw();


        batch.end();
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.begin();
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
        // show() makes a new batch and stage each time, so those of this showing are freed here.
        batch.dispose();
        stage.dispose();
    }

    /**
     * Runs on each showing: resets the score, creates the batch and stage that hide() disposes,
     * and builds the round with createSubject().
     */
    @Override
    public void show() {
        System.out.println("show");
        successCount = 0;
        isFinish = false;
        batch = new SpriteBatch();
        // Scaling.stretch maps the 1024 × 576 virtual space onto the whole window and stretches it
        // when the aspect ratio differs.
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
        stage = new Stage(viewport);


        // Each showing adds one object from game.game.pool_pao to game.game.plist and places it at
        // x = game.fx × 100, y 0.
        game.game.plist.add(game.game.pool_pao.obtain());
        game.game.plist.get(game.game.plist.size() - 1).setPosition(game.fx * 100, 0);

        createSubject();
    }


    //生产关卡方法
    public void createSubject() {
        // Builds a round from scratch. The stage is emptied first, so actors added straight to it
        // in the last round, such as star bursts still flying, are dropped before everything is
        // placed again.
        stage.clear();
        // Resets the wave lock, the score and the finish flag, so a replay from either panel
        // starts at zero.
        isLock = false;
        successCount = 0;
        isFinish = false;


        // Empties the progress bar; setProgressAndIsSuccess() grows its y scale by 1/60 per
        // answer.
        game.dongwugangqing_progress_02.setScaleY(0);

        //胜利动画
        {
            // Group.clear() drops the panel's children, actions and listeners before it is
            // refilled. Its position is kept, so after a button slides it to x 2048 it stays there
            // until popSuccess() moves it.
            shenliGroup.clear();
            // Adding the panel before group puts it under the background in draw order, so it is
            // covered without being moved.
            stage.addActor(shenliGroup);
            shenliGroup.addActor(game.bantouming);
            shenliGroup.addActor(game.shengli_light2);
            shenliGroup.addActor(game.shengli_light);
            shenliGroup.addActor(game.shengli_again_01);
            shenliGroup.addActor(game.shengli_next_01);
            shenliGroup.addActor(game.shengli_star_01);
            shenliGroup.addActor(game.shengli_star_02);
            shenliGroup.addActor(game.shengli_star_03);


            // Panel positions are relative to shenliGroup; the background and lights sit at its
            // origin.
            game.bantouming.setPosition(0, 0);
            game.shengli_light2.setPosition(188, 0);
            game.shengli_light.setPosition(188, 0);
            // 0.3515625 × 1024 = 360 and 0.513671875 × 1024 = 526, so the again and next buttons
            // sit side by side at y 43.
            game.shengli_again_01.setPosition(0.3515625f * 1024, 43);
            game.shengli_next_01.setPosition(0.513671875f * 1024, 43);
            // The stars wait below the visible area until popSuccess() moves them and scales them
            // in.
            game.shengli_star_01.setPosition(0, -100);
            game.shengli_star_02.setPosition(0, -100);
            game.shengli_star_03.setPosition(0, -100);
        }


        //失败动画
        {
            // The lose panel is emptied and refilled the same way and also sits under group in
            // draw order.
            loseGroup.clear();
            stage.addActor(loseGroup);
            loseGroup.addActor(game.bantouming2);
            loseGroup.addActor(game.lose_light2);
            loseGroup.addActor(game.lose_bottom);
            loseGroup.addActor(game.loseTuzi);
            loseGroup.addActor(game.lose_again_01);
            loseGroup.addActor(game.lose_youlose);
            loseGroup.addActor(game.lose_star_01);
            loseGroup.addActor(game.lose_star_02);
            loseGroup.addActor(game.lose_star_03);


            game.bantouming2.setPosition(0, 0);
            // (1024 − 820) / 2 = 102 centres a width of 820 across the 1024-wide stage.
            game.lose_light2.setPosition(((float) 1024 - 820) / 2, 0);
            game.lose_bottom.setPosition(331, 258);
            game.loseTuzi.setPosition(418, 220);
            game.lose_youlose.setPosition(387, 149);
            game.lose_again_01.setPosition(439, 70);
            // failPop() sets these star spots again before it scales the stars in.
            game.lose_star_01.setPosition(365, 390);
            game.lose_star_02.setPosition(462, 432);
            game.lose_star_03.setPosition(569, 390);

        }


        // group goes in before askGroup, so the falling animals draw over the keys; the particle
        // and the side pieces added after them draw over both.
        stage.addActor(group);
        stage.addActor(askGroup);
        // bg is the first child of group, so the buttons, animals and keys added to group later
        // draw on top of it.
        group.addActor(game.bg);

        stage.addActor(game.particle);
        game.particle.setPosition(0, 0);

        stage.addActor(game.lightning);
        stage.addActor(game.dongwugangqing_radish);
        stage.addActor(game.dongwugangqing_radish2);


        game.dongwugangqing_radish.setPosition(15, 120);
        game.dongwugangqing_radish2.setPosition(894, 120);
        game.lightning.setPosition(50, 150);


        // The bar frame sits at (45, 330) and the fill 3 units inside it at (48, 335); the fill's
        // y scale shows progress.
        stage.addActor(game.dongwugangqing_progress_01);
        game.dongwugangqing_progress_01.setPosition(45, 330);
        stage.addActor(game.dongwugangqing_progress_02);
        game.dongwugangqing_progress_02.setPosition(48, 335);

        stage.addActor(game.dongwugangqing_star1);
        stage.addActor(game.dongwugangqing_star2);
        stage.addActor(game.dongwugangqing_star3);

        game.dongwugangqing_star1.setPosition(45, 382);
        game.dongwugangqing_star2.setPosition(45, 454);
        game.dongwugangqing_star3.setPosition(45, 526);

        group.setPosition(0, 0);
        group.addActor(game.homeImage);
        group.addActor(game.muqing_button_music);


        game.homeImage.setPosition(928, 480);


        // Puts each key-top animal over its key at y 38: animal 3 goes to x 100 + 300 = 400.
        // clear() runs so that actions from the last round do not carry over.
        for (int i = 0; i < game.pianoAnimalList.size(); i++) {
            group.addActor(game.pianoAnimalList.get(i));
            game.pianoAnimalList.get(i).setPosition(whitefirstx + keySpacing * i, allPlayAnimaly);
            game.pianoAnimalList.get(i).clear();
        }


        // Emptied before the clips and the new wave's animals go in, so animals left from the last
        // round leave the row.
        askGroup.clear();

        // Keys and clips are laid out together by index, so cliplist needs at least as many
        // entries as whileactorlist.
        for (int i = 0; i < game.whileactorlist.size(); i++) {


            group.addActor(game.whileactorlist.get(i));

            // Key i goes at x 100 + 100 × i, y 0; clear() runs before the listeners below are
            // attached.
            game.whileactorlist.get(i).setPosition(whitefirstx + keySpacing * i, 0);
            game.whileactorlist.get(i).clear();


            askGroup.addActor(game.cliplist.get(i));
            // Clip i sits 10 left of its key's edge at y 476 inside askGroup, so clip 0 is at x
            // 90.
            game.cliplist.get(i).setPosition(whitefirstx - 10 + keySpacing * i, 476);

        }


        // Starts the first wave; render() starts the later ones.
        randomAnimal();


        // Key 0's handler; keys 1 to 7 below repeat it with their own index. On press the key
        // shows its pressed look, bursts stars at its centre (x 150) and plays its sound. Unless
        // the game is finished, it then bounces the animal above it and checks askList for an
        // answer.
        game.whileactorlist.get(0).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("sssss" + 0);
                game.whileactorlist.get(0).setPress();
                playStar(playwhitefirstx + whitefirstx + keySpacing * 0, playwhitey);
                game.soundlist.get(0).play();



                clickSongHandle(0);
                // After the 60th answer a tap still sounds and bursts, but it returns here before
                // the bounce and the answer check.
                if (isFinish) return false;


                // Bounce: up 80 over 0.5 s, then back to y 38 over 0.5 s. moveTo keeps the current
                // x, so the animal lands where it started, and clear() first stops a bounce that
                // is still running.
                MoveByAction m1 = Actions.moveBy(0, 80, 0.5f);
                MoveToAction m2 = Actions.moveTo(game.pianoAnimalList.get(0).getX(), allPlayAnimaly, 0.5f);
                SequenceAction s1 = new SequenceAction(m1, m2);
                game.pianoAnimalList.get(0).clear();
                game.pianoAnimalList.get(0).addAction(s1);


                // Answers only the first asked animal numbered 0 that is still at state 1. break
                // stops after it, so one tap answers at most one animal.
                for (int i = 0; i < askList.size(); i++) {
                    if (askList.get(i).getNum() == 0 && askList.get(i).getState() == 1) {
                        // The state goes to 2 and then, later in this same call, to 3, so
                        // isAllDo() already sees 3 on the next frame while the particle is still
                        // flying.
                        askList.get(i).setState(2);
                        // Stops the animal's fall, so that fall can no longer end in failPop().
                        game.pianoAnimalList2.get(askList.get(i).getNum()).clear();
                        game.particle.setPosition(playwhitefirstx + whitefirstx + keySpacing * 0, playwhitey);
                        game.particle.toFront();
                        // The particle flies from the key centre to (animal x + 20, animal y + 30)
                        // in 0.2 s. Only when it arrives do the sound, the stars and the removal
                        // from askGroup happen, and then it goes back behind the other actors.
                        game.particle.addAction(Actions.sequence(Actions.moveTo(game.pianoAnimalList2.get(0).getX() + 20, game.pianoAnimalList2.get(0).getY() + 30, 0.2f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                game.particleSound.play();
                                playStar(game.pianoAnimalList2.get(0).getX() + 20, game.pianoAnimalList2.get(0).getY());
                                askGroup.removeActor(game.pianoAnimalList2.get(0));
                                game.particle.toBack();
                            }
                        })));
                        askList.get(i).setState(3);

                        // Counts the answer toward 60 and may open the win panel.
                        setProgressAndIsSuccess();


                        break;
                    }
                }

                // super's result decides whether this listener keeps the touch and so receives the
                // matching touchUp.
                return super.touchDown(event, x, y, pointer, button);
            }

            // On release the key returns to its default look; the drag handler also calls this to
            // release keys the finger slid away from.
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("dddd" + 0);
                game.whileactorlist.get(0).setDefault();
                super.touchUp(event, x, y, pointer, button);
            }
        });


        // Key 1: the same steps with index 1; the burst and the particle start at x 250.
        game.whileactorlist.get(1).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("sssss" + 1);
                game.whileactorlist.get(1).setPress();
                playStar(playwhitefirstx + whitefirstx + keySpacing * 1, playwhitey);
                game.soundlist.get(1).play();





                clickSongHandle(1);
                if (isFinish) return false;


                MoveByAction m1 = Actions.moveBy(0, 80, 0.5f);
                MoveToAction m2 = Actions.moveTo(game.pianoAnimalList.get(1).getX(), allPlayAnimaly, 0.5f);
                SequenceAction s1 = new SequenceAction(m1, m2);
                game.pianoAnimalList.get(1).clear();
                game.pianoAnimalList.get(1).addAction(s1);


                for (int i = 0; i < askList.size(); i++) {
                    if (1 == askList.get(i).getNum() && askList.get(i).getState() == 1) {
                        askList.get(i).setState(2);
                        game.pianoAnimalList2.get(askList.get(i).getNum()).clear();
                        game.particle.setPosition(playwhitefirstx + whitefirstx + keySpacing * 1, playwhitey);
                        game.particle.toFront();
                        // For animal 1, which randomAnimal() placed at x 196, the particle heads
                        // for x 216 at whatever height the fall has reached.
                        game.particle.addAction(Actions.sequence(Actions.moveTo(game.pianoAnimalList2.get(1).getX() + 20, game.pianoAnimalList2.get(1).getY() + 30, 0.2f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                game.particleSound.play();
                                playStar(game.pianoAnimalList2.get(1).getX() + 20, game.pianoAnimalList2.get(1).getY());
                                askGroup.removeActor(game.pianoAnimalList2.get(1));
                                game.particle.toBack();
                            }
                        })));
                        askList.get(i).setState(3);

                        setProgressAndIsSuccess();


                        break;
                    }
                }
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("dddd" + 1);
                game.whileactorlist.get(1).setDefault();
                super.touchUp(event, x, y, pointer, button);
            }
        });


        // Key 2: the same steps; its centre is x 350.
        game.whileactorlist.get(2).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("sssss" + 2);
                game.whileactorlist.get(2).setPress();
                playStar(playwhitefirstx + whitefirstx + keySpacing * 2, playwhitey);
                game.soundlist.get(2).play();




                clickSongHandle(2);
                if (isFinish) return false;


                MoveByAction m1 = Actions.moveBy(0, 80, 0.5f);
                MoveToAction m2 = Actions.moveTo(game.pianoAnimalList.get(2).getX(), allPlayAnimaly, 0.5f);
                SequenceAction s1 = new SequenceAction(m1, m2);
                game.pianoAnimalList.get(2).clear();
                game.pianoAnimalList.get(2).addAction(s1);

                for (int i = 0; i < askList.size(); i++) {
                    if (2 == askList.get(i).getNum() && askList.get(i).getState() == 1) {
                        askList.get(i).setState(2);
                        game.pianoAnimalList2.get(askList.get(i).getNum()).clear();
                        game.particle.setPosition(playwhitefirstx + whitefirstx + keySpacing * 2, playwhitey);
                        game.particle.toFront();
                        game.particle.addAction(Actions.sequence(Actions.moveTo(game.pianoAnimalList2.get(2).getX() + 20, game.pianoAnimalList2.get(2).getY() + 30, 0.2f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                game.particleSound.play();
                                playStar(game.pianoAnimalList2.get(2).getX() + 20, game.pianoAnimalList2.get(2).getY());
                                askGroup.removeActor(game.pianoAnimalList2.get(2));
                                game.particle.toBack();
                            }
                        })));
                        askList.get(i).setState(3);

                        setProgressAndIsSuccess();


                        break;
                    }
                }

                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("dddd" + 2);
                game.whileactorlist.get(2).setDefault();
                super.touchUp(event, x, y, pointer, button);
            }
        });


        // Key 3: the same steps; its centre is x 450.
        game.whileactorlist.get(3).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("sssss" + 3);
                game.whileactorlist.get(3).setPress();
                playStar(playwhitefirstx + whitefirstx + keySpacing * 3, playwhitey);
                game.soundlist.get(3).play();


                clickSongHandle(3);
                if (isFinish) return false;


                MoveByAction m1 = Actions.moveBy(0, 80, 0.5f);
                MoveToAction m2 = Actions.moveTo(game.pianoAnimalList.get(3).getX(), allPlayAnimaly, 0.5f);
                SequenceAction s1 = new SequenceAction(m1, m2);
                game.pianoAnimalList.get(3).clear();
                game.pianoAnimalList.get(3).addAction(s1);


                for (int i = 0; i < askList.size(); i++) {
                    if (3 == askList.get(i).getNum() && askList.get(i).getState() == 1) {
                        askList.get(i).setState(2);
                        game.pianoAnimalList2.get(askList.get(i).getNum()).clear();
                        game.particle.setPosition(playwhitefirstx + whitefirstx + keySpacing * 3, playwhitey);
                        game.particle.toFront();
                        game.particle.addAction(Actions.sequence(Actions.moveTo(game.pianoAnimalList2.get(3).getX() + 20, game.pianoAnimalList2.get(3).getY() + 30, 0.2f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                game.particleSound.play();
                                playStar(game.pianoAnimalList2.get(3).getX() + 20, game.pianoAnimalList2.get(3).getY());
                                askGroup.removeActor(game.pianoAnimalList2.get(3));
                                game.particle.toBack();
                            }
                        })));
                        askList.get(i).setState(3);

                        setProgressAndIsSuccess();


                        break;
                    }
                }

                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("dddd" + 3);
                game.whileactorlist.get(3).setDefault();
                super.touchUp(event, x, y, pointer, button);
            }
        });


        // Key 4: the same steps; its centre is x 550.
        game.whileactorlist.get(4).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("sssss" + 4);
                game.whileactorlist.get(4).setPress();
                playStar(playwhitefirstx + whitefirstx + keySpacing * 4, playwhitey);
                game.soundlist.get(4).play();


                clickSongHandle(4);
                if (isFinish) return false;


                MoveByAction m1 = Actions.moveBy(0, 80, 0.5f);
                MoveToAction m2 = Actions.moveTo(game.pianoAnimalList.get(4).getX(), allPlayAnimaly, 0.5f);
                SequenceAction s1 = new SequenceAction(m1, m2);
                game.pianoAnimalList.get(4).clear();
                game.pianoAnimalList.get(4).addAction(s1);


                for (int i = 0; i < askList.size(); i++) {
                    if (4 == askList.get(i).getNum() && askList.get(i).getState() == 1) {
                        askList.get(i).setState(2);
                        game.pianoAnimalList2.get(askList.get(i).getNum()).clear();
                        game.particle.setPosition(playwhitefirstx + whitefirstx + keySpacing * 4, playwhitey);
                        game.particle.toFront();
                        game.particle.addAction(Actions.sequence(Actions.moveTo(game.pianoAnimalList2.get(4).getX() + 20, game.pianoAnimalList2.get(4).getY() + 30, 0.2f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                game.particleSound.play();
                                playStar(game.pianoAnimalList2.get(4).getX() + 20, game.pianoAnimalList2.get(4).getY());
                                askGroup.removeActor(game.pianoAnimalList2.get(4));
                                game.particle.toBack();
                            }
                        })));
                        askList.get(i).setState(3);

                        setProgressAndIsSuccess();


                        break;
                    }
                }

                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("dddd" + 4);
                game.whileactorlist.get(4).setDefault();
                super.touchUp(event, x, y, pointer, button);
            }
        });


        // Key 5: the same steps; its centre is x 650.
        game.whileactorlist.get(5).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("sssss" + 5);
                game.whileactorlist.get(5).setPress();
                playStar(playwhitefirstx + whitefirstx + keySpacing * 5, playwhitey);
                game.soundlist.get(5).play();


                clickSongHandle(5);
                if (isFinish) return false;


                MoveByAction m1 = Actions.moveBy(0, 80, 0.5f);
                MoveToAction m2 = Actions.moveTo(game.pianoAnimalList.get(5).getX(), allPlayAnimaly, 0.5f);
                SequenceAction s1 = new SequenceAction(m1, m2);
                game.pianoAnimalList.get(5).clear();
                game.pianoAnimalList.get(5).addAction(s1);


                for (int i = 0; i < askList.size(); i++) {
                    if (5 == askList.get(i).getNum() && askList.get(i).getState() == 1) {
                        askList.get(i).setState(2);
                        game.pianoAnimalList2.get(askList.get(i).getNum()).clear();
                        game.particle.setPosition(playwhitefirstx + whitefirstx + keySpacing * 5, playwhitey);
                        game.particle.toFront();
                        game.particle.addAction(Actions.sequence(Actions.moveTo(game.pianoAnimalList2.get(5).getX() + 20, game.pianoAnimalList2.get(5).getY() + 30, 0.2f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                game.particleSound.play();
                                playStar(game.pianoAnimalList2.get(5).getX() + 20, game.pianoAnimalList2.get(5).getY());
                                askGroup.removeActor(game.pianoAnimalList2.get(5));
                                game.particle.toBack();
                            }
                        })));
                        askList.get(i).setState(3);

                        setProgressAndIsSuccess();


                        break;
                    }
                }

                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("dddd" + 5);
                game.whileactorlist.get(5).setDefault();
                super.touchUp(event, x, y, pointer, button);
            }
        });


        // Key 6: the same steps; its centre is x 750.
        game.whileactorlist.get(6).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("sssss" + 6);
                game.whileactorlist.get(6).setPress();
                playStar(playwhitefirstx + whitefirstx + keySpacing * 6, playwhitey);
                game.soundlist.get(6).play();


                clickSongHandle(6);
                if (isFinish) return false;


                MoveByAction m1 = Actions.moveBy(0, 80, 0.5f);
                MoveToAction m2 = Actions.moveTo(game.pianoAnimalList.get(6).getX(), allPlayAnimaly, 0.5f);
                SequenceAction s1 = new SequenceAction(m1, m2);
                game.pianoAnimalList.get(6).clear();
                game.pianoAnimalList.get(6).addAction(s1);


                for (int i = 0; i < askList.size(); i++) {
                    if (6 == askList.get(i).getNum() && askList.get(i).getState() == 1) {
                        askList.get(i).setState(2);
                        game.pianoAnimalList2.get(askList.get(i).getNum()).clear();
                        game.particle.setPosition(playwhitefirstx + whitefirstx + keySpacing * 6, playwhitey);
                        game.particle.toFront();
                        game.particle.addAction(Actions.sequence(Actions.moveTo(game.pianoAnimalList2.get(6).getX() + 20, game.pianoAnimalList2.get(6).getY() + 30, 0.2f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                game.particleSound.play();
                                playStar(game.pianoAnimalList2.get(6).getX() + 20, game.pianoAnimalList2.get(6).getY());
                                askGroup.removeActor(game.pianoAnimalList2.get(6));
                                game.particle.toBack();
                            }
                        })));
                        askList.get(i).setState(3);

                        setProgressAndIsSuccess();


                        break;
                    }
                }

                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("dddd" + 6);
                game.whileactorlist.get(6).setDefault();
                super.touchUp(event, x, y, pointer, button);
            }
        });


        // Key 7, the last key: its centre is x 850, and the drag handler's fixed loops end at this
        // index.
        game.whileactorlist.get(7).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("sssss" + 7);

                game.whileactorlist.get(7).setPress();
                playStar(playwhitefirstx + whitefirstx + keySpacing * 7, playwhitey);
                game.soundlist.get(7).play();


                clickSongHandle(7);
                if (isFinish) return false;

                MoveByAction m1 = Actions.moveBy(0, 80, 0.5f);
                MoveToAction m2 = Actions.moveTo(game.pianoAnimalList.get(7).getX(), allPlayAnimaly, 0.5f);
                SequenceAction s1 = new SequenceAction(m1, m2);
                game.pianoAnimalList.get(7).clear();
                game.pianoAnimalList.get(7).addAction(s1);


                for (int i = 0; i < askList.size(); i++) {
                    if (7 == askList.get(i).getNum() && askList.get(i).getState() == 1) {
                        askList.get(i).setState(2);
                        game.pianoAnimalList2.get(askList.get(i).getNum()).clear();
                        game.particle.setPosition(playwhitefirstx + whitefirstx + keySpacing * 7, playwhitey);
                        game.particle.toFront();
                        game.particle.addAction(Actions.sequence(Actions.moveTo(game.pianoAnimalList2.get(7).getX() + 20, game.pianoAnimalList2.get(7).getY() + 30, 0.2f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                game.particleSound.play();
                                playStar(game.pianoAnimalList2.get(7).getX() + 20, game.pianoAnimalList2.get(7).getY());
                                askGroup.removeActor(game.pianoAnimalList2.get(7));
                                game.particle.toBack();
                            }
                        })));
                        askList.get(i).setState(3);

                        setProgressAndIsSuccess();


                        break;
                    }
                }

                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("dddd" + 7);
                game.whileactorlist.get(7).setDefault();
                super.touchUp(event, x, y, pointer, button);
            }
        });


        // group lasts from round to round, so its old drag listener is removed before a new one is
        // added.
        group.clearListeners();
        // Lets a finger slide across the keys: touchDragged presses the key under it and releases
        // the rest, and touchUp releases the key under the lift point. x is in group coordinates,
        // which equal stage x because group sits at (0, 0).
        group.addListener(new ClickListener() {
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                System.out.println("group");
                for (int i = 0; i < game.whileactorlist.size(); i++) {
                    // Key i is hit when x is at least 1 past its left edge and below its right
                    // edge: x 355 hits key 2 (300 < 355 < 400), while x 300.5 hits no key.
                    if (x > whitefirstx + keySpacing * i && x < whitefirstx + keySpacing * (i + 1) && Math.abs(x - (whitefirstx + keySpacing * i)) >= 1) {


                        // A key already held ends the whole drag handling, so resting on one key
                        // does not replay it. Otherwise the key's first listener is pressed
                        // directly, with pointer also passed as the button.
                        if (game.whileactorlist.get(i).ispress) return;


                        ((ClickListener) game.whileactorlist.get(i).getListeners().first()).touchDown(event, x, y, pointer, pointer);


                        // Releases the keys after i, and the loop below releases those before it;
                        // this upper bound is a fixed 8, not the list size.
                        for (int j = i + 1; j < 8; j++) {
                            ((ClickListener) game.whileactorlist.get(j).getListeners().first()).touchUp(event, x, y, pointer, pointer);
                        }

                        for (int j = i - 1; j >= 0; j--) {
                            ((ClickListener) game.whileactorlist.get(j).getListeners().first()).touchUp(event, x, y, pointer, pointer);
                        }


                    }
                }
            }

            // On lift, releases the key under x, using the same edges but without the 1-unit
            // margin, and stops at the first match.
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                for (int i = 0; i < game.whileactorlist.size(); i++) {
                    if (x > whitefirstx + keySpacing * i && x < whitefirstx + keySpacing * (i + 1)) {
                        ((ClickListener) game.whileactorlist.get(i).getListeners().first()).touchUp(event, x, y, pointer, pointer);
                        break;
                    }
                }



                // A lift outside 100 to 900 (with eight keys) matches no key above, so the first
                // key found pressed is reset here: with x 950 and key 7 held, key 7 is released.
                if (x < whitefirstx || x > (whitefirstx + game.whileactorlist.size() * keySpacing)) {
                    for (int i = 0; i < game.whileactorlist.size(); i++) {
                        if (game.whileactorlist.get(i).ispress) {
                            game.whileactorlist.get(i).setDefault();
                            break;
                        }
                    }
                }


                super.touchUp(event, x, y, pointer, button);
            }
        });


        // The panel buttons are cleared and set up again each round, with a pulse between scale
        // 1.1 and 1 every 0.5 s and a click listener.
        game.shengli_again_01.clear();
        game.shengli_again_01.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f))));
        game.shengli_again_01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                System.out.println("dfdfdfdfd");
                game.shengli_star_01.clear();
                game.shengli_star_02.clear();
                game.shengli_star_03.clear();
                game.bg.clear();
                // Stops the stars' and bg's actions, slides the win panel right to x 2048 over 0.5
                // s, then rebuilds the round with createSubject() and sends the panel back.
                shenliGroup.addAction(Actions.sequence(Actions.moveTo(2048, 0, 0.5f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        createSubject();

                        // Runs after createSubject(), so it acts on the panel as just re-added
                        // under group.
                        shenliGroup.toBack();
                    }
                })));

            }
        });

        game.shengli_next_01.clear();
        game.shengli_next_01.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f))));
        // Does the same as the again button: a fresh round from createSubject(), with no other
        // state changed.
        game.shengli_next_01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                System.out.println("dfdfdfdfd");
                game.shengli_star_01.clear();
                game.shengli_star_02.clear();
                game.shengli_star_03.clear();
                game.bg.clear();
                shenliGroup.addAction(Actions.sequence(Actions.moveTo(2048, 0, 0.5f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        createSubject();

                        shenliGroup.toBack();
                    }
                })));

            }
        });


        // The lose panel's only button, set up the same way.
        game.lose_again_01.clear();
        game.lose_again_01.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f))));
        game.lose_again_01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                System.out.println("dfdfdfdfd");
                game.lose_star_01.clear();
                game.lose_star_02.clear();
                game.lose_star_03.clear();
                game.bg.clear();
                loseGroup.addAction(Actions.sequence(Actions.moveTo(2048, 0, 0.5f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Here the panel goes to the back before createSubject(), which then
                        // clears the stage and adds it again under group.
                        loseGroup.toBack();
                        createSubject();
                    }
                })));

            }
        });


    }

    //随机问题动物
    private void randomAnimal() {


        //随机动物
        askList.clear();
        // Starts a wave. The old list is cleared and replaced by the one MyUtil builds for a count
        // drawn by MyUtil.RandomInt(3, 6). Each animal is placed over its key at the top of
        // askGroup, and askGroup slides from y 150 to 0 in 0.3 s. Only after that are the clips
        // pressed and the falls started.
        askList = MyUtil.getRankNumberFromArray_PianoAnimal(MyUtil.RandomInt(3, 6));

        System.out.println("asklist.size=>" + askList.size());

        for (int i = 0; i < askList.size(); i++) {
            // Animals come from pianoAnimalList2 by number, so one that an earlier answer removed
            // from askGroup is added back here.
            askGroup.addActor(game.pianoAnimalList2.get(askList.get(i).getNum()));
            game.pianoAnimalList2.get(askList.get(i).getNum()).setDefault();
            // The animal numbered n goes to x 96 + 100 × n, y 446: number 3 sits at x 396, 4 left
            // of its key's edge.
            game.pianoAnimalList2.get(askList.get(i).getNum()).setPosition(whitefirstx - 4 + keySpacing * askList.get(i).getNum(), 446);
            // Drops actions left from the last wave before the fall is added.
            game.pianoAnimalList2.get(askList.get(i).getNum()).clear();
        }
        // Starting 150 up and moving to 0 slides the whole row in; render() slides it back to 150
        // when the wave is done.
        askGroup.setPosition(0, 150);
        askGroup.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.3f), Actions.run(new Runnable() {
            @Override
            public void run() {


                // Presses clips 0 to 7 once the row is in place; the count is a fixed 8.
                for (int i = 0; i < 8; i++) {
                    game.cliplist.get(i).setPress();
                }


                // Each animal waits 0.3 s on a delay of its own, then falls to y 200 over a random 5
                // to 10 s. Reaching y 200 marks it failed (state 4) and shows the lose panel.
                game.pianoAnimalList2.get(askList.get(0).getNum()).addAction(Actions.sequence(Actions.delay(0.3f), Actions.moveTo(game.pianoAnimalList2.get(askList.get(0).getNum()).getX(), 200, MyUtil.RandomFloat(dropAnimalTimeMin, dropAnimalTimeMax)), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // The fall ended before any key answered this animal. State 4 makes
                        // isAllDo() return 4, which keeps render() from starting another wave.
                        askList.get(0).setState(4);
                        game.pianoAnimalList2.get(askList.get(0).getNum()).setPress();

                        // failPop() stops every asked animal, so the other falls cannot end and
                        // call it again.
                        failPop();
                    }
                })));

                // Entries 0 to 2 get a fall whatever the size, so the list needs at least three
                // entries.
                game.pianoAnimalList2.get(askList.get(1).getNum()).addAction(Actions.sequence(Actions.delay(0.3f), Actions.moveTo(game.pianoAnimalList2.get(askList.get(1).getNum()).getX(), 200, MyUtil.RandomFloat(dropAnimalTimeMin, dropAnimalTimeMax)), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        askList.get(1).setState(4);
                        game.pianoAnimalList2.get(askList.get(1).getNum()).setPress();


                        failPop();
                    }
                })));

                game.pianoAnimalList2.get(askList.get(2).getNum()).addAction(Actions.sequence(Actions.delay(0.3f), Actions.moveTo(game.pianoAnimalList2.get(askList.get(2).getNum()).getX(), 200, MyUtil.RandomFloat(dropAnimalTimeMin, dropAnimalTimeMax)), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        askList.get(2).setState(4);
                        game.pianoAnimalList2.get(askList.get(2).getNum()).setPress();


                        failPop();
                    }
                })));


                // Sizes 4, 5 and 6 add falls for entries 3, 3–4 and 3–5, so the chain covers lists
                // of up to six.
                if (askList.size() == 4) {
                    game.pianoAnimalList2.get(askList.get(3).getNum()).addAction(Actions.sequence(Actions.delay(0.3f), Actions.moveTo(game.pianoAnimalList2.get(askList.get(3).getNum()).getX(), 200, MyUtil.RandomFloat(dropAnimalTimeMin, dropAnimalTimeMax)), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            askList.get(3).setState(4);
                            game.pianoAnimalList2.get(askList.get(3).getNum()).setPress();


                            failPop();
                        }
                    })));
                } else if (askList.size() == 5) {
                    game.pianoAnimalList2.get(askList.get(3).getNum()).addAction(Actions.sequence(Actions.delay(0.3f), Actions.moveTo(game.pianoAnimalList2.get(askList.get(3).getNum()).getX(), 200, MyUtil.RandomFloat(dropAnimalTimeMin, dropAnimalTimeMax)), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            askList.get(3).setState(4);
                            game.pianoAnimalList2.get(askList.get(3).getNum()).setPress();


                            failPop();
                        }
                    })));
                    game.pianoAnimalList2.get(askList.get(4).getNum()).addAction(Actions.sequence(Actions.delay(0.3f), Actions.moveTo(game.pianoAnimalList2.get(askList.get(4).getNum()).getX(), 200, MyUtil.RandomFloat(dropAnimalTimeMin, dropAnimalTimeMax)), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            askList.get(4).setState(4);
                            game.pianoAnimalList2.get(askList.get(4).getNum()).setPress();


                            failPop();
                        }
                    })));
                } else if (askList.size() == 6) {
                    game.pianoAnimalList2.get(askList.get(3).getNum()).addAction(Actions.sequence(Actions.delay(0.3f), Actions.moveTo(game.pianoAnimalList2.get(askList.get(3).getNum()).getX(), 200, MyUtil.RandomFloat(dropAnimalTimeMin, dropAnimalTimeMax)), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            askList.get(3).setState(4);
                            game.pianoAnimalList2.get(askList.get(3).getNum()).setPress();
                            failPop();
                        }
                    })));
                    game.pianoAnimalList2.get(askList.get(4).getNum()).addAction(Actions.sequence(Actions.delay(0.3f), Actions.moveTo(game.pianoAnimalList2.get(askList.get(4).getNum()).getX(), 200, MyUtil.RandomFloat(dropAnimalTimeMin, dropAnimalTimeMax)), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            askList.get(4).setState(4);
                            game.pianoAnimalList2.get(askList.get(4).getNum()).setPress();
                            failPop();
                        }
                    })));
                    game.pianoAnimalList2.get(askList.get(5).getNum()).addAction(Actions.sequence(Actions.delay(0.3f), Actions.moveTo(game.pianoAnimalList2.get(askList.get(5).getNum()).getX(), 200, MyUtil.RandomFloat(dropAnimalTimeMin, dropAnimalTimeMax)), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            askList.get(5).setState(4);
                            game.pianoAnimalList2.get(askList.get(5).getNum()).setPress();
                            failPop();
                        }
                    })));
                }
            }
        })));

        // Releases the lock from render(). The new list is already in askList, so the next
        // isAllDo() reports on this wave.
        isLock = false;


    }

    //失败计算
    private void failPop() {

        // Ends the round as lost. It stops each asked animal, then slides the lose panel in from x
        // −1024 over 0.5 s. When the panel arrives it plays game.wrList.get(0) and scales the
        // three stars in one after another.
        for (int i = 0; i < askList.size(); i++) {
            game.pianoAnimalList2.get(askList.get(i).getNum()).clear();
        }

        // x −1024 is one full stage width to the left, so the panel slides in from off the left
        // edge.
        loseGroup.setPosition(-1024, 0);
        // toFront() lifts the panel above group and the keys, which otherwise draw over it.
        loseGroup.toFront();
        // Drops any slide still queued on the panel, so only this entry runs.
        loseGroup.clearActions();
        game.lose_star_01.clear();
        game.lose_star_02.clear();
        game.lose_star_03.clear();

        game.lose_star_01.setPosition(365, 390);
        game.lose_star_02.setPosition(462, 432);
        game.lose_star_03.setPosition(569, 390);
        // The stars start at scale 0 and the actions below grow them.
        game.lose_star_01.setScale(0);
        game.lose_star_02.setScale(0);
        game.lose_star_03.setScale(0);

        loseGroup.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                game.wrList.get(0).play();
                // Staggered entry: star 1 grows over 0.5 s, star 2 holds at 0 for 0.5 s (a scaleTo
                // 0 acts as a delay) and then grows, and star 3 holds for 1 s. Each then pulses
                // between 1 and 1.1 forever.
                game.lose_star_01.addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 0.5f), Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f)))));
                game.lose_star_02.addAction(Actions.sequence(Actions.scaleTo(0f, 0f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f), Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f)))));
                game.lose_star_03.addAction(Actions.sequence(Actions.scaleTo(0f, 0f, 1f), Actions.scaleTo(1f, 1f, 0.5f), Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f)))));

            }
        })));
    }

    //成功计算
    public void popSuccess() {

        // Runs the same steps as failPop() for the win panel, with its own star spots and
        // game.wrList.get(1). setProgressAndIsSuccess() calls it when the count reaches 60.
        for (int i = 0; i < askList.size(); i++) {
            game.pianoAnimalList2.get(askList.get(i).getNum()).clear();
        }

        shenliGroup.setPosition(-1024, 0);
        shenliGroup.toFront();
        shenliGroup.clearActions();
        game.shengli_star_01.clear();
        game.shengli_star_02.clear();
        game.shengli_star_03.clear();

        game.shengli_star_01.setPosition(344, 384);
        game.shengli_star_02.setPosition(461, 420);
        game.shengli_star_03.setPosition(571, 384);
        game.shengli_star_01.setScale(0);
        game.shengli_star_02.setScale(0);
        game.shengli_star_03.setScale(0);

        shenliGroup.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                // Plays when the panel has arrived, not when the slide starts.
                game.wrList.get(1).play();
                game.shengli_star_01.addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 0.5f), Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f)))));
                game.shengli_star_02.addAction(Actions.sequence(Actions.scaleTo(0f, 0f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f), Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f)))));
                game.shengli_star_03.addAction(Actions.sequence(Actions.scaleTo(0f, 0f, 1f), Actions.scaleTo(1f, 1f, 0.5f), Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f)))));

            }
        })));
    }


    /**
     * Reduces askList to one status code, checked in this order: 4 if any entry failed, 1 if any
     * is at state 1 or 2, 2 if the list is empty, 5 if finished, otherwise 3. Because of the
     * order, states {3, 4, 1} give 4, not 1. render() acts only on 3.
     */
    public int isAllDo() {
        for (int i = 0; i < askList.size(); i++) {
            if (askList.get(i).getState() == 4) {
                return 4;
            }
        }

        for (int i = 0; i < askList.size(); i++) {
            if (askList.get(i).getState() == 1 || askList.get(i).getState() == 2) {
                return 1;
            }
        }

        if (askList.size() == 0) {
            return 2;
        }

        if (isFinish) {
            return 5;
        }

        return 3;
    }


    /**
     * Nothing is freed here; hide() disposes the batch and stage of each showing.
     */
    @Override
    public void dispose() {

    }

    private void beginSong() {


    }

    private void clickSongHandle(int index) {


    }


    /**
     * Counts one answer unless the game is finished. After the increment, 60 sets isFinish and
     * opens the win panel, while a lower count sets the bar's y scale to successCount / 60.
     */
    private void setProgressAndIsSuccess() {

        // Once finished, further calls change nothing.
        if (isFinish) return;
        successCount++;

        // Example: 15 answers give 0.25, a bar a quarter full.
        float a = successCount / 60.0f;

        System.out.println("successcount=>" + successCount);
        // The 60th answer opens the win panel instead of moving the bar, so the bar keeps its last
        // scale of 59/60.
        if (successCount >= 60) {
            isFinish = true;
            popSuccess();

        } else {

            game.dongwugangqing_progress_02.setScaleY(a);

        }
    }


    //生成动画
    private void playStar(float x, float y) {
        // Bursts 40 pooled star images from (x, y). Each one moves a random offset of up to 200
        // each way, shrinks to nothing and spins over 0.5 to 1 s, then is removed and returned to
        // game.poolxingxing.
        for (int i = 0; i < 40; i++) {
            final Image star = game.poolxingxing.obtain();
            // A pooled star comes back at scale 0 from its last burst, so its scale is reset to 1.
            star.setScale(1);

            // Offsets by the origin so the star's origin, not its corner, lands on (x, y).
            star.setPosition(x - star.getOriginX(), y - star.getOriginY());

            // One random duration, te, drives the move, the shrink and the spin, so all three end
            // together.
            float te = MyUtil.RandomFloat(0.5f, 1);
            // The local xx is used both as the x offset and as
            // the rotation in degrees.
            float xx = MyUtil.RandomInt(-200, 200);
            MoveByAction move = Actions.moveBy(xx, MyUtil.RandomInt(-200, 200), te);
            ScaleToAction scale = Actions.scaleTo(0, 0, te);

            RotateByAction R1 = Actions.rotateBy(xx, te);

            // Removes the star from the stage before freeing it, so a star back in the pool is no
            // longer drawn.
            RunnableAction run = Actions.run(new Runnable() {
                @Override
                public void run() {
                    star.remove();
                    game.poolxingxing.free(star);

                }
            });
            // parallel runs the three actions at once; sequence waits for them before the cleanup.
            star.addAction(Actions.sequence(Actions.parallel(R1, move, scale), run));
            // Stars go straight on the stage rather than into a group, so stage.clear() in
            // createSubject() drops any that are still flying.
            stage.addActor(star);
        }
    }

}
