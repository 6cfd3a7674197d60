/*
 * Sets up a music scene: it queues textures and sounds on game.am, then, once they are loaded,
 * builds the background, strings, an animated Tuzi2Actor, two effect pools and two buttons, and
 * switches the game to its first screen. The constructor fixes a 1024×576 stretched viewport and
 * calls create(), which registers the Texture2 loader, makes four Screen0 instances and queues
 * assets through load(). init() must run only after those assets have finished loading, because it
 * fetches each one by path. The program field is the load fraction that LoadSreen turns into a
 * percentage.
 */
package cn.belvinex.kids.music.shuqing;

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

public class ShuqingStage extends StageP {
    public SpriteBatch batch;
    /**
     * Public because LoadSreen.show() replaces it with its own loading stage.
     */
    public Stage stage;
    public Image bg;
    Tuzi2Actor tuzi;

    ManualChangeStateXyloActor muqing_button_music;
    Image muqing_button_return;


    Screen screen0, screen1, screen2, screen3;
    Pool<Image> poolxingxing, poolguzhensign;
    Image shuqing;
    /**
     * Load fraction from 0 to 1; LoadSreen.render() multiplies it by 100 for its label.
     */
    float program = 0;
    ArrayList<Image> shuqing_xian = new ArrayList<>();
    ArrayList<Sound> soundlist = new ArrayList<Sound>();
    boolean isLoadSuccess = false, isActive = true;

    public ShuqingStage(MusicGame game) {
        this.game = game;
        setViewport(new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera()));
        getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        create();
    }

    public void create() {
        int w = Gdx.graphics.getWidth();
        int h = Gdx.graphics.getHeight();
        batch = new SpriteBatch();


        // Registered before load() so the Texture2 requests queued there have a loader.
        game.am.setLoader(Texture2.class, new TextureLoader2(new InternalFileHandleResolver()));

        // All four fields get separate Screen0 instances; init() only switches to screen0.
        screen0 = new Screen0(this);
        screen1 = new Screen0(this);
        screen2 = new Screen0(this);
        screen3 = new Screen0(this);


        load();
    }

    private void load() {

        game.am.load("data/music/snow.png", Texture2.class);
        game.am.load("data/shuqing/shuqin_bg.png", Texture2.class);
        game.am.load("data/shuqing/shuqin_string.png", Texture2.class);
        game.am.load("data/shuqing/shuqin_shuqing.png", Texture2.class);

        game.am.load("data/music/forte_3_1.mp3", Sound.class);
        game.am.load("data/music/forte_3_2.mp3", Sound.class);
        game.am.load("data/music/forte_3_3.mp3", Sound.class);
        game.am.load("data/music/forte_3_5.mp3", Sound.class);
        game.am.load("data/music/forte_3_6.mp3", Sound.class);

        game.am.load("data/shuqing/shuqin_play_01.png", Texture2.class);
        game.am.load("data/shuqing/shuqin_play_02.png", Texture2.class);
        game.am.load("data/shuqing/shuqin_play_03.png", Texture2.class);
        game.am.load("data/music/piano_sign.png", Texture2.class);

        game.am.load("data/muqing/muqing_button_return.png", Texture2.class);


        game.am.load("data/muqing/muqing_button_music_01.png", Texture2.class);
        game.am.load("data/muqing/muqing_button_music_02.png", Texture2.class);


    }

    public void init() {
        game.setLoadTrue();
        shuqing = new Image(game.am.get("data/shuqing/shuqin_shuqing.png", Texture2.class));

        tuzi = new Tuzi2Actor(game);

        // Eight entries by index: 0–4 are forte_3_1, _2, _3, _5, _6 and 5–7 repeat _1, _2, _3, so
        // index 6 plays forte_3_2.
        soundlist.add(game.am.get("data/music/forte_3_1.mp3", Sound.class));
        soundlist.add(game.am.get("data/music/forte_3_2.mp3", Sound.class));
        soundlist.add(game.am.get("data/music/forte_3_3.mp3", Sound.class));
        soundlist.add(game.am.get("data/music/forte_3_5.mp3", Sound.class));
        soundlist.add(game.am.get("data/music/forte_3_6.mp3", Sound.class));
        soundlist.add(game.am.get("data/music/forte_3_1.mp3", Sound.class));
        soundlist.add(game.am.get("data/music/forte_3_2.mp3", Sound.class));
        soundlist.add(game.am.get("data/music/forte_3_3.mp3", Sound.class));


        bg = new Image(game.am.get("data/shuqing/shuqin_bg.png", Texture2.class));
        for (int j = 0; j < 8; j++) {
            shuqing_xian.add(new Image(game.am.get("data/shuqing/shuqin_string.png", Texture2.class)));
            shuqing_xian.get(j).setName("" + j);
        }
        // Adds eight more string images, leaving 16 in all; only the first eight carry the names
        // "0" to "7", and the rest have no name set.
        for (int j = 0; j < 8; j++) {
            shuqing_xian.add(new Image(game.am.get("data/shuqing/shuqin_string.png", Texture2.class)));
        }
        // Pool starts with room for 50 images and keeps at most 100 free ones; newObject() runs
        // only when no free image is left, so a reused image keeps the tint it was created with.
        poolxingxing = new Pool<Image>(50, 100) {
            @Override
            protected Image newObject() {
                Image image = new Image(game.am.get("data/music/snow.png", Texture2.class));
                image.setSize(50, 50);
                image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
                // Each channel is 0.7 plus up to 0.4, so it falls between 0.7 and 1.1; a random
                // value of 0.5 gives 0.9.
                image.setColor((float) (Math.random() * 0.4f) + 0.7f, (float) (Math.random() * 0.4f) + 0.7f, (float) (Math.random() * 0.4f) + 0.7f, 1);
                return image;
            }
        };
        poolguzhensign = new Pool<Image>(50, 100) {
            @Override
            protected Image newObject() {
                Image image = new Image(game.am.get("data/music/piano_sign.png", Texture2.class));

                image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
                float r = MyUtil.RandomFloat(0.2f, 0.8f);
                float g = MyUtil.RandomFloat(0.2f, 0.8f);
                float b = MyUtil.RandomFloat(0.2f, 0.8f);
                // The tint comes from MyUtil.RandomAlphaColor(0.1f, 0.91f).
                image.setColor(MyUtil.RandomAlphaColor(0.1f, 0.91f));
                return image;
            }
        };

        muqing_button_return = new Image(game.am.get("data/muqing/muqing_button_return.png", Texture2.class));
        muqing_button_return.setPosition(928, 480);
        muqing_button_return.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Unloads everything in game.am and drops plist before game.stageShuqing is
                // cleared and disposed, then hands control to the load screen and builds a fresh
                // menu stage.
                game.am.clear();
                game.plist.clear();
                game.stageShuqing.clear();
                game.stageShuqing.dispose();
                game.setScreen(game.loadscreen);
                game.stagemeun = new BaseMenuStage(game);
            }
        });


        Texture2 muqing_texture = game.am.get("data/muqing/muqing_button_music_01.png", Texture2.class);
        // Splitting with the texture's full width and height yields a single cell, so [0][0] is a
        // region covering the whole image.
        TextureRegion bg_press = TextureRegion.split(muqing_texture, muqing_texture.getWidth(), muqing_texture.getHeight())[0][0];

        Texture2 muqing_texture_def = game.am.get("data/muqing/muqing_button_music_02.png", Texture2.class);
        TextureRegion bg_def = TextureRegion.split(muqing_texture_def, muqing_texture_def.getWidth(), muqing_texture_def.getHeight())[0][0];

        muqing_button_music = new ManualChangeStateXyloActor(muqing_texture, bg_def, bg_press);
        muqing_button_music.setPosition(927, 384);
        // Starts in the press state to match the pause at the end of init(): pressed means the
        // music is paused.
        muqing_button_music.setPress();
        muqing_button_music.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Toggle: a pressed button goes to default and resumes game.musicsong; a default
                // one becomes pressed and pauses it. Both branches skip the music when musicsong
                // is null.
                if (muqing_button_music.ispress) {

                    muqing_button_music.setDefault();
                    if (game.musicsong != null) game.musicsong.play();
                } else {

                    muqing_button_music.setPress();
                    if (game.musicsong != null) game.musicsong.pause();
                }
            }
        });

        // Switches to screen0 and then pauses any current song, so the scene opens silent with the
        // music button already showing pressed.
        game.setScreen(screen0);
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
