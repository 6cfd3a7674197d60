/*
 * Runs the guzheng scene. The constructor fixes a stretched 1024×576 viewport and calls create,
 * which makes a batch, registers the Texture2 loader on the game's asset manager, builds four
 * Screen0 screens on this stage and queues every texture and sound. init may run only once the
 * manager has finished loading, because it fetches each asset with get. It then builds the
 * guzheng, the twelve string images, the sound list, two effect pools and the return and music
 * buttons, switches to s0 and pauses any song. The return button drops all assets and disposes
 * this stage before going back to the loading screen.
 */
package cn.belvinex.kids.music.guzhen;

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

public class GuzhenStage extends StageP {
    public Image bg;
    Image guzheng;
    /**
     * Twelve string images, each named with its zero-based index in this list.
     */
    ArrayList<Image> guzhen_xian;

    ArrayList<Sound> soundlist;
    boolean isLoadSuccess = false;
    boolean xx = true;

    Screen s0;
    Screen s1;
    Screen s2;
    Screen s3;

    /**
     * Both pools stay null until init runs.
     */
    Pool<Image> poolxingxing;
    Pool<Image> poolguzhensign;

    public SpriteBatch batch;

    /**
     * A separate Stage from this one: LoadSreen.show replaces it with its own stage for the
     * loading display.
     */
    public Stage stage;
    Image muqing_button_return;
    ManualChangeStateXyloActor muqing_button_music;
    /**
     * Read by LoadSreen as the fraction of loading done, shown there as a percent.
     */
    float program = 0;
    public GuzhenStage(MusicGame game) {
        guzhen_xian = new ArrayList<>();
        soundlist = new ArrayList<>();
        this.game = game;
        setViewport(new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera()));
        // The true argument centers the camera on the 1024×576 world after fitting it to the
        // window size.
        getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        create();
    }

    public void create() {
        Gdx.graphics.getWidth();
        Gdx.graphics.getHeight();
        batch = new SpriteBatch();
        // Must come before load, since the asset manager needs a loader registered for Texture2
        // before it can queue that type.
        this.game.am.setLoader(Texture2.class, new TextureLoader2(new InternalFileHandleResolver()));
        // All four screens are Screen0 sharing this stage; init only switches to s0.
        s0 = new Screen0(this);
        s1 = new Screen0(this);
        s2 = new Screen0(this);
        s3 = new Screen0(this);
        load();
    }

    private void load() {

        // These calls only queue assets; they are ready only after the manager finishes updating,
        // which init relies on.
        game.am.load("data/music/gu_bg.png", Texture2.class);
        game.am.load("data/music/guzheng_guzheng.png", Texture2.class);
        game.am.load("data/music/guzheng_string_01.png", Texture2.class);
        game.am.load("data/music/guzheng_string_02.png", Texture2.class);
        game.am.load("data/music/guzheng_string_03.png", Texture2.class);
        game.am.load("data/music/guzheng_string_04.png", Texture2.class);
        game.am.load("data/music/guzheng_string_05.png", Texture2.class);
        game.am.load("data/music/guzheng_string_06.png", Texture2.class);

        game.am.load("data/music/forte_3_1.mp3", Sound.class);
        game.am.load("data/music/forte_3_2.mp3", Sound.class);
        game.am.load("data/music/forte_3_3.mp3", Sound.class);
        game.am.load("data/music/forte_3_5.mp3", Sound.class);
        game.am.load("data/music/forte_3_6.mp3", Sound.class);
        game.am.load("data/music/snow.png", Texture2.class);
        game.am.load("data/music/piano_sign.png", Texture2.class);
        game.am.load("data/music/play_05.png", Texture2.class);
        game.am.load("data/muqing/muqing_button_return.png", Texture2.class);
        game.am.load("data/muqing/muqing_button_music_01.png", Texture2.class);
        game.am.load("data/muqing/muqing_button_music_02.png", Texture2.class);
        game.am.load("data/music/play_01.png", Texture2.class);
        game.am.load("data/music/play_02.png", Texture2.class);
        game.am.load("data/music/play_03.png", Texture2.class);
        game.am.load("data/music/play_04.png", Texture2.class);
    }

    Image play_05;
    Tuzi2Actor tuzi;
    public void init() {
        game.setLoadTrue();
        play_05 = new Image(game.am.get("data/music/play_05.png", Texture2.class));
        tuzi = new Tuzi2Actor(game);

        // Six sounds from five files: index 5 holds forte_3_1 again, the same sound as index 0.
        soundlist.add(game.am.get("data/music/forte_3_1.mp3", Sound.class));
        soundlist.add(game.am.get("data/music/forte_3_2.mp3", Sound.class));
        soundlist.add(game.am.get("data/music/forte_3_3.mp3", Sound.class));
        soundlist.add(game.am.get("data/music/forte_3_5.mp3", Sound.class));
        soundlist.add(game.am.get("data/music/forte_3_6.mp3", Sound.class));
        soundlist.add(game.am.get("data/music/forte_3_1.mp3", Sound.class));

        guzheng = new Image(MyUtil.setFilter(game.am.get("data/music/guzheng_guzheng.png", Texture2.class)));
        guzheng.setScale(1.2f);
        // 12 strings, the second six reuse the textures of the first six
        for (int i = 1; i<=12; i++) {
            if (i <= 6) {
                Image img = new Image(MyUtil.setFilter(game.am.get("data/music/guzheng_string_0"+i+".png", Texture2.class)));
                img.setName("" + (i - 1));
                guzhen_xian.add(img);
            } else {
                // For example i = 7 loads guzheng_string_01 and is named "6".
                Image img = new Image(MyUtil.setFilter(game.am.get("data/music/guzheng_string_0"+(i-6)+".png", Texture2.class)));
                img.setName("" + (i - 1));
                guzhen_xian.add(img);
            }
        }

        bg = new Image(game.am.get("data/music/gu_bg.png", Texture2.class));
        // Holds up to 100 free images; newObject runs only when obtain finds the pool empty.
        poolxingxing = new Pool<Image>(50, 100) {
            @Override
            protected Image newObject() {
                Image image = new Image(game.am.get("data/music/snow.png", Texture2.class));
                image.setSize(50, 50);
                image.setOrigin(image.getWidth()/2, image.getHeight()/2);
                // Each channel is 0.7 plus a random amount under 0.4, giving a light random tint
                // with full alpha.
                image.setColor((float)(Math.random()*0.4f)+0.7f, (float)(Math.random()*0.4f)+0.7f, (float)(Math.random()*0.4f)+0.7f, 1f);
                return image;
            }
        };

        poolguzhensign = new Pool<Image>(50, 100) {
            @Override
            protected Image newObject() {
                Image image = new Image(game.am.get("data/music/piano_sign.png", Texture2.class));
                // Centering the origin makes scale and rotation act around the sign's middle.
                image.setOrigin(image.getWidth()/2, image.getHeight()/2);
                float r = MyUtil.RandomFloat(0.2f, 0.8f);
                float g = MyUtil.RandomFloat(0.2f, 0.8f);
                float b = MyUtil.RandomFloat(0.2f, 0.8f);
                image.setColor(MyUtil.RandomAlphaColor(0.1f, 0.91f));
                return image;
            }
        };

        muqing_button_return = new Image(game.am.get("data/muqing/muqing_button_return.png", Texture2.class));
        muqing_button_return.setPosition(928f, 480f);
        muqing_button_return.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Every asset in the manager is released first, so images that use its textures
                // must not draw afterward; the stage is then cleared of actors and disposed, which
                // frees its batch through the dispose below.
                game.am.clear();
                game.plist.clear();
                game.stageGuzhen.clear();
                game.stageGuzhen.dispose();
                game.setScreen(game.loadscreen);
                game.stagemeun = new BaseMenuStage(game);
            }
        });
        TextureRegion music1,music2;
        Texture2 muqing_button_music_01 = game.am.get("data/muqing/muqing_button_music_01.png", Texture2.class);
        // Splitting by the full width and height yields a single cell, so [0][0] is a region
        // covering the whole texture.
        music1 = TextureRegion.split(muqing_button_music_01, muqing_button_music_01.getWidth(),
                muqing_button_music_01.getHeight())[0][0];
        Texture2 muqing_button_music_02 = game.am.get("data/muqing/muqing_button_music_02.png", Texture2.class);
        music2 = TextureRegion.split(muqing_button_music_02, muqing_button_music_02.getWidth(),
                muqing_button_music_02.getHeight())[0][0];
        muqing_button_music = new ManualChangeStateXyloActor(muqing_button_music_01,
                music2, music1);
        muqing_button_music.setPosition(927f, 384f);
        // Starts pressed to match the song paused at the end of init.
        muqing_button_music.setPress();
        muqing_button_music.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Pressed means the music is paused. A click resumes the song and shows the
                // default state, or pauses it and shows pressed. With no song only the state
                // changes.
                if (muqing_button_music.ispress) {
                    muqing_button_music.setDefault();
                    if (game.musicsong != null) game.musicsong.play();
                } else {
                    muqing_button_music.setPress();
                    if (game.musicsong != null) game.musicsong.pause();
                }
            }
        });
        // The screen is switched first, then any playing song is paused, so the scene opens
        // silent.
        game.setScreen(s0);
        if (game.musicsong != null) game.musicsong.pause();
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
