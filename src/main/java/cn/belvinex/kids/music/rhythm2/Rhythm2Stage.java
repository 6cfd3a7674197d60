/*
 * Sets up a rhythm mini-game stage that owns its images, sounds, fonts and reusable star sprites,
 * then hands control to a screen built around it. Construction fixes a 1024x576 stretched viewport
 * and calls create(). create() makes a sprite batch, registers the loader for Texture2 assets,
 * builds Screen0 and queues every file on the game's shared asset manager. init() must run only
 * after that manager has finished loading, because it fetches each queued file by path and type to
 * build its objects, then switches to Screen0. The return button tears everything down and sends
 * the game back to the loading screen with a new menu stage.
 */
package cn.belvinex.kids.music.rhythm2;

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
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class Rhythm2Stage extends StageP {

	Screen s0;
	Image rhythm_white;
	Image click_click, click_again,click_win,click_lose, button;
	float program = 0;
	Image bantouming, shengli_light, shengli_light2, shengli_again_01, shengli_next_01, shengli_star_01,
			shengli_star_02, shengli_star_03;

	Image muqing_button_return;
	ArrayList<Image> wordList = new ArrayList<Image>();
	ArrayList<Music> musicList = new ArrayList<Music>();
	FreeBitmapFont font, font2;
	Image bg, bg_half;
	Sound clickSound, wrongSound;
	Pool<Image> poolxingxing;

	public SpriteBatch batch;
	public Stage stage;

	/**
	 * Stretch scaling maps the fixed 1024x576 world onto any window size without letterboxing, so
	 * every position below is in world units. Passing true to update centres the camera on that
	 * world.
	 */
	public Rhythm2Stage(final MusicGame g) {
		game = g;
		setViewport(new ScalingViewport(Scaling.stretch, 1024, 576,
				new OrthographicCamera()));
		getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
		// create() runs last so that game is already set, since create() and load() dereference
		// game.am.
		this.create();
	}

	/**
	 * Order matters here: the Texture2 loader has to be registered before load() queues any
	 * Texture2 path, or the asset manager would have no loader for that type. Screen0 receives
	 * this stage now but is shown only at the end of init().
	 */
	public void create() {
		Gdx.graphics.getWidth();
		Gdx.graphics.getHeight();
		// This batch belongs to the stage and is released in dispose().
		batch = new SpriteBatch();
		game.am.setLoader(Texture2.class, new TextureLoader2(new InternalFileHandleResolver()));
		s0 = new Screen0(this);
		load();

	}

	/**
	 * Only queues files; AssetManager.load returns at once and the data arrives as the manager is
	 * updated elsewhere. The type given here must match the type later passed to get(), which is
	 * why the rhythm click images are queued as plain Texture and fetched the same way in init().
	 */
	private void load() {
		game.am.load("data/music/snow.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_bg.png", Texture2.class);
		game.am.load("data/muqing/muqing_button_return.png", Texture2.class);
		game.am.load("data/rhythm/click_again.png", Texture.class);
		game.am.load("data/rhythm/click_lose.png", Texture.class);
		game.am.load("data/rhythm/click_win.png", Texture.class);
		game.am.load("data/rhythm/click_click.png", Texture.class);
		game.am.load("data/rhythm/w1.wav", Sound.class);
		game.am.load("data/wrong.mp3", Sound.class);
		game.am.load("data/ersong/song1.mp3", Music.class);
		game.am.load("data/ersong/song2.mp3", Music.class);
		game.am.load("data/ersong/song3.mp3", Music.class);
		game.am.load("data/ersong/song4.mp3", Music.class);
		game.am.load("data/ersong/song5.mp3", Music.class);
		game.am.load("data/rhy2/study_change_1.png", Texture2.class);
		game.am.load("data/rhy2/study_change_2.png", Texture2.class);
		game.am.load("data/rhy2/study_change_3.png", Texture2.class);
		game.am.load("data/rhy2/study_change_4.png", Texture2.class);
		game.am.load("data/rhy2/study_change_5.png", Texture2.class);
		game.am.load("data/rhy2/study_change_6.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_word_1.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_word_2.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_word_3.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_white.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_pig_1.png", Texture2.class);

		game.am.load("data/rhy2/rhythm_pig_2.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_pig_3.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_pig_4.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_pig_5.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_pig_6.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_pig_7.png", Texture2.class);

		game.am.load("data/rhy2/rhythm_note_1.png", Texture2.class);

		game.am.load("data/rhy2/rhythm_note_2.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_note_3.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_flower_1.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_flower_2.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_flower_3.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_flower_4.png", Texture2.class);

		game.am.load("data/rhy2/rhythm_dinosaur_1.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_dinosaur_2.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_dinosaur_3.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_dinosaur_4.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_dinosaur_5.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_dinosaur_6.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_dinosaur_7.png", Texture2.class);

		// Queues click_1.png through click_15.png; both bounds are inclusive, as with the seven
		// bear frames below.
		for (int i = 1; i <= 15; i++)
			game.am.load("data/rhy2/click_" + i + ".png", Texture2.class);
		for (int i = 1; i <= 7; i++)
			game.am.load("data/rhy2/rhythm_bear_" + i + ".png", Texture2.class);

		game.am.load("data/rhy2/rhythm_button_1.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_button_2.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_button_3_bear_1.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_button_3_bear_2.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_button_3_dinosaur_1.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_button_3_dinosaur_2.png", Texture2.class);

		game.am.load("data/rhy2/rhythm_button_3_flower_1.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_button_3_flower_2.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_button_3_flower_3.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_button_3_flower_4.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_button_3_flower_5.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_button_3_flower_6.png", Texture2.class);

		game.am.load("data/rhy2/rhythm_button_3_note_1.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_button_3_note_2.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_button_3_note_3.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_button_3_note_4.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_button_3_note_5.png", Texture2.class);
		game.am.load("data/rhy2/rhythm_button_3_note_6.png", Texture2.class);

		game.am.load("data/rhy2/rhythm_button_3_pig_1.png", Texture2.class);

		game.am.load("data/rhy2/rhythm_button_3_pig_2.png", Texture2.class);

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
	 * Expects every file from load() to be fully loaded; get() on a path that has not finished
	 * fails instead of waiting. Each call appends to wordList and musicList without clearing them,
	 * so a second call would leave six words and ten songs.
	 */
	public void init() {

		game.setLoadTrue();
		rhythm_white = new Image(game.am.get("data/rhy2/rhythm_white.png", Texture2.class));
		Texture t = game.am.get("data/rhy2/rhythm_button_1.png", Texture2.class);
		// Linear filtering smooths the button when the stretched viewport scales it away from its
		// native pixel size.
		t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		button = new Image(t);

		wordList.add(new Image(game.am.get("data/rhy2/rhythm_word_1.png", Texture2.class)));
		wordList.add(new Image(game.am.get("data/rhy2/rhythm_word_2.png", Texture2.class)));
		wordList.add(new Image(game.am.get("data/rhy2/rhythm_word_3.png", Texture2.class)));
		// Songs are added as song1 to song5 in order, so musicList index i holds song i+1.
		for (int i = 1; i <= 5; i++) {
			musicList.add(game.am.get("data/ersong/song" + i + ".mp3", Music.class));
		}

		clickSound = game.am.get("data/rhythm/w1.wav", Sound.class);
		wrongSound = game.am.get("data/wrong.mp3", Sound.class);
		font = new FreeBitmapFont(game.freeListener);
		font.setBold(true).setSize(36).setTextColor(Color.WHITE).createText("1234567890历史最佳分数：");
		font2 = new FreeBitmapFont(game.freeListener);
		font2.setBold(true).setSize(26).setTextColor(Color.BLACK).createText("玩法：当小圆图标到达红色的图标时才可以点击。");
		bg = new Image(game.am.get("data/rhy2/rhythm_bg.png", Texture2.class));
		Texture t1 = game.am.get("data/rhythm/click_click.png", Texture.class);
		t1.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		click_click = new Image(t1);
		click_click.setOrigin(Align.center);
		// Fetched from game.loadAm, a different manager, so it is not queued in load() and is
		// untouched when the return button clears game.am.
		bg_half = new Image(game.loadAm.get("data/menu/bg_half.png", Texture2.class));
		click_again = new Image(game.am.get("data/rhythm/click_again.png", Texture.class));
		click_win = new Image(game.am.get("data/rhythm/click_win.png", Texture.class));
		click_lose = new Image(game.am.get("data/rhythm/click_lose.png", Texture.class));

		// Keeps up to 100 freed star images for reuse, with room for 50 from the start; newObject
		// runs only when the pool has none free.
		poolxingxing = new Pool<Image>(50, 100) {

			@Override
			protected Image newObject() {
				Image i = new Image(game.am.get("data/music/snow.png", Texture2.class));
				i.setSize(50, 50);
				i.setOrigin(i.getWidth() / 2, i.getHeight() / 2);
				// Each channel is 0.7 plus up to 0.4, so between 0.7 and 1.1. libGDX clamps colour
				// components to 1, so a draw of 0.35 gives 1.05 and ends up as 1.0, and about a
				// quarter of draws land on pure 1.0. Each star gets its own pale tint.
				float r = (float) (Math.random() * .4f) + .7f;
				float g = (float) (Math.random() * .4f) + .7f;
				float b = (float) (Math.random() * .4f) + .7f;
				i.setColor(r, g, b, 1);
				return i;
			}

		};
		muqing_button_return = new Image(game.am.get("data/muqing/muqing_button_return.png", Texture2.class));
		// In the 1024x576 world this puts the button's lower-left corner near the top-right
		// corner.
		muqing_button_return.setPosition(928, 480);
		muqing_button_return.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				// Clearing game.am unloads every asset fetched above, so nothing from this stage
				// may be used after this point. The stage is then emptied of actors and disposed
				// before the loading screen takes over and a fresh menu stage is built.
				game.am.clear();
				game.plist.clear();
				game.stageRhythm2.clear();
				game.stageRhythm2.dispose();
				game.setScreen(game.loadscreen);
				game.stagemeun = new BaseMenuStage(game);

			}
		});

		bantouming = new Image(game.am.get("data/muqing/bantouming.png", Texture2.class));
		shengli_light = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_light.png", Texture2.class)));
		shengli_light2 = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_light2.png", Texture2.class)));
		// Spins the second light a full turn every 6 seconds for as long as the actor belongs to a
		// stage that is acting.
		shengli_light2.addAction(Actions.forever(Actions.rotateBy(360, 6)));
		shengli_again_01 = new Image(
				MyUtil.setFilter(game.am.get("data/muqing/shengli_again_01.png", Texture2.class)));
		shengli_next_01 = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_next_01.png", Texture2.class)));
		shengli_star_01 = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_star_01.png", Texture2.class)));
		shengli_star_02 = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_star_02.png", Texture2.class)));
		shengli_star_03 = new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_star_03.png", Texture2.class)));
		shengli_star_03.setOrigin(shengli_star_03.getWidth() / 2, shengli_star_03.getHeight() / 2);
		// Both of these stars pivot on the centre computed from star_03's size, giving all three
		// stars the same rotation and scale origin.
		shengli_star_02.setOrigin(shengli_star_03.getWidth() / 2, shengli_star_03.getHeight() / 2);
		shengli_star_01.setOrigin(shengli_star_03.getWidth() / 2, shengli_star_03.getHeight() / 2);
		shengli_again_01.setOrigin(shengli_again_01.getWidth() / 2, shengli_again_01.getHeight() / 2);
		shengli_next_01.setOrigin(shengli_next_01.getWidth() / 2, shengli_next_01.getHeight() / 2);

		shengli_light2.setOrigin(shengli_light2.getWidth() / 2, shengli_light2.getHeight() / 2);
		// Switching screens happens only after every image, sound, font and the pool above have
		// been built.
		game.setScreen(s0);

	}

	boolean isLoadSuccess = false;
	boolean xx = true;

	/**
	 * Leaving the game disposes this stage; the extra batch made in create() goes with it.
	 */
	@Override
	public void dispose() {
		batch.dispose();
		super.dispose();
	}
}
