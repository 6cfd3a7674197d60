/*
 * Runs a libGDX screen with eight playable strings drawn over a background on a stage whose
 * 1024x576 world is stretched to the window. show() builds a new batch and stage, then calls
 * createSubject(), which puts game-owned actors into a shared group, places each string at its
 * rest point from xylist, and attaches one click listener per string plus one drag listener on the
 * group. A tap on a string and a drag across its band both reach the same click listener. That
 * listener plays the string's sound, scatters stars and signs through playStar and playsign, and
 * shakes the string together with its partner at index i+8. Drag strums mark the event with key
 * code 99, and islock, released by a 0.2 s action on tuzi, spaces them out; hide() disposes the
 * batch and stage, so show() must run again before the next render().
 */
package cn.belvinex.kids.music.shuqing;

import cn.belvinex.kids.music.MyUtil;
import cn.belvinex.kids.music.XY;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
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

import java.util.ArrayList;

public class Screen0 implements Screen {
    int k = 1;
    int isShake = 0;
    float offsetX = 0;
    float offsetY = 0;
    int count;
    Label lName;
    Label label, label2;
    Music music2;
    /**
     * Set back to 0 on every show().
     */
    int successCount = 0;
    int guan = 0;

    float whitefirstx = 0;
    float playwhitefirstx = 30;
    float playwhitey = 120;

    /**
     * Created in show() and disposed in hide(), so it is only valid between those two calls.
     */
    public SpriteBatch batch;
    /**
     * A new Stage is built on each show() and disposed in hide(); createSubject() and playStar()
     * both add actors to it, so they need show() to have run first.
     */
    Stage stage;

    /**
     * Outlives each stage: createSubject() adds this same group to every new stage and re-adds the
     * shared actors to it, so it is never rebuilt.
     */
    Group group = new Group();

    String[] xiaomaoleArray;
    Group tgroup = new Group();
    String xiaomaole = "1-1-3-3-5-5-5-5-6-6-6-8-5-4-4-6-6-3-3-3-3-2-2-2-2-5-5-1-1-1-3-5-5-5-5-6-6-6-8-5-4-4-4-6-3-3-3-3-3-2-2-2-3-1";



    ArrayList<Integer> xiaomaoleList = new ArrayList<Integer>();

    /**
     * Rest points of strings 0 to 7 by index, filled in createSubject(). The click listeners, the
     * partner strings 8 to 15 and the drag hit test all read from it, so the order of entries must
     * match string indices.
     */
    ArrayList<XY> xylist = new ArrayList<XY>();


    /**
     * Owner of every shared resource this screen uses: the background and string actors, the sound
     * list and the star and sign pools.
     */
    ShuqingStage game;
    /**
     * Only stores the owner; nothing is built until show(), because the batch and stage are
     * created there.
     */
    public Screen0(final ShuqingStage game) {
        this.game = game;
    }



    /**
     * Clears the screen each frame, then advances and draws the stage, which is where shakes, star
     * bursts and the islock timer on tuzi make progress.
     */
    @Override
    public void render(float delta) {

        // Done on every frame, so touches reach this screen's current stage even after show() has
        // replaced the stage or another screen has taken input.
        Gdx.input.setInputProcessor(stage);
        // 清屏
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


        // 舞台绘制和动作更新
        batch.begin();
        // Steps actions by the frame time that Gdx.graphics reports, not by the delta argument;
        // both normally carry the same value.
        stage.act(Gdx.graphics.getDeltaTime());
        // Stage.draw() renders through the stage's own batch and its viewport camera, so the begin
        // and end on this screen's batch do not change how the stage is drawn.
        stage.draw();
        batch.end();
        // Maps this batch to window pixels, separate from the stage's 1024x576 world units.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.begin();

        batch.end();
    }

    @Override
    public void resize(int width, int height) {

    }

    /**
     * Each call starts from scratch: a new batch, viewport and stage, then the scene is rebuilt by
     * createSubject().
     */
    @Override
    public void show() {
        System.out.println("show");
        successCount = 0;
        //1.setup main screen viewport
        batch = new SpriteBatch();
        // Scaling.stretch maps the 1024x576 world onto the whole window whatever its aspect ratio.
        // On a 2048x1536 window, for example, one world unit is 2 pixels wide and about 2.67
        // pixels tall. All positions in this file are in these world units.
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576,
                new OrthographicCamera());

        //2.setup Stage with this viewport
        stage = new Stage(viewport);

        // Must come after the stage is created, since createSubject() clears it and adds the group
        // to it.
        createSubject();

    }

    /**
     * Shift applied to every rest point in createSubject(); it moves the x values left and leaves
     * y unchanged.
     */
    float xianOffsetX = 19f;
    float xianOffsetY = 0f;
    /**
     * Rebuilds the scene in the new stage. It lays out the shared actors in draw order, resets
     * each string to its rest point, replaces its click listener, and installs the group's drag
     * listener. Listener setup runs again on every show(), so the clearListeners calls are what
     * keep one listener per actor.
     */
    public void createSubject() {
        // 取背景图片
        stage.clear();
        // stage.clear() above removes whatever the stage held; the persistent group is then
        // attached to it again.
        stage.addActor(group);
        // Group draws children in the order they were added, so the background goes in first and
        // stays beneath everything else.
        group.addActor(game.bg);
        group.addActor(game.muqing_button_music);
        group.addActor(game.muqing_button_return);
        group.addActor(game.shuqing);
        // World-unit positions of the two decorative actors, counted from the group's origin,
        // which stays at (0, 0), so they match stage coordinates.
        game.shuqing.setPosition(146,90);
        group.addActor(game.tuzi);
        game.tuzi.setPosition(715,45);

        xylist.clear();
        // Rest positions of the eight strings, 48 units apart. With offsets 19 and 0, string i
        // rests at x = 321 + 48*i, y = 222, so string 7 is at 657. The click handlers move strings
        // back to these points, and the drag hit test uses them too.
        xylist.add(new XY(340-xianOffsetX,xianOffsetY+222));
        xylist.add(new XY(388-xianOffsetX,xianOffsetY+222));
        xylist.add(new XY(436-xianOffsetX,xianOffsetY+222));
        xylist.add(new XY(484-xianOffsetX,xianOffsetY+222));
        xylist.add(new XY(532-xianOffsetX,xianOffsetY+222));
        xylist.add(new XY(580-xianOffsetX,xianOffsetY+222));
        xylist.add(new XY(628-xianOffsetX,xianOffsetY+222));
        xylist.add(new XY(676-xianOffsetX,xianOffsetY+222));

        // Partner strings 8 to 15 are added first so they are drawn beneath strings 0 to 7. Each
        // partner starts on the same rest point as string i-8 and is shaken in the opposite
        // direction by that string's click listener.
        for(int i=8;i<16;i++){
            group.addActor(game.shuqing_xian.get(i));
            game.shuqing_xian.get(i).setPosition(xylist.get(i-8).getX(),xylist.get(i-8).getY());
        }

        // Strings 0 to 7 are added last, so they sit on top. Group hit testing checks children
        // from last to first, so a tap lands on these listener-bearing strings rather than on a
        // partner beneath.
        for(int i=0;i<8;i++){
            group.addActor(game.shuqing_xian.get(i));
            game.shuqing_xian.get(i).setPosition(xylist.get(i).getX(),xylist.get(i).getY());
            // The strings are shared across shows, so the click listeners of an earlier show are
            // removed before they are added again below.
            game.shuqing_xian.get(i).clearListeners();
        }

        // Click listener for string 0; the listeners for strings 1 to 7 follow the same pattern
        // with their own index. It is called by the stage on a tap, and directly by the drag
        // listener with key code 99. The listener plays sound 0, places a star burst, then queues
        // opposite shakes on string 0 and partner 8.
        game.shuqing_xian.get(0).addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.soundlist.get(0).play();


                System.out.println("x=" + x + " y=" + y + " event="+event.getTarget().getName()+"event.getKeyCode()="+event.getKeyCode());
                // The star position depends on where x and y were measured. On a tap they are
                // local to the tapped string. On a drag call they are already in group space. The
                // target's name and the key code tell the two cases apart.
                if(event.getTarget().getName()!=null) {
                    if ("0".equals(event.getTarget().getName())) {
                        // Code 99 is set only by the drag listener, so here x and y are group
                        // coordinates and are used as given; the code is cleared so it does not
                        // linger on the event.
                        if(event.getKeyCode()==99) {
                            playStar(x, y);
                            event.setKeyCode(0);
                        }else{
                            // Converts string-local tap coordinates into group coordinates by
                            // adding the string's position. With string 0 at (321, 222), a tap at
                            // local (10, 100) puts the stars at (331, 322).
                            playStar(event.getTarget().getX() + x, event.getTarget().getY() + y);
                        }
                    } else {
                        // The target's name is not "0", as when a drag began on another actor, so
                        // x and y are used as they arrive.
                        playStar(x, y);
                    }
                }else{
                    playStar(x,y);
                }


                // One random step time serves every move in both shakes, so string 0 and its
                // partner stay in step. Each shake has five rounds of two steps, for ten steps in
                // all; a step of 0.05 s gives a 0.5 s shake.
                float time2 = MyUtil.RandomFloat(0.04f,0.08f);
                // String 0 swings 5 units per round; the other strings use 3.
                float time2Off = 5;
                MoveByAction a1 = Actions.moveBy(time2Off, 0, time2);
                MoveByAction a3 = Actions.moveBy(- time2Off, 0, time2);
                MoveToAction s7 = Actions.moveTo(xylist.get(0).getX(), xylist.get(0).getY(), time2);
                // Each round is a nudge followed by a moveTo back to the rest point, so the string
                // never drifts, even when taps overlap and several shakes run at once. Every round
                // gets new action instances, because one action object can only run on one actor
                // at a time.
                SequenceAction s1 = Actions.sequence(a1, s7);
                SequenceAction s2 = Actions.sequence(Actions.moveBy(time2Off, 0, time2), Actions.moveTo(xylist.get(0).getX(), xylist.get(0).getY(), time2));
                SequenceAction s3 = Actions.sequence(Actions.moveBy(time2Off, 0, time2), Actions.moveTo(xylist.get(0).getX(), xylist.get(0).getY(), time2));
                SequenceAction s4 = Actions.sequence(Actions.moveBy(time2Off, 0, time2), Actions.moveTo(xylist.get(0).getX(), xylist.get(0).getY(), time2));
                SequenceAction s5 = Actions.sequence(Actions.moveBy(time2Off, 0, time2), Actions.moveTo(xylist.get(0).getX(), xylist.get(0).getY(), time2));
                // Five rounds to the right for string 0, run one after another.
                game.shuqing_xian.get(0).addAction(Actions.sequence(s1, s2, s3, s4, s5));


                MoveToAction s8 = Actions.moveTo(xylist.get(0).getX(), xylist.get(0).getY(), time2);
                SequenceAction s9 = Actions.sequence(a3, s8);
                SequenceAction s10 = Actions.sequence(Actions.moveBy(- time2Off, 0, time2), Actions.moveTo(xylist.get(0).getX(), xylist.get(0).getY(), time2));
                SequenceAction s11 = Actions.sequence(Actions.moveBy(- time2Off, 0, time2), Actions.moveTo(xylist.get(0).getX(), xylist.get(0).getY(), time2));
                SequenceAction s12 = Actions.sequence(Actions.moveBy(- time2Off, 0, time2), Actions.moveTo(xylist.get(0).getX(), xylist.get(0).getY(), time2));
                SequenceAction s13 = Actions.sequence(Actions.moveBy(- time2Off, 0, time2), Actions.moveTo(xylist.get(0).getX(), xylist.get(0).getY(), time2));
                // Partner string 8 gets the mirror shake, nudged left each round, and it also
                // returns to string 0's rest point from xylist.
                game.shuqing_xian.get(8).addAction(Actions.sequence(s9, s10, s11, s12, s13));
            }
        });

        // Same as string 0's listener, with sound 1, target name "1", a 3-unit swing and partner
        // string 9.
        game.shuqing_xian.get(1).addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.soundlist.get(1).play();
                System.out.println("x=" + x + " y=" + y);
                if(event.getTarget().getName()!=null) {
                    if ("1".equals(event.getTarget().getName())) {
                        if(event.getKeyCode()== 99){
                            playStar(x,y);
                            event.setKeyCode(0);
                        }else{
                            playStar(event.getTarget().getX() + x, event.getTarget().getY() + y);
                        }

                    } else {
                        playStar(x, y);
                    }
                }else{
                    playStar(x,y);
                }


                float time2 = MyUtil.RandomFloat(0.04f,0.08f);
                float time2Off = 3;
                MoveByAction a1 = Actions.moveBy(time2Off, 0, time2);
                MoveByAction a3 = Actions.moveBy(- time2Off, 0, time2);
                MoveToAction s7 = Actions.moveTo(xylist.get(1).getX(), xylist.get(1).getY(), time2);
                SequenceAction s1 = Actions.sequence(a1, s7);
                SequenceAction s2 = Actions.sequence(Actions.moveBy(time2Off, 0, time2), Actions.moveTo(xylist.get(1).getX(), xylist.get(1).getY(), time2));
                SequenceAction s3 = Actions.sequence(Actions.moveBy(time2Off, 0, time2), Actions.moveTo(xylist.get(1).getX(), xylist.get(1).getY(), time2));
                SequenceAction s4 = Actions.sequence(Actions.moveBy(time2Off, 0, time2), Actions.moveTo(xylist.get(1).getX(), xylist.get(1).getY(), time2));
                SequenceAction s5 = Actions.sequence(Actions.moveBy(time2Off, 0, time2), Actions.moveTo(xylist.get(1).getX(), xylist.get(1).getY(), time2));
                game.shuqing_xian.get(1).addAction(Actions.sequence(s1, s2, s3, s4, s5));


                MoveToAction s8 = Actions.moveTo(xylist.get(1).getX(), xylist.get(1).getY(), time2);
                SequenceAction s9 = Actions.sequence(a3, s8);
                SequenceAction s10 = Actions.sequence(Actions.moveBy(- time2Off, 0, time2), Actions.moveTo(xylist.get(1).getX(), xylist.get(1).getY(), time2));
                SequenceAction s11 = Actions.sequence(Actions.moveBy(- time2Off, 0, time2), Actions.moveTo(xylist.get(1).getX(), xylist.get(1).getY(), time2));
                SequenceAction s12 = Actions.sequence(Actions.moveBy(- time2Off, 0, time2), Actions.moveTo(xylist.get(1).getX(), xylist.get(1).getY(), time2));
                SequenceAction s13 = Actions.sequence(Actions.moveBy(- time2Off, 0, time2), Actions.moveTo(xylist.get(1).getX(), xylist.get(1).getY(), time2));
                game.shuqing_xian.get(9).addAction(Actions.sequence(s9, s10, s11, s12, s13));
            }
        });

        // Same pattern for string 2: sound 2, target name "2", partner string 10.
        game.shuqing_xian.get(2).addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.soundlist.get(2).play();
                System.out.println("x=" + x + " y=" + y);
                if(event.getTarget().getName()!=null) {
                    if ("2".equals(event.getTarget().getName())) {
                        if(event.getKeyCode()==99) {
                            playStar(x, y);
                            event.setKeyCode(0);
                        }else{
                            playStar(event.getTarget().getX() + x, event.getTarget().getY() + y);
                        }
                    } else {
                        playStar(x, y);
                    }
                }else{
                    playStar(x,y);
                }


                float time2 = MyUtil.RandomFloat(0.04f,0.08f);
                float time2Off = 3;
                MoveByAction a1 = Actions.moveBy(time2Off, 0, time2);
                MoveByAction a3 = Actions.moveBy(- time2Off, 0, time2);
                MoveToAction s7 = Actions.moveTo(xylist.get(2).getX(), xylist.get(2).getY(), time2);
                SequenceAction s1 = Actions.sequence(a1, s7);
                SequenceAction s2 = Actions.sequence(Actions.moveBy(time2Off, 0, time2), Actions.moveTo(xylist.get(2).getX(), xylist.get(2).getY(), time2));
                SequenceAction s3 = Actions.sequence(Actions.moveBy(time2Off, 0, time2), Actions.moveTo(xylist.get(2).getX(), xylist.get(2).getY(), time2));
                SequenceAction s4 = Actions.sequence(Actions.moveBy(time2Off, 0, time2), Actions.moveTo(xylist.get(2).getX(), xylist.get(2).getY(), time2));
                SequenceAction s5 = Actions.sequence(Actions.moveBy(time2Off, 0, time2), Actions.moveTo(xylist.get(2).getX(), xylist.get(2).getY(), time2));
                game.shuqing_xian.get(2).addAction(Actions.sequence(s1, s2, s3, s4, s5));


                MoveToAction s8 = Actions.moveTo(xylist.get(2).getX(), xylist.get(2).getY(), time2);
                SequenceAction s9 = Actions.sequence(a3, s8);
                SequenceAction s10 = Actions.sequence(Actions.moveBy(- time2Off, 0, time2), Actions.moveTo(xylist.get(2).getX(), xylist.get(2).getY(), time2));
                SequenceAction s11 = Actions.sequence(Actions.moveBy(- time2Off, 0, time2), Actions.moveTo(xylist.get(2).getX(), xylist.get(2).getY(), time2));
                SequenceAction s12 = Actions.sequence(Actions.moveBy(- time2Off, 0, time2), Actions.moveTo(xylist.get(2).getX(), xylist.get(2).getY(), time2));
                SequenceAction s13 = Actions.sequence(Actions.moveBy(- time2Off, 0, time2), Actions.moveTo(xylist.get(2).getX(), xylist.get(2).getY(), time2));
                game.shuqing_xian.get(10).addAction(Actions.sequence(s9, s10, s11, s12, s13));

            }
        });

        // Same pattern for string 3: sound 3, target name "3", partner string 11.
        game.shuqing_xian.get(3).addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.soundlist.get(3).play();
                System.out.println("x=" + x + " y=" + y);
                if(event.getTarget().getName()!=null) {
                    if ("3".equals(event.getTarget().getName())) {
                        if(event.getKeyCode()==99) {
                            playStar(x, y);
                            event.setKeyCode(0);
                        }else{
                            playStar(event.getTarget().getX() + x, event.getTarget().getY() + y);
                        }
                    } else {
                        playStar(x, y);
                    }
                }else{
                    playStar(x,y);
                }


                float time2 = MyUtil.RandomFloat(0.04f,0.08f);
                float time2Off = 3;
                MoveByAction a1 = Actions.moveBy(time2Off, 0, time2);
                MoveByAction a3 = Actions.moveBy(- time2Off, 0, time2);
                MoveToAction s7 = Actions.moveTo(xylist.get(3).getX(), xylist.get(3).getY(), time2);
                SequenceAction s1 = Actions.sequence(a1, s7);
                SequenceAction s2 = Actions.sequence(Actions.moveBy(time2Off, 0, time2), Actions.moveTo(xylist.get(3).getX(), xylist.get(3).getY(), time2));
                SequenceAction s3 = Actions.sequence(Actions.moveBy(time2Off, 0, time2), Actions.moveTo(xylist.get(3).getX(), xylist.get(3).getY(), time2));
                SequenceAction s4 = Actions.sequence(Actions.moveBy(time2Off, 0, time2), Actions.moveTo(xylist.get(3).getX(), xylist.get(3).getY(), time2));
                SequenceAction s5 = Actions.sequence(Actions.moveBy(time2Off, 0, time2), Actions.moveTo(xylist.get(3).getX(), xylist.get(3).getY(), time2));
                game.shuqing_xian.get(3).addAction(Actions.sequence(s1, s2, s3, s4, s5));


                MoveToAction s8 = Actions.moveTo(xylist.get(3).getX(), xylist.get(3).getY(), time2);
                SequenceAction s9 = Actions.sequence(a3, s8);
                SequenceAction s10 = Actions.sequence(Actions.moveBy(- time2Off, 0, time2), Actions.moveTo(xylist.get(3).getX(), xylist.get(3).getY(), time2));
                SequenceAction s11 = Actions.sequence(Actions.moveBy(- time2Off, 0, time2), Actions.moveTo(xylist.get(3).getX(), xylist.get(3).getY(), time2));
                SequenceAction s12 = Actions.sequence(Actions.moveBy(- time2Off, 0, time2), Actions.moveTo(xylist.get(3).getX(), xylist.get(3).getY(), time2));
                SequenceAction s13 = Actions.sequence(Actions.moveBy(- time2Off, 0, time2), Actions.moveTo(xylist.get(3).getX(), xylist.get(3).getY(), time2));
                game.shuqing_xian.get(11).addAction(Actions.sequence(s9, s10, s11, s12, s13));

            }
        });

        // Same pattern for string 4: sound 4, target name "4", partner string 12.
        game.shuqing_xian.get(4).addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.soundlist.get(4).play();
                System.out.println("x=" + x + " y=" + y);
                if(event.getTarget().getName()!=null) {
                    if ("4".equals(event.getTarget().getName())) {
                        if(event.getKeyCode()==99) {
                            playStar(x,y);
                            event.setKeyCode(0);
                        }else{
                            playStar(event.getTarget().getX() + x, event.getTarget().getY() + y);
                        }
                    } else {
                        playStar(x, y);
                    }
                }else{
                    playStar(x,y);
                }


                float time2 = MyUtil.RandomFloat(0.04f,0.08f);
                float time2Off = 3;
                MoveByAction a1 = Actions.moveBy(time2Off, 0, time2);
                MoveByAction a3 = Actions.moveBy(- time2Off, 0, time2);
                MoveToAction s7 = Actions.moveTo(xylist.get(4).getX(), xylist.get(4).getY(), time2);
                SequenceAction s1 = Actions.sequence(a1, s7);
                SequenceAction s2 = Actions.sequence(Actions.moveBy(time2Off, 0, time2), Actions.moveTo(xylist.get(4).getX(), xylist.get(4).getY(), time2));
                SequenceAction s3 = Actions.sequence(Actions.moveBy(time2Off, 0, time2), Actions.moveTo(xylist.get(4).getX(), xylist.get(4).getY(), time2));
                SequenceAction s4 = Actions.sequence(Actions.moveBy(time2Off, 0, time2), Actions.moveTo(xylist.get(4).getX(), xylist.get(4).getY(), time2));
                SequenceAction s5 = Actions.sequence(Actions.moveBy(time2Off, 0, time2), Actions.moveTo(xylist.get(4).getX(), xylist.get(4).getY(), time2));
                game.shuqing_xian.get(4).addAction(Actions.sequence(s1, s2, s3, s4, s5));


                MoveToAction s8 = Actions.moveTo(xylist.get(4).getX(), xylist.get(4).getY(), time2);
                SequenceAction s9 = Actions.sequence(a3, s8);
                SequenceAction s10 = Actions.sequence(Actions.moveBy(- time2Off, 0, time2), Actions.moveTo(xylist.get(4).getX(), xylist.get(4).getY(), time2));
                SequenceAction s11 = Actions.sequence(Actions.moveBy(- time2Off, 0, time2), Actions.moveTo(xylist.get(4).getX(), xylist.get(4).getY(), time2));
                SequenceAction s12 = Actions.sequence(Actions.moveBy(- time2Off, 0, time2), Actions.moveTo(xylist.get(4).getX(), xylist.get(4).getY(), time2));
                SequenceAction s13 = Actions.sequence(Actions.moveBy(- time2Off, 0, time2), Actions.moveTo(xylist.get(4).getX(), xylist.get(4).getY(), time2));
                game.shuqing_xian.get(12).addAction(Actions.sequence(s9, s10, s11, s12, s13));
            }
        });

        // Same pattern for string 5: sound 5, target name "5", partner string 13.
        game.shuqing_xian.get(5).addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.soundlist.get(5).play();
                System.out.println("x=" + x + " y=" + y);
                if(event.getTarget().getName()!=null) {
                    if ("5".equals(event.getTarget().getName())) {
                        if(event.getKeyCode()==99) {
                            playStar(x,y);
                            event.setKeyCode(0);
                        }else{
                            playStar(event.getTarget().getX() + x, event.getTarget().getY() + y);
                        }
                    } else {
                        playStar(x, y);
                    }
                }else{
                    playStar(x,y);
                }


                float time2 = MyUtil.RandomFloat(0.04f,0.08f);
                float time2Off = 3;
                MoveByAction a1 = Actions.moveBy(time2Off, 0, time2);
                MoveByAction a3 = Actions.moveBy(- time2Off, 0, time2);
                MoveToAction s7 = Actions.moveTo(xylist.get(5).getX(), xylist.get(5).getY(), time2);
                SequenceAction s1 = Actions.sequence(a1, s7);
                SequenceAction s2 = Actions.sequence(Actions.moveBy(time2Off, 0, time2), Actions.moveTo(xylist.get(5).getX(), xylist.get(5).getY(), time2));
                SequenceAction s3 = Actions.sequence(Actions.moveBy(time2Off, 0, time2), Actions.moveTo(xylist.get(5).getX(), xylist.get(5).getY(), time2));
                SequenceAction s4 = Actions.sequence(Actions.moveBy(time2Off, 0, time2), Actions.moveTo(xylist.get(5).getX(), xylist.get(5).getY(), time2));
                SequenceAction s5 = Actions.sequence(Actions.moveBy(time2Off, 0, time2), Actions.moveTo(xylist.get(5).getX(), xylist.get(5).getY(), time2));
                game.shuqing_xian.get(5).addAction(Actions.sequence(s1, s2, s3, s4, s5));


                MoveToAction s8 = Actions.moveTo(xylist.get(5).getX(), xylist.get(5).getY(), time2);
                SequenceAction s9 = Actions.sequence(a3, s8);
                SequenceAction s10 = Actions.sequence(Actions.moveBy(- time2Off, 0, time2), Actions.moveTo(xylist.get(5).getX(), xylist.get(5).getY(), time2));
                SequenceAction s11 = Actions.sequence(Actions.moveBy(- time2Off, 0, time2), Actions.moveTo(xylist.get(5).getX(), xylist.get(5).getY(), time2));
                SequenceAction s12 = Actions.sequence(Actions.moveBy(- time2Off, 0, time2), Actions.moveTo(xylist.get(5).getX(), xylist.get(5).getY(), time2));
                SequenceAction s13 = Actions.sequence(Actions.moveBy(- time2Off, 0, time2), Actions.moveTo(xylist.get(5).getX(), xylist.get(5).getY(), time2));
                game.shuqing_xian.get(13).addAction(Actions.sequence(s9, s10, s11, s12, s13));
            }
        });

        // Same pattern for string 6 with partner 14, except that its shake moves along y instead
        // of x.
        game.shuqing_xian.get(6).addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.soundlist.get(6).play();
                System.out.println("x=" + x + " y=" + y);
                if(event.getTarget().getName()!=null) {
                    if ("6".equals(event.getTarget().getName())) {
                        if(event.getKeyCode()==99) {
                            playStar(x,y);
                            event.setKeyCode(0);
                        }else{
                            playStar(event.getTarget().getX() + x, event.getTarget().getY() + y);
                        }
                    } else {
                        playStar(x, y);
                    }
                }else{
                    playStar(x,y);
                }


                float time2 = MyUtil.RandomFloat(0.04f,0.08f);
                float time2Off = 3;
                // Vertical nudges: string 6 moves up 3 units each round while partner 14 moves
                // down, and each round ends back at string 6's rest point.
                MoveByAction a1 = Actions.moveBy(0, time2Off, time2);
                MoveByAction a3 = Actions.moveBy(0, - time2Off, time2);
                MoveToAction s7 = Actions.moveTo(xylist.get(6).getX(), xylist.get(6).getY(), time2);
                SequenceAction s1 = Actions.sequence(a1, s7);
                SequenceAction s2 = Actions.sequence(Actions.moveBy(0, time2Off, time2), Actions.moveTo(xylist.get(6).getX(), xylist.get(6).getY(), time2));
                SequenceAction s3 = Actions.sequence(Actions.moveBy(0, time2Off, time2), Actions.moveTo(xylist.get(6).getX(), xylist.get(6).getY(), time2));
                SequenceAction s4 = Actions.sequence(Actions.moveBy(0, time2Off, time2), Actions.moveTo(xylist.get(6).getX(), xylist.get(6).getY(), time2));
                SequenceAction s5 = Actions.sequence(Actions.moveBy(0, time2Off, time2), Actions.moveTo(xylist.get(6).getX(), xylist.get(6).getY(), time2));
                game.shuqing_xian.get(6).addAction(Actions.sequence(s1, s2, s3, s4, s5));


                MoveToAction s8 = Actions.moveTo(xylist.get(6).getX(), xylist.get(6).getY(), time2);
                SequenceAction s9 = Actions.sequence(a3, s8);
                SequenceAction s10 = Actions.sequence(Actions.moveBy(0, - time2Off, time2), Actions.moveTo(xylist.get(6).getX(), xylist.get(6).getY(), time2));
                SequenceAction s11 = Actions.sequence(Actions.moveBy(0, - time2Off, time2), Actions.moveTo(xylist.get(6).getX(), xylist.get(6).getY(), time2));
                SequenceAction s12 = Actions.sequence(Actions.moveBy(0, - time2Off, time2), Actions.moveTo(xylist.get(6).getX(), xylist.get(6).getY(), time2));
                SequenceAction s13 = Actions.sequence(Actions.moveBy(0, - time2Off, time2), Actions.moveTo(xylist.get(6).getX(), xylist.get(6).getY(), time2));
                game.shuqing_xian.get(14).addAction(Actions.sequence(s9, s10, s11, s12, s13));

            }
        });

        // Same pattern for string 7: sound 7, target name "7", partner string 15.
        game.shuqing_xian.get(7).addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.soundlist.get(7).play();
                System.out.println("x=" + x + " y=" + y);
                if(event.getTarget().getName()!=null) {
                    if ("7".equals(event.getTarget().getName())) {
                        if(event.getKeyCode()==99) {
                            playStar(x, y);
                            event.setKeyCode(0);
                        }else{
                            playStar(event.getTarget().getX() + x, event.getTarget().getY() + y);
                        }
                    } else {
                        playStar(x, y);
                    }
                }else{
                    playStar(x,y);
                }


                float time2 = MyUtil.RandomFloat(0.04f,0.08f);
                float time2Off = 3;
                MoveByAction a1 = Actions.moveBy(time2Off, 0, time2);
                MoveByAction a3 = Actions.moveBy(- time2Off, 0, time2);
                MoveToAction s7 = Actions.moveTo(xylist.get(7).getX(), xylist.get(7).getY(), time2);
                SequenceAction s1 = Actions.sequence(a1, s7);
                SequenceAction s2 = Actions.sequence(Actions.moveBy(time2Off, 0, time2), Actions.moveTo(xylist.get(7).getX(), xylist.get(7).getY(), time2));
                SequenceAction s3 = Actions.sequence(Actions.moveBy(time2Off, 0, time2), Actions.moveTo(xylist.get(7).getX(), xylist.get(7).getY(), time2));
                SequenceAction s4 = Actions.sequence(Actions.moveBy(time2Off, 0, time2), Actions.moveTo(xylist.get(7).getX(), xylist.get(7).getY(), time2));
                SequenceAction s5 = Actions.sequence(Actions.moveBy(time2Off, 0, time2), Actions.moveTo(xylist.get(7).getX(), xylist.get(7).getY(), time2));
                game.shuqing_xian.get(7).addAction(Actions.sequence(s1, s2, s3, s4, s5));


                MoveToAction s8 = Actions.moveTo(xylist.get(7).getX(), xylist.get(7).getY(), time2);
                SequenceAction s9 = Actions.sequence(a3, s8);
                SequenceAction s10 = Actions.sequence(Actions.moveBy(- time2Off, 0, time2), Actions.moveTo(xylist.get(7).getX(), xylist.get(7).getY(), time2));
                SequenceAction s11 = Actions.sequence(Actions.moveBy(- time2Off, 0, time2), Actions.moveTo(xylist.get(7).getX(), xylist.get(7).getY(), time2));
                SequenceAction s12 = Actions.sequence(Actions.moveBy(- time2Off, 0, time2), Actions.moveTo(xylist.get(7).getX(), xylist.get(7).getY(), time2));
                SequenceAction s13 = Actions.sequence(Actions.moveBy(- time2Off, 0, time2), Actions.moveTo(xylist.get(7).getX(), xylist.get(7).getY(), time2));
                game.shuqing_xian.get(15).addAction(Actions.sequence(s9, s10, s11, s12, s13));
            }
        });


        // Listeners on the group are cleared first so repeated createSubject() calls do not stack
        // drag handlers.
        group.clearListeners();
        // Strums strings by dragging across them. InputListener converts the drag's x and y into
        // the group's coordinates before calling touchDragged. Each string owns a band 30 units
        // wide to the right of its rest x, between y 220 and 440.
        group.addListener(new ClickListener(){
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                System.out.println("xxx"+x+" yyyy="+y);
                for(int i=0;i<xylist.size();i++){
                    // Open band from rest x to rest x + 30. For string 0 at 321, x = 340 hits it.
                    // Rest points are 48 apart, so x = 360 falls in the 18-unit gap before string
                    // 1 at 369 and hits nothing.
                    if(x>xylist.get(i).getX()&&x<xylist.get(i).getX()+30){
                        // Fixed vertical window in group units, independent of each string's rest
                        // y of 222.
                        if(y>220&&y<440){
                            if(!islock) {
                                // Since x is already greater than rest x, this only rejects points
                                // within 1 unit to the right of it; 321.5 is refused for string 0.
                                if(Math.abs(x - xylist.get(i).getX())>=1) {
                                    islock = true;
                                    System.out.println("i=>"+ i);
                                    // Relies on the string's first listener being the
                                    // ClickListener added above, which clearListeners makes true
                                    // on every createSubject() call. Once islock is set, the rest
                                    // of this loop's strings are skipped, so one drag event strums
                                    // at most one string.
                                    ClickListener tlistener = ((ClickListener) game.shuqing_xian.get(i).getListeners().first());
                                    event.setKeyCode(99);

                                    // The drag event's target is the actor the touch started on,
                                    // so the click listener either sees a matching name with code
                                    // 99 or takes its other branch; both use x and y as group
                                    // coordinates.
                                    tlistener.clicked(event, x, y);
                                    // libGDX reuses the pooled event, so the next plain tap must
                                    // not carry 99.
                                    event.setKeyCode(0);

                                    // Clearing tuzi drops any earlier pending unlock, so the 0.2 s
                                    // count restarts from the latest strum. It also stops any
                                    // other action running on tuzi.
                                    game.tuzi.clear();
                                    // The unlock is an action on tuzi, so it only counts down
                                    // while render() keeps calling stage.act; Actor.clear() above
                                    // also removes tuzi's listeners.
                                    game.tuzi.addAction(Actions.sequence(Actions.delay(0.2f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            islock = false;
                                        }
                                    })));
                                }
                            }
                        }
                    }
                }

            }
        });

    }

    /**
     * True from a drag-triggered strum until the tuzi timer runs out. Only the drag handler reads
     * it, and direct taps ignore it.
     */
    boolean islock = false;


    /**
     * 在点击处散开星星
     */
    private void playStar(float x , float y) {
        // Fifteen pooled star images per strum, each flying off in its own random direction.
        for (int i = 0; i < 15; i++) {
            final Image xx = game.poolxingxing.obtain();
            // Stars ignore touches, so they cannot swallow taps and drags on the strings.
            xx.setTouchable(Touchable.disabled);
            // Pooled stars come back at scale 0 from their last animation, so the scale is reset
            // before reuse.
            xx.setScale(1);


            // setPosition places the bottom-left corner, so subtracting the origin puts the star's
            // origin exactly on (x, y).
            xx.setPosition(x - xx.getOriginX(), y - xx.getOriginY());
            float time2 = MyUtil.RandomFloat(0.3f,0.6f);
            // One random value in -200 to 200 serves as both the horizontal travel and the spin in
            // degrees, so stars that fly farther sideways also spin more.
            float offx = MyUtil.RandomInt(-200, 200);
            MoveByAction a1 = Actions.moveBy(offx, MyUtil.RandomInt(-200, 200), time2);
            ScaleToAction s7 = Actions.scaleTo(0, 0, time2);
            RotateByAction s2 = Actions.rotateBy(offx, time2);
            // Runs after the parallel animation ends: the star leaves the stage first, then goes
            // back to the pool for the next strum.
            RunnableAction s3 = Actions.run(new Runnable() {
                @Override
                public void run() {
                    xx.remove();
                    game.poolxingxing.free(xx);
                }
            });
            // Spin, move and shrink to zero run together over 0.3 to 0.6 s, and only then does the
            // cleanup run.
            xx.addAction(Actions.sequence(Actions.parallel(s2, a1, s7), s3));

            // Added to the stage root after the group, so stars are drawn above the strings.
            stage.addActor(xx);
        }
        // Signs start from the same point as the stars.
        playsign(x, y);
    }

    /**
     * 标志从点击处飘向屏幕上方
     */
    private void playsign(float x , float y) {
        // Three pooled signs per strum that drift upward off the screen.
        for (int i = 0; i < 3; i++) {
            final Image xx = game.poolguzhensign.obtain();
            // Signs ignore touches, so they cannot swallow taps and drags on the strings.
            xx.setTouchable(Touchable.disabled);
            xx.setScale(1);


            xx.setPosition(x - xx.getOriginX(), y - xx.getOriginY());
            // Signs take 1 to 2 s, longer than stars, so they linger after the burst fades.
            float time2 = MyUtil.RandomFloat(1,2);
            float offx = MyUtil.RandomInt(-200, 200);
            // Each sign heads to a random x between 200 and 824, keeping 200 units clear of both
            // sides of the 1024-wide world, at y 600, past the top edge at 576.
            MoveToAction a1 = Actions.moveTo(MyUtil.RandomInt(200, 824), 600, time2);
            ScaleToAction s7 = Actions.scaleTo(0, 0, time2);
            RotateByAction s2 = Actions.rotateBy(offx, time2);
            // Same return path as the stars: off the stage, then back to the sign pool.
            RunnableAction s3 = Actions.run(new Runnable() {
                @Override
                public void run() {
                    xx.remove();
                    game.poolguzhensign.free(xx);
                }
            });
            xx.addAction(Actions.sequence(Actions.parallel(s2, a1, s7), s3));

            stage.addActor(xx);
        }
    }



    /**
     * Releases the per-show batch and stage; render() must not run again until show() has rebuilt
     * them.
     */
    @Override
    public void hide() {
        // show() builds them again on the next showing.
        batch.dispose();
        // Disposing the stage also releases the batch the stage created for its own drawing.
        stage.dispose();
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
