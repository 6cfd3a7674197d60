/*
 * Runs a piano-key activity stage: it queues its sounds and textures, then builds a right-hand
 * column of buttons that switch between five sub-screens. The constructor sets a 1024x576
 * stretched viewport and calls create(). create() registers the Texture2 loader, builds the five
 * screens with a reference to this stage, queues every asset through game.am and allocates the
 * empty lists. init() may run only after the asset manager has finished loading, because it
 * fetches each queued asset by path, fills the lists and wires the click listeners. The
 * sub-screens and LoadSreen read this object's package and public fields directly.
 */
package cn.belvinex.kids.music.whileblackBlock;

import cn.belvinex.kids.music.Texture2;
import cn.belvinex.kids.music.TextureLoader2;
import cn.belvinex.kids.music.game.MusicGame;
import cn.belvinex.kids.music.game.StageP;
import cn.belvinex.kids.music.game.menu.BaseMenuStage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class BaseWbBlockPuzzle  extends  StageP{


    /**
     * Load fraction that LoadSreen shows, multiplied by 100 and truncated to an int; 0.427 shows
     * "42%Loading...".
     */
    float program=0;
    boolean isclose=false;
    public SpriteBatch batch;
    public Image bg,musicImage,fruit_a,fruit_b,fruit_c,fruit_d;
    Image n0,n1,n2,n3,n4,n5,n6,n7,n8,n9;
    Image touming;
    Image homeImage;
    Array<ParticleEmitter> emitters;

    /**
     * Each of these five lists receives eight half-width w1.png images in init(); until then they
     * stay empty.
     */
    ArrayList<Image> wlist;
    ArrayList<Image> wlist2;
    ArrayList<Image> wlist3;
    ArrayList<Image> wlist4;
    ArrayList<Image> wlist5;
    ArrayList<Image> gglist;
    /**
     * Holds white1.mp3 to white13.mp3 in order, so index 0 is white1 and index 12 is white13.
     */
    ArrayList<Sound> slist;
    Image b1;
    Image b2;
    Image b3;
    Image b4;
    Image b5;
    Sound dsound;
    /**
     * init() adds only duile.wav, at index 0.
     */
    public ArrayList<Sound> wrongRightSound=new ArrayList<Sound>();
    int index ;
    boolean isLoadSuccess=false;
    Image jiantou3;
    /**
     * LoadSreen.show() replaces this with a new 1024x512 stage, and LoadSreen.hide() disposes it.
     */
    public  Stage stage;
    Label.LabelStyle labelStyle;
    /**
     * Built in create() with this stage passed in; the menu buttons choose among them, and s0 is
     * shown first.
     */
    Screen s0,s1,s2,s3,s4;

    public BaseWbBlockPuzzle(MusicGame game){
        this.game=game;
        // All positions set in init() are in this 1024x576 space, so x=919 leaves a 105-unit
        // column at the right edge.
        setViewport(new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera()));
        // Passing true centers the camera so that world (0,0) is the bottom-left corner of the
        // view.
        getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(),true);
        // Runs inside the constructor, so the screens and lists exist before anything calls
        // init().
        create();

    }


    boolean xx=true;
    public void create() {
        float w=Gdx.graphics.getWidth();
        float h=Gdx.graphics.getHeight();
        batch = new SpriteBatch();

        //注册自定义的加载器
        game.am.setLoader(Texture2.class,new TextureLoader2(new InternalFileHandleResolver()));
        // The screens get this stage before any asset is loaded, so the Image and Sound fields
        // they may read stay null until init() runs.
        s0=new Screen0(this);
        s1=new Screen1(this);
        s2=new Screen2(this);
        s3=new Screen3(this);
        s4=new Screen4(this);
        isclose=false;

        // Only queues the files; nothing can be fetched until the manager reports them loaded.
        load();

        wlist=new ArrayList<Image>();
        wlist2=new ArrayList<Image>();
        wlist3=new ArrayList<Image>();
        wlist4=new ArrayList<Image>();
        wlist5=new ArrayList<Image>();
        slist=new ArrayList<Sound>();
        // Loaded directly instead of through the asset manager, so it is ready at once; labelStyle
        // uses this font.
        BitmapFont bp = new BitmapFont(Gdx.files.internal("data/music/studypianofnt.fnt"), Gdx.files.internal("data/music/studypianofnt.png"), false);
        labelStyle = new Label.LabelStyle(bp,bp.getColor());

    }
    private void load(){
        game.am.load("data/music/pianobg2.jpg",Texture.class);
        game.am.load("data/duile.wav",Sound.class);
        game.am.load("data/music/d.mp3",Sound.class);
        game.am.load("data/music/w1.png",Texture.class);
        game.am.load("data/music/b1.png",Texture.class);
        // i runs from 1 to 13 and queues 13 sounds; init() uses the same range, so the two loops
        // must change together.
        for (int i = 1; i < 14 ; i++) {
            game.am.load("data/music/white" + i + ".mp3", Sound.class);
        }
        game.am.load("data/touming.png", Texture.class);
        // Texture2 files need the loader registered at the start of create(); without it the
        // manager has no loader for that type.
        game.am.load("data/k1.png",Texture2.class);
        game.am.load("data/k2.png",Texture2.class);
        game.am.load("data/k3.png",Texture2.class);
        game.am.load("data/k4.png",Texture2.class);
        game.am.load("data/k14.png",Texture2.class);
        game.am.load("data/k13.png",Texture2.class);
        game.am.load("data/jiantou3.png",Texture2.class);
    }
    public void init() {
        game.setLoadTrue();
        bg = new Image(game.am.get("data/music/pianobg2.jpg", Texture.class));
        touming = new Image(game.am.get("data/touming.png", Texture.class));
        // The overlay covers x 149 to 875 and starts at y=150.
        touming.setHeight(576);
        touming.setWidth(726);
        touming.setPosition(149, 150);

        dsound = game.am.get("data/music/d.mp3",Sound.class);
        b1 = new Image(game.am.get("data/music/b1.png", Texture.class));
        b2 = new Image(game.am.get("data/music/b1.png", Texture.class));
        b3 = new Image(game.am.get("data/music/b1.png", Texture.class));
        b4 = new Image(game.am.get("data/music/b1.png", Texture.class));
        b5 = new Image(game.am.get("data/music/b1.png", Texture.class));
        // Scaling only x by 0.5 draws each key at half its texture width and full height.
        b1.setScale(0.5f, 1);
        b2.setScale(0.5f, 1);
        b3.setScale(0.5f, 1);
        b4.setScale(0.5f, 1);
        b5.setScale(0.5f, 1);
        for (int i = 1; i < 14; i++) {
            slist.add(game.am.get("data/music/white" + i + ".mp3", Sound.class));
        }
        // Each pass adds one new Image to each of the five lists, giving 8 per list and 40 in all;
        // they share one texture.
        for (int i = 0; i < 8; i++) {
            Image i1 = new Image(game.am.get("data/music/w1.png", Texture.class));
            i1.setScale(0.5f, 1);
            wlist.add(i1);
            Image i2 = new Image(game.am.get("data/music/w1.png", Texture.class));
            i2.setScale(0.5f, 1);
            wlist2.add(i2);
            Image i3 = new Image(game.am.get("data/music/w1.png", Texture.class));
            i3.setScale(0.5f, 1);
            wlist3.add(i3);
            Image i4 = new Image(game.am.get("data/music/w1.png", Texture.class));
            i4.setScale(0.5f, 1);
            wlist4.add(i4);
            Image i5 = new Image(game.am.get("data/music/w1.png", Texture.class));
            i5.setScale(0.5f, 1);
            wlist5.add(i5);
        }
        wrongRightSound.add(game.am.get("data/duile.wav", Sound.class));
        musicImage = new Image(game.am.get("data/k14.png", Texture2.class));
        homeImage = new Image(game.am.get("data/k13.png", Texture2.class));
        jiantou3 = new Image(game.am.get("data/jiantou3.png", Texture2.class));
        fruit_a=new Image(game.am.get("data/k1.png", Texture2.class));
        fruit_b=new Image(game.am.get("data/k2.png", Texture2.class));
        fruit_c=new Image(game.am.get("data/k3.png", Texture2.class));
        fruit_d=new Image(game.am.get("data/k4.png", Texture2.class));

        // Buttons sit at x=919 in 96-unit steps down from y=480: fruit_a 480, b 384, c 288, d 192,
        // music 96, home 0.
        musicImage.setScale(0.64f);
        musicImage.setPosition(919, 96);
        homeImage.setPosition(919, 0);
        fruit_a.setScale(0.64f);
        fruit_a.setX(919);
        fruit_a.setY(480);
        fruit_b.setScale(0.64f);
        fruit_b.setX(919);
        fruit_b.setY(384);
        fruit_c.setScale(0.64f);
        fruit_c.setX(919);
        fruit_c.setY(288);
        fruit_d.setScale(0.64f);
        fruit_d.setX(919);
        fruit_d.setY(192);

        // Each tab click shows its screen, puts the four fruit buttons back at x=919 and moves the
        // arrow to the button's y plus 10. The clicked button then slides to 875 and back to 910
        // over 0.4 s, so it ends 9 units left of the others.
        fruit_a.addListener(new ClickListener(){

            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(s0);
                fruit_a.setX(919);
                fruit_b.setX(919);
                fruit_c.setX(919);
                fruit_d.setX(919);
                jiantou3.clearActions();
                jiantou3.addAction(Actions.moveTo(929,490,0.2f));
                event.getTarget().clearActions();
                MoveToAction moveFirst=Actions.moveTo(875,480,0.2f);
                MoveToAction moveSecond=Actions.moveTo(910,480,0.2f);
                SequenceAction sequence=new SequenceAction(moveFirst,moveSecond);
                event.getTarget().addAction(sequence);
            }
        });
        fruit_b.addListener(new ClickListener(){

            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(s1);
                fruit_a.setX(919);
                fruit_b.setX(919);
                fruit_c.setX(919);
                fruit_d.setX(919);
                // Raises the arrow above its siblings in draw order so the button does not hide
                // it.
                jiantou3.toFront();
                jiantou3.clearActions();
                jiantou3.addAction(Actions.moveTo(929, 394, 0.2f));
                event.getTarget().clearActions();
                MoveToAction moveFirst=Actions.moveTo(875,384,0.2f);
                MoveToAction moveSecond=Actions.moveTo(910,384,0.2f);
                SequenceAction sequence=new SequenceAction(moveFirst,moveSecond);
                event.getTarget().addAction(sequence);
            }
        });
        fruit_c.addListener(new ClickListener(){

            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(s2);
                fruit_a.setX(919);
                fruit_b.setX(919);
                fruit_c.setX(919);
                fruit_d.setX(919);
                jiantou3.clearActions();
                jiantou3.addAction(Actions.moveTo(929, 298, 0.2f));
                event.getTarget().clearActions();
                MoveToAction moveFirst=Actions.moveTo(875,288,0.2f);
                MoveToAction moveSecond=Actions.moveTo(910,288,0.2f);
                SequenceAction sequence=new SequenceAction(moveFirst,moveSecond);
                event.getTarget().addAction(sequence);
            }
        });
        fruit_d.addListener(new ClickListener(){

            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(s3);
                fruit_a.setX(919);
                fruit_b.setX(919);
                fruit_c.setX(919);
                fruit_d.setX(919);
                jiantou3.clearActions();
                jiantou3.addAction(Actions.moveTo(929, 202, 0.2f));
                event.getTarget().clearActions();
                MoveToAction moveFirst=Actions.moveTo(875,192,0.2f);
                MoveToAction moveSecond=Actions.moveTo(910,192,0.2f);
                SequenceAction sequence=new SequenceAction(moveFirst,moveSecond);
                event.getTarget().addAction(sequence);
            }
        });
        musicImage.addListener(new ClickListener(){

            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(s4);

                fruit_a.setX(919);
                fruit_b.setX(919);
                fruit_c.setX(919);
                fruit_d.setX(919);
                jiantou3.clearActions();
                jiantou3.addAction(Actions.moveTo(929, 106, 0.2f));
                event.getTarget().clearActions();
                MoveToAction moveFirst=Actions.moveTo(875,96,0.2f);
                MoveToAction moveSecond=Actions.moveTo(910,96,0.2f);
                SequenceAction sequence=new SequenceAction(moveFirst,moveSecond);
                event.getTarget().addAction(sequence);

            }
        });
        homeImage.addListener(new ClickListener(){

            @Override
            public void clicked(InputEvent event, float x, float y) {
               // Unloads every asset the manager holds, so the textures behind this stage's Images
               // are freed before the stage itself is cleared and disposed.
               game.am.clear();
                game.stageWBblock.clear();
                game.stageWBblock.dispose();
                game.setScreen(game.loadscreen);
                // The new menu stage is built after the screen switch to the load screen.
                game.stagemeun = new BaseMenuStage(game);
            }
        });

        // The arrow starts at y=576, the top edge, and drops to 491 in 0.2 s beside fruit_a,
        // matching s0 as the first screen.
        jiantou3.setPosition(929,576);
        jiantou3.clearActions();
        jiantou3.addAction(Actions.moveTo(929,491,0.2f));
        game.setScreen(s0);
    }

    /**
     * Leaving the game disposes this stage; the extra batch made in create() goes with it.
     */
    @Override
    public void dispose() {
        batch.dispose();
        super.dispose();
    }
}
