/*
 * Runs a rhythm mini-game stage in two phases: it queues its textures and sounds on the shared
 * asset manager, then builds the actors from them. The constructor sets a 1024x576 stretched
 * viewport and calls create, which registers the Texture2 loader, makes Screen0 and queues the
 * assets. init must run only after game.am has finished loading those paths, because it fetches
 * each one with get; it also reads bg_half from game.loadAm. init ends by switching to Screen0 and
 * starting the song, and the return button tears the stage down and goes back to the load screen.
 */
package cn.belvinex.kids.music.rhythm;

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
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public class RhythmStage extends StageP {
	public SpriteBatch batch;
	public Stage stage;
	Screen startScreen;
	public Image bg;
	FreeBitmapFont font,font2;
	Image horizontal2;
	Image vertical1, vertical2, vertical3;
	Image click_click;
	Image click_again, click_lose, click_win, bg_half;
	ManualChangeStateXyloActor muqing_button_music;
	Image muqing_button_return;
	Pool<Image> poolxingxing;
	float program = 0;
	boolean isLoadSuccess = false;
	Preferences preferences;
	public RhythmStage(MusicGame g) {
		game = g;
		setViewport(new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera()));
		// Passing true centres the camera, so the 1024x576 virtual area stretches to fill the
		// window.
		getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
		create();
	}

	public void create() {
		int width = Gdx.graphics.getWidth();
		int height = Gdx.graphics.getHeight();
		batch = new SpriteBatch();
		// The Texture2 loader must be registered before load() queues Texture2 paths, because the
		// asset manager needs a loader for each queued type.
		game.am.setLoader(Texture2.class, new TextureLoader2(new InternalFileHandleResolver()));
		startScreen = new Screen0(this);
		load();
	}

	Sound clickSound;
	Sound wrongSound;
	/**
	 * Nothing is loaded here; the paths are only queued, and they can be fetched once the manager
	 * has finished updating.
	 */
	private void load() {
		game.am.load("data/music/snow.png", Texture2.class);
		game.am.load("data/rhythm/click_bg.jpg", Texture.class);
		game.am.load("data/muqing/muqing_button_return.png", Texture2.class);
		game.am.load("data/muqing/muqing_button_music_01.png", Texture2.class);
		game.am.load("data/muqing/muqing_button_music_02.png", Texture2.class);
		game.am.load("data/rhythm/click_cloud.png", Texture.class);
		game.am.load("data/rhythm/click_line_1.png", Texture.class);
		game.am.load("data/rhythm/click_line_2.png", Texture.class);
		game.am.load("data/rhythm/click_again.png", Texture.class);
		game.am.load("data/rhythm/click_lose.png", Texture.class);
		game.am.load("data/rhythm/click_win.png", Texture.class);
		game.am.load("data/rhythm/click_click.png", Texture.class);
		game.am.load("data/rhythm/w1.wav", Sound.class);
		game.am.load("data/wrong.mp3", Sound.class);
	}

	boolean unusedFlag = true;

	public void init() {
		game.setLoadTrue();
		// Both sounds are fetched from the main manager, so init fails if loading is not yet
		// complete.
		clickSound = game.am.get("data/rhythm/w1.wav", Sound.class);
		wrongSound = game.am.get("data/wrong.mp3", Sound.class);
		font = new FreeBitmapFont(game.freeListener);
		font.setBold(true).setSize(36).setTextColor(Color.WHITE).createText("1234567890历史最佳分数：");
		font2 = new FreeBitmapFont(game.freeListener);
		font2.setBold(true).setSize(26).setTextColor(Color.BLACK).createText("玩法：当绿色的竖条在两个白色的竖条中间就按点击按钮，就可以得分");
		preferences = Gdx.app.getPreferences("rhythmBest");
		bg = new Image(game.am.get("data/rhythm/click_bg.jpg", Texture.class));
		horizontal2 = new Image(game.am.get("data/rhythm/click_cloud.png", Texture.class));
		vertical1 = new Image(game.am.get("data/rhythm/click_line_1.png", Texture.class));
		vertical2 = new Image(game.am.get("data/rhythm/click_line_2.png", Texture.class));
		// vertical1 and vertical3 share one texture but are separate actors, so each can be
		// positioned on its own.
		vertical3 = new Image(game.am.get("data/rhythm/click_line_1.png", Texture.class));
		Texture click_click1 = game.am.get("data/rhythm/click_click.png", Texture.class);
		// Linear filtering smooths the click button when it is scaled, and the centred origin
		// makes scale and rotation pivot on its middle.
		click_click1.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		click_click = new Image(click_click1);
		click_click.setOrigin(Align.center);
		bg_half = new Image(game.loadAm.get("data/menu/bg_half.png", Texture2.class));
		click_again = new Image(game.am.get("data/rhythm/click_again.png", Texture.class));
		click_win = new Image(game.am.get("data/rhythm/click_win.png", Texture.class));
		click_lose = new Image(game.am.get("data/rhythm/click_lose.png", Texture.class));
		// The pool starts with capacity for 50 free stars, keeps at most 100, and builds a new
		// star only when no free one is left.
		poolxingxing = new Pool<Image>(50, 100) {
			@Override
			protected Image newObject() {
				Image back = new Image(game.am.get("data/music/snow.png", Texture2.class));
				back.setSize(50, 50);
				back.setOrigin(back.getWidth() / 2, back.getHeight() / 2);
				// Each channel is 0.7 plus up to 0.4. Color.set clamps to 1, so a random value of
				// 0.35 gives 1.05, which is stored as 1.0, and stars range from light tints to
				// white.
				back.setColor(0.7f + (float) (Math.random() * 0.4f), 0.7f + (float) (Math.random() * 0.4f),
						0.7f + (float) (Math.random() * 0.4f), 1);
				return back;

			}
		};
		// 菜单
		muqing_button_return = new Image(game.am.get("data/muqing/muqing_button_return.png", Texture2.class));
		muqing_button_return.setPosition(928, 480);
		muqing_button_return.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Teardown order: drop all loaded assets, clear plist, then clear and dispose this
				// stage, which also frees its own batch. After that the screen switches to the
				// load screen and a fresh menu stage is built.
				game.am.clear();
				game.plist.clear();
				game.stageRhythm.clear();
				game.stageRhythm.dispose();
				game.setScreen(game.loadscreen);
				game.stagemeun = new BaseMenuStage(game);// 刷新菜单界面
			}
		});

		// 背景音乐
		Texture2 am_muqing_button_music_01 = game.am.get("data/muqing/muqing_button_music_01.png", Texture2.class);
		// Splitting at the full texture size yields a single region covering the whole image,
		// taken from [0][0].
		TextureRegion TR1_1 = TextureRegion.split(am_muqing_button_music_01, am_muqing_button_music_01.getWidth(),
				am_muqing_button_music_01.getHeight())[0][0];
		Texture2 am_muqing_button_musid_02 = game.am.get("data/muqing/muqing_button_music_02.png", Texture2.class);
		TextureRegion TR1_2 = TextureRegion.split(am_muqing_button_musid_02, am_muqing_button_musid_02.getWidth(),
				am_muqing_button_musid_02.getHeight())[0][0];
		muqing_button_music = new ManualChangeStateXyloActor(am_muqing_button_music_01, TR1_2, TR1_1);
		muqing_button_music.setPosition(927, 384);
		// The music button starts in its unpressed state, matching the song that starts playing at
		// the end of init.
		muqing_button_music.setDefault();
		muqing_button_music.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Clicking while pressed resumes the music and clears the state; otherwise it
				// pauses the music and sets the state. With no song only the state changes.
				if (muqing_button_music.ispress) {
					muqing_button_music.setDefault();
					if (game.musicsong!=null) game.musicsong.play();
				} else {
					muqing_button_music.setPress();
					if (game.musicsong!=null) game.musicsong.pause();
				}
			}
		});
		// Screen0, created in create(), becomes visible only now that every actor it may use
		// exists.
		game.setScreen(startScreen);
		if (game.musicsong!=null) {
			game.musicsong.play();
		}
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
