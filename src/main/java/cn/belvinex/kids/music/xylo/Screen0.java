/*
 * Runs a libGDX screen with a row of eight xylophone keys, a paged song-selection panel and
 * balloons that rise across the view. show() builds a fresh batch and stage on a stretched
 * 1024x576 viewport, then createSubject() attaches shared actors held by game, wires the key, page
 * and choice listeners, and starts an automatic run over the keys. render() advances and draws the
 * stage each frame and counts frames to launch more balloons. A key press plays its entry in
 * game.soundlist and bursts pooled star images around the key, and hide() disposes the batch and
 * stage that show() made.
 */
package cn.belvinex.kids.music.xylo;

import cn.belvinex.kids.music.MyUtil;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class Screen0 implements Screen {
	public SpriteBatch batch;// SpriteBatch主要用于渲染2D图像
	int k = 1;
	int isShake = 0;
	float offsetX = 0;
	float offsetY = 0;
	Stage stage;
	int successCount = 0;

	XyloStage game;
	/**
	 * Frame counter for render(). At 400 it launches a pair from addAutoBallToScreen() and resets
	 * to 0. It counts frames, not seconds, so the gap follows the frame rate: at 60 fps it is
	 * about 6.7 s.
	 */
	int kkk = 0;

	/**
	 * Second frame counter, for addAutoBallToScreen2(). At 500 frames it is about 8.3 s at 60 fps,
	 * so the two kinds of pair drift in and out of step.
	 */
	int kkk2 = 0;
	// 选择歌曲的页码：0为前八首，1为其余歌曲
	int whatScreenNumberSelectMusic = 0;

	/**
	 * Latest balloons from the two add methods. Each call replaces these references, while older
	 * balloons stay on the stage and keep working through their own final locals.
	 */
	AutoBalloonActor aba;
	AutoBalloonActor2 aba1;
	AutoBalloonActor aba2;

	AutoBalloonActor3 aba3;
	int count;
	int guan = 0;

	/**
	 * Offset of the key row. Key i sits at x = whitefirstx + 100 + 90i, and touchDragged uses the
	 * same formula to map a drag to a key, so both places must change together. With 0, key 3
	 * spans x 370 to 460.
	 */
	float whitefirstx = 0;

	float playwhitefirstx = 30;
	float playwhitey = 120;

	/**
	 * Holds the selection panel: its bottom image, the left and right arrows, and eight of the
	 * tiles from game.xuanzegequ_bottomList at a time. It starts behind the key scene, and the
	 * choice button brings it forward.
	 */
	Group xuanzegequGroup = new Group();

	int songindex = 0;

	ArrayList<Image> rowList = new ArrayList<Image>();
	/**
	 * Seconds between automatic strikes in autoPlaySong(). With 16 steps, the whole run takes 16 *
	 * 0.3 = 4.8 s.
	 */
	float stepTime = 0.3f;
	/**
	 * Holds the background, the pattern image, the two stick images and the keys. Its drag
	 * listener turns a finger sliding along the row into key presses.
	 */
	Group group = new Group();
	Music music2;

	/**
	 * Only stores the game. The batch and stage are created in show(), so render() depends on
	 * show() having run first.
	 */
	public Screen0(final XyloStage game) {
		this.game = game;
	}
	 
	 Label lName;
	@Override
	public void render(float delta) {
		// Set on every frame, so this stage stays the input target whatever set the processor
		// last.
		Gdx.input.setInputProcessor(stage);// 当前舞台作为输入监听器
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT); // 清除屏幕

		batch.begin();
		// Actions advance by real elapsed time, so balloon rises, star bursts and the auto-run
		// follow seconds, unlike the frame counters below.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();

		batch.end();

		kkk++;
		if (kkk >= 400) {
			addAutoBallToScreen();

			kkk = 0;

		}

		kkk2++;
		if (kkk2 >= 500) {
			addAutoBallToScreen2();

			kkk2 = 0;

		}

		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());

		batch.begin();

		batch.end();

	};

	@Override
	public void show() {
		System.out.println("show");
		successCount = 0;
		kkk = 0;

		kkk2 = 0;
		aba = null;
		aba1 = null;
		aba2 = null;
		aba3 = null;
		batch = new SpriteBatch();
		// Scaling.stretch maps the fixed 1024x576 world onto any window. Every position in this
		// class is in those units, whatever the screen size or aspect.
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024,
				576, new OrthographicCamera());

		// Page 0 matches the first eight tiles that createSubject() puts up.
		whatScreenNumberSelectMusic = 0;

		stage = new Stage(viewport);

		createSubject();

	}

	/**
	 * Builds the whole scene on the stage from show(). The actors come from game and outlive each
	 * showing, so their old listeners and actions are dropped before new ones are added; otherwise
	 * every showing would stack another handler.
	 */
	public void createSubject() {

		// Detaches every actor of an earlier build, so the shared actors can be added again
		// without leftovers.
		stage.clear();

		stage.addActor(xuanzegequGroup);
		// Emptied first, so tiles 8 to 11 left from the second page of an earlier showing don't
		// sit over the first page.
		xuanzegequGroup.clearChildren();

		xuanzegequGroup.addActor(game.xuanzegequ_bottom);

		xuanzegequGroup.addActor(game.left);
		xuanzegequGroup.addActor(game.right);

		// Tiles form a 4x2 grid. Column i % 4 gives x 220, 370, 520 or 670, and row i / 4 gives y
		// 185, then 35. Tile 5 lands at (370, 35).
		for (int i = 0; i < 8; i++) {
			xuanzegequGroup.addActor(game.xuanzegequ_bottomList.get(i));
			game.xuanzegequ_bottomList.get(i).setPosition(220 + i % 4 * 150,
					185 - i / 4 * 150);

		}

		// Actor.clear() removes the listeners and actions from an earlier build, so one click runs
		// only one handler.
		game.left.clear();
		game.left.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				// Moves one page on and wraps 2 back to 0. With two pages, each arrow simply
				// toggles between them.
				whatScreenNumberSelectMusic++;
				if (whatScreenNumberSelectMusic >= 2) {
					whatScreenNumberSelectMusic = 0;

				}

				// Page 1 puts tiles 8 to 11 in the top row of the same grid. Tile 10 has i - 8 =
				// 2, so it sits at x 520, y 185. This branch needs the list to hold at least 12
				// tiles.
				if (whatScreenNumberSelectMusic == 1) {
					for (int i = 0; i < 8; i++) {

						xuanzegequGroup
								.removeActor(game.xuanzegequ_bottomList.get(i));
					}

					for (int i = 8; i < 12; i++) {
						xuanzegequGroup.addActor(game.xuanzegequ_bottomList
								.get(i));
						game.xuanzegequ_bottomList.get(i).setPosition(
								220 + (i - 8) % 4 * 150,
								185 - (i - 8) / 4 * 150);

					}
				} else

				if (whatScreenNumberSelectMusic == 0) {
					// Restores tiles 0 to 7 and takes off 8 to 11. removeActor on an actor that is
					// not a child just returns false, so this also works on the first toggle.
					for (int i = 0; i < 8; i++) {
						xuanzegequGroup.addActor(game.xuanzegequ_bottomList
								.get(i));
						game.xuanzegequ_bottomList.get(i).setPosition(
								220 + i % 4 * 150, 185 - i / 4 * 150);

					}

					for (int i = 8; i < 12; i++) {

						xuanzegequGroup
								.removeActor(game.xuanzegequ_bottomList.get(i));
					}
				}

			}
		});

		game.right.clear();
		game.right.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				// Steps back and wraps -1 to 1. The branches below repeat the left arrow's layout,
				// so a change to the grid has to be made in both listeners.
				whatScreenNumberSelectMusic--;
				if (whatScreenNumberSelectMusic <= -1) {
					whatScreenNumberSelectMusic = 1;

				}

				if (whatScreenNumberSelectMusic == 1) {
					for (int i = 0; i < 8; i++) {

						xuanzegequGroup
								.removeActor(game.xuanzegequ_bottomList.get(i));
					}

					for (int i = 8; i < 12; i++) {
						xuanzegequGroup.addActor(game.xuanzegequ_bottomList
								.get(i));
						game.xuanzegequ_bottomList.get(i).setPosition(
								220 + (i - 8) % 4 * 150,
								185 - (i - 8) / 4 * 150);

					}
				} else

				if (whatScreenNumberSelectMusic == 0) {
					for (int i = 0; i < 8; i++) {
						xuanzegequGroup.addActor(game.xuanzegequ_bottomList
								.get(i));
						game.xuanzegequ_bottomList.get(i).setPosition(
								220 + i % 4 * 150, 185 - i / 4 * 150);

					}

					for (int i = 8; i < 12; i++) {

						xuanzegequGroup
								.removeActor(game.xuanzegequ_bottomList.get(i));
					}
				}

			}
		});

		xuanzegequGroup.setPosition(0, 0);
		// Sends the panel below every actor added to the stage after it, until the choice button
		// calls toFront.
		xuanzegequGroup.toBack();

		stage.addActor(group);

		// game.bg also carries the timing actions of autoPlaySong(), so it must be on the stage
		// for that run to advance.
		group.addActor(game.bg);

		group.addActor(game.muqing_patternlist.get(12));
		// y = 576 minus the image's height puts its top edge on the top of the 576-high world.
		game.muqing_patternlist.get(12).setPosition(50,
				576 - game.muqing_patternlist.get(12).getHeight());

		group.addActor(game.muqing_stick_01);
		group.addActor(game.muqing_stick_02);
		game.muqing_stick_01.setScaleX(1.09f);
		game.muqing_stick_02.setScaleX(1.1f);
		game.muqing_stick_01.setPosition(70, 145);
		game.muqing_stick_02.setPosition(70, 275);

		stage.addActor(game.muqing_button_choice);
		stage.addActor(game.muqing_button_free);

		// Free is shown pressed at each build, and choice is set pressed only by its own click.
		game.muqing_button_free.setPress();

		stage.addActor(game.homeImage);
		stage.addActor(game.muqing_button_music);

		// One pair from each balloon method is launched at once. render() adds more pairs later on
		// its frame counters.
		addAutoBallToScreen();
		addAutoBallToScreen2();
		group.setPosition(0, 0);

		game.muqing_button_choice.clear();

		game.muqing_button_choice.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {

				// Both branches end with the panel in front and free released. Choice is set
				// pressed only when it was not already pressed.
				if (game.muqing_button_choice.ispress == true) {
					xuanzegequGroup.toFront();
					game.muqing_button_free.setDefault();

				} else {
					game.muqing_button_choice.setPress();
					game.muqing_button_free.setDefault();
					xuanzegequGroup.toFront();
				}
			}
		});

		// Each key's listeners and actions are cleared before its new listener is added, so that
		// listener is the key's first. touchDragged and autoPlaySong call getListeners().first()
		// and rely on this. Key i sits at x = 100 + 90i, y 120, which puts key 7 at 730.
		for (int i = 0; i < game.xyloactorlist.size(); i++) {

			group.addActor(game.xyloactorlist.get(i));
			game.xyloactorlist.get(i).clear();
			game.xyloactorlist.get(i).setPosition(
					whitefirstx + 100.f + i * 90, 120);

		}

		// Presses key 0, bursts stars, plays soundlist entry 0 and returns ClickListener's result,
		// which decides whether this listener gets the rest of the touch. Keys 1 to 7 below repeat
		// this with their own index.
		game.xyloactorlist.get(0).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("sssss" + 0);

				game.xyloactorlist.get(0).setPress();

				// A null target means the event was built in code, as autoPlaySong() does. The
				// burst then goes 40 right and 80 up from the key's corner: for key 0 at (100,
				// 120), that is (140, 200).
				if (event.getTarget() == null) {
					playStar(game.xyloactorlist.get(0).getX() + 40,
							game.xyloactorlist.get(0).getY() + 80);
				} else if (event.getTarget().getName() != null) {

					// With a named target, the burst sits 40 in from the key's left edge, at half
					// the target's height above the key's bottom.
					playStar(game.xyloactorlist.get(0).getX() + 40, game.xyloactorlist
							.get(0).getY() + event.getTarget().getHeight() / 2);

				} else {

					// Otherwise, the burst goes to the listener's x and y as passed in.
					playStar(x, y);

				}

				game.soundlist.get(0).play();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				System.out.println("dddd" + 0);
				super.touchUp(event, x, y, pointer, button);

			};

		});

		game.xyloactorlist.get(1).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("sssss" + 1);
				game.xyloactorlist.get(1).setPress();

				if (event.getTarget() == null) {
					playStar(game.xyloactorlist.get(1).getX() + 40,
							game.xyloactorlist.get(1).getY() + 80);
				} else if (event.getTarget().getName() != null) {

					playStar(game.xyloactorlist.get(1).getX() + 40, game.xyloactorlist
							.get(1).getY() + event.getTarget().getHeight() / 2);

				} else {

					playStar(x, y);

				}

				game.soundlist.get(1).play();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				System.out.println("dddd" + 1);
				super.touchUp(event, x, y, pointer, button);

			};

		});

		game.xyloactorlist.get(2).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("sssss" + 2);
				game.xyloactorlist.get(2).setPress();

				if (event.getTarget() == null) {
					playStar(game.xyloactorlist.get(2).getX() + 40,
							game.xyloactorlist.get(2).getY() + 80);
				} else if (event.getTarget().getName() != null) {

					playStar(game.xyloactorlist.get(2).getX() + 40, game.xyloactorlist
							.get(2).getY() + event.getTarget().getHeight() / 2);

				} else {

					playStar(x, y);

				}

				game.soundlist.get(2).play();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				System.out.println("dddd" + 2);
				super.touchUp(event, x, y, pointer, button);

			};

		});

		game.xyloactorlist.get(3).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("sssss" + 3);
				game.xyloactorlist.get(3).setPress();

				if (event.getTarget() == null) {
					playStar(game.xyloactorlist.get(3).getX() + 40,
							game.xyloactorlist.get(3).getY() + 80);
				} else if (event.getTarget().getName() != null) {

					playStar(game.xyloactorlist.get(3).getX() + 40, game.xyloactorlist
							.get(3).getY() + event.getTarget().getHeight() / 2);

				} else {

					playStar(x, y);

				}

				game.soundlist.get(3).play();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				System.out.println("dddd" + 3);
				super.touchUp(event, x, y, pointer, button);

			};

		});

		game.xyloactorlist.get(4).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("sssss" + 4);
				game.xyloactorlist.get(4).setPress();

				if (event.getTarget() == null) {
					playStar(game.xyloactorlist.get(4).getX() + 40,
							game.xyloactorlist.get(4).getY() + 80);
				} else if (event.getTarget().getName() != null) {

					playStar(game.xyloactorlist.get(4).getX() + 40, game.xyloactorlist
							.get(4).getY() + event.getTarget().getHeight() / 2);

				} else {

					playStar(x, y);

				}

				game.soundlist.get(4).play();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				System.out.println("dddd" + 4);
				super.touchUp(event, x, y, pointer, button);

			};

		});

		game.xyloactorlist.get(5).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("sssss" + 5);
				game.xyloactorlist.get(5).setPress();

				if (event.getTarget() == null) {
					playStar(game.xyloactorlist.get(5).getX() + 40,
							game.xyloactorlist.get(5).getY() + 80);
				} else if (event.getTarget().getName() != null) {

					playStar(game.xyloactorlist.get(5).getX() + 40, game.xyloactorlist
							.get(5).getY() + event.getTarget().getHeight() / 2);

				} else {

					playStar(x, y);

				}

				game.soundlist.get(5).play();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				System.out.println("dddd" + 5);
				super.touchUp(event, x, y, pointer, button);

			};

		});

		game.xyloactorlist.get(6).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("sssss" + 6);
				game.xyloactorlist.get(6).setPress();

				if (event.getTarget() == null) {
					playStar(game.xyloactorlist.get(6).getX() + 40,
							game.xyloactorlist.get(6).getY() + 80);
				} else if (event.getTarget().getName() != null) {

					playStar(game.xyloactorlist.get(6).getX() + 40, game.xyloactorlist
							.get(6).getY() + event.getTarget().getHeight() / 2);

				} else {

					playStar(x, y);

				}

				game.soundlist.get(6).play();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				System.out.println("dddd" + 6);
				super.touchUp(event, x, y, pointer, button);

			};

		});
		game.xyloactorlist.get(7).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				System.out.println("sssss" + 7);

				game.xyloactorlist.get(7).setPress();

				if (event.getTarget() == null) {
					playStar(game.xyloactorlist.get(7).getX() + 40,
							game.xyloactorlist.get(7).getY() + 80);
				} else if (event.getTarget().getName() != null) {

					playStar(game.xyloactorlist.get(7).getX() + 40, game.xyloactorlist
							.get(7).getY() + event.getTarget().getHeight() / 2);

				} else {

					playStar(x, y);

				}

				game.soundlist.get(7).play();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				System.out.println("dddd" + 7);
				super.touchUp(event, x, y, pointer, button);

			};
		});

		group.clearListeners();
		group.addListener(new ClickListener() {

			// 手指滑过琴键时按下该琴键，并抬起其余琴键
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {

				// Finds key i whose slot, from 100 + 90i to 100 + 90(i + 1), holds the drag x. The
				// first 30 units of a slot do nothing, and an already pressed key is skipped, so
				// resting on one key does not strike it on every drag event. For example, x 415
				// falls in key 3 (370 to 460), 45 past its edge, so key 3 sounds. x 380 is only 10
				// in, so nothing happens.
				for (int i = 0; i < game.xyloactorlist.size(); i++) {

					if (x > whitefirstx + 100.f + i * 90

							&& x < whitefirstx + 100.f + (i + 1) * 90) {
						if (Math.abs(x - (whitefirstx + 100.f + i * 90)) < 30) {
							break;
						} else {
							if (game.xyloactorlist.get(i).ispress) {
								break;
							}

							((ClickListener) game.xyloactorlist.get(i).getListeners().first())
									.touchDown(event, x, y, pointer, pointer);

							// touchUp then goes to every other key from 0 to 7: those above i in
							// this loop, and those below i in the next one.
							for (int j = i + 1; j <= 7; j++) {

								((ClickListener) game.xyloactorlist.get(j).getListeners()
										.first())
										.touchUp(event, x, y, pointer, pointer);

							}

							for (int j = i; j - 1 >= 0; j--) {

								((ClickListener) game.xyloactorlist.get(j - 1).getListeners()

										.first())
										.touchUp(event, x, y, pointer, pointer);

							}

						}
					}

				}

			}

		});

		// Restarted on every build, so each showing opens with the run over the keys.
		autoPlaySong();

	}

	/**
	 * Adds two balloons, AutoBalloonActor and AutoBalloonActor2. Each starts just below the bottom
	 * edge at a random x and rises to y 400 at another random x over 3 to 4 s. It then presses and
	 * plays game.wrList.get(1). A click does the same at once and stops the rise. Each balloon's
	 * rise and click act on a final local of the same name, not on the field, which a newer pair
	 * takes over.
	 */
	public void addAutoBallToScreen() {
		aba = null;
		final AutoBalloonActor aba = this.aba = new AutoBalloonActor(game.game);

		aba.setPosition(MyUtil.RandomFloat(0, 1024), -20);

		aba.addAction(Actions.sequence(Actions.moveTo(
				MyUtil.RandomFloat(0, 1024), 400, MyUtil.RandomFloat(3, 4)),

				Actions.run(new Runnable() {
					@Override
					public void run() {

						aba.setPress();

						game.wrList.get(1).play();

					}
				})));

		aba.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				aba.setPress();

				// Dropping the actions stops the rise and also the pending run step, so a clicked
				// balloon sounds once, not again when the move would have ended.
				aba.clearActions();
				game.wrList.get(1).play();

			}

		});

		// Added after the scene's groups, so the balloon draws above them.
		stage.addActor(aba);

		aba1 = null;
		final AutoBalloonActor2 aba1 = this.aba1 = new AutoBalloonActor2(game.game);

		aba1.setPosition(MyUtil.RandomFloat(0, 1024), -20);

		aba1.addAction(Actions.sequence(Actions.moveTo(
				MyUtil.RandomFloat(0, 1024), 400, MyUtil.RandomFloat(3, 4)),

		Actions.run(new Runnable() {
			@Override
			public void run() {

				aba1.setPress();

				game.wrList.get(1).play();

			}
		})));

		aba1.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				aba1.setPress();

				aba1.clearActions();
				game.wrList.get(1).play();

			}

		});

		stage.addActor(aba1);
	}

	/**
	 * Same pattern as addAutoBallToScreen(), with an AutoBalloonActor and an AutoBalloonActor3.
	 * Each starts at y -20 with a random x and moves to y 400. At the end of the move, or at once
	 * on a click that also stops it, the balloon is pressed and game.wrList.get(1) plays.
	 */
	public void addAutoBallToScreen2() {
		aba2 = null;
		final AutoBalloonActor aba2 = this.aba2 = new AutoBalloonActor(game.game);

		aba2.setPosition(MyUtil.RandomFloat(0, 1024), -20);

		aba2.addAction(Actions.sequence(Actions.moveTo(
				MyUtil.RandomFloat(0, 1024), 400, MyUtil.RandomFloat(3, 4)),

				Actions.run(new Runnable() {
					@Override
					public void run() {

						aba2.setPress();

						game.wrList.get(1).play();

					}
				})));

		aba2.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				aba2.setPress();

				aba2.clearActions();
				game.wrList.get(1).play();

			}

		});

		stage.addActor(aba2);

		aba3 = null;
		final AutoBalloonActor3 aba3 = this.aba3 = new AutoBalloonActor3(game.game);

		aba3.setPosition(MyUtil.RandomFloat(0, 1024), -20);

		aba3.addAction(Actions.sequence(Actions.moveTo(
				MyUtil.RandomFloat(0, 1024), 400, MyUtil.RandomFloat(3, 4)),

		Actions.run(new Runnable() {
			@Override
			public void run() {

				aba3.setPress();

				
				game.wrList.get(1).play();

			}
		})));

		aba3.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				aba3.setPress();

				aba3.clearActions();
				game.wrList.get(1).play();

			}

		});

		stage.addActor(aba3);
	}

	// 依次自动敲击八个琴键，先由低到高，再由高到低
	public void autoPlaySong() {

		// Each step is a scaleTo(1, 1) lasting stepTime, used as a timer, followed by a run that
		// calls the key's first listener. If bg is already at scale 1, the scaleTo changes nothing
		// visible.
		SequenceAction up0 = null;

		SequenceAction up1 = null;
		SequenceAction up2 = null;
		SequenceAction up3 = null;
		SequenceAction up4 = null;
		SequenceAction up5 = null;
		SequenceAction up6 = null;
		SequenceAction up7 = null;

		SequenceAction down7 = null;
		SequenceAction down6 = null;
		SequenceAction down5 = null;
		SequenceAction down4 = null;
		SequenceAction down3 = null;
		SequenceAction down2 = null;
		SequenceAction down1 = null;
		SequenceAction down0 = null;

		// The 16 steps fire every 0.3 s, from key 0 up to 7 and back to 0. Key 7 is struck twice
		// in a row, at 2.4 s and 2.7 s, and key 0 ends the run at 4.8 s.
		up0 = Actions.sequence(Actions.scaleTo(1, 1, stepTime * 1),
				Actions.run(new Runnable() {
					// A new InputEvent has no target, so the key listener takes its null-target
					// branch and bursts the stars at a fixed point over the key.
					@Override
					public void run() {

						((ClickListener) game.xyloactorlist.get(0).getListeners().first())
								.touchDown(new InputEvent(), 0, 0, 0, 0);

					}

				})

		);
		up1 = Actions.sequence(Actions.scaleTo(1, 1, stepTime * 1),
				Actions.run(new Runnable() {
					@Override
					public void run() {

						((ClickListener) game.xyloactorlist.get(1).getListeners().first())
								.touchDown(new InputEvent(), 0, 0, 0, 0);

					}

				})

		);
		up2 = Actions.sequence(Actions.scaleTo(1, 1, stepTime * 1),
				Actions.run(new Runnable() {
					@Override
					public void run() {

						((ClickListener) game.xyloactorlist.get(2).getListeners().first())
								.touchDown(new InputEvent(), 0, 0, 0, 0);

					}

				})

		);
		up3 = Actions.sequence(Actions.scaleTo(1, 1, stepTime * 1),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						((ClickListener) game.xyloactorlist.get(3).getListeners().first())
								.touchDown(new InputEvent(), 0, 0, 0, 0);

					}

				})

		);

		up4 = Actions.sequence(Actions.scaleTo(1, 1, stepTime * 1),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						((ClickListener) game.xyloactorlist.get(4).getListeners().first())
								.touchDown(new InputEvent(), 0, 0, 0, 0);

					}

				})

		);

		up5 = Actions.sequence(Actions.scaleTo(1, 1, stepTime * 1),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						((ClickListener) game.xyloactorlist.get(5).getListeners().first())
								.touchDown(new InputEvent(), 0, 0, 0, 0);

					}

				})

		);

		up6 = Actions.sequence(Actions.scaleTo(1, 1, stepTime * 1),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						((ClickListener) game.xyloactorlist.get(6).getListeners().first())
								.touchDown(new InputEvent(), 0, 0, 0, 0);

					}

				})

		);

		up7 = Actions.sequence(Actions.scaleTo(1, 1, stepTime * 1),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						((ClickListener) game.xyloactorlist.get(7).getListeners().first())
								.touchDown(new InputEvent(), 0, 0, 0, 0);

					}

				})

		);

		down7 = Actions.sequence(Actions.scaleTo(1, 1, stepTime * 1),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						((ClickListener) game.xyloactorlist.get(7).getListeners().first())
								.touchDown(new InputEvent(), 0, 0, 0, 0);

					}

				})

		);
		down6 = Actions.sequence(Actions.scaleTo(1, 1, stepTime * 1),
				Actions.run(new Runnable() {
					@Override
					public void run() {

						((ClickListener) game.xyloactorlist.get(6).getListeners().first())
								.touchDown(new InputEvent(), 0, 0, 0, 0);

					}

				})

		);
		down5 = Actions.sequence(Actions.scaleTo(1, 1, stepTime * 1),
				Actions.run(new Runnable() {
					@Override
					public void run() {

						((ClickListener) game.xyloactorlist.get(5).getListeners().first())
								.touchDown(new InputEvent(), 0, 0, 0, 0);

					}

				})

		);
		down4 = Actions.sequence(Actions.scaleTo(1, 1, stepTime * 1),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						((ClickListener) game.xyloactorlist.get(4).getListeners().first())
								.touchDown(new InputEvent(), 0, 0, 0, 0);

					}

				})

		);

		down3 = Actions.sequence(Actions.scaleTo(1, 1, stepTime * 1),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						((ClickListener) game.xyloactorlist.get(3).getListeners().first())
								.touchDown(new InputEvent(), 0, 0, 0, 0);

					}

				})

		);

		down2 = Actions.sequence(Actions.scaleTo(1, 1, stepTime * 1),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						((ClickListener) game.xyloactorlist.get(2).getListeners().first())
								.touchDown(new InputEvent(), 0, 0, 0, 0);

					}

				})

		);

		down1 = Actions.sequence(Actions.scaleTo(1, 1, stepTime * 1),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						((ClickListener) game.xyloactorlist.get(1).getListeners().first())
								.touchDown(new InputEvent(), 0, 0, 0, 0);

					}

				})

		);

		down0 = Actions.sequence(Actions.scaleTo(1, 1, stepTime * 1),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						((ClickListener) game.xyloactorlist.get(0).getListeners().first())
								.touchDown(new InputEvent(), 0, 0, 0, 0);

					}

				})

		);

		// The chain runs on game.bg, which createSubject() has just put on the stage, so
		// stage.act() drives it. The last run clears bg's actions once all 16 steps have played.
		game.bg.addAction(Actions.sequence(up0, up1, up2, up3, up4, up5, up6, up7, down7, down6, down5,
				down4, down3, down2, down1, down0, Actions.run(new Runnable() {
					@Override
					public void run() {
						game.bg.clearActions();

					}

				})));

	}

	/**
	 * Bursts 40 pooled star images from (x, y). Each flies up to 200 units in x and y, spins,
	 * and shrinks to nothing over 0.3 to 0.6 s. It then leaves the stage and returns to
	 * game.poolxingxing.
	 */
	private void playStar(float x, float y) {

		for (int i = 0; i < 40; i++) {

			// Each burst takes 40 images from the pool and returns each one when its animation
			// ends. Quick drags can therefore keep several bursts' worth out at once.
			final Image xx = game.poolxingxing.obtain();
			// Stars ignore touches, so they cannot swallow taps and drags on the keys.
			xx.setTouchable(Touchable.disabled);
			// A reused image comes back at scale 0 from its last shrink, so it has to be reset
			// here.
			xx.setScale(1);
			// Places the image so its origin sits on (x, y). That origin is also the pivot for the
			// spin and the shrink.
			xx.setPosition(x - xx.getOriginX(), y - xx.getOriginY());

			float time = MyUtil.RandomFloat(0.3f, 0.6f);
			float xxrate = MyUtil.RandomInt(-200, 200);
			float yyrate = MyUtil.RandomInt(-200, 200);

			MoveByAction mb = Actions.moveBy(xxrate, yyrate, time);

			ScaleToAction st = Actions.scaleTo(0, 0, time);

			// Reuses the random x offset as degrees, so a star thrown farther sideways spins more:
			// an offset of -150 units gives -150 degrees.
			RotateByAction rt = Actions.rotateBy(xxrate, time);

			// Runs only after the parallel group ends. It takes the image off the stage before
			// freeing it, so the pool does not hand out an image that is still drawn.
			RunnableAction rrr = Actions.run(new Runnable() {
				@Override
				public void run() {
					xx.remove();
					game.poolxingxing.free(xx);

				}
			});
			xx.addAction(Actions.sequence(Actions.parallel(rt, mb, st), rrr));

			stage.addActor(xx);

		}

	}

	/**
	 * Same burst as playStar(), but each star moves, spins and shrinks over RandomFloat(0.5, 1.0)
	 * seconds.
	 */
	private void playStar2(float x, float y) {

		for (int i = 0; i < 40; i++) {

			final Image xx = game.poolxingxing.obtain();
			xx.setScale(1);
			xx.setPosition(x - xx.getOriginX(), y - xx.getOriginY());

			float time = MyUtil.RandomFloat(0.5f, 1.0f);
			float xxrate = MyUtil.RandomInt(-200, 200);
			float yyrate = MyUtil.RandomInt(-200, 200);

			MoveByAction mb = Actions.moveBy(xxrate, yyrate, time);

			ScaleToAction st = Actions.scaleTo(0, 0, time);

			RotateByAction rt = Actions.rotateBy(xxrate, time);

			RunnableAction rrr = Actions.run(new Runnable() {
				@Override
				public void run() {
					xx.remove();
					game.poolxingxing.free(xx);

				}
			});
			xx.addAction(Actions.sequence(Actions.parallel(rt, mb, st), rrr));

			stage.addActor(xx);

		}

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void hide() {
		// show() makes a new batch and stage each time, so those of this showing are freed here.
		batch.dispose();
		stage.dispose();
	}

	/**
	 * The batch and stage are released in hide(). The actors, sounds and pools used here are
	 * fields of game, so this screen disposes none of them.
	 */
	@Override
	public void dispose() {

	}

}
