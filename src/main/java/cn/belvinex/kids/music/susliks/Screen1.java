/*
 * Runs one round of a game in which a fish animation appears over one of six hole positions;
 * clicking the fish sends a star to the top row, and clicking a hole plays a splash image and
 * sound. show() builds a fresh Stage and player, createSubject() lays out a round, and render()
 * starts the fish again at a random hole whenever animationBusy is false. animationBusy is shared
 * between render() and the delayed actions: render() sets it before starting the fish, and the end
 * callback or the click handler clears it after a delay. When index reaches the number of star
 * slots, the round stops and fish_dialog is shown; clicking it calls createSubject() for a new
 * round.
 */
package cn.belvinex.kids.music.susliks;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.Random;

public class Screen1 implements Screen {
    public SpriteBatch batch;
    Image blue;
    Image fish_dialog;
    Image fish_dialog2;
    Image successDialog;
    float offsetX = 0, offsetY = 0;
    float stateTime = 0;
    Random random = new Random();
    Group group, group2;
    /**
     * Which of the six positions in the current layout the fish occupies.
     */
    int randomIndex = 0;
    /**
     * index counts stars earned this round; allListIndex selects one of SusliksStage's position
     * layouts.
     */
    int index = 0, allListIndex = 0;
    Label nameLabel;
    /**
     * True while the fish is shown or a hit is being played out; render() starts the fish again
     * only when this is false.
     */
    boolean animationBusy = false;
    FrameAnimationPlayer frameAnimationPlayer;
    float scaleX, scaleY;
    SusliksStage game;

    public Screen1(SusliksStage game) {
        this.game = game;
    }

    @Override
    public void render(float v) {
        // Set every frame because show() replaces game.stage with a new Stage.
        Gdx.input.setInputProcessor(game.stage);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
        // Covers render() being reached before show() has created the player.
        if (frameAnimationPlayer == null) {
            frameAnimationPlayer = new FrameAnimationPlayer(200, 200, 0.2f, game.fish13AnimRegionList, Animation.PlayMode.LOOP);
        }
        // Starts the fish again: clearing the group drops earlier hit images, and a random hole
        // 0..5 is picked in the layout chosen for this round; play() resets the time to 0.
        if (frameAnimationPlayer != null && animationBusy == false) {
            animationBusy = true;  //开始运行动画
            group.toFront();
            group.clear();
            group.addActor(frameAnimationPlayer);
            randomIndex = random.nextInt(6);
            group.setPosition(game.allList.get(allListIndex).get(randomIndex).getX(), game.allList.get(allListIndex).get(randomIndex).getY());
            frameAnimationPlayer.setPlayEndAfter(false);
            frameAnimationPlayer.play();
        }
        batch.end();
        // Set after end(), so the new projection applies to this batch from the next frame.
        batch.getProjectionMatrix().setToOrtho2D(
                0,
                0,
                Gdx.graphics.getWidth(), Gdx.graphics.getHeight()
        );

    }

    @Override
    public void resize(int i, int i1) {

    }

    @Override
    public void show() {
        batch = new SpriteBatch();
        frameAnimationPlayer = new FrameAnimationPlayer(200, 200, 0.2f, game.fish13AnimRegionList, Animation.PlayMode.LOOP);
        OrthographicCamera camera = new OrthographicCamera();
        // A 1024x576 virtual area stretched to the window; all positions in this screen are in
        // these units.
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, camera);
        game.stage = new Stage(viewport);
        // Ratio of window pixels to virtual units, e.g. a 2048-pixel-wide window gives scaleX 2.0.
        scaleX = game.screenWidth / game.stage.getWidth();
        scaleY = game.screenHeight / game.stage.getHeight();
        fish_dialog = new Image(game.game.am.get("data/fish_dialog.png", Texture.class));
        fish_dialog2 = new Image(game.game.am.get("data/fish_dialog2.png", Texture.class));
        fish_dialog.setPosition(300, 200);
        fish_dialog2.setPosition(300, 200);
        group = new Group();
        group2 = new Group();
        // The dialog is only added at the end of a round; clicking it shows the fish again, which
        // was hidden then, and starts a new round.
        fish_dialog.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                frameAnimationPlayer.setVisible(true);
                createSubject();
            }
        });
        createSubject();
    }

    private void createSubject() {
        // Rebuilds the whole stage each round: map first so it lies behind everything, then the
        // quit button and ten empty star slots at x = 0, 100, ..., 900, y = 480.
        game.stage.clear();
        game.stage.addActor(game.map1);
        game.stage.addActor(game.quit);
        index = 0;
        allListIndex = random.nextInt(game.allList.size());
        for (int i = 0; i < game.startList3.size(); i++) {
            game.stage.addActor(game.startList3.get(i));
            game.startList3.get(i).setPosition(i * 100, 480);
        }
        // holelist and every layout hold six entries, so index i is valid in both.
        for (int i = 0; i < game.holelist.size; i++) {
            game.stage.addActor(game.holelist.get(i));
            game.holelist.get(i).setPosition(
                    game.allList.get(allListIndex).get(i).getX(), game.allList.get(allListIndex).get(i).getY());
            // Listeners are cleared first because the same hole images are reused every round and
            // would otherwise stack handlers.
            game.holelist.get(i).clearListeners();
            game.holelist.get(i).addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The splash is shown at the clicked hole through group2, fading from 0.8 to
                    // 0.1 over 0.5 s, then removed and reset to 0.8 for the next click.
                    group2.setPosition(event.getTarget().getX(), event.getTarget().getY());
                    group2.addActor(game.y10);
                    game.y10.setPosition(50, 20);
                    game.y10.clearActions();
                    game.frameworkSound.play();
                    game.y10.addAction(sequence(alpha(0.8f),
                            alpha(0.1f, 0.5f),
                            delay(0.1f),
                            run(new Runnable() {
                                @Override
                                public void run() {
                                    group2.removeActor(game.y10);
                                    game.y10.addAction(alpha(0.8f));
                                }
                            })));
                }
            });
        }
        group.addActor(frameAnimationPlayer);
        // Set before play() so render() does not start the fish a second time this frame.
        animationBusy = true;
        game.stage.addActor(group);
        game.stage.addActor(group2);
        // Shifts the fish 20 units below the group's origin, which sits on the hole position.
        frameAnimationPlayer.setPosition(0, -20);
        randomIndex = random.nextInt(6);
        group.setPosition(game.allList.get(allListIndex).get(randomIndex).getX(), game.allList.get(allListIndex).get(randomIndex).getY());
        group.setSize(200, 200);
        frameAnimationPlayer.setPlayEndAfter(false);
        // After each pass, every 1.4 s at 7 frames of 0.2 s, the group goes to z-index 0 behind
        // the map, hiding the fish; after 1 s animationBusy is cleared so render() shows it at a
        // new hole. The visibility check keeps the round-end state, where the fish is hidden, from
        // starting it again.
        frameAnimationPlayer.setPlayEndAfter(new Runnable() {
            @Override
            public void run() {
                frameAnimationPlayer.clearActions();
                group.toBack();
                frameAnimationPlayer.addAction(sequence(delay(1), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        if (frameAnimationPlayer.isVisible() == true) {
                            animationBusy = false;
                        }
                    }
                })));
            }
        });
        frameAnimationPlayer.play();
        frameAnimationPlayer.clearListeners();
        // Drops any delayed action left from the previous round so it cannot clear animationBusy
        // in the new one.
        frameAnimationPlayer.clearActions();
        frameAnimationPlayer.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Clearing the group detaches the fish, so its draw() and end callback stop; this
                // handler is then the path that clears animationBusy.
                group.clear();
                group.addActor(game.y9);
                game.y9.clearActions();
                group.addActor(game.y10);
                game.y10.setPosition(50, 100);
                game.y10.clearActions();
                // The splash fades to 0 over 1 s, then is removed and its alpha reset to 1.
                game.y10.addAction(sequence(alpha(0, 1f),
                        delay(0.1f),
                        run(new Runnable() {
                            @Override
                            public void run() {
                                group.removeActor(game.y10);
                                game.y10.addAction(alpha(1));
                            }
                        })));
                // feedbackSounds index 2 is the hit sound and index 1 the round-complete sound, as
                // filled in SusliksStage.init().
                game.feedbackSounds.get(2).play();
                // Removes actions left on this star before it flies from the fish's position to
                // slot index, e.g. the third hit lands at (200, 480) over 1 s, covering the
                // matching empty star.
                game.startList4.get(index).clear();
                game.stage.addActor(game.startList4.get(index));
                game.startList4.get(index).setPosition(group.getX(), group.getY());
                game.startList4.get(index).addAction(moveTo(index * 100, 480, 1));
                index++;
                // startList3 and startList4 both hold ten images, so index stays in range of
                // startList4 until the round ends.
                if (index >= game.startList3.size()) {
                    game.feedbackSounds.get(1).play();
                    game.stage.addActor(fish_dialog);
                    frameAnimationPlayer.setVisible(false);
                    group.clear();
                } else {
                    // The hit image fades over 1 s, waits 1 s, then the group is cleared and
                    // animationBusy released, so render() shows the fish again about 2 s after a
                    // hit.
                    game.y9.addAction(sequence(alpha(0, 1f), delay(1), run(new Runnable() {
                        @Override
                        public void run() {
                            group.clear();
                            animationBusy = false;
                            game.y9.addAction(alpha(1));
                        }
                    })));
                }
            }
        });

    }

    @Override
    public void hide() {
        // show() makes these again on the next showing.
        batch.dispose();
        game.stage.dispose();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {


    }

}
