/*
 * Runs a drum scene on a libgdx Stage stretched to a 1024 by 576 virtual area. show() builds the
 * batch and stage and calls createSubject(), which puts shared actors from GuStage on the stage
 * and gives each drum a touch listener. Each drum tap moves the player figures, plays that drum's
 * sound, stacks a marker image in ggGroup through putggin() and, unless a replay is running,
 * records the drum index in linklist. The pause button's first press makes playlink() replay the
 * recorded taps by queuing timed actions on bg that call the drum listeners directly, while isauto
 * keeps those replayed taps out of linklist. render() advances the stage and releases rising
 * balloons on two frame counters.
 */
package cn.belvinex.kids.music.gu;

import cn.belvinex.kids.music.MyUtil;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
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
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.LinkedList;

public class Screen0 implements Screen {

	/**
	 * Frame counters for the two balloon waves; starting at 200 brings the first wave after 200
	 * frames and the second after 300, then one every 400 and 500 frames.
	 */
	int spawnTimer1 = 200;
	int spawnTimer2 = 200;

	int playIndex = 0;
	Label lName;
	Music music2;
	public SpriteBatch batch;
	GuStage game;
	Stage stage;
	int count;

	/**
	 * The latest balloon from each spawn slot; the finish and click callbacks read these fields
	 * when they run, so they act on whichever balloon the field holds at that moment.
	 */
	AutoQiQiuActor autoBall;
	AutoQiQiuActor autoBall2;
	AutoQiQiuActor autoBall3;
	AutoQiQiuActor autoBall4;

	/**
	 * Holds the marker images from gginList; putggin() rebuilds it after every tap.
	 */
	Group ggGroup = new Group();
	/**
	 * 存放哥哥图片对象
	 */
	LinkedList<Image> gginList = new LinkedList<Image>();
	/**
	 * 点击谱上小手顺序列表
	 */
	LinkedList<Integer> linklist = new LinkedList<Integer>();

	/**
	 * True while playlink() is replaying; putggin() then skips recording, so a replay does not
	 * feed its own taps back into linklist.
	 */
	boolean isauto = false;

	public Screen0(GuStage guStage) {
		this.game = guStage;
	}

	@Override
	public void render(float delta) {
		// Set on every frame, so input goes to the stage built by the latest show().
		Gdx.input.setInputProcessor(stage);
		// clear screen
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		stage.act(Gdx.graphics.getDeltaTime());

		// Counts frames, not seconds, so the spawn interval in real time depends on the frame
		// rate.
		spawnTimer1++;
		if (spawnTimer1 >= 400) {
			addAutoBallToScreen();
			spawnTimer1 = 0;

		}
		spawnTimer2++;
		if (spawnTimer2 >= 500) {
			addAutoBallToScreen2();
			spawnTimer2 = 0;
		}
		// The stage draws with its own batch and viewport, not with this screen's batch.
		stage.draw();

		batch.end();
		// draw views
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

		batch.begin();

		batch.end();

	}

	int rate = 1;

	public void resize(int width, int height) {

	}

	public void pause() {

	}

	public void resume() {

	}

	public void hide() {
		// show() builds them again on the next showing.
		batch.dispose();
		stage.dispose();
	}

	public void show() {
		System.out.println("show");
		successCount = 0;
		batch = new SpriteBatch();
		Viewport viewport;
		Camera camera = new OrthographicCamera();
		// Scaling.stretch maps the 1024 by 576 world onto the whole window, distorting it when the
		// aspect ratio differs; every position set in createSubject() is in these world units.
		viewport = new ScalingViewport(Scaling.stretch, 1024, 576,
				camera);
		stage = new Stage(viewport);

		autoBall = null;
		autoBall4 = null;
		autoBall2 = null;
		autoBall3 = null;
		// Each showing takes one more pooled object from game.game.pool_pao onto game.game.plist,
		// placed at the origin.
		game.game.plist.add(game.game.pool_pao.obtain());
		game.game.plist.get(game.game.plist.size() - 1).setPosition(0, 0);
		createSubject();
	}

	int isShake = 0;
	float offsetX = 0;
	float offsetY = 0;

	public void dispose() {

	}

	public void createSubject() {
		// The lists are emptied together with the stage, so a new showing starts with no marker
		// stack and no recorded taps.
		stage.clear();
		gginList.clear();
		linklist.clear();

		stage.addActor(game.bg);
		stage.addActor(game.muqing_button_music);
		stage.addActor(game.muqing_button_pause);
		stage.addActor(game.muqing_button_return);

		// Places the return button 96 units in from the right edge and 96 below the top, at (928,
		// 480).
		game.muqing_button_return.setPosition(1024 - 64 - 32, 576 - 64 - 32);

		stage.addActor(game.play_05);
		game.play_05.setScale(0.8f);
		game.tuzi.setScale(0.8f);
		game.play_05.setPosition(500, 190);
		game.tuzi.setPosition(420, 190 + 8);
		stage.addActor(game.gu_stage);
		game.gu_stage.setPosition(300 - 133, -30);
		stage.addActor(game.gu_lamp);
		stage.addActor(game.gu_lamp2);
		game.gu_lamp.setPosition(85, 82);
		game.gu_lamp2.setPosition(687, 82);
		// The lamps, drums, pause button and tuzi are shared across shows, so the swings and
		// listeners of an earlier show are removed before they are added again below.
		game.gu_lamp.clearActions();
		game.gu_lamp2.clearActions();
		for (int i = 0; i < 4; i++) {
			// Expects four drums in whileactorlist, at indices 0 to 3.
			game.whileactorlist.get(i).clearListeners();
		}
		game.muqing_button_pause.clearListeners();
		game.tuzi.clearListeners();
		game.gu_lamp.addAction(Actions.forever(Actions.sequence(Actions.rotateTo(-10, 2), Actions.rotateTo(0, 2),
				Actions.rotateTo(10, 2), Actions.rotateTo(0, 2))));
		// With the origin at the bottom-right corner, gu_lamp2 swings about its right edge,
		// mirroring gu_lamp, which turns about its default bottom-left origin.
		game.gu_lamp2.setOrigin(game.gu_lamp2.getWidth(), 0);
		game.gu_lamp2.addAction(Actions.forever(Actions.sequence(Actions.rotateTo(10, 2), Actions.rotateTo(0, 2),
				Actions.rotateTo(-10, 2), Actions.rotateTo(0, 2))));
		game.gu_lamp.setTouchable(null);
		game.gu_lamp2.setTouchable(null);

		// Adding order is drawing order: tuzi is drawn over the drums, and ggGroup is drawn over
		// everything added before it.
		stage.addActor(game.whileactorlist.get(0));
		stage.addActor(game.whileactorlist.get(1));
		stage.addActor(game.whileactorlist.get(2));
		stage.addActor(game.whileactorlist.get(3));
		stage.addActor(game.tuzi);

		stage.addActor(ggGroup);

		game.whileactorlist.get(3).setPosition(640 - 186, 0);
		game.whileactorlist.get(2).setPosition(647, 34);
		game.whileactorlist.get(1).setPosition(432- 102, 27 );
		game.whileactorlist.get(0).setPosition(336 - 112  , 57  );

		// Each drum listener moves play_05 and tuzi next to its drum, marks the drum pressed,
		// plays the sound with the same index and passes the index to putggin(); playlink() finds
		// this ClickListener with getListeners().first(), which holds only because
		// clearListeners() above leaves it first.
		game.whileactorlist.get(3).addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				game.play_05.setPosition(640-20-120, 190);
				game.tuzi.setPosition(640-20-200, 190 + 8);

				game.whileactorlist.get(3).setPress();

				game.soundlist.get(3).play();

				playstarLizi(game.whileactorlist.get(3).getX() + 100,
						game.whileactorlist.get(3).getY() + 270);
				putggin(3);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(2).addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				game.play_05.setPosition(640 + 40, 160);
				game.tuzi.setPosition(640 + 40-80, 160 + 8);

				game.whileactorlist.get(2).setPress();

				game.soundlist.get(2).play();

				playstarLizi(game.whileactorlist.get(2).getX() + 100,
						game.whileactorlist.get(2).getY() + 200);
				putggin(2);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(1).addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				game.play_05.setPosition(320 + 30, 140);
				game.tuzi.setPosition(320 +30-80, 140 + 8);

				game.whileactorlist.get(1).setPress();

				game.soundlist.get(1).play();

				playstarLizi(game.whileactorlist.get(1).getX() + 100,
						game.whileactorlist.get(1).getY() + 170);
				putggin(1);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(0).addListener(new ClickListener() {

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("pointer=>" + pointer + " buton=>" + button);
				game.play_05.setPosition(220, 140);
				game.tuzi.setPosition(140, 148);

				game.whileactorlist.get(0).setPress();

				game.soundlist.get(0).play();

				playstarLizi(game.whileactorlist.get(0).getX() + 100,
						game.whileactorlist.get(0).getY() + 170);

				putggin(0);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				super.touchUp(event, x, y, pointer, button);
			}
		});

		game.muqing_button_pause.addListener(new ClickListener() {

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// The pause button works as a toggle: when already pressed, clearing bg drops the
				// replay actions queued by playlink() and leaves auto mode; otherwise the press
				// starts a replay.
				if (game.muqing_button_pause.ispress) {
					game.muqing_button_pause.setDefault();
					game.bg.clear();
					isauto = false;
				} else {
					game.muqing_button_pause.setPress();
					playlink();
				}
				return super.touchDown(event, x, y, pointer, button);
			}

		});
		game.tuzi.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				System.out.println("dfdfdfd");
				return super.touchDown(event, x, y, pointer, button);
			}
		});

	}

	/**
	 * 显示点按哥哥gin
	 */
	private void putggin(int i) {
		// The group is emptied and rebuilt from gginList on each tap.
		ggGroup.clear();
		// Keeps at most six markers, newest first; drum 0 takes from poolgg3 and drum 3 from
		// poolgg0, so the pool number runs opposite to the drum index.
		if (gginList.size() >= 6) {
			gginList.removeLast();
			if (i == 0) {
				gginList.addFirst(game.poolgg3.obtain());
			} else if (i == 1) {
				gginList.addFirst(game.poolgg2.obtain());
			} else if (i == 2) {
				gginList.addFirst(game.poolgg1.obtain());
			} else if (i == 3) {
				gginList.addFirst(game.poolgg0.obtain());
			}
		} else {
			if (i == 0) {
				gginList.addFirst(game.poolgg3.obtain());
			} else if (i == 1) {
				gginList.addFirst(game.poolgg2.obtain());
			} else if (i == 2) {
				gginList.addFirst(game.poolgg1.obtain());
			} else if (i == 3) {
				gginList.addFirst(game.poolgg0.obtain());
			}
		}
		// The newest marker sits at y 0 and older ones stack upward in 96-unit steps, so the sixth
		// lands at y 480.
		for (int j = 0; j < gginList.size(); j++) {
			gginList.get(j).setPosition(0, j * 96);
			ggGroup.addActor(gginList.get(j));
		}

		System.out.println("isauto=>" + isauto);
		if (!isauto) {
			// linklist holds at most 20 indices, newest first: taps on drums 0, 1 and 2 give [2,
			// 1, 0].
			if (linklist.size() >= 20) {
				linklist.removeLast();
				linklist.addFirst(i);
			} else {
				linklist.addFirst(i);
			}
		}

		System.out.println("linklistsize=>" + linklist.size());

	}

	/**
	 * 播放点击谱上序列
	 */
	public void playlink() {
		isauto = true;
		// Drops any replay still queued on bg before queuing a new one.
		game.bg.clear();

		// With nothing recorded, the fixed run 0, 1, 2, 3, 2, 1, 0 is played instead.
		if (linklist.size() == 0) {
			linklist.add(0);
			linklist.add(1);
			linklist.add(2);
			linklist.add(3);
			linklist.add(2);
			linklist.add(1);
			linklist.add(0);
		}

		// Steps are read from the front of linklist, which putggin() fills newest first, so a
		// replay runs from the latest tap back to the earliest; step i fires at i*0.5 s, so seven
		// steps fire from 0 s to 3 s.
		for (int i = 0; i < linklist.size(); i++) {

			System.out.println("dfdfdfd" + i + " -------linklist.get(i)="
					+ linklist.get(i) + " i=>" + i + " linklist.size()=>"
					+ linklist.size());
			playIndex = i;
			// the note is read now, since the delayed action runs after the loop has finished
			final int note = linklist.get(i);
			// scaleTo(1, 1, ...) serves as the wait before the step and the trailing scaleTo as a
			// further 0.5 s; bg ends at scale 1 either way.
			game.bg.addAction(Actions.sequence(Actions.scaleTo(1, 1, i * 0.5f),
					Actions.run(new Runnable() {
						@Override
						public void run() {
							((ClickListener) game.whileactorlist
									.get(note)
									.getListeners().first()).touchDown(
									new InputEvent(),
									game.whileactorlist.get(
											note).getX(),
									game.whileactorlist.get(
											note).getY(), 0,
									0);
						}
					}), Actions.scaleTo(1, 1, 0.5f)));

		}
		// The pause button returns to default 1 s after the replay starts, whatever the replay's
		// length, so it can be pressed again mid-replay.
		game.bg.addAction(Actions.sequence(Actions.delay(1), Actions.run(new Runnable() {

			@Override
			public void run() {
				game.muqing_button_pause.setDefault();
			}
		})));

		// isauto stays true until the replay's last step (at (size-1)*0.5 s) has run.
		game.bg.addAction(Actions.delay(linklist.size() * 0.5f, Actions.run(new Runnable() {
			@Override
			public void run() {
				isauto = false;
			}
		})));

	}

	/**
	 * Releases two balloons from just below the bottom edge at random x; each drifts to a random x
	 * at y 440 over 3 to 4 s, then turns pressed and plays frameworkSound.
	 */
	public void addAutoBallToScreen() {
		autoBall = null;
		autoBall = new AutoQiQiuActor(game.game);
		autoBall.setPosition(MyUtil.RandomFloat(0, 1024),
				-20);
		autoBall.addAction(Actions.sequence(Actions.moveTo(
				MyUtil.RandomFloat(0, 1024), 440,
				MyUtil.RandomFloat(3, 4)), Actions.run(new Runnable() {
			@Override
			public void run() {
				autoBall.setPress();
				game.frameworkSound.play();
			}
		})));
		// A click before arrival presses the balloon and clears its actions, which stops it in
		// place and cancels the arrival callback.
		autoBall.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				autoBall.setPress();
				autoBall.clearActions();
				game.frameworkSound.play();

			};

		});

		stage.addActor(autoBall);

		autoBall4 = null;
		autoBall4 = new AutoQiQiuActor(game.game);
		autoBall4.setPosition(MyUtil.RandomFloat(0, 1024),
				-20);
		autoBall4.addAction(Actions.sequence(Actions.moveTo(
				MyUtil.RandomFloat(0, 1024), 440,
				MyUtil.RandomFloat(3, 4)), Actions.run(new Runnable() {
			@Override
			public void run() {
				autoBall4.setPress();
				game.frameworkSound.play();
			}
		})));

		autoBall4.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				autoBall4.setPress();
				autoBall4.clearActions();
				game.frameworkSound.play();
			};

		});
		stage.addActor(autoBall4);

	}

	/**
	 * Same as addAutoBallToScreen() for the autoBall2 and autoBall3 slots, driven by the 500-frame
	 * counter.
	 */
	public void addAutoBallToScreen2() {
		autoBall2 = null;
		autoBall2 = new AutoQiQiuActor(game.game);
		autoBall2.setPosition(MyUtil.RandomFloat(0, 1024),
				-20);
		autoBall2.addAction(Actions.sequence(Actions.moveTo(
				MyUtil.RandomFloat(0, 1024), 440,
				MyUtil.RandomFloat(3, 4)), Actions.run(new Runnable() {
			@Override
			public void run() {
				autoBall2.setPress();
				game.frameworkSound.play();
			}
		})));
		autoBall2.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				autoBall2.setPress();
				autoBall2.clearActions();
				game.frameworkSound.play();
			};

		});

		stage.addActor(autoBall2);

		autoBall3 = null;
		autoBall3 = new AutoQiQiuActor(game.game);
		autoBall3.setPosition(MyUtil.RandomFloat(0, 1024),
				-20);
		autoBall3.addAction(Actions.sequence(Actions.moveTo(
				MyUtil.RandomFloat(0, 1024), 440,
				MyUtil.RandomFloat(3, 4)), Actions.run(new Runnable() {
			@Override
			public void run() {
				autoBall3.setPress();
				game.frameworkSound.play();
			}
		})));

		autoBall3.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				autoBall3.setPress();
				autoBall3.clearActions();
				game.frameworkSound.play();
			};

		});
		stage.addActor(autoBall3);

	}

	private void playstarLizi(float x, float y) {
	}

	private void clickSongHandle(int index) {

	}

	int successCount = 0;

	/**
	 * Bursts 40 pooled star images from (x, y): each moves by a random offset of up to 200 units
	 * per axis while shrinking to zero and spinning, over 0.5 to 1 s, then leaves the stage and
	 * returns to poolxingxing.
	 */
	private void playStar(float x, float y) {

		for (int i = 0; i < 40; i++) {
			// 爆炸特效
			final Image star = game.poolxingxing.obtain();
			// A pooled star may come back at scale 0 from an earlier burst, so its scale is reset
			// before reuse.
			star.setScale(1.0f);
			// Subtracting the origin puts the star's scale and rotation origin on (x, y).
			star.setPosition(x - star.getOriginX(), y - star.getOriginY());
			float t = MyUtil.RandomFloat(0.5f, 1.0f);
			float xx = MyUtil.RandomInt(-200, 200);
			float yy = MyUtil.RandomInt(-200, 200);
			MoveByAction m = Actions.moveBy(xx, yy, t);
			ScaleToAction s = Actions.scaleTo(0, 0, t);
			// The rotation in degrees equals the x offset, so stars that fly farther sideways spin
			// more.
			RotateByAction r = Actions.rotateBy(xx, t);
			RunnableAction _r = Actions.run(new Runnable() {
				@Override
				public void run() {
					star.remove();
					game.poolxingxing.free(star);
				}
			});
			star.addAction(Actions.sequence(Actions.parallel(r, m, s), _r));
			stage.addActor(star);
		}
	}

}
