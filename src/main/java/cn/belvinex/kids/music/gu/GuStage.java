/*
 * Sets up a libGDX stage on a stretched 1024×576 virtual viewport for a scene with four two-state
 * GuActor pieces, their sounds, control buttons and image pools. The constructor runs create(),
 * which registers the Texture2 loader, makes a batch and a Screen0 and calls load(), which only
 * queues asset paths with the game's asset manager. init() must run after that loading has
 * finished, because it fetches assets by those same paths to build the actors and pools, then
 * shows Screen0. The return button clears the asset manager and disposes the stage before handing
 * over to the load screen and a new menu stage.
 */
package cn.belvinex.kids.music.gu;

import cn.belvinex.kids.music.MyUtil;
import cn.belvinex.kids.music.Texture2;
import cn.belvinex.kids.music.TextureLoader2;
import cn.belvinex.kids.music.game.MusicGame;
import cn.belvinex.kids.music.game.StageP;
import cn.belvinex.kids.music.game.menu.BaseMenuStage;
import cn.belvinex.kids.music.xylo.ManualChangeStateXyloActor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

/**
 * GuActor and Screen0 each receive a reference to this stage, so the lists, pools and batch below
 * are the state they share.
 */
public class GuStage extends StageP {

    public Stage stage;
    public SpriteBatch batch;
    Screen s0;
    /**
     * Ratio of real screen size to the 1024×576 virtual size, set once in create(); a 2048×1152
     * screen gives fx = 2 and fy = 2.
     */
    float fx, fy;

    /**
     * 	背景
     * 							.彩灯
     */
    Image bg, gu_stage, quit, play_05, gu_lamp, gu_lamp2;
    ManualChangeStateXyloActor muqing_button_pause;
    Image muqing_button_return;
    ManualChangeStateXyloActor muqing_button_music;
    Sound frameworkSound;
    boolean isclose = false;
    /**
     * Filled by init() so that index i holds data/music/s{i}.mp3, the same index as the piece
     * named "i".
     */
    ArrayList<Sound> soundlist = new ArrayList<>();
    /**
     * Star images are made lazily by newObject() and handed back here when freed instead of being
     * rebuilt.
     */
    public Pool<Image> poolxingxing;

    Pool<Image> poolgg0;
    Pool<Image> poolgg1;
    Pool<Image> poolgg2;
    Pool<Image> poolgg3;

    /**
     * Holds the four GuActors in order 0 to 3, matching their names and the soundlist indices.
     */
    ArrayList<GuActor> whileactorlist = new ArrayList<>();

    Tuzi3Actor tuzi;
    boolean isLoadSuccess = false;
    boolean xx = true;


    public GuStage(MusicGame game) {
        super();
        this.game = game;

        // Stretch scaling maps the 1024×576 world onto the whole window with no letterboxing, so
        // the aspect ratio may distort.
        setViewport(new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera()));
        // Passing true centers the camera, so world (0,0) sits at the bottom-left corner and the
        // fixed button positions in init() land on screen.
        getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);

        // Because create() runs from the constructor, assets are queued as soon as the stage
        // exists.
        create();
    }


    public void create() {
        float t = Gdx.graphics.getWidth();
        float h = Gdx.graphics.getHeight();
        //屏幕分辨率
        fx = t / 1024;
        // Same ratio for height; a 1280×720 screen gives 1280 / 1024 = 1.25 and 720 / 576 = 1.25.
        fy = h / 576;
        batch = new SpriteBatch();
        // The Texture2 loader has to be registered before load() queues any Texture2 path, or
        // those assets would have no loader.
        game.am.setLoader(Texture2.class, new TextureLoader2(new InternalFileHandleResolver()));

        // Screen0 is only built here; it is not shown until init() calls setScreen at its end.
        s0 = new Screen0(this);
        isclose = false;
        load();
    }


    private void load() {
        // Each call only queues a path; nothing can be fetched with get until the asset manager
        // has finished loading it.
        game.am.load("data/music/gu_bg.png", Texture2.class);
        game.am.load("particles/framework.mp3", Sound.class);

        game.am.load("data/music/s0.mp3", Sound.class);
        game.am.load("data/music/s1.mp3", Sound.class);
        game.am.load("data/music/s2.mp3", Sound.class);
        game.am.load("data/music/s3.mp3", Sound.class);
        game.am.load("data/xingxing.png", Texture2.class);
        game.am.load("data/music/beben_1_act_low.png", Texture2.class);
        game.am.load("data/music/beben_2_act_low.png", Texture2.class);
        game.am.load("data/music/beben_3a_low.png", Texture2.class);
        game.am.load("data/music/beben_4a_low.png", Texture2.class);

        game.am.load("data/music/beben_1_low.png", Texture2.class);
        game.am.load("data/music/beben_2_low.png", Texture2.class);
        game.am.load("data/music/beben_3_low.png", Texture2.class);
        game.am.load("data/music/beben_4_low.png", Texture2.class);
        game.am.load("data/music/play_05.png", Texture2.class);
        game.am.load("data/music/gg0.png", Texture2.class);
        game.am.load("data/music/gg1.png", Texture2.class);
        game.am.load("data/music/gg2.png", Texture2.class);
        game.am.load("data/music/gg3.png", Texture2.class);



        game.am.load("data/music/gu_stage.png", Texture2.class);
        game.am.load("data/music/gu_lamp.png", Texture2.class);
        game.am.load("data/music/gu_lamp2.png", Texture2.class);
        /**
         * 退出键
         */
        game.am.load("data/muqing/muqing_button_return.png", Texture2.class);

        /**
         * 背景音乐键
         */
        game.am.load("data/muqing/muqing_button_music_01.png", Texture2.class);
        game.am.load("data/muqing/muqing_button_music_02.png", Texture2.class);
        /**
         * 停止键
         */
        game.am.load("data/muqing/muqing_button_pause_01.png", Texture2.class);
        game.am.load("data/muqing/muqing_button_pause_02.png", Texture2.class);

        game.am.load("data/piano/dongwugangqing_papaw_01.png", Texture2.class);
        game.am.load("data/piano/dongwugangqing_papaw_02.png", Texture2.class);
        game.am.load("data/piano/dongwugangqing_papaw_03.png", Texture2.class);
        game.am.load("data/piano/dongwugangqing_papaw_04.png", Texture2.class);
        game.am.load("data/music/play_01.png", Texture2.class);
        game.am.load("data/music/play_02.png", Texture2.class);
        game.am.load("data/music/play_03.png", Texture2.class);
        game.am.load("data/music/play_04.png", Texture2.class);

    }

    /**
     * Every get below reads a path queued in load(), so this must run only after loading is
     * complete.
     */
    public void init() {
        game.setLoadTrue();
        frameworkSound = game.am.get("particles/framework.mp3", Sound.class);

        play_05 = new Image(game.am.get("data/music/play_05.png", Texture2.class));
        tuzi = new Tuzi3Actor(game);
        /**
         * 声音
         */
        for (int i = 0; i < 4; i++) {
            // The string is built from the index, so i = 2 reads data/music/s2.mp3.
            soundlist.add(game.am.get("data/music/s" + i + ".mp3", Sound.class));
        }
        gu_stage = new Image(game.am.get("data/music/gu_stage.png", Texture2.class));
        gu_lamp = new Image(MyUtil.setFilter(game.am.get("data/music/gu_lamp.png", Texture2.class)));
        gu_lamp2 = new Image(MyUtil.setFilter(game.am.get("data/music/gu_lamp2.png", Texture2.class)));

        /**
         * 四个 弹跑兔子
         */
        Texture2 temp1 = game.am.get("data/music/beben_1_low.png", Texture2.class);
        // Splitting with a tile size equal to the whole texture gives a 1×1 grid, so [0][0] is one
        // region covering the full image.
        TextureRegion temp1d = TextureRegion.split(temp1, temp1.getWidth(), temp1.getHeight())[0][0];
        Texture2 temp1a = game.am.get("data/music/beben_1_act_low.png", Texture2.class);
        TextureRegion temp1da = TextureRegion.split(temp1a, temp1a.getWidth(), temp1a.getHeight())[0][0];
        // The region from the "act" texture is passed first and the plain one second, matching the
        // order GuActor's constructor takes.
        GuActor pba0 = new GuActor(temp1da, temp1d, this);
        // The name "0" is this piece's index, which lines up with soundlist and whileactorlist.
        pba0.setName("0");
        // A centered origin makes any scaling or rotation happen around the middle of the piece
        // rather than its corner.
        pba0.setOrigin(pba0.getWidth() / 2, pba0.getHeight() / 2);
        whileactorlist.add(pba0);

        Texture2 temp2 = game.am.get("data/music/beben_2_low.png", Texture2.class);
        TextureRegion temp2d = TextureRegion.split(temp2, temp2.getWidth(), temp2.getHeight())[0][0];
        Texture2 temp2a = game.am.get("data/music/beben_2_act_low.png", Texture2.class);
        TextureRegion temp2da = TextureRegion.split(temp2a, temp2a.getWidth(), temp2a.getHeight())[0][0];
        GuActor pba1 = new GuActor(temp2da, temp2d, this);
        pba1.setName("1");
        pba1.setOrigin(pba1.getWidth() / 2, pba1.getHeight() / 2);
        whileactorlist.add(pba1);


        Texture2 temp3 = game.am.get("data/music/beben_3_low.png", Texture2.class);
        TextureRegion temp3d = TextureRegion.split(temp3, temp3.getWidth(), temp3.getHeight())[0][0];
        Texture2 temp3a = game.am.get("data/music/beben_3a_low.png", Texture2.class);
        TextureRegion temp3da = TextureRegion.split(temp3a, temp3a.getWidth(), temp3a.getHeight())[0][0];
        GuActor pba2 = new GuActor(temp3da, temp3d, this);
        pba2.setName("2");
        pba2.setOrigin(pba2.getWidth() / 2, pba2.getHeight() / 2);
        whileactorlist.add(pba2);

        Texture2 temp4 = game.am.get("data/music/beben_4_low.png", Texture2.class);
        TextureRegion temp4d = TextureRegion.split(temp4, temp4.getWidth(), temp4.getHeight())[0][0];
        Texture2 temp4a = game.am.get("data/music/beben_4a_low.png", Texture2.class);
        TextureRegion temp4da = TextureRegion.split(temp4a, temp4a.getWidth(), temp4a.getHeight())[0][0];
        GuActor pba3 = new GuActor(temp4da, temp4d, this);
        pba3.setName("3");
        pba3.setOrigin(pba3.getWidth() / 2, pba3.getHeight() / 2);
        whileactorlist.add(pba3);


        /**
         * 返回键
         */
        muqing_button_return = new Image(game.am.get("data/muqing/muqing_button_return.png", Texture2.class));
        // Coordinates are in virtual units, so (928, 480) stays near the top-right of the 1024×576
        // world at any screen size.
        muqing_button_return.setPosition(928, 480);
        muqing_button_return.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                // Clearing the asset manager first unloads the textures and sounds fetched in
                // init(); the stage is then emptied and disposed, and the load screen takes over.
                game.am.clear();
                game.plist.clear();
                game.stageGu.clear();
                game.stageGu.dispose();
                game.setScreen(game.loadscreen);
                game.stagemeun = new BaseMenuStage(game);
            }
        });
        /**
         * 背景音乐 的键
         */
        Texture2 musicanniu1 = game.am.get("data/muqing/muqing_button_music_01.png", Texture2.class);
        TextureRegion musicanniu01 = TextureRegion.split(musicanniu1, musicanniu1.getWidth(), musicanniu1.getHeight())[0][0];
        Texture2 musicanniu2 = game.am.get("data/muqing/muqing_button_music_02.png", Texture2.class);
        TextureRegion musicanniu02 = TextureRegion.split(musicanniu2, musicanniu2.getWidth(), musicanniu2.getHeight())[0][0];
        // Takes the first music texture together with regions cut from the second and the first,
        // in that order.
        muqing_button_music = new ManualChangeStateXyloActor(musicanniu1, musicanniu02, musicanniu01);
        muqing_button_music.setPosition(927, 384);
        // Starts pressed, so the first click goes to the branch that plays the game music.
        muqing_button_music.setPress();
        muqing_button_music.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                // Pressed stands for paused: a click on a pressed button resets it and plays the
                // music, and otherwise presses it and pauses.
                if (muqing_button_music.ispress) {
                    muqing_button_music.setDefault();
                    game.musicsong.play();
                } else {
                    muqing_button_music.setPress();
                    game.musicsong.pause();
                }
            }
        });


        /**
         * 停止键
         */
        Texture2 ganqinganniu01 = game.am.get("data/muqing/muqing_button_pause_01.png", Texture2.class);
        TextureRegion ganqinganniu001 = TextureRegion.split(ganqinganniu01, ganqinganniu01.getWidth(), ganqinganniu01.getHeight())[0][0];

        Texture2 ganqinganniu02 = game.am.get("data/muqing/muqing_button_pause_02.png", Texture2.class);
        TextureRegion ganqinganniu002 = TextureRegion.split(ganqinganniu02, ganqinganniu02.getWidth(), ganqinganniu02.getHeight())[0][0];
        muqing_button_pause = new ManualChangeStateXyloActor(ganqinganniu01, ganqinganniu002, ganqinganniu001);
        // The right-hand buttons stack at x ≈ 927, 96 units apart: 480, 384 and 288.
        muqing_button_pause.setPosition(927, 288);
        // Unlike the music button, this one starts in its default state.
        muqing_button_pause.setDefault();

        bg = new Image(game.am.get("data/music/gu_bg.png", Texture2.class));

        // Initial capacity 50 and at most 100 freed images kept; beyond that, freed images are
        // dropped rather than stored.
        poolxingxing = new Pool<Image>(50, 100) {
            @Override
            protected Image newObject() {
                Image xingxing = new Image(game.am.get("data/xingxing.png", Texture2.class));
                xingxing.setSize(50, 50);
                xingxing.setOrigin(xingxing.getWidth() / 2, xingxing.getHeight() / 2);
                // Each channel is 0.7 plus up to 0.4, so it lies from 0.7 up to just under 1.1; a
                // random value of 0.5 gives 0.7 + 0.2 = 0.9.
                xingxing.setColor((float) (Math.random() * 0.4f) + 0.7f, (float) (Math.random() * 0.4f) + 0.7f, (float) (Math.random() * 0.4f) + 0.7f, 1);
                return xingxing;
            }
        };


        // Each of the four gg pools builds images from its own texture, gg0 to gg3, with the same
        // 50 and 100 limits as the star pool.
        poolgg0 = new Pool<Image>(50, 100) {
            @Override
            protected Image newObject() {
                return new Image(game.am.get("data/music/gg0.png", Texture2.class));
            }
        };
        poolgg1 = new Pool<Image>(50, 100) {
            @Override
            protected Image newObject() {
                return new Image(game.am.get("data/music/gg1.png", Texture2.class));
            }
        };
        poolgg2 = new Pool<Image>(50, 100) {
            @Override
            protected Image newObject() {
                return new Image(game.am.get("data/music/gg2.png", Texture2.class));
            }
        };
        poolgg3 = new Pool<Image>(50, 100) {
            @Override
            protected Image newObject() {
                return new Image(game.am.get("data/music/gg3.png", Texture2.class));
            }
        };


        // Switching to Screen0 comes last, so every actor, button and pool it may use already
        // exists.
        game.setScreen(s0);
    }

    /**
     * Leaving the game disposes this stage; the extra batch made in create() goes with it.
     */
    @Override
    public void dispose() {
        batch.dispose();
        // this.batch is separate from the batch the Stage draws with, so neither dispose call
        // releases the other's.
        super.dispose();
    }
}
