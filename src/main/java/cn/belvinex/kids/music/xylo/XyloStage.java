/*
 * Sets up the xylophone mini-game. Construction fixes a stretched 1024x576 viewport, creates the
 * first two screens and queues every texture and sound on the game's asset manager. After loading,
 * init() turns those assets into the eight bar actors, the mode and music buttons, the song tiles,
 * the result-screen images and a snowflake pool, then shows the first screen. Both screens receive
 * this object, and its package-visible lists and index fields are the state they can share with
 * it. The asset manager must finish loading before init() runs, because init() only fetches assets
 * that load() queued.
 */
package cn.belvinex.kids.music.xylo;

import cn.belvinex.kids.music.MyUtil;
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

public class XyloStage extends StageP {
	public Stage stage;
	ManualChangeStateXyloActor muqing_button_choice;
	ManualChangeStateXyloActor muqing_button_free;
	ManualChangeStateXyloActor muqing_button_music;
	Screen s0, s1, s2, s3;
	Image muqing_stick_01, muqing_stick_02;
	float program = 0;
	int s0index = 0;
	/**
	 * Filled in init() so that index n-1 holds vbf_(n-1).mp3, the sound paired with the bar actor
	 * named n, for n from 1 to 8.
	 */
	ArrayList<Sound> soundlist = new ArrayList<Sound>();
	/**
	 * Feedback sounds in a fixed order: index 0 is wrong.mp3, 1 is framework.mp3 and 2 is
	 * duile.wav.
	 */
	ArrayList<Sound> wrList = new ArrayList<Sound>();
	// 选择歌曲栏
	ArrayList<Image> xuanzegequ_bottomList = new ArrayList<Image>();
	/**
	 * Holds 13 prompt images. Indices 0-4 are pattern01-05 from data/muqing, 5-11 are pattern06-12
	 * from data/selectmusic, and index 12 is the data/muqing copy of pattern07.
	 */
	ArrayList<Image> muqing_patternlist = new ArrayList<Image>();

	Image xuanzegequ_bottom;
	Image left;
	Image right;
	public Image bg;
	Image homeImage;

	Sound math1;
	Sound dsound;
	Image bantouming, shengli_light, shengli_star_01, shengli_star_02, shengli_next_01, shengli_again_01,
			shengli_star_03, shengli_light2;

	public SpriteBatch batch;
	/**
	 * Holds the eight bars in order 1 to 8, each named with its number as a string.
	 */
	ArrayList<XyloActor3> xyloactorlist = new ArrayList<XyloActor3>();
	/**
	 * Built in init(), so it is null until init() has run.
	 */
	Pool<Image> poolxingxing;

	ArrayList<Image> gglist;

	public XyloStage(final MusicGame game) {
		this.game = game;
		// Stretch scaling maps the 1024x576 design space onto the whole window, so every position
		// set in init() is in these virtual units whatever the window shape.
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
		setViewport(viewport);
		// The final true centres the camera, so virtual (0,0) sits at the bottom-left corner of
		// the window.
		getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
		// create() uses game.am, so game has to be assigned before this call.
		create();
	}

	public void create() {
		int width = Gdx.graphics.getWidth();
		int height = Gdx.graphics.getHeight();
		batch = new SpriteBatch();
		// The Texture2 loader has to be registered before load() queues any Texture2 asset, or the
		// asset manager has no loader for that type.
		this.game.am.setLoader(Texture2.class, new TextureLoader2(new InternalFileHandleResolver()));
		// The screens receive this stage before any asset is loaded.
		s0 = new Screen0(this);
		s1 = new Screen1(this);
		// 加载静态资源
		load();
	}

	/**
	 * Only queues assets, and get() fails for any of them until loading completes. The paths built
	 * here must match the ones init() fetches; for example, i = 3 queues muqing_3_01.png,
	 * muqing_3_02.png, vbf_2.mp3 and t3.png.
	 */
	private void load() {
		// 加载选择音乐屏
		game.am.load("data/muqing/muqing_bg.png", Texture2.class);// 背景
		game.am.load("data/duile.wav", Sound.class);
		game.am.load("data/wrong.mp3", Sound.class);
		game.am.load("particles/framework.mp3", Sound.class);
		game.am.load("data/muqing/muqing_button_return.png", Texture2.class);// 返回按钮
		game.am.load("data/muqing/muqing_stick_01.png", Texture2.class);// 木琴棍
		game.am.load("data/muqing/muqing_stick_02.png", Texture2.class);// 木琴棍
		for (int i = 1; i <= 8; i++) {
			game.am.load("data/muqing/muqing_" + i + "_01.png", Texture2.class);
			game.am.load("data/muqing/muqing_" + i + "_02.png", Texture2.class);
			// Sound files are numbered from 0 while bars are numbered from 1, hence i - 1.
			game.am.load("data/music/vbf_" + (i - 1) + ".mp3", Sound.class);// 声音
			game.am.load("data/music/t" + i + ".png", Texture2.class);
		}
		game.am.load("data/music/snow.png", Texture2.class);// 雪花
		// 加载选择音乐
		game.am.load("data/muqing/muqing_button_choice_01.png", Texture2.class);// 加载按钮
		game.am.load("data/muqing/muqing_button_choice_02.png", Texture2.class);
		game.am.load("data/muqing/muqing_button_free_01.png", Texture2.class);// 加载按钮
		game.am.load("data/muqing/muqing_button_free_02.png", Texture2.class);
		game.am.load("data/muqing/muqing_button_music_01.png", Texture2.class);// 加载按钮
		game.am.load("data/muqing/muqing_button_music_02.png", Texture2.class);
		// Queues 12 song tiles, and init() attaches one listener to each of them.
		for (int i = 1; i <= 12; i++) {
			game.am.load("data/selectmusic/choosemusic_music_" + i + ".png", Texture.class);
		}
		game.am.load("data/selectmusic/choosemusic_bg.png", Texture.class);
		game.am.load("data/selectmusic/choosemusic_left.png", Texture.class);
		game.am.load("data/selectmusic/choosemusic_right.png", Texture.class);

		game.am.load("data/muqing/muqing_balloon_blue_01.png", Texture2.class);
		game.am.load("data/muqing/muqing_balloon_blue_02.png", Texture2.class);
		game.am.load("data/muqing/muqing_balloon_blue_03.png", Texture2.class);
		game.am.load("data/muqing/muqing_balloon_blue_04.png", Texture2.class);
		game.am.load("data/muqing/muqing_balloon_blue_05.png", Texture2.class);
		game.am.load("data/muqing/muqing_balloon_blue_06.png", Texture2.class);
		game.am.load("data/muqing/muqing_balloon_blue_07.png", Texture2.class);
		game.am.load("data/muqing/muqing_balloon_blue_11.png", Texture2.class);

		game.am.load("data/muqing/muqing_balloon_green_01.png", Texture2.class);
		game.am.load("data/muqing/muqing_balloon_green_02.png", Texture2.class);
		game.am.load("data/muqing/muqing_balloon_green_03.png", Texture2.class);
		game.am.load("data/muqing/muqing_balloon_green_04.png", Texture2.class);
		game.am.load("data/muqing/muqing_balloon_green_05.png", Texture2.class);
		game.am.load("data/muqing/muqing_balloon_green_06.png", Texture2.class);
		game.am.load("data/muqing/muqing_balloon_green_07.png", Texture2.class);
		game.am.load("data/muqing/muqing_balloon_green_11.png", Texture2.class);

		game.am.load("data/muqing/muqing_balloon_yellow_01.png", Texture2.class);
		game.am.load("data/muqing/muqing_balloon_yellow_02.png", Texture2.class);
		game.am.load("data/muqing/muqing_balloon_yellow_03.png", Texture2.class);
		game.am.load("data/muqing/muqing_balloon_yellow_04.png", Texture2.class);
		game.am.load("data/muqing/muqing_balloon_yellow_05.png", Texture2.class);
		game.am.load("data/muqing/muqing_balloon_yellow_06.png", Texture2.class);
		game.am.load("data/muqing/muqing_balloon_yellow_07.png", Texture2.class);
		game.am.load("data/muqing/muqing_balloon_yellow_11.png", Texture2.class);
		// 结算
		game.am.load("data/muqing/bantouming.png", Texture2.class);

		game.am.load("data/muqing/shengli_light.png", Texture2.class);// 木琴结算界面
		game.am.load("data/muqing/shengli_again_01.png", Texture2.class);
		game.am.load("data/muqing/shengli_next_01.png", Texture2.class);
		game.am.load("data/muqing/shengli_star_01.png", Texture2.class);
		game.am.load("data/muqing/shengli_star_02.png", Texture2.class);
		game.am.load("data/muqing/shengli_star_03.png", Texture2.class);
		game.am.load("data/muqing/shengli_light2.png", Texture2.class);

		game.am.load("data/muqing/muqing_pattern01.png", Texture2.class);
		game.am.load("data/muqing/muqing_pattern02.png", Texture2.class);
		game.am.load("data/muqing/muqing_pattern03.png", Texture2.class);
		game.am.load("data/muqing/muqing_pattern04.png", Texture2.class);
		game.am.load("data/muqing/muqing_pattern05.png", Texture2.class);
		// The selectmusic patterns are queued as plain Texture, not Texture2, and must be fetched
		// with that same type.
		game.am.load("data/selectmusic/muqing_pattern06.png", Texture.class);
		game.am.load("data/muqing/muqing_pattern07.png", Texture2.class);
		// pattern07 is queued from both folders and under both types, and init() uses both copies.
		game.am.load("data/selectmusic/muqing_pattern07.png", Texture.class);

		game.am.load("data/selectmusic/muqing_pattern08.png", Texture.class);
		game.am.load("data/selectmusic/muqing_pattern09.png", Texture.class);
		game.am.load("data/selectmusic/muqing_pattern10.png", Texture.class);
		game.am.load("data/selectmusic/muqing_pattern11.png", Texture.class);
		game.am.load("data/selectmusic/muqing_pattern12.png", Texture.class);
	}

	boolean isLoadSuccess = false;
	// 选择歌曲触摸
	int whatguan = 0;
	int index;
	boolean xx = true;

	/**
	 * Must run only after loading completes. Every list here is appended to, so a second call
	 * would add another eight bars, eight sounds, 13 patterns and 12 tiles after the first set.
	 */
	public void init() {
		game.setLoadTrue();
		// 选择音乐按钮
		left = new Image(MyUtil.setFilter(game.am.get("data/selectmusic/choosemusic_left.png", Texture.class)));
		right = new Image(MyUtil.setFilter(game.am.get("data/selectmusic/choosemusic_right.png", Texture.class)));

		// 576 / 2 cancels out in integer arithmetic, so both arrows sit at y = 117.
		right.setPosition(28, 576 / 2 + 117 - 576 / 2);
		left.setPosition(937, 576 / 2 + 117 - 576 / 2);
		// 选择要演奏的音乐
		for (int i = 1; i <= 12; i++) {
			xuanzegequ_bottomList
					.add(new Image(game.am.get("data/selectmusic/choosemusic_music_" + i + ".png", Texture.class)));
		}
		// 滑动的背景
		xuanzegequ_bottom = new Image(game.am.get("data/selectmusic/choosemusic_bg.png", Texture.class));

		// 木琴
		for (int i = 1; i <= 8; i++) {
			Texture2 t2 = game.am.get("data/muqing/muqing_" + i + "_01.png", Texture2.class);
			// Splitting with the full texture size gives a 1x1 grid, so [0][0] is a region
			// covering the whole image.
			TextureRegion[][] tmpFrames1 = TextureRegion.split(t2, t2.getWidth(), t2.getHeight());
			TextureRegion textr1 = tmpFrames1[0][0];
			Texture2 t21 = game.am.get("data/muqing/muqing_" + i + "_02.png", Texture2.class);
			TextureRegion[][] tmpFrames2 = TextureRegion.split(t21, t21.getWidth(), t21.getHeight());
			TextureRegion textr2 = tmpFrames2[0][0];

			// The _02 region is passed first and the _01 region second; the buttons below use the
			// same order.
			XyloActor3 ka = new XyloActor3(textr2, textr1);
			ka.setName(i + "");
			xyloactorlist.add(ka);
			soundlist.add(game.am.get("data/music/vbf_" + (i - 1) + ".mp3", Sound.class));
		}
		// 选择歌曲的按钮
		Texture2 t2 = game.am.get("data/muqing/muqing_button_choice_01.png", Texture2.class);
		TextureRegion[][] tmpFrames1 = TextureRegion.split(t2, t2.getWidth(), t2.getHeight());
		TextureRegion textr1 = tmpFrames1[0][0];
		Texture2 t21 = game.am.get("data/muqing/muqing_button_choice_02.png", Texture2.class);
		TextureRegion[][] tmpFrames2 = TextureRegion.split(t21, t21.getWidth(), t21.getHeight());
		TextureRegion textr2 = tmpFrames2[0][0];
		muqing_button_choice = new ManualChangeStateXyloActor(t2, textr2, textr1);

		// x = 1024 - 30 - 140 = 854.
		muqing_button_choice.setPosition(1024 - 30 - 140, 200);
		// 自由模式
		t2 = game.am.get("data/muqing/muqing_button_free_01.png", Texture2.class);
		tmpFrames1 = TextureRegion.split(t2, t2.getWidth(), t2.getHeight());
		textr1 = tmpFrames1[0][0];
		t21 = game.am.get("data/muqing/muqing_button_free_02.png", Texture2.class);
		tmpFrames2 = TextureRegion.split(t21, t21.getWidth(), t21.getHeight());
		textr2 = tmpFrames2[0][0];
		muqing_button_free = new ManualChangeStateXyloActor(t2, textr2, textr1);

		muqing_button_free.setPosition(1024 - 30 - 140, 120);
		muqing_button_free.addListener(new ClickListener() {// 运行中按自由
			public void clicked(InputEvent event, float x, float y) {
				// Acts only when free mode is not already pressed, so repeated taps do not re-show
				// the first screen. It also releases the choice button, leaving just one mode
				// shown as pressed.
				if (!muqing_button_free.ispress) {
					muqing_button_free.setPress();
					muqing_button_choice.setDefault();
					game.setScreen(s0);
				}
			}
		});

		// 显示问题文字
		for (int i = 1; i <= 5; i++) {
			muqing_patternlist.add(new Image(game.am.get("data/muqing/muqing_pattern0" + i + ".png", Texture2.class)));
		}
		for (int i = 6; i <= 9; i++) {
			muqing_patternlist
					.add(new Image(game.am.get("data/selectmusic/muqing_pattern0" + i + ".png", Texture.class)));
		}
		for (int i = 10; i <= 12; i++) {
			muqing_patternlist
					.add(new Image(game.am.get("data/selectmusic/muqing_pattern" + i + ".png", Texture.class)));
		}
		muqing_patternlist.add(new Image(game.am.get("data/muqing/muqing_pattern07.png", Texture2.class)));
		// 加载听一听按钮
		Texture2 t20 = game.am.get("data/muqing/muqing_button_music_01.png", Texture2.class);
		TextureRegion[][] tmpFrames10 = TextureRegion.split(t20, t20.getWidth(), t20.getHeight());
		TextureRegion textr10 = tmpFrames10[0][0];
		Texture2 t210 = game.am.get("data/muqing/muqing_button_music_02.png", Texture2.class);
		TextureRegion[][] tmpFrames20 = TextureRegion.split(t210, t210.getWidth(), t210.getHeight());
		TextureRegion textr20 = tmpFrames20[0][0];
		muqing_button_music = new ManualChangeStateXyloActor(t20, textr20, textr10);

		// This position is replaced later in init() by (924, 376).
		muqing_button_music.setPosition(1024 - 30 - 140, 120);
		// Starts pressed, which matches the pause of game.musicsong at the end of init(); pressed
		// means the song is paused.
		muqing_button_music.setPress();// 设置按钮
		// 听一听的按钮
		muqing_button_music.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				// Toggles on each click: a pressed button is released and the song plays,
				// otherwise it is pressed and the song pauses. When no song is set, only the
				// button state changes.
				if (muqing_button_music.ispress) {
					muqing_button_music.setDefault();
					if (game.musicsong != null) game.musicsong.play();
				} else {
					muqing_button_music.setPress();
					if (game.musicsong != null) game.musicsong.pause();
				}
			}
		});

		muqing_stick_01 = new Image(game.am.get("data/muqing/muqing_stick_01.png", Texture2.class));
		muqing_stick_02 = new Image(game.am.get("data/muqing/muqing_stick_02.png", Texture2.class));
		bg = new Image(game.am.get("data/muqing/muqing_bg.png", Texture2.class));// 背景
		homeImage = new Image(MyUtil
				.setFilter(game.am.get("data/muqing/muqing_button_return.png", Texture2.class)));// 返回按钮
		bantouming = new Image(game.am.get("data/muqing/bantouming.png", Texture2.class));// 结算半透明
		shengli_light = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_light.png", Texture2.class)));
		shengli_light2 = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_light2.png", Texture2.class)));// 光
		// Turns a full 360 degrees every 6 seconds, repeating for as long as the stage updates the
		// actor.
		shengli_light2.addAction(Actions.forever(Actions.rotateBy(360, 6)));// 光一直旋转


		shengli_again_01 = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_again_01.png", Texture2.class)));// 再来一次
		shengli_next_01 = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_next_01.png", Texture2.class)));// 下一步
		shengli_star_01 = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_star_01.png", Texture2.class)));// 星星
		shengli_star_02 = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_star_02.png", Texture2.class)));// 星星
		shengli_star_03 = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_star_03.png", Texture2.class)));// 星星

		// 星星都以第三颗星星的中心为原点
		shengli_star_03.setOrigin(shengli_star_03.getWidth() / 2, shengli_star_03.getHeight() / 2);
		// Stars 1 and 2 pivot on star 3's centre, so all three turn or scale about the same point
		// even if their images differ in size.
		shengli_star_02.setOrigin(shengli_star_03.getWidth() / 2, shengli_star_03.getHeight() / 2);
		shengli_star_01.setOrigin(shengli_star_03.getWidth() / 2, shengli_star_03.getHeight() / 2);
		shengli_again_01.setOrigin(shengli_again_01.getWidth() / 2, shengli_again_01.getHeight() / 2);
		shengli_next_01.setOrigin(shengli_next_01.getWidth() / 2, shengli_next_01.getHeight() / 2);
		shengli_light2.setOrigin(shengli_light2.getWidth() / 2, shengli_light2.getHeight() / 2);// 圆光背景设置原点

		// Each tile stores its own index in whatguan before switching to s1, so tile k selects
		// song k. The list must hold at least 12 tiles or get(11) throws.
		xuanzegequ_bottomList.get(0).addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				whatguan = 0;
				game.setScreen(s1);
			}
		});
		xuanzegequ_bottomList.get(1).addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				whatguan = 1;
				game.setScreen(s1);
			}
		});
		xuanzegequ_bottomList.get(2).addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				whatguan = 2;
				game.setScreen(s1);
			}
		});
		xuanzegequ_bottomList.get(3).addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				whatguan = 3;
				game.setScreen(s1);
			}
		});
		xuanzegequ_bottomList.get(4).addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				whatguan = 4;
				game.setScreen(s1);
			}
		});
		xuanzegequ_bottomList.get(5).addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				whatguan = 5;
				game.setScreen(s1);
			}
		});
		xuanzegequ_bottomList.get(6).addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				whatguan = 6;
				game.setScreen(s1);
			}
		});
		xuanzegequ_bottomList.get(7).addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				whatguan = 7;
				game.setScreen(s1);
			}
		});
		xuanzegequ_bottomList.get(8).addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				whatguan = 8;
				game.setScreen(s1);
			}
		});
		xuanzegequ_bottomList.get(9).addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				whatguan = 9;
				game.setScreen(s1);
			}
		});
		xuanzegequ_bottomList.get(10).addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				whatguan = 10;
				game.setScreen(s1);
			}
		});
		xuanzegequ_bottomList.get(11).addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				whatguan = 11;
				game.setScreen(s1);
			}
		});

		// 声音
		wrList.add(game.am.get("data/wrong.mp3", Sound.class));
		wrList.add(game.am.get("particles/framework.mp3", Sound.class));
		wrList.add(game.am.get("data/duile.wav", Sound.class));

		// 雪花对象池
		poolxingxing = new Pool<Image>(50, 100) {
			protected Image newObject() {
				Image star = new Image(game.am.get("data/music/snow.png", Texture2.class));
				star.setSize(50, 50);
				star.setOrigin(star.getWidth() / 2, star.getHeight() / 2);
				// Each channel is drawn from [0.7, 1.1), and the actor's libGDX Color clamps it to
				// 1. About a quarter of draws therefore give a full channel, and the rest tint the
				// flake slightly.
				star.setColor((float) (Math.random() * 0.4f) + 0.7f, (float) (Math.random() * 0.4f) + 0.7f,
						(float) (Math.random() * 0.4f) + 0.7f, 1); // 设置下颜色
				return star;
			}
		};
		homeImage.setPosition(924, 476);
		muqing_button_music.setPosition(924, 376);

		homeImage.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				// Clearing the asset manager unloads every asset, including the textures this
				// stage's images draw. The stage is then cleared and disposed, and a new menu
				// stage is built, so nothing from this stage is shown after this click.
				game.am.clear();
				game.stageXylo.clear();
				game.stageXylo.dispose();
				game.setScreen(game.loadscreen);
				game.stagemeun = new BaseMenuStage(game);
			}
		});

		// Shows the first screen, then pauses any song still playing so the sound matches the
		// music button's starting pressed state.
		game.setScreen(s0);
		if (game.musicsong != null)
			game.musicsong.pause();
	}

	// The stage frees its own batch; the one made in create() is freed with it.
	@Override
	public void dispose() {
		super.dispose();
		batch.dispose();
	}
}
