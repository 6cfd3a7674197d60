/*
 * Holds the assets and shared state of this level and hands control to Screen1. The constructor
 * sets a stretched 1024x576 viewport, then create() builds the batch, hole layouts and screen, and
 * load() queues assets in the game's AssetManager without waiting for them. init() reads those
 * assets with am.get, so it needs them loaded already; it builds the images, fish frames and star
 * lists and then makes Screen1 the game's screen. Screen1 reads the package-private fields
 * directly and replaces the public stage field with its own Stage.
 */
package cn.belvinex.kids.music.susliks;

import cn.belvinex.kids.music.Texture2;
import cn.belvinex.kids.music.XY;
import cn.belvinex.kids.music.TextureLoader2;
import cn.belvinex.kids.music.game.MusicGame;
import cn.belvinex.kids.music.game.StageP;
import cn.belvinex.kids.music.game.menu.BaseMenuStage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class SusliksStage extends StageP {
    /**
     * y9 is shown where the fish was hit; y10 is the splash image used for both holes and hits.
     */
    Image y9, y10;

    SpriteBatch batch;

    Image quit; //退出该关卡

    Label title;

    Image map1;
    public float program = 0;

    Sound frameworkSound;
    public Image bg;
    Screen screen1;


    public Stage stage;
    ArrayList<Sound> feedbackSounds = new ArrayList<Sound>();

    Label label;
    float screenWidth, screenHeight;
    /**
     * Six hole images, one per position of a layout.
     */
    Array<Image> holelist = new Array<Image>();

    /**
     * Seven frames played by Screen1's fish animation.
     */
    Array<TextureRegion> fish13AnimRegionList = new Array<TextureRegion>();
    Animation fish13Anim;

    /**
     * Six layouts, each of exactly six positions; Screen1 picks a layout per round and a position
     * with nextInt(6).
     */
    ArrayList<ArrayList<XY>> allList = new ArrayList<ArrayList<XY>>();
    ArrayList<Image> gglist = new ArrayList<Image>();
    /**
     * startList3 holds the empty star slots; startList4 holds the earned stars that fly into them.
     */
    ArrayList<Image> startList3 = new ArrayList<Image>();
    ArrayList<Image> startList4 = new ArrayList<Image>();
    boolean isLoadSuccess = false;
    boolean isclose = false;
    MusicGame game;

    public SusliksStage(MusicGame game) {
        super();
        this.game = game;
        setViewport(new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera()));
        // The true argument centres the camera on the 1024x576 area.
        getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        create();
        load();
    }

    public void create() {
        batch = new SpriteBatch();
        screenWidth = Gdx.graphics.getWidth();
        screenHeight = Gdx.graphics.getHeight();
        // Must be registered before load() queues the .obj files as Texture2, which is why
        // create() runs before load().
        game.am.setLoader(Texture2.class, new TextureLoader2(new InternalFileHandleResolver()));
        initList();
        screen1 = new Screen1(this);
    }

    private void initList() {
        ArrayList<XY> list1 = new ArrayList<XY>();
        // Three holes at y=120 and three at y=300: x = 100, 350, 600 below and 180, 430, 680
        // above.
        for (int j = 0; j < 6; j++) {
            if (j < 3)
                list1.add(new XY(j * 250 + 100, 120));
            else
                list1.add(new XY((j - 3) * 250 + 180, 300));
        }
        allList.add(list1);
        ArrayList<XY> list111 = new ArrayList<XY>();
        for (int j = 0; j < 6; j++) {
            if (j < 3)
                list111.add(new XY(j * 250 + 180, 120));
            else
                list111.add(new XY((j - 3) * 250 + 100, 300));
        }
        allList.add(list111);

        ArrayList<XY> list2 = new ArrayList<XY>();
        for (int j = 0; j < 6; j++) {
            // Four holes below at x = 50, 300, 550, 800 and two above at 100, 350.
            if (j < 4)
                list2.add(new XY(j * 250 + 50, 120));
            else
                list2.add(new XY((j - 4) * 250 + 100, 300));
        }
        allList.add(list2);
        ArrayList<XY> list3 = new ArrayList<XY>();
        for (int j = 0; j < 6; j++) {
            // Two holes below at 250, 500 and four above at 50, 300, 550, 800.
            if (j < 2)
                list3.add(new XY(j * 250 + 250, 120));
            else
                list3.add(new XY((j - 2) * 250 + 50, 300));
        }
        allList.add(list3);
        ArrayList<XY> list4 = new ArrayList<XY>();
        for (int j = 0; j < 6; j++) {
            // Bottom row steps by 200 (250, 450, 650), top row by 300 (50, 350, 650).
            if (j < 3)
                list4.add(new XY(j * 200 + 250, 120));
            else
                list4.add(new XY((j - 3) * 300 + 50, 300));
        }
        allList.add(list4);
        ArrayList<XY> list5 = new ArrayList<XY>();
        for (int j = 0; j < 6; j++) {
            if (j < 3)
                list5.add(new XY((j * 300 + 50), 120));
            else
                list5.add(new XY((j - 3) * 200 + 250, 300));
        }
        allList.add(list5);
    }

    private void load() {
        // Only queues files; none can be fetched until the manager has finished loading them.
        game.am.load("data/quit2.png", Texture.class);//退出键

        game.am.load("data/map1.png", Texture.class);
        game.am.load("data/bgsong.mp3", Music.class);
        game.am.load("data/bingo.mp3", Sound.class);
        game.am.load("data/duile.wav", Sound.class);
        game.am.load("data/wrong.mp3", Sound.class);

        game.am.load("data/fish_dialog.png", Texture.class);
        game.am.load("data/fish_dialog2.png", Texture.class);

        game.am.load("particles/particle.png", Texture.class);
        game.am.load("data/start3.png", Texture.class);
        game.am.load("data/start4.png", Texture.class);
        game.am.load("data/y8.obj", Texture2.class);
        game.am.load("data/y9.obj", Texture2.class);
        game.am.load("data/y12.obj", Texture2.class);
        game.am.load("data/y13.obj", Texture2.class);
        game.am.load("data/y14.obj", Texture2.class);
        game.am.load("data/y10.obj", Texture2.class);
        game.am.load("data/framework.mp3", Sound.class);

    }

    public void init() {
        game.setLoadTrue();
        Texture t = game.am.get("data/quit2.png", Texture.class);
        // Linear filtering smooths the quit texture when the stretched viewport scales it.
        t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        quit = new Image(t);
        quit.setScale(0.95f);
        // Placed at the right edge of the 1024-wide virtual area.
        quit.setPosition(928, 0);
        // Removes any actions and listeners so the button holds only the listener below.
        quit.clear();
        quit.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Disposes this stage and replaces the menu stage, so this level's stage and batch
                // are released.
                game.susliksStage.dispose();
                game.stagemeun = new BaseMenuStage(game);
            }
        });

        // The order sets the indices Screen1 uses: 0 wrong, 1 round complete, 2 hit.
        feedbackSounds.add(game.am.get("data/wrong.mp3", Sound.class)); //错误
        feedbackSounds.add(game.am.get("data/duile.wav", Sound.class)); //对了
        feedbackSounds.add(game.am.get("data/bingo.mp3", Sound.class)); //bingo音乐

        map1 = new Image(game.am.get("data/map1.png", Texture.class));

        y9 = new Image(game.am.get("data/y9.obj", Texture2.class));
        y10 = new Image(game.am.get("data/y10.obj", Texture2.class));
        // Six separate Image instances, because one actor can have only one parent and one
        // position.
        for (int i = 0; i < 6; i++) {
            holelist.add(new Image(game.am.get("data/y8.obj", Texture2.class)));
        }
        frameworkSound = game.am.get("data/framework.mp3", Sound.class);

        Texture fish12 = game.am.get("data/y12.obj", Texture2.class);
        // Splitting by the full texture size gives a one-cell grid, so cell [0][0] is the whole
        // texture.
        TextureRegion[] frames12 = (TextureRegion.split(fish12, fish12.getWidth(), fish12.getHeight())[0]);
        TextureRegion rg12 = frames12[0];

        Texture fish13 = game.am.get("data/y13.obj", Texture2.class);
        TextureRegion[] frames13 = (TextureRegion.split(fish13, fish13.getWidth(), fish13.getHeight())[0]);
        TextureRegion rg13 = frames13[0];

        Texture fish14 = game.am.get("data/y14.obj", Texture2.class);
        TextureRegion[] frames14 = (TextureRegion.split(fish14, fish14.getWidth(), fish14.getHeight())[0]);
        TextureRegion rg14 = frames14[0];

        // Symmetric sequence 14, 13, 12, 12, 12, 13, 14; at 0.2 s per frame one pass lasts 1.4 s,
        // 0.6 s of it on rg12.
        fish13AnimRegionList.add(rg14);
        fish13AnimRegionList.add(rg13);
        fish13AnimRegionList.add(rg12);
        fish13AnimRegionList.add(rg12);
        fish13AnimRegionList.add(rg12);
        fish13AnimRegionList.add(rg13);
        fish13AnimRegionList.add(rg14);
        // Ten of each, which sets the round length, since Screen1 ends a round at
        // startList3.size() hits.
        for (int i = 0; i < 10; i++) {
            startList3.add(new Image(game.am.get("data/start3.png", Texture.class)));
            startList4.add(new Image(game.am.get("data/start4.png", Texture.class)));
        }
        // Hands control to Screen1, whose show() builds the stage from the assets prepared above.
        game.setScreen(screen1);
    }

    @Override
    public void dispose() {
        // The batch and the stage's own resources are always released. am.clear() runs only when
        // isclose is set; it unloads everything in the shared manager, not only this stage's assets.
        if (batch != null) {
            batch.dispose();
        }
        super.dispose();
        if (isclose) {
            if (game.am != null) {
                game.am.clear();
            }
        }
    }
}
