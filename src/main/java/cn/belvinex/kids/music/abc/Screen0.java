/*
 * Plays a looping song over an animated letter board: a background, four decorations that chase
 * each other round the screen corners, a play/stop button and 26 letter images that fly in and out
 * on a fixed timetable. show() builds the batch and a 1024×576 stretched stage, then
 * createSubject() lays the letters out, records each layout point in abcPositionList, parks the
 * letters off screen and starts the music. Each render frame reads the music position and, inside
 * two windows of the track, restarts the letter timetable so it stays tied to the song. The stop
 * and play buttons swap places in playstopGroup and halt or restart both the music and all the
 * animations.
 */
package cn.belvinex.kids.music.abc;

import cn.belvinex.kids.music.MyUtil;
import cn.belvinex.kids.music.XY;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;
import java.util.TimerTask;

public class Screen0 implements Screen {

	Stage stage;
	public SpriteBatch batch;
	AbcStage game;

	int k = 1;
	/** 振动标记 */
	int isShake = 0;
	float offsetX = 0;
	float offsetY = 0;
	Label label;
	Label label2;
	Label lName;
	/** 成功次数 */
	int successCount = 0;
	int count;

	float tttt = 29.8f;

	/** 那一关 */
	int guan = 0;

	/**
	 * X of the first letter column; with letterSpacing 110 the seven columns sit at 80, 190, 300 …
	 * 740.
	 */
	float whitefirstx = 80f;
	/**
	 * Y of the top letter row; the lower rows use 350, 240 and 130, which keeps rows 110 apart.
	 */
	private static final int Offy = 460;

	float playwhitefirstx = 50f;

	float playwhitey = 120;
	Music music2;

	String xiaomaole = "1-1-3-3-5-5-5-5-6-6-6-8-5-4-4-6-6-3-3-3-3-2-2-2-2-5-5-1-1-1-3-5-5-5-5-6-6-6-8-5-4-4-4-6-3-3-3-3-3-2-2-2-3-1";

	/**
	 * Layout point of each letter in abcList order, read by index whenever a letter flies back in.
	 */
	ArrayList<XY> abcPositionList = new ArrayList<XY>();

	float letterSpacing = 110;
	float offy = 218f;
	TimerTask tt;
	Group playstopGroup = new Group();

	/**
	 * 正在播放的歌曲，默认是0
	 */
	int songindex = 0;

	public Screen0(AbcStage game) {
		this.game = game;
	}

	@Override
	public void render(float delta) {

		// Music position is in seconds; only 70 s or more restarts the letters, and the band from
		// 68.1 to 70 does nothing. Because the restart runs on every frame inside a window, the
		// timetable effectively starts on that window's last frame.
		if (game.abc.getPosition() >= 68.1f) {
			if (game.abc.getPosition() >= 70.0f) {
				for (int i = 0; i < 26; i++) {
					// Timetable for letter i, counted from the restart: it arrives at 13.3 + 0.6i
					// s, so letters enter 0.6 s apart. The paired waits make every letter leave
					// together at 31.3 s and reach (1125, 0) at 33.3 s. Each letter returns at
					// 39.1 + 0.6i s, and all of them leave again at 54.6 s.
					game.abcList.get(i).clear();
					// scaleTo(1, 1, t) only serves as a delay
					game.abcList.get(i).addAction(Actions.sequence(Actions.scaleTo(1, 1, 13 + 0.6f * i),
							Actions.moveTo(abcPositionList.get(i).getX(), abcPositionList.get(i).getY(), 0.3f),
							Actions.scaleTo(1, 1, 18 - 0.6f * i),
						Actions.moveTo(1125, 0, 2), Actions.scaleTo(1, 1, 5.5f + 0.6f * i),
							Actions.moveTo(abcPositionList.get(i).getX(), abcPositionList.get(i).getY(), 0.3f),
							Actions.scaleTo(1, 1, 15.5f - 0.6f * i),
						Actions.moveTo(1125, 0, 2)));

				}

			}

		} else if (game.abc.getPosition() > 0 && game.abc.getPosition() < 0.3) {
			// Window just after the looping track wraps to 0; the same timetable restarts for all
			// 26 letters.
			for (int i = 0; i < 26; i++) {
				game.abcList.get(i).clear();
				game.abcList.get(i).addAction(Actions.sequence(Actions.scaleTo(1, 1, 13 + 0.6f * i),
						Actions.moveTo(abcPositionList.get(i).getX(), abcPositionList.get(i).getY(), 0.3f),
						Actions.scaleTo(1, 1, 18 - 0.6f * i),
				Actions.moveTo(1125, 0, 2), Actions.scaleTo(1, 1, 5.5f + 0.6f * i),
						Actions.moveTo(abcPositionList.get(i).getX(), abcPositionList.get(i).getY(), 0.3f),
						Actions.scaleTo(1, 1, 15.5f - 0.6f * i),
				Actions.moveTo(1125, 0, 2)));

			}
		}

		// Set every frame so this stage gets touches whenever this screen is the one rendering.
		Gdx.input.setInputProcessor(stage);
		// 清屏（也可以不清屏，看需要根据情况来确定）
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		// 绘制二维（后）
		stage.act(Gdx.graphics.getDeltaTime());

		stage.draw();
		batch.end();

		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.begin();
		batch.end();

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		System.out.println("show");

		successCount = 0;

		batch = new SpriteBatch();
		// The world is 1024×576 units stretched to the window; every position here uses these
		// units, so x 1125 lies past the right edge.
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
		stage = new Stage(viewport);

		label = new Label("", game.labelStyle);
		label2 = new Label("小毛驴", game.labelStyle);
		label.setPosition(700, 540);
		label2.setPosition(760, 410);

		createSubject();

	}

	public void createSubject() {
		stage.clear();
		stage.addActor(game.bg);

		for (int i = 0; i < 4; i++) {
			stage.addActor(game.alist1.get(i));

		}
		// Corners of an 832×480 lap; each decoration starts one corner ahead of the previous one,
		// so the four stay on different corners.
		game.alist1.get(0).setPosition(0, 0);
		game.alist1.get(1).setPosition(0, 480);
		game.alist1.get(2).setPosition(832, 480);
		game.alist1.get(3).setPosition(832, 0);
		// Every decoration follows the same corner order, 5 s per side with sine easing, 20 s per
		// lap, repeated forever.
		game.alist1.get(0).addAction(Actions.forever(
				Actions.sequence(Actions.moveTo(0, 480, 5, Interpolation.sine), Actions.moveTo(832, 480, 5, Interpolation.sine),
						Actions.moveTo(832, 0, 5, Interpolation.sine), Actions.moveTo(0, 0, 5, Interpolation.sine))));
		game.alist1.get(1).addAction(Actions.forever(
				Actions.sequence(Actions.moveTo(832, 480, 5, Interpolation.sine), Actions.moveTo(832, 0, 5, Interpolation.sine),
						Actions.moveTo(0, 0, 5, Interpolation.sine), Actions.moveTo(0, 480, 5, Interpolation.sine))));
		game.alist1.get(2).addAction(Actions.forever(
				Actions.sequence(Actions.moveTo(832, 0, 5, Interpolation.sine), Actions.moveTo(0, 0, 5, Interpolation.sine),
						Actions.moveTo(0, 480, 5, Interpolation.sine), Actions.moveTo(832, 480, 5, Interpolation.sine))));
		game.alist1.get(3).addAction(Actions.forever(
				Actions.sequence(Actions.moveTo(0, 0, 5, Interpolation.sine), Actions.moveTo(0, 480, 5, Interpolation.sine),
						Actions.moveTo(832, 480, 5, Interpolation.sine), Actions.moveTo(832, 0, 5, Interpolation.sine))));

		stage.addActor(playstopGroup);
		stage.addActor(game.exit);
		playstopGroup.addActor(game.stop);

		playstopGroup.setPosition(928, 384);
		game.stop.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Stopping snaps the decorations to their start corners and drops their loops, so
				// play can restart them from a known state.
				System.out.println("stop");
				game.abc.stop();
				game.alist1.get(0).setPosition(0, 0);
				game.alist1.get(1).setPosition(0, 480);
				game.alist1.get(2).setPosition(832, 480);
				game.alist1.get(3).setPosition(832, 0);
				for (int i = 0; i < 4; i++) {
					game.alist1.get(i).clear();
				}
				playstopGroup.clear();
				playstopGroup.addActor(game.play);
				for (int i = 0; i < 26; i++) {
					game.abcList.get(i).clear();
					game.abcList.get(i).addAction(Actions.moveTo(1125, 0, 1));

				}

			}

		});
		game.play.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				System.out.println("play");
				// After stop() the music starts again from the beginning; the corner loops are
				// re-added from the corners that stop left.
				game.abc.play();
				game.alist1.get(0)
						.addAction(Actions.forever(Actions.sequence(Actions.moveTo(0, 480, 5, Interpolation.sine),
								Actions.moveTo(832, 480, 5, Interpolation.sine), Actions.moveTo(832, 0, 5, Interpolation.sine),
								Actions.moveTo(0, 0, 5, Interpolation.sine))));
				game.alist1.get(1)
						.addAction(Actions.forever(Actions.sequence(Actions.moveTo(832, 480, 5, Interpolation.sine),
								Actions.moveTo(832, 0, 5, Interpolation.sine), Actions.moveTo(0, 0, 5, Interpolation.sine),
								Actions.moveTo(0, 480, 5, Interpolation.sine))));
				game.alist1.get(2)
						.addAction(Actions.forever(Actions.sequence(Actions.moveTo(832, 0, 5, Interpolation.sine),
								Actions.moveTo(0, 0, 5, Interpolation.sine), Actions.moveTo(0, 480, 5, Interpolation.sine),
								Actions.moveTo(832, 480, 5, Interpolation.sine))));
				game.alist1.get(3).addAction(Actions.forever(Actions.sequence(Actions.moveTo(0, 0, 5, Interpolation.sine),
						Actions.moveTo(0, 480, 5, Interpolation.sine), Actions.moveTo(832, 480, 5, Interpolation.sine),
						Actions.moveTo(832, 0, 5, Interpolation.sine))));
				playstopGroup.clear();
				playstopGroup.addActor(game.stop);
				// The timetable starts at the click; render's window near position 0 restarts it
				// again within the track's first 0.3 s.
				for (int i = 0; i < 26; i++) {
					game.abcList.get(i).clear();
					game.abcList.get(i)
							.addAction(
									Actions
											.sequence(
													Actions.scaleTo(1, 1, 13 + 0.6f * i), Actions
															.moveTo(abcPositionList.get(i).getX(), abcPositionList.get(i).getY(), 0.3f),
													Actions.scaleTo(1, 1, 18 - 0.6f * i),
											Actions.moveTo(1125, 0, 2), Actions.scaleTo(1, 1, 5.5f + 0.6f * i), Actions
															.moveTo(abcPositionList.get(i).getX(), abcPositionList.get(i).getY(), 0.3f),
													Actions.scaleTo(1, 1, 15.5f - 0.6f * i),
											Actions.moveTo(1125, 0, 2)));
				}

			}
		});
		game.exit.setPosition(928, 480);

		// 第一行

		for (int i = 0; i < 7; i++) {
			// Row 1 holds letters 0–6 at y 460, with x = 80 + 110 × column, so letter 3 sits at x
			// 410; rows 2–4 hold 7, 6 and 6 letters, 26 in all.
			stage.addActor(game.abcList.get(i));
			game.abcList.get(i).setPosition(whitefirstx + letterSpacing * i, Offy);
		}

		// 第二行
		for (int i = 7; i < 14; i++) {
			stage.addActor(game.abcList.get(i));
			game.abcList.get(i).setPosition(whitefirstx + letterSpacing * (i - 7), 350);

		}

		// 第三行
		for (int i = 14; i < 20; i++) {
			stage.addActor(game.abcList.get(i));
			game.abcList.get(i).setPosition(whitefirstx + letterSpacing * (i - 14), 240);
		}

		// 第四行
		for (int i = 20; i < 26; i++) {
			stage.addActor(game.abcList.get(i));
			game.abcList.get(i).setPosition(whitefirstx + letterSpacing * (i - 20), 130);
		}

		// remember the layout positions, then park the letters off screen
		for (int i = 0; i < game.abcList.size(); i++) {
			// This must follow the grid placement and come before parking, because the grid
			// coordinates are read back from the actors.
			abcPositionList.add(new XY(game.abcList.get(i).getX(), game.abcList.get(i).getY()));
			game.abcList.get(i).setPosition(1125, 0);
		}

		// Looping wraps the position to 0 at the end of the track, which triggers render's start
		// window.
		game.abc.setLooping(true);

		game.abc.play();

	}

	/**
	 * Bursts 40 pooled star images from (x, y). Each one spins, drifts and shrinks to nothing over
	 * a random time between 0.5 and 1.0 s, then removes itself and returns to game.poolxingxing.
	 */
	private void playStar(float x, float y) {

		for (int i = 0; i < 40; i++) {
			final Image xx = game.poolxingxing.obtain();
			// Freed stars keep scale 0 from their last burst, so the scale is reset before reuse.
			xx.setScale(1f, 1f);
			xx.setPosition(x - xx.getOriginX(), y - xx.getOriginY());

			float time = MyUtil.RandomFloat(0.5f, 1.0f);
			// One random value serves as both the x drift and the rotation in degrees, so stars
			// that fly farther sideways also spin more.
			float rot = MyUtil.RandomInt(-200, 200);

			MoveByAction moveby = Actions.moveBy(rot, MyUtil.RandomInt(-200, 200), time);
			ScaleToAction sca = Actions.scaleTo(0.0f, 0.0f, time);
			RotateByAction rot1 = Actions.rotateBy(rot, time);
			RunnableAction remove = Actions.run(new Runnable() {
				@Override
				public void run() {
					xx.remove();
					game.poolxingxing.free(xx);
				}
			});

			// The removal runs only after all three parallel actions finish.
			xx.addAction(Actions.sequence(Actions.parallel(rot1, moveby, sca), remove));
			stage.addActor(xx);
		}
	}

	@Override
	public void hide() {
		// show() makes these again on the next showing.
		batch.dispose();
		stage.dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

}
