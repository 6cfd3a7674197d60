/*
 * Builds a children's-song scene on a 1024x576 stretched viewport, with two screens, songs, fruit
 * actors and a star-image pool. The constructor calls create, which builds the batch and both
 * screens and then queues every asset in load. init reads those same assets back, so it must run
 * only once they are available. init then starts the first song and shows the first screen. The
 * return button clears the game's assets and this stage, and then goes back to a loading screen
 * and a new menu stage.
 */
package cn.belvinex.kids.music.ersong;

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
import com.badlogic.gdx.audio.Music;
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

public class ErSongStage extends StageP {
    public SpriteBatch batch;
    public Image bg;
    Image plant_grass_01,plant_grass_02,plant_explain,fruit_tree,fruit_buttom_scene_01,screen0Ment,screen1Ment;
    public Stage stage;
    public Pool<Image> poolxingxing;
    ManualChangeStateXyloActor muqing_button_music,muqing_button_pause;
    Screen s0;
    Screen s1;

    Image muqing_button_return;
    Sound frameworkSound,die,tap,chimes;

    /**
     * Ratio of real screen size to the 1024x576 design size; on a 2048x1152 display both are 2.
     */
    float fx, fy;
    boolean isclose = false;
    /**
     * Index into songlist; 0 picks song1.mp3, because init adds song1 to song5 in order.
     */
    int whatSong = 0;
    ArrayList<Image> songmentList=new ArrayList<>();
    public ArrayList<Music> songlist = new ArrayList<>();
    public ArrayList<FruitActor> fruit1list = new ArrayList<>();
    public ArrayList<FruitActor> fruit2list = new ArrayList<>();
    public ArrayList<FruitActor> fruit3list = new ArrayList<>();
    boolean isLoadSuccess=false;
    boolean xx = true;

    public ErSongStage(MusicGame game) {
        this.game = game;
        // Scaling.stretch maps the 1024x576 world onto the whole window. Positions such as the
        // return button at 928,480 are in these world units.
        setViewport(new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera()));
        getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        create();
    }

    public void create() {
        fx = Gdx.graphics.getWidth() / 1024f;
        fy = Gdx.graphics.getHeight() / 576f;
        batch = new SpriteBatch();
        // The Texture2 loader is registered before load queues any Texture2 asset, so those
        // requests have a loader.
        game.am.setLoader(Texture2.class, new TextureLoader2(new InternalFileHandleResolver()));
        // Both screens take this stage before any asset is loaded, so they can only use the assets
        // after init runs.
        s0 = new Screen0(this);
        s1 = new Screen1(this);
        isclose = false;
        load();
    }

    private void load(){
        game.am.load("data/ersong/plant_bg.png", Texture2.class); //背景
        game.am.load("particles/framework.mp3", Sound.class); //歌曲
        game.am.load("data/ersong/plant_explain.png", Texture2.class); //首开介绍

        game.am.load("data/xingxing.png", Texture2.class); //粒子效果

        int i;

        // Indices 1 to 9 get a leading zero (_01 to _09). _10 is queued separately, because this
        // pattern would produce _010.
        for (i = 1; i < 10; i++) {
            game.am.load("data/ersong/plant_flower_blue_0" + i + ".png", Texture2.class); //蓝色花
        }
        game.am.load("data/ersong/plant_flower_blue_10.png", Texture2.class);

        for (i = 1; i < 10; i++) {
            game.am.load("data/ersong/plant_flower_red_0" + i + ".png", Texture2.class); //红色花
        }
        game.am.load("data/ersong/plant_flower_red_10.png", Texture2.class);

        for (i = 1; i < 10; i++) {
            game.am.load("data/ersong/plant_flower_white_0" + i + ".png", Texture2.class);//白色花
        }
        game.am.load("data/ersong/plant_flower_white_10.png", Texture2.class);

        for (i = 1; i < 10; i++) {
            game.am.load("data/ersong/plant_flower_yellow_0" + i + ".png", Texture2.class);//黄色花
        }
        game.am.load("data/ersong/plant_flower_yellow_10.png", Texture2.class);


        // Queues song1 to song5; init fetches them in the same order into songlist.
        for (i = 1; i < 6; i++) {
            game.am.load("data/ersong/song" + i + ".mp3", Music.class);//儿歌
        }
        game.am.load("data/muqing/muqing_button_return.png", Texture2.class);//返回

        game.am.load("data/ersong/plant_buttom_song_01.png", Texture2.class);//播放列表
        game.am.load("data/ersong/plant_buttom_song_02.png", Texture2.class);//播放列表

        game.am.load("data/piano/dongwugangqing_papaw_01.png", Texture2.class);
        game.am.load("data/piano/dongwugangqing_papaw_02.png", Texture2.class);
        game.am.load("data/piano/dongwugangqing_papaw_03.png", Texture2.class);
        game.am.load("data/piano/dongwugangqing_papaw_04.png", Texture2.class);

        game.am.load("data/ersong/plant_grass_01.png", Texture2.class);//草坪1
        game.am.load("data/ersong/plant_grass_02.png", Texture2.class);//草坪2

        // Patterns 0 to 4 become songmentList. 5 and 6 are queued separately and become the images
        // for the two screens.
        for (i = 0; i < 5; i++) {
            game.am.load("data/ersong/muqing_pattern" + i + ".png", Texture2.class);//老师示范
        }
        game.am.load("data/ersong/muqing_pattern5.png", Texture2.class);
        game.am.load("data/ersong/muqing_pattern6.png", Texture2.class);

        game.am.load("data/ersong/fruit_tree.png", Texture2.class);//树1
        game.am.load("data/ersong/fruit_01.png", Texture2.class);//熟水果1
        game.am.load("data/ersong/fruit_02.png", Texture2.class);//熟水果2
        game.am.load("data/ersong/fruit_03.png", Texture2.class);//熟水果3

        game.am.load("data/ersong/fruit_buttom_scene_01.png", Texture2.class);//篮子


        game.am.load("data/ersong/die.mp3", Sound.class);
        game.am.load("data/ersong/tap.mp3", Sound.class);
        game.am.load("data/music/chimes.mp3", Sound.class);
    }

    /**
     * Every get here uses a path queued in load. A path missing there would fail here instead.
     */
    public void init(){
        game.setLoadTrue();
        frameworkSound = game.am.get("particles/framework.mp3", Sound.class); //歌曲

        plant_explain = new Image(MyUtil.setFilter(game.am.get("data/ersong/plant_explain.png", Texture2.class)));

        screen0Ment=new Image(game.am.get("data/ersong/muqing_pattern" + 5 + ".png", Texture2.class));
        screen1Ment=new Image(game.am.get("data/ersong/muqing_pattern" + 6 + ".png", Texture2.class));

        int i;
        for (i = 1; i < 6; i++) {
            songlist.add(game.am.get("data/ersong/song" + i + ".mp3", Music.class));
        }
        for (i = 0; i <5; i++) {
            songmentList.add(new Image(game.am.get("data/ersong/muqing_pattern" + i + ".png", Texture2.class)));
        }
        bg = new Image(game.am.get("data/ersong/plant_bg.png", Texture2.class));

        plant_grass_01 = new Image(MyUtil.setFilter(game.am.get("data/ersong/plant_grass_01.png", Texture2.class)));
        plant_grass_02 = new Image(MyUtil.setFilter(game.am.get("data/ersong/plant_grass_02.png", Texture2.class)));

        fruit_tree = new Image(game.am.get("data/ersong/fruit_tree.png", Texture2.class));
        // Makes seven fruits of each of the three kinds. Each has its own Image, so the same
        // texture can appear in seven places at once.
        for (i=0;i<7;i++){
            fruit1list.add(new FruitActor(new Image(game.am.get("data/ersong/fruit_01.png", Texture2.class)),0));
            fruit2list.add(new FruitActor(new Image(game.am.get("data/ersong/fruit_02.png", Texture2.class)),0));
            fruit3list.add(new FruitActor(new Image(game.am.get("data/ersong/fruit_03.png", Texture2.class)),0));
            // Each fruit is named by its list index, "0" to "6", so the actor carries its own
            // position in the list.
            fruit1list.get(i).getFruit().setName(i+"");
            fruit2list.get(i).getFruit().setName(i+"");
            fruit3list.get(i).getFruit().setName(i+"");
        }

        fruit_buttom_scene_01 = new Image(game.am.get("data/ersong/fruit_buttom_scene_01.png", Texture2.class));

        muqing_button_return = new Image(game.am.get("data/muqing/muqing_button_return.png", Texture2.class));
        muqing_button_return.setPosition(928, 480);
        muqing_button_return.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The assets are cleared before the stage is disposed and the screen is switched,
                // so nothing from this scene stays loaded. The menu stage is built last, after the
                // loading screen is set.
                game.am.clear();
                game.plist.clear();
                game.stageErSong.clear();
                game.stageErSong.dispose();
                game.setScreen(game.loadscreen);
                game.stagemeun= new BaseMenuStage(game);
            }
        });

        Texture2 tex = game.am.get("data/ersong/plant_buttom_song_01.png", Texture2.class);
        // Splitting with the texture's own width and height gives a 1x1 grid, so [0][0] is a
        // region covering the whole image.
        TextureRegion texP = TextureRegion.split(tex, tex.getWidth(), tex.getHeight())[0][0];
        Texture2 tex2 = game.am.get("data/ersong/plant_buttom_song_02.png", Texture2.class);
        TextureRegion texP2 = TextureRegion.split(tex2, tex2.getWidth(), tex2.getHeight())[0][0];
        muqing_button_music = new ManualChangeStateXyloActor(tex, texP2, texP);
        // The x value puts the button's right edge on the right border of the 1024-wide world.
        muqing_button_music.setPosition(1024 - muqing_button_music.getWidth(), 220);
        // The first song starts as soon as init finishes, before the first screen is shown.
        songlist.get(whatSong).play();

        die = game.am.get("data/ersong/die.mp3", Sound.class);
        tap = game.am.get("data/ersong/tap.mp3", Sound.class);
        chimes=game.am.get("data/music/chimes.mp3", Sound.class);

        // The pool starts with room for 50 images and keeps at most 100 freed images for reuse.
        poolxingxing = new Pool<Image>(50, 100) {

            @Override
            protected Image newObject() {
                Image bullet = new Image(game.am.get("data/xingxing.png", Texture2.class));
                bullet.setSize(50, 50);
                // The origin is set to the centre so that scaling or rotating a star keeps it in
                // place.
                bullet.setOrigin(bullet.getWidth() / 2, bullet.getHeight() / 2);

                // Each channel is random in [0.7, 1.1). Color clamps to 1, so a channel drawn
                // above 1 (about a quarter of the time) comes out at full strength, giving pale
                // tints.
                bullet.setColor((float) (Math.random() * 0.4f) + 0.7f, (float) (Math.random() * 0.4f) + 0.7f, (float) (Math.random() * 0.4f) + 0.7f, 1);
                return bullet;
            }
        };

        // The first screen is shown only after every field above is set, since the screens use
        // this stage's fields.
        game.setScreen(s0);
    }

    /**
     * Leaving the game disposes this stage; the extra batch made in create() goes with it.
     */
    @Override
    public void dispose() {
        // The batch belongs to this stage alone, so it is disposed here before the stage's own
        // cleanup.
        batch.dispose();
        super.dispose();
    }
}
