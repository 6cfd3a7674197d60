/*
 * Builds and wires the piano mini-game stage on a stretched 1024x576 virtual viewport. The
 * constructor calls create(), which registers the Texture2 loader, builds the two screens and
 * queues every texture and sound on the shared asset manager. init() must run only after that
 * queue has finished loading, because it fetches each asset with get; it then builds the keys,
 * lamps, buttons, song tiles, victory images and pools, and ends by showing the play screen with
 * music paused. The screens are handed this stage, so the package-private fields filled in by init
 * are state they can reach. Song tiles store the chosen index in whatguan before opening the play
 * screen, and the return button tears down all assets and goes back to the menu.
 */
package cn.belvinex.kids.music.piano;

import cn.belvinex.kids.music.MyUtil;
import cn.belvinex.kids.music.Texture2;
import cn.belvinex.kids.music.TextureLoader2;
import cn.belvinex.kids.music.game.MusicGame;
import cn.belvinex.kids.music.game.StageP;
import cn.belvinex.kids.music.game.menu.BaseMenuStage;
import cn.belvinex.kids.music.gu.Tuzi3Actor;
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
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class PianoStage extends StageP {
    public Stage stage;
    float fx;
    float fy;
    public SpriteBatch batch;
    public Image bg;
    Image mathnonumber;
    Image blackbg;
    float program = 0;
    Image piano_decorate;
    ArrayList<Image> clist = new ArrayList<Image>();
    ArrayList<Image> zlist = new ArrayList<Image>();
    ArrayList<Image> while3List = new ArrayList<Image>();
    ArrayList<Sound> soundlist = new ArrayList<Sound>();
    ArrayList<Sound> wrList = new ArrayList<Sound>();
    ArrayList<PianoActor> whileactorlist = new ArrayList<PianoActor>();
    ArrayList<Image> muqing_patternlist = new ArrayList<Image>();
    Tuzi3Actor tuzi;
    Image muqing_button_return;
    ManualChangeStateXyloActor muqing_button_music;
    ManualChangeStateXyloActor muqing_button_pause;
    Screen s0;
    Screen s1;
    ManualChangeStateXyloActor muqing_button_choice;
    ManualChangeStateXyloActor muqing_button_free;
    Image whitebg;
    ArrayList<Image> xuanzegequ_bottomList = new ArrayList<Image>();
    Image bantouming;
    Image shengli_light;
    Image shengli_star_01;
    Image shengli_star_02;
    Image shengli_star_03;
    Image xuanzegequ_bottom;
    Image shengli_light2;
    Image shengli_again_01;
    Image shengli_next_01;
    Pool<Image> poolxingxing;
    Pool<Image> poolpar;
    int whatguan = 0;
    Image play_05;
    Image left;
    Image right;

    public PianoStage(MusicGame musicGame) {
        // game is assigned first because create() and load() both go through game.am.
        this.game = musicGame;
        // Scaling.stretch maps the fixed 1024x576 world onto any window without keeping the aspect
        // ratio, so every position set in init is in these virtual units.
        setViewport(new ScalingViewport(Scaling.stretch,1024,576,new OrthographicCamera()));
        // The true argument centres the camera on the world, placing it at (512, 288).
        getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        create();
    }

    public void create() {
        float ww = Gdx.graphics.getWidth();
        float hh = Gdx.graphics.getHeight();
        // fx and fy are the ratios from real pixels to virtual units: a 2048x1152 window gives 2
        // and 2, and a 1280x720 window gives 1.25 and 1.25.
        fx = ww / 1024;
        fy = hh / 576;
        batch = new SpriteBatch();

        // The loader must be registered before load() queues any Texture2 asset, because the asset
        // manager rejects a type that has no loader.
        game.am.setLoader(Texture2.class, new TextureLoader2(new InternalFileHandleResolver()));
        /**2屏幕**/
        s0 = new Screen0(this);
        // Both screens are built here, before any asset is loaded, so their constructors only get
        // the stage; the images they use are created later by init.
        s1 = new Screen1(this);
        // load() only queues assets; nothing can be fetched until the asset manager has finished
        // loading them.
        load();
    }

    private void load() {
        // Each path must later be fetched with the same class it was queued with (Texture2 or
        // Texture), since the asset manager looks assets up by type as well as by name.
        game.am.load("data/muqing/muqing_bg.png", Texture2.class);
        game.am.load("data/piano/piano_lamp_red_01.png", Texture2.class);
        game.am.load("data/piano/piano_lamp_red_02.png", Texture2.class);
        game.am.load("data/piano/piano_lamp_yellow_01.png", Texture2.class);
        game.am.load("data/piano/piano_lamp_yellow_02.png", Texture2.class);
        game.am.load("data/duile.wav", Sound.class);
        game.am.load("data/wrong.mp3", Sound.class);
        game.am.load("data/music/piano_01.png", Texture2.class);
        game.am.load("data/music/piano_02.png", Texture2.class);
        game.am.load("data/music/piano_03.png", Texture2.class);
        game.am.load("data/xingxing.png", Texture2.class);
        game.am.load("data/music/blackbg.jpg", Texture2.class);
        // Runs for i = 1..13, so white1.mp3 through white13.mp3 are queued.
        for (int i = 1; i < 14; i++) {
            game.am.load("data/music/white" + i + ".mp3", Sound.class);
        }
        game.am.load("data/muqing/muqing_button_return.png", Texture2.class);
        game.am.load("data/muqing/muqing_button_music_01.png", Texture2.class);
        game.am.load("data/muqing/muqing_button_music_02.png", Texture2.class);
        game.am.load("data/muqing/muqing_button_pause_01.png", Texture2.class);
        game.am.load("data/muqing/muqing_button_pause_02.png", Texture2.class);
        game.am.load("data/piano/piano_decorate.png", Texture2.class);
        game.am.load("data/music/play_05.png", Texture2.class);


        game.am.load("data/piano/muqing_pattern201.png", Texture2.class);
        game.am.load("data/piano/muqing_pattern202.png", Texture2.class);
        game.am.load("data/piano/muqing_pattern203.png", Texture2.class);
        game.am.load("data/piano/muqing_pattern204.png", Texture2.class);
        game.am.load("data/piano/muqing_pattern205.png", Texture2.class);
        game.am.load("data/piano/muqing_pattern207.png", Texture2.class);

        // These selectmusic patterns are plain Texture while the data/piano ones are Texture2;
        // muqing_pattern207.png exists in both folders, and each copy is a separate asset.
        game.am.load("data/selectmusic/muqing_pattern206.png", Texture.class);
        game.am.load("data/selectmusic/muqing_pattern207.png", Texture.class);
        game.am.load("data/selectmusic/muqing_pattern208.png", Texture.class);
        game.am.load("data/selectmusic/muqing_pattern209.png", Texture.class);
        game.am.load("data/selectmusic/muqing_pattern210.png", Texture.class);
        game.am.load("data/selectmusic/muqing_pattern211.png", Texture.class);
        game.am.load("data/selectmusic/muqing_pattern212.png", Texture.class);

        game.am.load("data/muqing/muqing_button_choice_01.png", Texture2.class);
        game.am.load("data/muqing/muqing_button_choice_02.png", Texture2.class);
        game.am.load("data/muqing/muqing_button_free_01.png", Texture2.class);
        game.am.load("data/muqing/muqing_button_free_02.png", Texture2.class);
        // Queues choosemusic_music_1 through _12, one image per song tile.
        for (int i = 1; i <= 12; i++)
            game.am.load("data/selectmusic/choosemusic_music_" + i + ".png", Texture.class);
        game.am.load("data/selectmusic/choosemusic_bg.png", Texture.class);
        game.am.load("data/selectmusic/choosemusic_left.png", Texture.class);
        game.am.load("data/selectmusic/choosemusic_right.png", Texture.class);
        game.am.load("data/muqing/bantouming.png", Texture2.class);
        game.am.load("data/muqing/shengli_light.png", Texture2.class);
        game.am.load("data/muqing/shengli_again_01.png", Texture2.class);
        game.am.load("data/muqing/shengli_next_01.png", Texture2.class);
        game.am.load("data/muqing/shengli_star_01.png", Texture2.class);
        game.am.load("data/muqing/shengli_star_02.png", Texture2.class);
        game.am.load("data/muqing/shengli_star_03.png", Texture2.class);
        game.am.load("data/muqing/shengli_light2.png", Texture2.class);
        // particle.png is fetched only lazily, by poolpar's newObject, not directly in init.
        game.am.load("particles/particle.png", Texture.class);


        game.am.load("data/music/play_01.png", Texture2.class);
        game.am.load("data/music/play_02.png", Texture2.class);
        game.am.load("data/music/play_03.png", Texture2.class);
        game.am.load("data/music/play_04.png", Texture2.class);
    }

    public void init() {
        game.setLoadTrue();
        // Every get in init throws if the asset is not loaded yet, which is why init must follow a
        // completed load.
        blackbg = new Image(game.am.get("data/music/blackbg.jpg", Texture2.class));
        // Only the height is forced to 240; the width stays at the texture's own width.
        blackbg.setHeight(240);
        tuzi = new Tuzi3Actor(game);
        play_05 = new Image(MyUtil.setFilter(game.am.get("data/music/play_05.png", Texture2.class)));
        for (int i = 0; i < 4; i++) {
            // Four passes give eight lamps that alternate red and yellow: even indices are red and
            // odd ones are yellow. zlist mirrors clist using the _02 textures.
            clist.add(new Image(game.am.get("data/piano/piano_lamp_red_01.png", Texture2.class)));
            clist.add(new Image(game.am.get("data/piano/piano_lamp_yellow_01.png", Texture2.class)));
            zlist.add(new Image(game.am.get("data/piano/piano_lamp_red_02.png", Texture2.class)));
            zlist.add(new Image(game.am.get("data/piano/piano_lamp_yellow_02.png", Texture2.class)));
        }
        // The resulting order is white11, white12, then white1 to white10, white13, then white11
        // and white12 again: 15 entries in all. Index 2 is white1 and index 12 is white13.
        soundlist.add(game.am.get("data/music/white11.mp3", Sound.class));
        soundlist.add(game.am.get("data/music/white12.mp3", Sound.class));
        for (int i = 1; i < 14; i++) {
            if (i != 11 && i != 12)
                soundlist.add(game.am.get("data/music/white" + i + ".mp3", Sound.class));
        }
        soundlist.add(game.am.get("data/music/white11.mp3", Sound.class));
        soundlist.add(game.am.get("data/music/white12.mp3", Sound.class));


        // Fourteen key actors are made, and all of them share the same two textures, because
        // am.get returns the one cached instance each time.
        for (int i = 0; i < 14; i++) {
            Texture2 texture21 = game.am.get("data/music/piano_01.png", Texture2.class);
            // A region the full size of the texture, split by its own full size, yields a 1x1
            // grid. For a 60x300 texture, split(60, 300) returns one cell covering 0,0 to 60,300,
            // so temp1[0][0] is the whole texture.
            TextureRegion textureRegion = new TextureRegion(texture21, texture21.getWidth(), texture21.getHeight());
            TextureRegion temp1[][] = textureRegion.split(texture21.getWidth(), texture21.getHeight());
            textureRegion = temp1[0][0];
            Texture2 texture22 = game.am.get("data/music/piano_02.png", Texture2.class);
            TextureRegion textureRegion2 = new TextureRegion(texture22, texture22.getWidth(), texture22.getHeight());
            TextureRegion temp2[][] = textureRegion2.split(texture22.getWidth(), texture22.getHeight());
            textureRegion2 = temp2[0][0];
            // The _02 region is passed first and the _01 region second.
            PianoActor temp = new PianoActor(textureRegion2, textureRegion);
            // Each key is named by its index as a string, "0" through "13".
            temp.setName(i + "");
            whileactorlist.add(temp);
        }

        bg = new Image(game.am.get("data/muqing/muqing_bg.png", Texture2.class));
        // Ten copies of piano_03 are made, each with its height forced to 105.
        for (int i = 0; i < 10; i++) {
            while3List.add(new Image(game.am.get("data/music/piano_03.png", Texture2.class)));
            while3List.get(i).setHeight(105);
        }
        muqing_button_return = new Image(game.am.get("data/muqing/muqing_button_return.png", Texture2.class));
        // The buttons on the right edge stack downward at y 480, 384 and 288.
        muqing_button_return.setPosition(928, 480);

        Texture2 texture_as1 = game.am.get("data/muqing/muqing_button_music_01.png", Texture2.class);
        TextureRegion textureRegion_as1 = new TextureRegion(texture_as1, texture_as1.getWidth(), texture_as1.getHeight());
        TextureRegion temp_as1[][] = textureRegion_as1.split(texture_as1.getWidth(), texture_as1.getHeight());
        textureRegion_as1 = temp_as1[0][0];
        Texture2 texture_as2 = game.am.get("data/muqing/muqing_button_music_02.png", Texture2.class);
        TextureRegion textureRegion_as2 = new TextureRegion(texture_as2, texture_as2.getWidth(), texture_as2.getHeight());
        TextureRegion temp_as2[][] = textureRegion_as2.split(texture_as2.getWidth(), texture_as2.getHeight());
        textureRegion_as2 = temp_as2[0][0];
        // As with the keys, the _02 region goes in the second slot and the _01 region in the
        // third.
        muqing_button_music = new ManualChangeStateXyloActor(texture_as1, textureRegion_as2, textureRegion_as1);
        muqing_button_music.setPosition(927, 384);
        // The button starts pressed, and the listener treats pressed as meaning the music is
        // paused. This agrees with the pause at the end of init.
        muqing_button_music.setPress();
        muqing_button_music.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // On the first click ispress is true, so the button goes to its default look and
                // the song resumes; the next click presses it again and pauses the song.
                if (muqing_button_music.ispress) {
                    muqing_button_music.setDefault();
                    // The song is guarded for null here, so a missing song only skips the audio
                    // while the button still toggles.
                    if (game.musicsong != null) game.musicsong.play();
                } else {
                    muqing_button_music.setPress();
                    if (game.musicsong != null) game.musicsong.pause();
                }
            }
        });

        Texture2 texture_as3 = game.am.get("data/muqing/muqing_button_pause_01.png", Texture2.class);
        TextureRegion textureRegion_as3 = new TextureRegion(texture_as3, texture_as3.getWidth(), texture_as3.getHeight());
        TextureRegion temp_as3[][] = textureRegion_as3.split(texture_as3.getWidth(), texture_as3.getHeight());
        textureRegion_as3 = temp_as3[0][0];
        Texture2 texture_as4 = game.am.get("data/muqing/muqing_button_pause_02.png", Texture2.class);
        TextureRegion textureRegion_as4 = new TextureRegion(texture_as4, texture_as4.getWidth(), texture_as4.getHeight());
        TextureRegion temp_as4[][] = textureRegion_as4.split(texture_as4.getWidth(), texture_as4.getHeight());
        textureRegion_as4 = temp_as4[0][0];
        muqing_button_pause = new ManualChangeStateXyloActor(texture_as3, textureRegion_as4, textureRegion_as3);
        muqing_button_pause.setPosition(927, 288);
        // No listener is attached here, so this button only shows its default look unless other
        // code handles it.
        muqing_button_pause.setDefault();


        piano_decorate = new Image(game.am.get("data/piano/piano_decorate.png", Texture2.class));

        //////題目選擇///
        Texture2 texture_choice1 = game.am.get("data/muqing/muqing_button_choice_01.png", Texture2.class);
        TextureRegion textRegion_choice1 = new TextureRegion(texture_choice1, texture_choice1.getWidth(), texture_choice1.getHeight());
        TextureRegion temp_choice1[][] = textRegion_choice1.split(texture_choice1.getWidth(), texture_choice1.getHeight());
        textRegion_choice1 = temp_choice1[0][0];
        Texture2 texture_choice2 = game.am.get("data/muqing/muqing_button_choice_02.png", Texture2.class);
        TextureRegion textRegion_choice2 = new TextureRegion(texture_choice2, texture_choice2.getWidth(), texture_choice2.getHeight());
        TextureRegion temp_choice2[][] = textRegion_choice2.split(texture_choice2.getWidth(), texture_choice2.getHeight());
        textRegion_choice2 = temp_choice2[0][0];
        muqing_button_choice = new ManualChangeStateXyloActor(texture_choice1, textRegion_choice2, textRegion_choice1);
        // The choice button is only reset to default by the free button's listener; it gets no
        // listener of its own here.
        muqing_button_choice.setPosition(854, 130);
        //自由演奏
        Texture2 texture_free1 = game.am.get("data/muqing/muqing_button_free_01.png", Texture2.class);
        TextureRegion textRegion_free1 = new TextureRegion(texture_free1, texture_free1.getWidth(), texture_free1.getHeight());
        TextureRegion temp_free1[][] = textRegion_free1.split(texture_free1.getWidth(), texture_free1.getHeight());
        textRegion_free1 = temp_free1[0][0];
        Texture2 texture_free2 = game.am.get("data/muqing/muqing_button_free_02.png", Texture2.class);
        TextureRegion textRegion_free2 = new TextureRegion(texture_free2, texture_free2.getWidth(), texture_free2.getHeight());
        TextureRegion temp_free2[][] = textRegion_free2.split(texture_free2.getWidth(), texture_free2.getHeight());
        textRegion_free2 = temp_free2[0][0];
        muqing_button_free = new ManualChangeStateXyloActor(texture_free1, textRegion_free2, textRegion_free1);
        muqing_button_free.setPosition(854, 50);
        muqing_button_free.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The guard makes a click on an already pressed free button do nothing, so the
                // screen is not set to s0 again. Pressing free also releases choice, which keeps
                // the two buttons acting as a pair.
                if (!muqing_button_free.ispress) {
                    muqing_button_free.setPress();
                    muqing_button_choice.setDefault();
                    game.setScreen(s0);
                }
            }
        });

        left = new Image(MyUtil.setFilter(game.am.get("data/selectmusic/choosemusic_left.png", Texture.class)));
        right = new Image(MyUtil.setFilter(game.am.get("data/selectmusic/choosemusic_right.png", Texture.class)));
        // The right arrow image sits at x 28 and the left arrow at x 937, both at y 117.
        right.setPosition(28, 117);
        left.setPosition(937, 117);

        //选择框子
        for (int i = 1; i <= 12; i++) {
            // The tile at list index k uses file choosemusic_music_(k+1), so twelve tiles fill
            // indices 0 to 11.
            xuanzegequ_bottomList.add(new Image(game.am.get("data/selectmusic/choosemusic_music_" + i + ".png", Texture.class)));
        }
        xuanzegequ_bottom = new Image(game.am.get("data/selectmusic/choosemusic_bg.png", Texture.class));
        bantouming = new Image(game.am.get("data/muqing/bantouming.png", Texture2.class));
        shengli_light = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_light.png", Texture2.class)));
        shengli_light2 = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_light2.png", Texture2.class)));
        // A full 360-degree turn every 6 seconds is 60 degrees per second, repeated without end
        // while the image is on a stage that acts.
        shengli_light2.addAction(Actions.forever(Actions.rotateBy(360, 6f)));
        shengli_again_01 = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_again_01.png", Texture2.class)));
        shengli_next_01 = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_next_01.png", Texture2.class)));
        shengli_star_01 = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_star_01.png", Texture2.class)));
        shengli_star_02 = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_star_02.png", Texture2.class)));
        shengli_star_03 = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_star_03.png", Texture2.class)));
        //旋转中心点
        shengli_star_03.setOrigin(shengli_star_03.getWidth() / 2, shengli_star_03.getHeight() / 2);
        shengli_star_02.setOrigin(shengli_star_03.getWidth() / 2, shengli_star_03.getHeight() / 2);
        shengli_star_01.setOrigin(shengli_star_03.getWidth() / 2, shengli_star_03.getHeight() / 2);
        shengli_again_01.setOrigin(shengli_again_01.getWidth() / 2, shengli_again_01.getHeight() / 2);
        shengli_next_01.setOrigin(shengli_next_01.getWidth() / 2, shengli_next_01.getHeight() / 2);
        // Setting the origin after adding the rotate action is fine, because the action only runs
        // when the actor acts.
        shengli_light2.setOrigin(shengli_light2.getWidth() / 2, shengli_light2.getHeight() / 2);


        // each song tile selects its level and opens the play screen
        xuanzegequ_bottomList.get(0).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The tile index becomes the level number: the tile made from choosemusic_music_1
                // sets 0, and the one from choosemusic_music_12 sets 11.
                whatguan = 0;
                game.setScreen(s1);
            }
        });

        xuanzegequ_bottomList.get(1).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                whatguan = 1;
                game.setScreen(s1);
            }
        });
        xuanzegequ_bottomList.get(2).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                whatguan = 2;
                game.setScreen(s1);
            }
        });
        xuanzegequ_bottomList.get(3).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                whatguan = 3;
                game.setScreen(s1);
            }
        });
        xuanzegequ_bottomList.get(4).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                whatguan = 4;
                game.setScreen(s1);
            }
        });
        xuanzegequ_bottomList.get(5).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                whatguan = 5;
                game.setScreen(s1);
            }
        });
        xuanzegequ_bottomList.get(6).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                whatguan = 6;
                game.setScreen(s1);
            }
        });
        xuanzegequ_bottomList.get(7).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                whatguan = 7;
                game.setScreen(s1);
            }
        });

        xuanzegequ_bottomList.get(8).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                whatguan = 8;
                game.setScreen(s1);
            }
        });

        xuanzegequ_bottomList.get(9).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                whatguan = 9;
                game.setScreen(s1);
            }
        });


        xuanzegequ_bottomList.get(10).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                whatguan = 10;
                game.setScreen(s1);
            }
        });
        xuanzegequ_bottomList.get(11).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                whatguan = 11;
                game.setScreen(s1);
            }
        });


        // The order is fixed: index 0 is wrong.mp3 and index 1 is duile.wav.
        wrList.add(game.am.get("data/wrong.mp3", Sound.class));
        wrList.add(game.am.get("data/duile.wav", Sound.class));
        // The pool creates images lazily on obtain, and keeps at most 100 freed images for reuse;
        // the 50 is only the starting capacity.
        poolxingxing = new Pool<Image>(50, 100) {
            @Override
            protected Image newObject() {
                // newObject runs at obtain time, so xingxing.png must still be loaded whenever the
                // pool needs a fresh image. After the return button clears the asset manager, this
                // get would throw.
                Image temp = new Image(game.am.get("data/xingxing.png", Texture2.class));
                temp.setSize(50, 50);
                temp.setOrigin(temp.getWidth() / 2, temp.getHeight() / 2);
                // Each channel is 0.7 plus up to 0.4, and libGDX's Color.set clamps it to 1. A
                // random 0.5 gives 0.9, while 0.9 gives 1.06, which clamps to 1.0.
                temp.setColor((float) (Math.random() * 0.4f) + 0.7f, (float) (Math.random() * 0.4f) + 0.7f, (float) (Math.random() * 0.4f) + 0.7f, 1);
                return temp;
            }
        };
        // This pool works like poolxingxing but keeps the particle texture's own size, with 10 as
        // the starting capacity and 50 as the most freed images kept.
        poolpar = new Pool<Image>(10, 50) {
            @Override
            protected Image newObject() {
                Image temp = new Image(game.am.get("particles/particle.png", Texture.class));
                temp.setOrigin(temp.getWidth() / 2, temp.getHeight() / 2);
                temp.setColor((float) (Math.random() * 0.4f) + 0.7f, (float) (Math.random() * 0.4f) + 0.7f, (float) (Math.random() * 0.4f) + 0.7f, 1);
                return temp;
            }
        };


        // setVolume is called without the null checks used elsewhere, so game.musicsong must
        // already be set when init runs.
        game.musicsong.setVolume(0.6f);

        this.muqing_button_return.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Clearing the asset manager disposes every loaded asset, including those used by
                // this stage's images, so this stage must not draw again after it.
                game.am.clear();
                // plist is emptied here, which also removes the piano entry that init inserts at
                // index 0.
                game.plist.clear();

                game.stagePiano.clear();
                game.stagePiano.dispose();
                // The menu stage is built only after the clear, so nothing it loads is removed by
                // that clear.
                game.setScreen(game.loadscreen);
                game.stagemeun = new BaseMenuStage(game);
            }
        });


        // muqing_patternlist ends up with 13 images: indices 0 to 4 are patterns 201 to 205 from
        // data/piano, indices 5 to 11 are 206 to 212 from selectmusic, and index 12 is the
        // data/piano copy of 207.
        Image chofenew201 = new Image(game.am.get("data/piano/muqing_pattern201.png", Texture2.class));
        Image chofenew202 = new Image(game.am.get("data/piano/muqing_pattern202.png", Texture2.class));
        Image chofenew203 = new Image(game.am.get("data/piano/muqing_pattern203.png", Texture2.class));
        Image chofenew204 = new Image(game.am.get("data/piano/muqing_pattern204.png", Texture2.class));
        Image chofenew205 = new Image(game.am.get("data/piano/muqing_pattern205.png", Texture2.class));

        Image chofenew206 = new Image(game.am.get("data/selectmusic/muqing_pattern206.png", Texture.class));
        Image chofenew207 = new Image(game.am.get("data/selectmusic/muqing_pattern207.png", Texture.class));
        Image chofenew208 = new Image(game.am.get("data/selectmusic/muqing_pattern208.png", Texture.class));
        Image chofenew209 = new Image(game.am.get("data/selectmusic/muqing_pattern209.png", Texture.class));
        Image chofenew210 = new Image(game.am.get("data/selectmusic/muqing_pattern210.png", Texture.class));
        Image chofenew211 = new Image(game.am.get("data/selectmusic/muqing_pattern211.png", Texture.class));
        Image chofenew212 = new Image(game.am.get("data/selectmusic/muqing_pattern212.png", Texture.class));

        // This second 207 image comes from the data/piano folder as a Texture2, unlike
        // chofenew207, which uses the selectmusic Texture.
        Image chofenew207_app = new Image(game.am.get("data/piano/muqing_pattern207.png", Texture2.class));
        muqing_patternlist.add(chofenew201);
        muqing_patternlist.add(chofenew202);
        muqing_patternlist.add(chofenew203);
        muqing_patternlist.add(chofenew204);
        muqing_patternlist.add(chofenew205);

        muqing_patternlist.add(chofenew206);
        muqing_patternlist.add(chofenew207);
        muqing_patternlist.add(chofenew208);
        muqing_patternlist.add(chofenew209);
        muqing_patternlist.add(chofenew210);
        muqing_patternlist.add(chofenew211);
        muqing_patternlist.add(chofenew212);
        muqing_patternlist.add(chofenew207_app);

        // The pooled piano object is inserted at the front of plist, so it is index 0 even if
        // plist already holds entries. It is then placed 20 units below the bottom edge.
        game.plist.add(0, game.pool_piano.obtain());
        game.plist.get(0).setPosition(0, -20);

        // init ends on the play screen with whatguan still at its current value, 0 on the first
        // run. The song is paused to match the pressed music button.
        game.setScreen(s1);
        if (game.musicsong != null)
            game.musicsong.pause();
    }

    // The stage frees its own batch; the one made in create() is freed with it.
    @Override
    public void dispose() {
        // batch is the SpriteBatch created in create(); it is disposed here after the superclass
        // cleanup, and neither may be drawn with afterward.
        super.dispose();
        batch.dispose();
    }
}
