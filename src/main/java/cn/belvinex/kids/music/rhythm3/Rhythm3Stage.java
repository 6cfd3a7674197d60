/*
 * Sets up the shared state for a tap-the-animal rhythm game. The constructor fixes a stretched
 * 1024x576 viewport and then calls create(), which registers the Texture2 loader, builds Screen0
 * and queues every sound, song and image on the game's asset manager. init() must run only after
 * that queue has finished loading, because it fetches each asset with get(). It then builds the
 * fonts, image pools, animal actors, four ClickButtons and victory images, and switches to Screen0
 * last. The package-visible fields hold what Screen0 and the buttons are handed through this
 * stage.
 */
package cn.belvinex.kids.music.rhythm3;

import cn.belvinex.kids.music.MyUtil;
import cn.belvinex.kids.music.Texture2;
import cn.belvinex.kids.music.TextureLoader2;
import cn.belvinex.kids.music.game.MusicGame;
import cn.belvinex.kids.music.game.StageP;
import cn.belvinex.kids.music.game.font.FreeBitmapFont;
import cn.belvinex.kids.music.game.menu.BaseMenuStage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Random;

public class Rhythm3Stage extends StageP {
    public Rhythm3Stage(MusicGame mg) {
        this.game = mg;
        // Scaling.stretch maps the 1024x576 world onto the whole window without keeping its aspect
        // ratio, so every position set on actors, such as the return button at (928, 480), is in
        // these world units and not in pixels.
        setViewport(new ScalingViewport(Scaling.stretch, 1024, 576,
                new OrthographicCamera()));
        // The final true centers the camera, so world (0,0) sits at the bottom-left of the window.
        getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(),
                true);
        create();
    }

    public  void create() {
        float screenWidth = Gdx.graphics.getWidth() ;
        float screemHeight = Gdx.graphics.getHeight() ;
        batch = new SpriteBatch();
        // This registration has to come before load(), because AssetManager.load throws when no
        // loader is known for the requested type, and most queued assets are Texture2.
        game.am.setLoader(Texture2.class, new TextureLoader2(
                new InternalFileHandleResolver()));
        // Screen0 is built before any asset is queued, so its constructor has no loaded assets to
        // fetch yet.
        s0 = new Screen0(this);
        load();
    }

    /**
     * Only queues assets; they load as the asset manager is updated later. The 7 pig, 7 dinosaur
     * and 7 bear frames match the names AnimalActor builds for frames 1 to 7.
     */
    private  void load() {
        game.am.load("data/rhythm/w1.wav", Sound.class);
        game.am.load("data/wrong.mp3", Sound.class);
        game.am.load("data/ersong/song1.mp3", Music.class);
        game.am.load("data/ersong/song2.mp3", Music.class);
        game.am.load("data/ersong/song3.mp3", Music.class);
        game.am.load("data/ersong/song4.mp3", Music.class);
        game.am.load("data/ersong/song5.mp3", Music.class);
        game.am.load("data/muqing/muqing_button_return.png", Texture2.class);
        game.am.load("data/music/snow.png", Texture2.class);
        game.am.load("data/rhythm3/rhythm_bg.jpg", Texture2.class);
        game.am.load("data/rhy2/study_change_1.png", Texture2.class);
        game.am.load("data/rhy2/study_change_2.png", Texture2.class);
        game.am.load("data/rhy2/study_change_3.png", Texture2.class);
        game.am.load("data/rhy2/study_change_4.png", Texture2.class);
        game.am.load("data/rhy2/study_change_5.png", Texture2.class);
        game.am.load("data/rhy2/study_change_6.png", Texture2.class);
        game.am.load("data/rhy2/rhythm_white.png", Texture2.class);
        game.am.load("data/rhy2/rhythm_pig_1.png", Texture2.class);
        game.am.load("data/rhy2/rhythm_pig_2.png", Texture2.class);
        game.am.load("data/rhy2/rhythm_pig_3.png", Texture2.class);
        game.am.load("data/rhy2/rhythm_pig_4.png", Texture2.class);
        game.am.load("data/rhy2/rhythm_pig_5.png", Texture2.class);
        game.am.load("data/rhy2/rhythm_pig_6.png", Texture2.class);
        game.am.load("data/rhy2/rhythm_pig_7.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_dinosaur_1.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_dinosaur_2.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_dinosaur_3.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_dinosaur_4.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_dinosaur_5.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_dinosaur_6.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_dinosaur_7.png", Texture2.class);
        for (int i = 1; i <= 15; i++) {
			game.am.load("data/rhy2/click_" + i+ ".png", Texture2.class);
		}
		for (int i = 1; i <= 7; i++) {
			game.am.load("data/rhy2/rhythm_bear_" + i + ".png", Texture2.class);
		}
        for (int i = 1; i <= 8; i++) {
            game.am.load("data/rhythm3/rhythm_buttom_" + i + ".png", Texture2.class);
        }
		for (int i = 1; i <= 4; i++) {
			game.am.load("data/rhythm3/rhythm_head_" + i + ".png", Texture2.class);
		}
        // The particle is queued as a plain Texture, so the particle pool in init() must fetch it
        // with Texture.class; asking for Texture2 would find no asset of that type.
        game.am.load("data/rhythm3/particle.png", Texture.class);
        game.am.load("data/muqing/bantouming.png", Texture2.class);
        game.am.load("data/muqing/shengli_light.png", Texture2.class);
        game.am.load("data/muqing/shengli_again_01.png", Texture2.class);
        game.am.load("data/muqing/shengli_next_01.png", Texture2.class);
        game.am.load("data/muqing/shengli_star_01.png", Texture2.class);
        game.am.load("data/muqing/shengli_star_02.png", Texture2.class);
        game.am.load("data/muqing/shengli_star_03.png", Texture2.class);
        game.am.load("data/muqing/shengli_light2.png", Texture2.class);
    }

    /**
     * Call only after every asset queued in load() has finished loading; get() throws for any
     * asset that is still missing.
     */
    public void init() {
        game.setLoadTrue();
        random = new Random();
        // Songs are appended in order, so musicList index 0 holds song1 and index 4 holds song5.
        // The list is never cleared here, so a second init() call would add five more entries.
        for (int i = 1; i <= 5; i++) {
            musicList.add(game.am.get("data/ersong/song" + i + ".mp3", Music.class));
        }
        clickSound = game.am.get("data/rhythm/w1.wav", Sound.class);
        wrongSound = game.am.get("data/wrong.mp3", Sound.class);

        font = new FreeBitmapFont(game.freeListener);
        font.setBold(true).setSize(23).setTextColor(Color.BLACK)
                .createText("1234567890历史最佳分数：");
        font2 = new FreeBitmapFont(game.freeListener);
        font2.setBold(true).setSize(23).setTextColor(Color.BLACK)
                .createText("玩法：当图标到达黄色时点击相应的动物");

        bg = new Image(game.am.get("data/rhythm3/rhythm_bg.jpg", Texture2.class));

        // The pool starts with room for 50 images and keeps at most 100 freed ones; newObject runs
        // only when obtain() finds the pool empty.
        poolxingxing = new Pool<Image>(50, 100){
            @Override
            protected Image newObject (){
                Image image = new Image(game.am.get("data/music/snow.png",
                        Texture2.class));
                // The 50x50 size and centered origin make any scale or rotation happen around the
                // snowflake's middle.
                image.setSize(50,50);
                image.setOrigin(image.getWidth()/2, image.getHeight()/2);
                // Each channel is 0.7 plus up to 0.4, and Color clamps to 1, so a random value of
                // 0.9 gives 0.7 + 0.36 = 1.06, which becomes 1. About a quarter of draws per
                // channel end at full brightness.
                image.setColor(0.7f+(float) (Math.random()*0.4f), 0.7f + (float) (Math.random()*0.4f), 0.7f+(float) (Math.random()*0.4f), 1);
                return image;
            }
        };

        // This smaller pool keeps each particle at its texture's own size, with a centered origin
        // for the same reason.
        pool = new Pool<Image>(3, 10){
            @Override
            protected Image newObject (){
                Image image = new Image(game.am.get("data/rhythm3/particle.png",
                        Texture.class));
                image.setOrigin(image.getWidth()/2, image.getHeight()/2);
                image.setColor(0.7f+(float) (Math.random()*0.4f), 0.7f + (float) (Math.random()*0.4f), 0.7f+(float) (Math.random()*0.4f), 1);
                return image;
            }
        };

		// Placed near the top-right corner of the 1024x576 world.
		muqing_button_return = new Image(game.am.get("data/muqing/muqing_button_return.png", Texture2.class));
		muqing_button_return.setPosition(928f, 480f);

        //返回键添加监听事件
        muqing_button_return.addListener( new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                //资源回收
                game.am.clear();
                game.plist.clear();
                // Actors are removed with clear() before the stage is disposed.
                game.stageRhythm3.clear();
                game.stageRhythm3.dispose();
                game.setScreen(game.loadscreen);
                game.stagemeun = new BaseMenuStage(game);
            }
        });



		// Each name must be exactly "bear", "pig" or "dinosaur"; AnimalActor leaves its animation
		// null for any other name and then throws.
		bear = new AnimalActor(this,"bear");
		pig = new AnimalActor(this,"pig");
		dinosaur = new AnimalActor(this,"dinosaur");
        // The indexes 0 to 3 follow the order of adding, so buttonlist.get(i) is the button made
        // with index i.
        ClickButton one = new ClickButton(Rhythm3Stage.this,0);
        ClickButton two = new ClickButton(Rhythm3Stage.this,1);
        ClickButton three = new ClickButton(Rhythm3Stage.this,2);
        ClickButton four = new ClickButton(Rhythm3Stage.this,3);
        buttonlist.add(one);
        buttonlist.add(two);
        buttonlist.add(three);
        buttonlist.add(four);

		bantouming =  new Image(game.am.get("data/muqing/bantouming.png", Texture2.class));
		shengli_light  = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_light.png", Texture2.class)));
		shengli_light2  = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_light2.png", Texture2.class)));
		// Turns a full 360 degrees every 6 seconds forever. The rotation center comes from the
		// origin set below, which is already in place by the time the action first runs on act().
		shengli_light2.addAction(Actions.forever(Actions.rotateBy(360f, 6f)));
		shengli_again_01  = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_again_01.png", Texture2.class)));
		shengli_next_01  = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_next_01.png", Texture2.class)));
		shengli_star_01  = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_star_01.png", Texture2.class)));
		shengli_star_02  = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_star_02.png", Texture2.class)));
		shengli_star_03  = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_star_03.png", Texture2.class)));

		shengli_star_03.setOrigin(shengli_star_03.getWidth()/2,shengli_star_03.getHeight()/2);
		shengli_star_02.setOrigin(shengli_star_03.getWidth()/2,shengli_star_03.getHeight()/2);
		shengli_star_01.setOrigin(shengli_star_03.getWidth()/2,shengli_star_03.getHeight()/2);
		// Centered origins let these buttons scale or spin around their middles.
		shengli_again_01.setOrigin(shengli_again_01.getWidth()/2,shengli_again_01.getHeight()/2);
		shengli_next_01.setOrigin(shengli_next_01.getWidth()/2,shengli_next_01.getHeight()/2);
		shengli_light2.setOrigin(shengli_light2.getWidth()/2,shengli_light2.getHeight()/2);
        // The screen switch comes last, so Screen0 starts with every field above already built.
        game.setScreen(s0);

    }
    float program = 0;
    public Stage stage;
    public SpriteBatch batch;
    public  Image bg;

    public AnimalActor pig;
	public AnimalActor bear;
	public AnimalActor dinosaur;
	ArrayList<Music> musicList = new ArrayList<>();
	Image muqing_button_return;
    Sound clickSound;
    Sound wrongSound;
    Random random;
    Pool<Image> pool;
    Pool<Image> poolxingxing;

    Image shengli_again_01;
    Image shengli_next_01;
    Image shengli_star_01;
    Image shengli_star_02;
	Image shengli_star_03;
	Image shengli_light;
	Image shengli_light2;
	Image bantouming;
    FreeBitmapFont font;
    FreeBitmapFont font2;

    Screen s0;
    LinkedList<Image> subjectList = new LinkedList<>();
	LinkedList<Image> subjectList2 = new LinkedList<>();
    ArrayList<ClickButton> buttonlist = new ArrayList<>();
    boolean isLoadSuccess = false;
    boolean xx = true;

    /**
     * Leaving the game disposes this stage; the extra batch made in create() goes with it.
     */
    @Override
    public void dispose() {
        // The SpriteBatch from create() belongs to this stage alone, so it is freed here before
        // the parent stage disposes its own resources.
        batch.dispose();
        super.dispose();
    }
}
