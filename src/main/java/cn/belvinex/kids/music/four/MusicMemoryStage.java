/*
 * Sets up the four-button sound memory game on the game's asset manager. The constructor fixes a
 * 1024×576 stretched viewport and calls create, which registers the Texture2 loader and queues
 * every file. init must run only after that loading ends, since it fetches each asset with get; it
 * then builds the buttons, score displays, rabbit, snow pool and corner buttons and switches to
 * the play screen. The return button tears the game down and rebuilds the menu stage.
 */
package cn.belvinex.kids.music.four;

import cn.belvinex.kids.music.MyUtil;
import cn.belvinex.kids.music.Texture2;
import cn.belvinex.kids.music.TextureLoader2;
import cn.belvinex.kids.music.game.MusicGame;
import cn.belvinex.kids.music.game.StageP;
import cn.belvinex.kids.music.game.font.FreeBitmapFont;
import cn.belvinex.kids.music.game.menu.BaseMenuStage;
import cn.belvinex.kids.music.xylo.ManualChangeStateXyloActor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;

public class MusicMemoryStage extends StageP {

	public SpriteBatch batch;
	public Stage stage;
	/**
	 * Loading progress as a fraction from 0 to 1; LoadSreen multiplies it by 100 for its label.
	 */
	float program = 0;
	public Image bg;
	ArrayList<Sound> soundlist = new ArrayList<Sound>();
	/**
	 * Button actors for indices 0 to 3 in order, so a button's list position equals its colour
	 * index.
	 */
	ArrayList<FourActor> fourlist = new ArrayList<FourActor>();
	AnimationActor rabbitActor;
	Image Windmill;
	Image begin;
	/**
	 * Holds 0, 1, 2 and 3, one entry per button.
	 */
	ArrayList<Integer> mList = new ArrayList<Integer>();
	Screen gameScreen;
	ManualChangeStateXyloActor muqing_button_music;
	Image muqing_button_return;

	Sound gameover;
	Pool<Image> poolxingxing;
	boolean isLoadSuccess = false;
	boolean xx = true;
	Image four_leaves;
	ScoreImage bestScore,currentScore;
	Preferences preferences;
	FreeBitmapFont font;
	String playText = "玩法：按照声音的顺序，依次点击（声音顺序每次增加1个,开始只有1个）  ";



	public MusicMemoryStage(MusicGame game) {

		this.game = game;
		Viewport viewport = new ScalingViewport(Scaling.stretch,1024,576,new OrthographicCamera());
		setViewport(viewport);
		// Passing true centres the camera on the 1024×576 world, which puts its origin at the
		// bottom-left of the screen.
		getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
		create();
	}

	public void create () {
		float w = Gdx.graphics.getWidth();
		float h = Gdx.graphics.getHeight();
		batch = new SpriteBatch();
		// The loader must be registered before load queues any Texture2 file, so that those
		// entries have a loader for their type.
		game.am.setLoader(Texture2.class, new TextureLoader2(new InternalFileHandleResolver()));
		// Screen0 gets this stage so it can reach the assets and actors that init builds later.
		gameScreen = new Screen0(this);
		load();

	}
	private void load() {
		// These calls only queue the files, and none of them can be fetched until the manager
		// finishes loading.
		game.am.load("data/four/four_bg.jpg",Texture2.class);
		game.am.load("data/four/four_bottom.png",Texture2.class);
		game.am.load("data/four/four_buttom_blue_1.png",Texture2.class);
		game.am.load("data/four/four_buttom_green_1.png",Texture2.class);
		game.am.load("data/four/four_buttom_red_1.png",Texture2.class);
		game.am.load("data/four/four_buttom_yellow_1.png",Texture2.class);
		game.am.load("data/four/four_rabbit_1.png",Texture2.class);
		game.am.load("data/four/four_rabbit_2.png",Texture2.class);
		game.am.load("data/four/four_rabbit_3.png",Texture2.class);
		game.am.load("data/four/four_buttom_blue_2.png",Texture2.class);
		game.am.load("data/four/four_buttom_green_2.png",Texture2.class);
		game.am.load("data/four/four_buttom_red_2.png",Texture2.class);
		game.am.load("data/four/four_buttom_yellow_2.png",Texture2.class);
		game.am.load("data/music/forte_3_1.mp3",Sound.class);
		game.am.load("data/music/forte_3_2.mp3",Sound.class);
		game.am.load("data/music/forte_3_3.mp3",Sound.class);
		game.am.load("data/music/forte_3_5.mp3",Sound.class);
		game.am.load("data/music/snow.png",Texture2.class);
		game.am.load("data/music/piano_sign.png",Texture2.class);
		game.am.load("data/muqing/muqing_button_return.png",Texture2.class);
		game.am.load("data/muqing/muqing_button_music_01.png",Texture2.class);
		game.am.load("data/muqing/muqing_button_music_02.png",Texture2.class);
		game.am.load("data/shouye_buttom_begin_01.png",Texture2.class);
		// These four are loaded as plain Texture, and init and ScoreImage fetch them by that same
		// type.
		game.am.load("data/four/germ_score_1.png",Texture.class);
		game.am.load("data/four/germ_score_2.png",Texture.class);
		game.am.load("data/four/germ_score_number.png",Texture.class);
		game.am.load("data/four/four_leaves.png",Texture.class);
		game.am.load("data/four/gameover.mp3",Sound.class);
		game.am.load("data/gameover.mp3",Sound.class);
	}

	public void init() {
		game.setLoadTrue();
		font = new FreeBitmapFont(game.freeListener);
		// The font renders the rules text in bold black at size 26.
		font.setBold(true).setSize(26).setTextColor(Color.BLACK).createText(playText);
		gameover = game.am.get("data/gameover.mp3",Sound.class);
		// Scores kept under the "music_four" preferences name survive restarts.
		preferences = Gdx.app.getPreferences("music_four");
		four_leaves = new Image(game.am.get("data/four/four_leaves.png",Texture.class));
		bestScore = new ScoreImage(MyUtil.setFilter(game.am.get("data/four/germ_score_2.png",Texture.class)),this);
		currentScore = new ScoreImage(MyUtil.setFilter(game.am.get("data/four/germ_score_1.png",Texture.class)),this);
		//兔子动画的帧
		Array<TextureRegion> array =  new Array<TextureRegion>();
		// The animation has this one frame only, so the rabbit stays still while it loops every
		// 0.3 seconds.
		array.add(new TextureRegion(MyUtil.setFilter(game.am.get("data/four/four_rabbit_1.png", Texture2.class))));
		//兔子图片
		Windmill = new Image(MyUtil.setFilter(game.am.get("data/four/four_rabbit_3.png",Texture2.class)));
		Windmill.setOrigin(Align.center);
		// With the origin centred, the image turns in place, one full turn every 4 seconds, for as
		// long as it is on the stage.
		Windmill.addAction(Actions.forever(Actions.rotateBy(360, 4)));

		rabbitActor = new AnimationActor(array, 0.3f, Animation.PlayMode.LOOP);
		//开始按钮
		begin = new Image(MyUtil.setFilter(game.am.get("data/shouye_buttom_begin_01.png",Texture2.class)));
		// Building the buttons here fetches their textures and notes, which is why this loop must
		// run after loading.
		for (int i = 0; i < 4; i++) {
			mList.add(i);
			fourlist.add(new FourActor(this, i));
		}
		soundlist.add(game.am.get("data/music/forte_3_1.mp3", Sound.class));
		soundlist.add(game.am.get("data/music/forte_3_2.mp3", Sound.class));
		soundlist.add(game.am.get("data/music/forte_3_3.mp3", Sound.class));
		soundlist.add(game.am.get("data/music/forte_3_5.mp3", Sound.class));
		bg = new Image(game.am.get("data/four/four_bg.jpg",Texture2.class));
		// The pool starts with room for 50 snow images and keeps at most 100 freed ones.
		poolxingxing = new Pool<Image>(50,100) {
			@Override
			protected Image newObject() {
				Image image = new Image(game.am.get("data/music/snow.png",Texture2.class));
				image.setSize(50, 50);
				image.setOrigin(image.getWidth() / 2f, image.getHeight() / 2f);
				// Each colour channel is 0.7 plus up to 0.4 at random, giving pale tinted flakes,
				// and alpha stays full.
				image.setColor((float)(Math.random() * 0.4f) + 0.7f, (float)(Math.random() * 0.4f) + 0.7f, (float)(Math.random() * 0.4f) + 0.7f, 1f);
				return image;
			}
		};
		muqing_button_return = new Image(game.am.get("data/muqing/muqing_button_return.png", Texture2.class));
		muqing_button_return.setPosition(928, 480);
		muqing_button_return.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// This clears the whole asset manager, disposes the memory stage and switches to
				// the load screen, and only then builds the new menu stage, which starts with no
				// loaded assets.
				game.am.clear();
				game.plist.clear();
				game.stageMemory.clear();
				game.stageMemory.dispose();
				game.setScreen(game.loadscreen);
				game.stagemeun = new BaseMenuStage(game);
			}
		});
		Texture2 texture2_s = game.am.get("data/muqing/muqing_button_music_01.png", Texture2.class);
		// Splitting at the full texture size gives a single region that covers the whole texture.
		TextureRegion t_s = TextureRegion.split(texture2_s, texture2_s.getWidth(), texture2_s.getHeight())[0][0];
		Texture2 texture1_s = game.am.get("data/muqing/muqing_button_music_02.png",Texture2.class);
		TextureRegion t1_s = TextureRegion.split(texture1_s,texture1_s.getWidth(),texture1_s.getHeight())[0][0];
		muqing_button_music = new ManualChangeStateXyloActor(texture2_s,t1_s,t_s);
		muqing_button_music.setPosition(927, 384);
		// The pressed state means the music is paused, which matches the pause at the end of init.
		muqing_button_music.setPress();
		muqing_button_music.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Each click flips the state: leaving the pressed state resumes the music and
				// entering it pauses the music, and both paths skip the music call when musicsong
				// is null.
				if (muqing_button_music.ispress){
					muqing_button_music.setDefault();
					if (game.musicsong != null)
						game.musicsong.play();
				}else{
					muqing_button_music.setPress();
					if (game.musicsong != null)
						game.musicsong.pause();
				}
			}
		});
		// The screen switches only after every actor is built, so the play screen finds them
		// ready.
		game.setScreen(gameScreen);
		if (game.musicsong != null)
			game.musicsong.pause();
	}

	/**
	 * Leaving the game disposes this stage; the extra batch made in the constructor goes with it.
	 */
	@Override
	public void dispose() {
		batch.dispose();
		super.dispose();
	}
}
