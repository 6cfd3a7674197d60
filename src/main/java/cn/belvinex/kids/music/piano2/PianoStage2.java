/*
 * Sets up a piano game stage on a fixed 1024x576 world that is stretched over the whole screen,
 * and hands itself to two screens, s0 and s1. The constructor only queues textures and sounds on
 * game.am. init() depends on those loads having finished: it fetches the same paths to build the
 * images, actors, sound lists and a star pool kept in this class's fields, and only then shows s0.
 * The return button clears every loaded asset and disposes this stage, so none of its actors can
 * be drawn after that.
 */
package cn.belvinex.kids.music.piano2;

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
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class PianoStage2 extends StageP {
    public Stage stage;
    public SpriteBatch batch;
    public Image bg;
    public Label.LabelStyle labelStyle;
    Screen s0, s1;

    float program = 0;
    Image dongwugangqing_radish, dongwugangqing_radish2, dongwugangqing_progress_01,
            dongwugangqing_progress_02, dongwugangqing_star1, dongwugangqing_star2, dongwugangqing_star3,
            homeImage, particle;
    ManualChangeStateXyloActor muqing_button_music;
    boolean isclose = false;
    ArrayList<ClipActor> cliplist;
    LightningActor lightning;
    ArrayList<Sound> soundlist = new ArrayList<>();
    ArrayList<Image> pianoAnimalList = new ArrayList<Image>();
    ArrayList<AnimalActor> pianoAnimalList2 = new ArrayList<AnimalActor>();
    ArrayList<Sound> wrList = new ArrayList<Sound>();
    ArrayList<WhileActor> whileactorlist = new ArrayList<WhileActor>();
    ArrayList<Pool<Image>> poolAnimalList = new ArrayList<Pool<Image>>();
    //粒子效果的音效;
    Sound particleSound;
    //n个随机的动物;
    Pool<Image> poolAnimal1;
    Pool<Image> poolAnimal2;
    Pool<Image> poolAnimal3;
    Pool<Image> poolAnimal4;
    Pool<Image> poolAnimal5;
    Pool<Image> poolAnimal6;
    Pool<Image> poolAnimal7;
    Pool<Image> poolAnimal8;
    Pool<Image> poolxingxing;

    Image bantouming, shengli_light, shengli_again_01, shengli_next_01, shengli_star_01, shengli_star_02,
            shengli_star_03, shengli_light2, lose_youlose, bantouming2, lose_star_01, lose_star_02,
            lose_star_03, lose_light2, lose_again_01, lose_bottom;
    LoseTuziActor loseTuzi;
    /**
     * Ratio of the real screen size to the 1024x576 design size, set in create(); for example a
     * 2048x1152 screen gives fx = fy = 2, and a 1280x720 screen gives 1.25.
     */
    float fx, fy;
    Sound dsound;
    boolean isLoadSuccess = false;
    boolean xx = true;

    public PianoStage2(MusicGame game) {

        this.game = game;
        // Scaling.stretch maps the 1024x576 world onto the full window without keeping the aspect
        // ratio, so every position used below, such as (928, 384), is in these world units.
        setViewport(
                new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera())
        );
        // Passing true centers the camera, so world (0,0) sits at the bottom-left corner of the
        // screen.
        getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        create();
    }

    public void create() {

        float width = Gdx.graphics.getWidth();
        float height = Gdx.graphics.getHeight();
        batch = new SpriteBatch();
        // The Texture2 loader has to be registered before load() queues any Texture2 path, or
        // those loads would have no loader.
        game.am.setLoader(Texture2.class, new TextureLoader2(new InternalFileHandleResolver()));
        // width is a float, so this divides as a float and does not truncate.
        fx = width / 1024;
        fy = height / 576;
        // Both screens get this stage and are created before any asset has been queued.
        s0 = new Screen0(this);
        s1 = new Screen1(this);
        isclose = false;
        // load() only queues assets; nothing can be fetched from game.am until the manager has
        // finished loading them.
        load();
    }

    private void load() {
        game.am.load("data/muqing/muqing_bg.png", Texture2.class);
        game.am.load("data/piano/dongwugangqing_glass.png", Texture2.class);
        game.am.load("data/xingxing.png", Texture2.class);
        // i runs from 1 to 13, queuing white1.mp3 to white13.mp3; the fetch loop in init() must
        // use the same bounds.
        for (int i = 1; i < 14; i++) {
            game.am.load("data/music/white" + i + ".mp3", Sound.class);
        }
        // Queues piano1.png to piano8.png; both piano loops in init() fetch these eight paths.
        for (int i = 1; i <= 8; i++) {
            game.am.load("data/piano/piano" + i + ".png", Texture2.class);
        }
        // Queued as a plain Texture rather than Texture2, so it has to be fetched with
        // Texture.class, as init() does.
        game.am.load("particles/particle.png", Texture.class);
        game.am.load("particles/framework.mp3", Sound.class);
        game.am.load("data/muqing/muqing_button_return.png", Texture2.class);
        game.am.load("data/muqing/muqing_button_music_01.png", Texture2.class);
        game.am.load("data/muqing/muqing_button_music_02.png", Texture2.class);
        game.am.load("data/piano/dongwugangqing_radish.png", Texture2.class);
        game.am.load("data/piano/dongwugangqing_lightning_01.png", Texture2.class);
        game.am.load("data/piano/dongwugangqing_lightning_02.png", Texture2.class);
        game.am.load("data/piano/dongwugangqing_lightning_03.png", Texture2.class);
        game.am.load("data/piano/dongwugangqing_lightning_04.png", Texture2.class);
        game.am.load("data/piano/dongwugangqing_papaw_01.png", Texture2.class);
        game.am.load("data/piano/dongwugangqing_papaw_02.png", Texture2.class);
        game.am.load("data/piano/dongwugangqing_papaw_03.png", Texture2.class);
        game.am.load("data/piano/dongwugangqing_papaw_04.png", Texture2.class);
        game.am.load("data/piano/dongwugangqing_progress_01.png", Texture2.class);
        game.am.load("data/piano/dongwugangqing_progress_02.png", Texture2.class);
        game.am.load("data/piano/dongwugangqing_star.png", Texture2.class);
        game.am.load("data/piano/dongwugangqing_clip_01.png", Texture2.class);
        game.am.load("data/piano/dongwugangqing_clip_02.png", Texture2.class);
        game.am.load("data/piano/dongwugangqing_clip_03.png", Texture2.class);
        game.am.load("data/piano/dongwugangqing_animal.png", Texture2.class);
        game.am.load("data/piano/dongwugangqing_bihu.png", Texture2.class);
        game.am.load("data/piano/dongwugangqing_butterfly.png", Texture2.class);
        game.am.load("data/muqing/bantouming.png", Texture2.class);
        game.am.load("data/muqing/shengli_light.png", Texture2.class);
        game.am.load("data/muqing/shengli_again_01.png", Texture2.class);
        game.am.load("data/muqing/shengli_next_01.png", Texture2.class);
        game.am.load("data/muqing/shengli_star_01.png", Texture2.class);
        game.am.load("data/muqing/shengli_star_02.png", Texture2.class);
        game.am.load("data/muqing/shengli_star_03.png", Texture2.class);
        game.am.load("data/muqing/shengli_light2.png", Texture2.class);
        game.am.load("data/lose/lose_star_01.png", Texture2.class);
        game.am.load("data/lose/lose_star_02.png", Texture2.class);
        game.am.load("data/lose/lose_star_03.png", Texture2.class);
        game.am.load("data/lose/lose_light.png", Texture2.class);
        game.am.load("data/lose/lose_bottom.png", Texture2.class);
        game.am.load("data/lose/lose_cry_01.png", Texture2.class);
        game.am.load("data/lose/lose_cry_02.png", Texture2.class);
        game.am.load("data/lose/lose_cry_03.png", Texture2.class);
        game.am.load("data/lose/lose_cry_04.png", Texture2.class);
        game.am.load("data/lose/lose_cry_05.png", Texture2.class);
        game.am.load("data/lose/lose_youlose.png", Texture2.class);
        // These two sounds feed wrList in init().
        game.am.load("data/duile.wav", Sound.class);
        game.am.load("data/wrong.mp3", Sound.class);
    }


    /**
     * Builds every actor from the assets queued in load(), so it must run only after all of them
     * are loaded; a get() for an asset that is not loaded fails.
     */
    public void init() {
        game.setLoadTrue();
        // The two radish images share one texture; two separate Image actors are needed because a
        // scene2d actor can have only one parent at a time.
        dongwugangqing_radish = new Image(game.am.get("data/piano/dongwugangqing_radish.png", Texture2.class));
        dongwugangqing_radish2 = new Image(game.am.get("data/piano/dongwugangqing_radish.png", Texture2.class));
        lightning = new LightningActor(game);
        dongwugangqing_progress_01 = new Image(game.am.get("data/piano/dongwugangqing_progress_01.png", Texture2.class));
        dongwugangqing_progress_02 = new Image(MyUtil.setFilter(game.am.get("data/piano/dongwugangqing_progress_02.png", Texture2.class)));
        dongwugangqing_star1 = new Image(game.am.get("data/piano/dongwugangqing_star.png", Texture2.class));
        dongwugangqing_star2 = new Image(game.am.get("data/piano/dongwugangqing_star.png", Texture2.class));
        dongwugangqing_star3 = new Image(game.am.get("data/piano/dongwugangqing_star.png", Texture2.class));
        cliplist = new ArrayList<ClipActor>();
        // Eight clip actors named "0" to "7", so a clip can be found either by its index or by its
        // name.
        for (int i = 0; i < 8; i++) {
            cliplist.add(new ClipActor(game));
            cliplist.get(i).setName(i + "");
        }
        // The order is fixed: index 0 holds the wrong.mp3 sound and index 1 the duile.wav sound.
        wrList.add(game.am.get("data/wrong.mp3", Sound.class));
        wrList.add(game.am.get("data/duile.wav", Sound.class));
        homeImage = new Image(MyUtil.setFilter(game.am.get("data/muqing/muqing_button_return.png", Texture2.class)));
        // The order matters: first every asset in game.am is freed, then this stage is cleared and
        // disposed, and only after that are the loading screen and a fresh menu stage set up.
        homeImage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.am.clear();
                game.plist.clear();
                game.stagepiano2.clear();
                game.stagepiano2.dispose();
                game.setScreen(game.loadscreen);
                game.stagemeun = new BaseMenuStage(game);

            }
        });
        // soundlist index i-1 holds white i; for example index 0 is white1 and index 12 is
        // white13.
        for (int i = 1; i < 14; i++) {
            soundlist.add(game.am.get("data/music/white" + i + ".mp3", Sound.class));
        }

        // pianoAnimalList index 0 to 7 holds piano1 to piano8, each with MyUtil.setFilter applied.
        for (int i = 1; i <= 8; i++) {
            pianoAnimalList.add(new Image(MyUtil.setFilter(game.am.get("data/piano/piano" + i + ".png", Texture2.class))));
        }
        for (int i = 1; i <= 8; i++) {
            Texture2 t = game.am.get("data/piano/piano" + i + ".png", Texture2.class);
            // Splitting with the texture's full width and height yields a one-by-one grid, so
            // [0][0] is a region covering the whole texture.
            TextureRegion t1 = TextureRegion.split(t, t.getWidth(), t.getHeight())[0][0];
            // i == 5 (list index 4) gets the bihu overlay and i == 6 (index 5) gets the butterfly;
            // the other six get the shared animal texture.
            if (i == 5) {
                Texture2 b = game.am.get("data/piano/dongwugangqing_bihu.png", Texture2.class);
                TextureRegion b1 = TextureRegion.split(b, b.getWidth(), b.getHeight())[0][0];
                // The overlay region is passed second and the piano's own region third.
                AnimalActor a = new AnimalActor(t, b1, t1);
                pianoAnimalList2.add(a);
            } else if (i == 6) {
                Texture2 b = game.am.get("data/piano/dongwugangqing_butterfly.png", Texture2.class);
                TextureRegion b1 = TextureRegion.split(b, b.getWidth(), b.getHeight())[0][0];
                AnimalActor a = new AnimalActor(t, b1, t1);
                pianoAnimalList2.add(a);
            } else {
                Texture2 b = game.am.get("data/piano/dongwugangqing_animal.png", Texture2.class);
                TextureRegion b1 = TextureRegion.split(b, b.getWidth(), b.getHeight())[0][0];
                AnimalActor a = new AnimalActor(t, b1, t1);
                pianoAnimalList2.add(a);
            }
        }
        // Builds eight glass keys named "0" to "7", each 98 wide. Press and default show the same
        // glass region, so WhileActor.draw tells the two states apart only by alpha, 0.5 when
        // pressed.
        for (int i = 0; i < 8; i++) {
            Texture2 t = game.am.get("data/piano/dongwugangqing_glass.png", Texture2.class);
            TextureRegion t1 = TextureRegion.split(t, t.getWidth(), t.getHeight())[0][0];
            Texture2 t2 = game.am.get("data/piano/dongwugangqing_glass.png", Texture2.class);
            TextureRegion t3 = TextureRegion.split(t2, t2.getWidth(), t2.getHeight())[0][0];

            WhileActor w = new WhileActor(t, t3, t1);
            w.setName(i + "");
            w.setWidth(98);
            whileactorlist.add(w);
        }
        particle = new Image(game.am.get("particles/particle.png", Texture.class));
        particleSound = game.am.get("particles/framework.mp3", Sound.class);
        bg = new Image(game.am.get("data/muqing/muqing_bg.png", Texture2.class));

        Texture2 t = game.am.get("data/muqing/muqing_button_music_01.png", Texture2.class);
        TextureRegion t1 = TextureRegion.split(t, t.getWidth(), t.getHeight())[0][0];
        Texture2 t2 = game.am.get("data/muqing/muqing_button_music_02.png", Texture2.class);
        TextureRegion t3 = TextureRegion.split(t2, t2.getWidth(), t2.getHeight())[0][0];
        muqing_button_music = new ManualChangeStateXyloActor(t, t3, t1);
        // (928, 384) is in world units: 96 from the right edge of the 1024-wide world.
        muqing_button_music.setPosition(928, 384);
        // The button starts pressed. In the listener, a click while pressed switches to default
        // and calls play(), and a click while in default switches to pressed and calls pause(). So
        // pressed goes with paused music, and the first click plays it.
        muqing_button_music.setPress();
        muqing_button_music.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (muqing_button_music.ispress) {
                    muqing_button_music.setDefault();
                    game.musicsong.play();
                } else {
                    muqing_button_music.setPress();
                    game.musicsong.pause();
                }
            }
        });

        // Pool(50, 100) starts with capacity for 50 and keeps at most 100 freed images;
        // newObject() runs only when the pool has no free image.
        poolxingxing = new Pool<Image>(50, 100) {
            @Override
            protected Image newObject() {
                Image img = new Image(game.am.get("data/xingxing.png", Texture2.class));
                img.setSize(50, 50);
                // The origin is set at the center so that rotation and scaling happen around the
                // star's middle.
                img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
                // Each channel is 0.7 plus up to 0.4; libGDX Color.set clamps to 1, so for example
                // 0.7 + 0.35 = 1.05 is stored as 1.
                img.setColor(0.7f + (float) (Math.random() * 0.4f), 0.7f + (float) (Math.random() * 0.4f), 0.7f + (float) (Math.random() * 0.4f), 1);

                return img;
            }
        };

        bantouming = new Image(game.am.get("data/muqing/bantouming.png", Texture2.class));
        shengli_light = new Image(game.am.get("data/muqing/shengli_light.png", Texture2.class));

        shengli_light2 = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_light2.png", Texture2.class)));
        // This spins forever at 360 degrees per 6 seconds, which is 60 degrees a second. The
        // origin is set later, at 276, and that order works because the origin is read each time
        // the image is drawn.
        shengli_light2.addAction(Actions.forever(Actions.rotateBy(360, 6)));
        shengli_again_01 = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_again_01.png", Texture2.class)));

        shengli_next_01 = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_next_01.png", Texture2.class)));
        shengli_star_01 = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_star_01.png", Texture2.class)));
        shengli_star_02 = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_star_02.png", Texture2.class)));
        shengli_star_03 = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_star_03.png", Texture2.class)));
        shengli_star_03.setOrigin(shengli_star_03.getWidth() / 2, shengli_star_03.getHeight() / 2);
        shengli_star_02.setOrigin(shengli_star_03.getWidth() / 2, shengli_star_03.getHeight() / 2);
        shengli_star_01.setOrigin(shengli_star_03.getWidth() / 2, shengli_star_03.getHeight() / 2);
        shengli_again_01.setOrigin(shengli_again_01.getWidth() / 2, shengli_again_01.getHeight() / 2);
        shengli_next_01.setOrigin(shengli_next_01.getWidth() / 2, shengli_next_01.getHeight() / 2);
        shengli_light2.setOrigin(shengli_light2.getWidth() / 2, shengli_light2.getHeight() / 2);
        // A second image of the same texture, so a separate overlay actor can be placed without
        // taking the first one off its parent.
        bantouming2 = new Image(game.am.get("data/muqing/bantouming.png", Texture2.class));


        lose_star_01 = new Image(game.am.get("data/lose/lose_star_01.png", Texture2.class));
        lose_star_02 = new Image(game.am.get("data/lose/lose_star_02.png", Texture2.class));
        lose_star_03 = new Image(game.am.get("data/lose/lose_star_03.png", Texture2.class));
        lose_light2 = new Image(MyUtil.setFilter(game.am.get("data/lose/lose_light.png", Texture2.class)));
        lose_light2.addAction(Actions.forever(Actions.rotateBy(360, 6)));
        lose_light2.setOrigin(lose_light2.getWidth() / 2, lose_light2.getHeight() / 2);

        // The lose screen's "again" button uses the win screen's again texture.
        lose_again_01 = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_again_01.png", Texture2.class)));

        lose_bottom = new Image(game.am.get("data/lose/lose_bottom.png", Texture2.class));
        loseTuzi = new LoseTuziActor(game);
        lose_again_01.setOrigin(lose_again_01.getWidth() / 2, lose_again_01.getHeight() / 2);
        //lose_youlose
        lose_youlose = new Image(game.am.get("data/lose/lose_youlose.png", Texture2.class));

        // This runs last so that s0 starts only once every field above has been set.
        game.setScreen(s0);

    }

    // The stage frees its own batch; the one made in create() is freed with it.
    @Override
    public void dispose() {
        super.dispose();
        batch.dispose();
    }
}
