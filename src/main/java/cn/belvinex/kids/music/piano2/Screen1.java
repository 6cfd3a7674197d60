/*
 * Runs a piano game screen on a stretched 1024 by 576 stage. show() builds a fresh batch and
 * stage, then createSubject() lays out the keys with an animal above each and wires a click
 * listener to keys 0 to 7. A key press lights the key, plays its sound, bursts pooled stars at the
 * key's middle and makes its animal hop. When the pressed index equals result, the shared particle
 * actor also flies from that key to a fixed point and sends the matching actor of pianoAnimalList2
 * off the left edge, after which randomAnimal() runs. A listener on the shared group turns finger
 * drags into presses and releases by calling the keys' own listeners directly, while render()
 * hands input to the stage and steps and draws it each frame.
 */
package cn.belvinex.kids.music.piano2;

import cn.belvinex.kids.music.MyUtil;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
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
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.Random;

/**
 * show() must run before render() or hide(), since batch and stage are only created there.
 */
public class Screen1 implements Screen {
    /**
     * Supplies every actor, list, pool and sound this screen places, so their state carries over
     * from one showing of the screen to the next.
     */
    PianoStage2 game;

    /**
     * Only valid between show() and hide(); each showing gets a new one.
     */
    public SpriteBatch batch;

    /**
     * Only stores the game, so every libGDX resource waits until show().
     */
    public Screen1(final PianoStage2 game) {
        this.game = game;



    }

    /**
     * Replaced on every show() by a stage with its own viewport; render(), playStar() and all
     * listeners work on whichever stage is current.
     */
    Stage stage;
    Music music2;
    int k=1;
    int isShake=0;
    float offsetX=0;
    float offsetY=0;
    /**
     * Each frame clears the screen, advances every running action on the stage, then draws it.
     */
    @Override
    public void render(float delta) {
        // Set on every frame, so the stage receives input again even if other code installed a
        // different processor.
        Gdx.input.setInputProcessor(stage);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        // Stepping actions here is what runs key hops, the particle flight and star bursts,
        // including their end runnables that free stars and remove animals.
        stage.act(Gdx.graphics.getDeltaTime());
        // The stage draws with the SpriteBatch its own constructor created, separate from the
        // batch field.
        stage.draw();
        batch.end();
        // Maps batch to window pixels with the origin at the bottom left, unlike the stage's 1024
        // by 576 world units.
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

    @Override
    public void show() {
        System.out.println("show");
        // The counter restarts at zero for each showing.
        successCount=0;

        batch = new SpriteBatch();

        // Scaling.stretch maps the 1024 by 576 world onto the whole window, so every position
        // below, such as keys at y 0 and the home image at (928,480), is in world units whatever
        // the window's aspect.
        ScalingViewport viewport=new ScalingViewport(Scaling.stretch,1024f ,576f , new OrthographicCamera());
        stage=new Stage(viewport);
        // Must follow the stage's creation, since createSubject() adds every actor to stage.
        createSubject();

    }

    int successCount=0;

    /**
     * Y of the row of animals standing above the keys; each hop ends back at this height.
     */
    float allPlayAnimaly=128;
    /**
     * X of the left edge of key 0; key i spans whitefirstx+i*keySpacing to the next step, so key 2
     * spans 300 to 400.
     */
    float whitefirstx=100;
    /**
     * Added to a key's left edge to reach its middle: for key 2, 50 + 100 + 2*100 = 350.
     */
    float playwhitefirstx=50;
    /**
     * Height at which a key press bursts its stars.
     */
    float playwhitey=120;
    /**
     * Made once with the screen and reused across showings, so its children and listeners persist;
     * createSubject() clears its listeners before adding a new one.
     */
    Group group=new Group();
    /**
     * Width of one key and step between animals; the drag and release hit tests use the same
     * value.
     */
    float keySpacing=100;
    float offy=218;
    /**
     * Index of the key that counts as the right answer; read when a key is pressed and read again
     * when the particle's flight ends, to pick the pianoAnimalList2 actor to send away.
     */
    int result=0;
    Random random=new Random();
    int songindex=0;
    /**
     * Places every actor and attaches all listeners; keys and the group's drag listener are set up
     * together so the drag code can reach each key's ClickListener as its first listener.
     */
    public void createSubject()
    {
        // Starts from an empty root; group goes in first, so it draws beneath the particle and the
        // stars added to the stage after it.
        stage.clear();
        stage.addActor(group);
        // Added before the other children of group, so the background draws under them.
        group.addActor(game.bg);
        // Put straight on the stage rather than in group, so it draws above every key and animal.
        stage.addActor(game.particle);
        // Parked at the origin until a correct key moves it.
        game.particle.setPosition(0,0);
        randomAnimal();
        group.setPosition(0,0);
        group.addActor(game.homeImage);
        group.addActor(game.muqing_button_music);
        // Places the home image near the top right of the 1024 by 576 world.
        game.homeImage.setPosition(928,480);

        for (int i=0;i<game.pianoAnimalList.size();i++)
        {
            group.addActor(game.pianoAnimalList.get(i));
            // Animal i stands over key i: x = 100 + i*100, y = 128, so animal 3 sits at (400,128).
            game.pianoAnimalList.get(i).setPosition(whitefirstx+i*keySpacing,allPlayAnimaly);
            // Drops actions and listeners left from an earlier showing, so an unfinished hop stops
            // rather than carrying on.
            game.pianoAnimalList.get(i).clear();
        }

        for (int i=0;i<game.whileactorlist.size();i++)
        {
            group.addActor(game.whileactorlist.get(i));
            // Keys sit in one row along the bottom edge at y 0.
            game.whileactorlist.get(i).setPosition(whitefirstx+i*keySpacing,0);
            // Removes listeners from an earlier showing; without it each key gains one more
            // ClickListener per showing and sounds that many times per press, and the drag code's
            // first() would reach the old listener.
            game.whileactorlist.get(i).clear();
        }





        // Listener for key 0; keys 1 to 7 below repeat it with only the index changed, so a change
        // to one key's behaviour must be made in all eight.
        game.whileactorlist.get(0).addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("sssss"+0);
                // setPress() shows the pressed look; touchUp() below undoes it with setDefault().
                game.whileactorlist.get(0).setPress();
                // This local k shadows the field k, which stays untouched.
                int k=0;
                // Burst at the key's middle: with k = 0, x = 50 + 100 + 0 = 150, y = 120.
                playStar(playwhitefirstx+whitefirstx+k*keySpacing,playwhitey);
                // Sound k of soundlist belongs to key k, so soundlist needs at least eight
                // entries.
                game.soundlist.get(k).play();
                clickSongHandle(k);
                // Animal hop: rise 80 units over half a second, then return to the row height.
                MoveByAction moveByAction=Actions.moveBy(0,80,0.5f);
                // The target x is read now; the hop only changes y, so the animal ends where it
                // started.
                MoveToAction moveToAction=Actions.moveTo(game.pianoAnimalList.get(k).getX(),allPlayAnimaly
                        ,0.5f);
                SequenceAction sequenceAction=new SequenceAction(moveByAction,moveToAction);
                // clear() cancels a hop still running, so a new tap restarts from the current
                // height: an animal caught at y 168 rises to 248, then settles at 128; it also
                // drops the animal's listeners.
                game.pianoAnimalList.get(k).clear();
                game.pianoAnimalList.get(k).addAction(sequenceAction);
                // Only the key equal to result launches the particle; any other key stops after
                // sound, stars and hop.
                if (result==k)
                {
                    game.particle.setPosition(playwhitefirstx+whitefirstx+k*keySpacing,playwhitey);
                }
                else
                {
                    // A wrong key still calls super, so ClickListener records the press and the
                    // later touchUp pairs with it.
                    return super.touchDown(event, x, y, pointer, button);

                }
                // The particle flies from the key's middle to (442,506) in 0.5 s; the runnable
                // fires once it arrives.
                SequenceAction sequenceAction2=Actions.sequence(
                        Actions.moveTo(playPianoAnimalxxx,playPianoAnimalyyy,0.5f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // Sound and a star burst mark the particle's arrival.
                                game.particleSound.play();
                                playStar(playPianoAnimalxxx,playPianoAnimalyyy);
                                // result is read when this runnable runs, not at the press, so a
                                // change in between picks a different actor.
                                game.pianoAnimalList2.get(result).addAction(Actions.sequence(
                                        Actions.moveTo(-100,playPianoAnimalyyy,0.5f),
                                        Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Runs only after the exit move to x -100 ends, one
                                                // second after the correct press; the actor is then
                                                // taken off group before randomAnimal() is called.
                                                group.removeActor(game.pianoAnimalList2.get(result));
                                                randomAnimal();
                                            }
                                        })
                                ));

                            }
                        })
                );
                // Added without clear(), so actions left from an earlier correct press keep
                // running alongside this one.
                game.particle.addAction(sequenceAction2);
                // Returns ClickListener's answer, true for a first press with the primary button,
                // which gives this listener touch focus so its touchUp is called.
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("dddd"+0);
                // Restores the key's look on release whether or not the press was right.
                game.whileactorlist.get(0).setDefault();
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // Key 1: same steps as key 0 with k = 1, so its stars burst at x 250.
        game.whileactorlist.get(1).addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("sssss"+1);
                game.whileactorlist.get(1).setPress();
                int k=1;
                playStar(playwhitefirstx+whitefirstx+k*keySpacing,playwhitey);
                game.soundlist.get(k).play();
                clickSongHandle(k);
                MoveByAction moveByAction=Actions.moveBy(0,80,0.5f);
                MoveToAction moveToAction=Actions.moveTo(game.pianoAnimalList.get(k).getX(),allPlayAnimaly
                        ,0.5f);
                SequenceAction sequenceAction=new SequenceAction(moveByAction,moveToAction);

                game.pianoAnimalList.get(k).clear();
                game.pianoAnimalList.get(k).addAction(sequenceAction);
                if (result==k)
                {
                    game.particle.setPosition(playwhitefirstx+whitefirstx+k*keySpacing,playwhitey);
                }
                else
                {

                    return super.touchDown(event, x, y, pointer, button);

                }

                SequenceAction sequenceAction2=Actions.sequence(
                        Actions.moveTo(playPianoAnimalxxx,playPianoAnimalyyy,0.5f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                game.particleSound.play();
                                playStar(playPianoAnimalxxx,playPianoAnimalyyy);
                                game.pianoAnimalList2.get(result).addAction(Actions.sequence(
                                        Actions.moveTo(-100,playPianoAnimalyyy,0.5f),
                                        Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                group.removeActor(game.pianoAnimalList2.get(result));
                                                randomAnimal();
                                            }
                                        })
                                ));

                            }
                        })
                );

                game.particle.addAction(sequenceAction2);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("dddd"+1);
                game.whileactorlist.get(1).setDefault();
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // Key 2: same steps with k = 2; stars burst at x 350.
        game.whileactorlist.get(2).addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("sssss"+2);
                game.whileactorlist.get(2).setPress();
                int k=2;
                playStar(playwhitefirstx+whitefirstx+k*keySpacing,playwhitey);
                game.soundlist.get(k).play();
                clickSongHandle(k);
                MoveByAction moveByAction=Actions.moveBy(0,80,0.5f);
                MoveToAction moveToAction=Actions.moveTo(game.pianoAnimalList.get(k).getX(),allPlayAnimaly
                        ,0.5f);
                SequenceAction sequenceAction=new SequenceAction(moveByAction,moveToAction);

                game.pianoAnimalList.get(k).clear();
                game.pianoAnimalList.get(k).addAction(sequenceAction);
                if (result==k)
                {
                    game.particle.setPosition(playwhitefirstx+whitefirstx+k*keySpacing,playwhitey);
                }
                else
                {

                    return super.touchDown(event, x, y, pointer, button);

                }
                SequenceAction sequenceAction2=Actions.sequence(
                        Actions.moveTo(playPianoAnimalxxx,playPianoAnimalyyy,0.5f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                game.particleSound.play();
                                playStar(playPianoAnimalxxx,playPianoAnimalyyy);
                                game.pianoAnimalList2.get(result).addAction(Actions.sequence(
                                        Actions.moveTo(-100,playPianoAnimalyyy,0.5f),
                                        Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                group.removeActor(game.pianoAnimalList2.get(result));
                                                randomAnimal();
                                            }
                                        })
                                ));

                            }
                        })
                );

                game.particle.addAction(sequenceAction2);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("dddd"+2);
                game.whileactorlist.get(2).setDefault();
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // Key 3: same steps with k = 3; stars burst at x 450.
        game.whileactorlist.get(3).addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("sssss"+3);
                game.whileactorlist.get(3).setPress();
                int k=3;
                playStar(playwhitefirstx+whitefirstx+k*keySpacing,playwhitey);
                game.soundlist.get(k).play();
                clickSongHandle(k);
                MoveByAction moveByAction=Actions.moveBy(0,80,0.5f);
                MoveToAction moveToAction=Actions.moveTo(game.pianoAnimalList.get(k).getX(),allPlayAnimaly
                        ,0.5f);
                SequenceAction sequenceAction=new SequenceAction(moveByAction,moveToAction);

                game.pianoAnimalList.get(k).clear();
                game.pianoAnimalList.get(k).addAction(sequenceAction);
                if (result==k)
                {
                    game.particle.setPosition(playwhitefirstx+whitefirstx+k*keySpacing,playwhitey);
                }
                else
                {

                    return super.touchDown(event, x, y, pointer, button);

                }
                SequenceAction sequenceAction2=Actions.sequence(
                        Actions.moveTo(playPianoAnimalxxx,playPianoAnimalyyy,0.5f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                game.particleSound.play();
                                playStar(playPianoAnimalxxx,playPianoAnimalyyy);
                                game.pianoAnimalList2.get(result).addAction(Actions.sequence(
                                        Actions.moveTo(-100,playPianoAnimalyyy,0.5f),
                                        Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                group.removeActor(game.pianoAnimalList2.get(result));
                                                randomAnimal();
                                            }
                                        })
                                ));

                            }
                        })
                );

                game.particle.addAction(sequenceAction2);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("dddd"+3);
                game.whileactorlist.get(3).setDefault();
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // Key 4: same steps with k = 4; stars burst at x 550.
        game.whileactorlist.get(4).addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("sssss"+4);
                game.whileactorlist.get(4).setPress();
                int k=4;
                playStar(playwhitefirstx+whitefirstx+k*keySpacing,playwhitey);
                game.soundlist.get(k).play();
                clickSongHandle(k);
                MoveByAction moveByAction=Actions.moveBy(0,80,0.5f);
                MoveToAction moveToAction=Actions.moveTo(game.pianoAnimalList.get(k).getX(),allPlayAnimaly
                        ,0.5f);
                SequenceAction sequenceAction=new SequenceAction(moveByAction,moveToAction);

                game.pianoAnimalList.get(k).clear();
                game.pianoAnimalList.get(k).addAction(sequenceAction);
                if (result==k)
                {
                    game.particle.setPosition(playwhitefirstx+whitefirstx+k*keySpacing,playwhitey);
                }
                else
                {

                    return super.touchDown(event, x, y, pointer, button);

                }
                SequenceAction sequenceAction2=Actions.sequence(
                        Actions.moveTo(playPianoAnimalxxx,playPianoAnimalyyy,0.5f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                game.particleSound.play();
                                playStar(playPianoAnimalxxx,playPianoAnimalyyy);
                                game.pianoAnimalList2.get(result).addAction(Actions.sequence(
                                        Actions.moveTo(-100,playPianoAnimalyyy,0.5f),
                                        Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                group.removeActor(game.pianoAnimalList2.get(result));
                                                randomAnimal();
                                            }
                                        })
                                ));

                            }
                        })
                );

                game.particle.addAction(sequenceAction2);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("dddd"+4);
                game.whileactorlist.get(4).setDefault();
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // Key 5: same steps with k = 5; stars burst at x 650.
        game.whileactorlist.get(5).addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("sssss"+5);
                game.whileactorlist.get(5).setPress();
                int k=5;
                playStar(playwhitefirstx+whitefirstx+k*keySpacing,playwhitey);
                game.soundlist.get(k).play();
                clickSongHandle(k);
                MoveByAction moveByAction=Actions.moveBy(0,80,0.5f);
                MoveToAction moveToAction=Actions.moveTo(game.pianoAnimalList.get(k).getX(),allPlayAnimaly
                        ,0.5f);
                SequenceAction sequenceAction=new SequenceAction(moveByAction,moveToAction);

                game.pianoAnimalList.get(k).clear();
                game.pianoAnimalList.get(k).addAction(sequenceAction);
                if (result==k)
                {
                    game.particle.setPosition(playwhitefirstx+whitefirstx+k*keySpacing,playwhitey);
                }
                else
                {
                    return super.touchDown(event, x, y, pointer, button);

                }
                SequenceAction sequenceAction2=Actions.sequence(
                        Actions.moveTo(playPianoAnimalxxx,playPianoAnimalyyy,0.5f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                game.particleSound.play();
                                playStar(playPianoAnimalxxx,playPianoAnimalyyy);
                                game.pianoAnimalList2.get(result).addAction(Actions.sequence(
                                        Actions.moveTo(-100,playPianoAnimalyyy,0.5f),
                                        Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                group.removeActor(game.pianoAnimalList2.get(result));
                                                randomAnimal();
                                            }
                                        })
                                ));

                            }
                        })
                );

                game.particle.addAction(sequenceAction2);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("dddd"+5);
                game.whileactorlist.get(5).setDefault();
                super.touchUp(event, x, y, pointer, button);
            }
        });


        // Key 6: same steps with k = 6; stars burst at x 750.
        game.whileactorlist.get(6).addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("sssss"+6);
                game.whileactorlist.get(6).setPress();
                int k=6;
                playStar(playwhitefirstx+whitefirstx+k*keySpacing,playwhitey);
                game.soundlist.get(k).play();
                clickSongHandle(k);
                MoveByAction moveByAction=Actions.moveBy(0,80,0.5f);
                MoveToAction moveToAction=Actions.moveTo(game.pianoAnimalList.get(k).getX(),allPlayAnimaly
                        ,0.5f);
                SequenceAction sequenceAction=new SequenceAction(moveByAction,moveToAction);

                game.pianoAnimalList.get(k).clear();
                game.pianoAnimalList.get(k).addAction(sequenceAction);
                if (result==k)
                {
                    game.particle.setPosition(playwhitefirstx+whitefirstx+k*keySpacing,playwhitey);
                }
                else
                {
                    return super.touchDown(event, x, y, pointer, button);

                }
                SequenceAction sequenceAction2=Actions.sequence(
                        Actions.moveTo(playPianoAnimalxxx,playPianoAnimalyyy,0.5f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                game.particleSound.play();
                                playStar(playPianoAnimalxxx,playPianoAnimalyyy);
                                game.pianoAnimalList2.get(result).addAction(Actions.sequence(
                                        Actions.moveTo(-100,playPianoAnimalyyy,0.5f),
                                        Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                group.removeActor(game.pianoAnimalList2.get(result));
                                                randomAnimal();
                                            }
                                        })
                                ));

                            }
                        })
                );

                game.particle.addAction(sequenceAction2);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                game.whileactorlist.get(6).setDefault();
                System.out.println("dddd"+6);
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // Key 7: same steps with k = 7; stars burst at x 850, and on arrival the stars start
        // before the sound, with the same outcome.
        game.whileactorlist.get(7).addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("sssss"+7);
                game.whileactorlist.get(7).setPress();
                int k=7;
                playStar(playwhitefirstx+whitefirstx+k*keySpacing,playwhitey);
                game.soundlist.get(k).play();
                clickSongHandle(k);
                MoveByAction moveByAction=Actions.moveBy(0,80,0.5f);
                MoveToAction moveToAction=Actions.moveTo(game.pianoAnimalList.get(k).getX(),allPlayAnimaly
                        ,0.5f);
                SequenceAction sequenceAction=new SequenceAction(moveByAction,moveToAction);

                game.pianoAnimalList.get(k).clear();
                game.pianoAnimalList.get(k).addAction(sequenceAction);
                if (result==k)
                {
                    game.particle.setPosition(playwhitefirstx+whitefirstx+k*keySpacing,playwhitey);
                }
                else
                {
                    return super.touchDown(event, x, y, pointer, button);

                }
                SequenceAction sequenceAction2=Actions.sequence(
                        Actions.moveTo(playPianoAnimalxxx,playPianoAnimalyyy,0.5f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                playStar(playPianoAnimalxxx,playPianoAnimalyyy);
                                game.particleSound.play();
                                game.pianoAnimalList2.get(result).addAction(Actions.sequence(
                                        Actions.moveTo(-100,playPianoAnimalyyy,0.5f),
                                        Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                group.removeActor(game.pianoAnimalList2.get(result));
                                                randomAnimal();
                                            }
                                        })
                                ));

                            }
                        })
                );

                game.particle.addAction(sequenceAction2);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                game.whileactorlist.get(7).setDefault();
                System.out.println("dddd"+7);
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // group outlives each showing, so its old drag listener is removed before this one is
        // added.
        group.clearListeners();
        // Touches on keys bubble up to group; because ClickListener.touchDown returns true here,
        // group also gains touch focus and gets touchDragged and touchUp in group coordinates,
        // equal to stage coordinates since group stays at (0,0).
        group.addListener(new ClickListener(){
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                System.out.println("group");

                // sliding over the keys presses the key under the finger and releases all others
                for (int i=0;i<game.whileactorlist.size();i++)
                {
                    // Hit test on key i with open bounds and a height limit of 250: a drag at
                    // (356,40) matches i = 2 because 300 < 356 < 400.
                    if (x>whitefirstx+i*keySpacing&& x<whitefirstx+(i+1)*keySpacing && y<250)
                    {
                        // A point less than one unit right of a key's left edge is skipped; the
                        // next key's test then fails too, so nothing changes there.
                        if (Math.abs(x-(whitefirstx+i*keySpacing))<1)
                        {
                            continue;
                        }
                        // The key under the finger is already down: return, so moving within one
                        // key does not replay its sound on every move event.
                        if (game.whileactorlist.get(i).ispress)
                        {
                            return;
                        }
                        // Relies on the key's ClickListener being its first listener, which the
                        // clear() in the key loop ensures at setup.
                        ClickListener clickListener=(ClickListener)(game.whileactorlist.get(i)
                                .getListeners().first());
                        // Calls the key's listener as if it were touched, passing pointer as the
                        // button; for the first finger both are 0, which matches ClickListener's
                        // default button.
                        clickListener.touchDown(event,x,y,pointer,pointer);
                        // Releases every key to the right; the bound is fixed at 8, so the key
                        // list must hold at least eight keys.
                        for (int j=i+1;j<8;j++)
                        {
                            ClickListener clickListener2=(ClickListener)(game.whileactorlist.get(j).getListeners().first());
                            clickListener2.touchUp(event,x,y,pointer,pointer);
                        }
                        // Then every key to the left, leaving only key i pressed.
                        for (int j=i-1;j>=0;j--)
                        {
                            ClickListener clickListener2=(ClickListener)(game.whileactorlist.get(j).getListeners().first());
                            clickListener2.touchUp(event,x,y,pointer,pointer);
                        }
                        // Keys do not overlap, so at most one can match.
                        break;
                    }
                }


            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                for (int i=0;i<game.whileactorlist.size();i++)
                {
                    if (x>whitefirstx+i*keySpacing&& x<whitefirstx+(i+1)*keySpacing)
                    {
                        ClickListener clickListener=(ClickListener)(game.whileactorlist.get(i).getListeners().first());
                        clickListener.touchUp(event,x,y,pointer,pointer);
                        break;
                    }
                }

                // A lift outside the key row, x < 100 or x > 100 + size*100 (900 for eight keys),
                // matched no key above; the first pressed key found is set back to its default
                // look, and only that one because of the break.
                if (x<whitefirstx || x>whitefirstx+(game.whileactorlist.size()*keySpacing))
                {

                    for (int i=0;i<game.whileactorlist.size();i++)
                    {
                        if (game.whileactorlist.get(i).ispress)
                        {
                            game.whileactorlist.get(i).setDefault();
                            break;
                        }
                    }
                }
                // Keeps the group's own ClickListener state in step, so its next touchDown is
                // accepted.
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // Runs last, once every actor and listener is in place.
        beginSong();
    }

    /**
     * Called by every key press with its index, before the result check.
     */
    private void clickSongHandle(int k)
    {

    }

    /**
     * Called once, at the end of createSubject().
     */
    private void beginSong()
    {

    }

    int count;
    Label lName;
    /**
     * Called during layout and again after each correct answer's exit move has finished.
     */
    private void randomAnimal()
    {

    }

    Label label;
    Label label2;
/**
 * Fixed point where a correct answer's particle lands and stars burst; its y is also the height of
 * the exit move.
 */
int playPianoAnimalxxx=442;
int playPianoAnimalyyy=506;
    /**
     * Bursts 40 pooled stars from (x,y); each flies, spins and shrinks for 0.5 to 1 s, then
     * returns to the pool.
     */
    private void playStar(float x, float y){
        for (int i = 0; i < 40; i++) {
            // Stars come from the game's pool, so an image may carry state from an earlier burst.
            final Image star = game.poolxingxing.obtain();
            // Needed because a reused star was shrunk to scale 0 by its last burst.
            star.setScale(1f);
            // Offsets by the origin so the star's origin, the pivot for rotation and scale, lands
            // on (x,y).
            star.setPosition(x - star.getOriginX(), y - star.getOriginY());
            // One duration shared by move, scale and rotation, so all three end together and the
            // removal follows at once.
            final float dt = MyUtil.RandomFloat(0.5f, 1f);
            // the same random value drives the horizontal move and the rotation
            float dx = MyUtil.RandomInt(-200, 200);
            // With dx 120, a vertical value of -50 and dt 0.75, the star ends 120 right and 50
            // down, turned 120 degrees, at scale 0.
            MoveByAction moveByAction = Actions.moveBy(dx, MyUtil.RandomInt(-200, 200), dt);
            ScaleToAction scaleToAction = Actions.scaleTo(0, 0, dt);
            RotateByAction rotateByAction = Actions.rotateBy(dx, dt);
            // The star leaves the stage before it is freed, so the pool never hands out an actor
            // still on the stage.
            RunnableAction runnableAction = Actions.run(new Runnable() {
                @Override
                public void run() {
                    star.remove();
                    game.poolxingxing.free(star);
                }
            });
            // The three effects run in parallel; the runnable fires only when all have ended.
            star.addAction(Actions.sequence(Actions.parallel(rotateByAction, moveByAction, scaleToAction), runnableAction));
            // Added to the stage root after group and the particle, so stars draw on top.
            stage.addActor(star);
        }
    }
    /**
     * Frees nothing itself; batch and stage are released in hide().
     */
    @Override
    public void dispose() {


    }


}
