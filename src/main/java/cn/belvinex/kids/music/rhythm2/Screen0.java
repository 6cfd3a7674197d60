/*
 * Runs a rhythm tapping game on a 1024x576 stretched stage. A start prompt begins a music track,
 * and during the track round note buttons slide right toward a fixed target button and must be
 * tapped as they near it. Two lanes, driven by the one-shot flags begin and begin2, each spawn
 * their next button only after the previous one is hit or reaches the target. A hit spawns animal,
 * flower or note effects in subjectGroup, chosen by the button's type. When render finds the track
 * stopped, it clears the buttons, slides in the panel held in shenliGroup and advances the track
 * index, and that panel's two buttons restart play.
 */
package cn.belvinex.kids.music.rhythm2;

import cn.belvinex.kids.music.MyUtil;
import cn.belvinex.kids.music.Texture2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.Random;

public class Screen0 implements Screen {
	Rhythm2Stage game;
	public SpriteBatch batch;
	Stage stage;
	Label.LabelStyle labelStyle;
	int count;
	Label label;
	Label.LabelStyle style, labelStyle2;

	float offsetX = 0, offsetY = 0;
	Random r;
	int successCount = 0;

	float v2DisTimeFixture = 1.7f;
	/**
	 * Requests for a new button in lane one or lane two; render reads each flag, resets it and
	 * spawns one button.
	 */
	private boolean begin = false, begin2 = false;

	int guan = 0;
	/**
	 * group holds the background, label, effects layer, target bar and moving buttons, and is
	 * drawn behind the other groups added in createSubject.
	 */
	Group group = new Group();
	Group successGroup = new Group();
	Group shenliGroup = new Group();
	Group subjectGroup = new Group();

	/**
	 * Holds only the moving note buttons and the shared click effect, so clearing it at track end
	 * removes every live button at once.
	 */
	Group buttonGroup = new Group();

	public Screen0(Rhythm2Stage game) {
		this.game = game;
	}

	@Override
	public void render(float delta) {
		// Set every frame so the stage gets input again even if the processor was changed
		// elsewhere.
		Gdx.input.setInputProcessor(stage);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		// Spawn and arrival runnables that set begin and begin2 run inside act, so the checks
		// below see them in the same frame.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		batch.end();
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());
		batch.begin();
		batch.end();

		// The track-end check runs only when lane one asks for a button, which is after its last
		// button was hit or arrived. A stopped track can therefore go unnoticed for up to about 4
		// s of button travel.
		if (begin) {
			begin = false;
			// The button is made before the music check, so when the track has stopped
			// buttonGroup.clear() below removes it again.
			createButton(r.nextInt(10), -113, 4f);
			System.out.println("is=>" + game.musicList.get(0).isPlaying() + "=>"
					+ game.musicList.get(0).getPosition());
			if (!game.musicList.get(indexmusic).isPlaying()) {
				begin2 = false;
				begin = false;
				buttonGroup.clear();
				shenliPop();
				indexmusic++;
				// Track indices wrap through 0 to 4, so musicList must hold at least five entries.
				if (indexmusic > 4) {
					indexmusic = 0;
				}
			}
		}
		if (begin2) {
			begin2 = false;
			createButton2(r.nextInt(10), -113, 4f);
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		System.out.println("show");
		successCount = 0;
		batch = new SpriteBatch();
		// Stretch scaling maps this fixed world onto any window, so every position in this class
		// is in 1024x576 units and (512, 288) is its centre.
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576,
				new OrthographicCamera());
		stage = new Stage(viewport);
		r = new Random();
		style = new Label.LabelStyle(game.font2, Color.BLACK);
		label = new Label("玩法：当小圆图标到达红色的图标时才可以点击。", style);

		createSubject();
	}

	/**
	 * Shows the start prompt centred in the world; tapping it removes the prompt and starts the
	 * track through createItem.
	 */
	public void first() {
		successGroup.clear();
		successGroup.addActor(game.bg_half);
		successGroup.addActor(game.click_click);
		game.click_click.setPosition(512 - game.click_click.getWidth() / 2,
				288 - game.click_click.getHeight() / 2);
		game.click_click.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				successGroup.clear();
				createItem();
			}
		});
	}

	public void createSubject() {
		// Drops everything from an earlier showing; the add order that follows sets drawing order,
		// with group at the back.
		stage.clear();
		stage.addActor(group);
		stage.addActor(successGroup);
		stage.addActor(shenliGroup);

		// Kept at the back until shenliPop brings it to the front.
		shenliGroup.toBack();
		shenliGroup.addActor(game.bantouming);
		shenliGroup.addActor(game.shengli_light2);
		shenliGroup.addActor(game.shengli_light);
		shenliGroup.addActor(game.shengli_again_01);
		shenliGroup.addActor(game.shengli_next_01);
		shenliGroup.addActor(game.shengli_star_01);
		shenliGroup.addActor(game.shengli_star_02);
		shenliGroup.addActor(game.shengli_star_03);
		game.bantouming.setPosition(0, 0);

		game.shengli_light2.setPosition(188, 0);
		game.shengli_light.setPosition(188, 0);

		game.shengli_again_01.setPosition(360, 43);
		game.shengli_next_01.setPosition(526, 43);

		// The stars are parked below the world until shenliPop places them.
		game.shengli_star_01.setPosition(0, -100);
		game.shengli_star_02.setPosition(0, -100);
		game.shengli_star_03.setPosition(0, -100);

		// Actor.clear removes both actions and listeners, so a later call of createSubject does
		// not stack a second handler on this button.
		game.shengli_again_01.clear();
		game.shengli_again_01.addAction(Actions.forever(Actions.sequence(
				Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1, 1, 0.5f))));

		game.shengli_again_01.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				System.out.println("dfdfdfdfd");
				game.shengli_star_01.clear();
				game.shengli_star_02.clear();
				game.shengli_star_03.clear();
				// Removes any delayed action that createItem left on game.bg before createItem
				// adds a new one.
				game.bg.clear();
				// The panel slides off to x 2048 first; only after that is it sent back and the
				// track restarted.
				shenliGroup
						.addAction(Actions.sequence(
								Actions.moveTo(2048, 0, 0.5f),
								Actions.run(new Runnable() {
									@Override
									public void run() {
										shenliGroup.toBack();
										// indexmusic was advanced at round end; step back to
										// replay the same track.
										indexmusic = (indexmusic + 4) % 5;
										// Example: after track 4 ends, render wraps indexmusic to
										// 0, and (0 + 4) % 5 gives 4, so track 4 plays again.
										createItem();
									}
								})));
			}
		});

		game.shengli_next_01.clear();
		game.shengli_next_01.addAction(Actions.forever(Actions.sequence(
				Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1, 1, 0.5f))));

		game.shengli_next_01.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				System.out.println("dfdfdfdfd");
				game.shengli_star_01.clear();
				game.shengli_star_02.clear();
				game.shengli_star_03.clear();
				game.bg.clear();
				shenliGroup
						.addAction(Actions.sequence(
								Actions.moveTo(2048, 0, 0.5f),
								Actions.run(new Runnable() {
									@Override
									public void run() {
										shenliGroup.toBack();
										// indexmusic is left as render advanced it, so this plays
										// the following track.
										createItem();
									}
								})));
			}
		});

		group.addActor(game.bg);
		group.addActor(label);

		// Buttons travel at y 100, the same row as this bar and the target.
		game.rhythm_white.setY(100);

		group.addActor(subjectGroup);
		group.addActor(game.rhythm_white);
		group.addActor(game.button);
		group.addActor(buttonGroup);
		stage.addActor(game.muqing_button_return);
		// createButton reads this x both for the arrival point and for the hit window, so moving
		// the target moves both.
		game.button.setPosition(750, 100);
		game.button.clear();
		game.button.setOrigin(Align.center);
		// Tapping the target itself only gives feedback: a pulse and two sounds, with no effect on
		// the lanes.
		game.button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.button.setScale(1);
				game.button.clearActions();
				game.button.addAction(Actions.sequence(
						Actions.scaleTo(1.1f, 1.1f, 0.2f),
						Actions.scaleTo(1f, 1f, 0.2f)));
				game.clickSound.play();
				clickAa.play();
			}
		});
		// The listeners use clickAa only at click time, so creating it after first() still has it
		// ready before any tap.
		begin = false;
		first();
		// One shared effect actor, repositioned on each hit; adding it to buttonGroup again moves
		// it rather than copying it.
		clickAa = new AnimalActor(game, "click");

	}

	int indexmusic = 0;

	/**
	 * Puts the stars at their display spots at scale 0, then slides the panel from x -1024 to 0 in
	 * half a second in front of everything; once it arrives, the stars grow in.
	 */
	public void shenliPop() {
		game.shengli_star_01.clear();
		game.shengli_star_02.clear();
		game.shengli_star_03.clear();
		game.shengli_star_01.setPosition(344, 384);
		game.shengli_star_02.setPosition(461, 420);
		game.shengli_star_03.setPosition(571, 384);

		game.shengli_star_01.setScale(0);
		game.shengli_star_02.setScale(0);
		game.shengli_star_03.setScale(0);

		game.shengli_star_03.clear();
		shenliGroup.setPosition(-1024, 0);
		shenliGroup.clearActions();
		shenliGroup.toFront();

		shenliGroup.addAction(Actions.sequence(Actions.moveTo(0, 0, .5f),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						// Staggered entry: star 1 grows at once, star 2 holds at scale 0 for 0.5 s
						// and star 3 for 1 s, then each pulses between 1 and 1.1 forever.
						game.shengli_star_01.addAction(Actions.sequence(
								Actions.scaleTo(1f, 1f, .5f), Actions
										.forever(Actions.sequence(
												Actions.scaleTo(1.1f, 1.1f,
														0.5f), Actions.scaleTo(
														1f, 1f, .5f)))));
						game.shengli_star_02.addAction(Actions.sequence(
								Actions.scaleTo(0f, 0f, .5f), Actions.scaleTo(
										1f, 1f, .5f), Actions.forever(Actions
										.sequence(Actions.scaleTo(1.1f, 1.1f,
												0.5f),
												Actions.scaleTo(1f, 1f, .5f)))));
						game.shengli_star_03.addAction(Actions.sequence(
								Actions.scaleTo(0f, 0f, 1f), Actions.scaleTo(
										1f, 1f, .5f), Actions.forever(Actions
										.sequence(Actions.scaleTo(1.1f, 1.1f,
												0.5f),
												Actions.scaleTo(1f, 1f, .5f)))));
					}
				})));
	}

	/**
	 * Starts track indexmusic and lane one together; lane two starts 2 s later through a delayed
	 * action on game.bg, which offsets the two button streams.
	 */
	private void createItem() {
		game.musicList.get(indexmusic).play();
		isplay = true;
		begin = true;
		game.bg.addAction(Actions.delay(2f, Actions.run(new Runnable() {
			@Override
			public void run() {
				begin2 = true;
			}
		})));
	}

	/**
	 * type is the content type 0 to 9, startX the start x and time the travel time in seconds to
	 * the target.
	 */
	private void createButton(int type, float startX, float time) {
		final ClickButton clickButton = new ClickButton(type, game);

		clickButton.setPosition(startX, 100);
		buttonGroup.addActor(clickButton);
		clickButton.setOrigin(Align.center);
		// The type is stored as the actor name and parsed back into tag by the hit handler.
		clickButton.setName(type + "");
		clickButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Example: travel from -113 to 879 covers 992 units in 4 s, about 248 per second,
				// so for a 100-wide button the window from x 650 to arrival lasts about 0.9 s.
				if (!clickButton.notArrived) {
					return;
				}
				// A hit counts only before arrival (notArrived), once the button is no more than one
				// button width left of game.button, and only once (isclick).
				if (clickButton.getX() < game.button.getX()
						- clickButton.getWidth()) {
					return;
				}
				if (clickButton.isclick) {
					return;
				}

				game.clickSound.play();
				clickAa.play();
				clickAa.setTouchable(Touchable.disabled);
				clickAa.istodo = false;
				buttonGroup.addActor(clickAa);
				// Centres the click effect on the tapped button.
				clickAa.setPosition(clickButton.getX()
						+ clickButton.getWidth() / 2 - clickAa.getWidth() / 2,
						clickButton.getY() + clickButton.getHeight() / 2
								- clickAa.getHeight() / 2);

				// tag chooses the effect: 0 to 2 makes two animals with index 1 to 3, 3 to 6 makes
				// ten flowers with index 1 to 4, and 7 to 9 makes ten notes with index 1 to 3;
				// r.nextInt(10) keeps types in 0 to 9.
				int tag = Integer.valueOf(clickButton.getName());
				if (tag >= 0 && tag <= 2) {
					createAnimal(tag + 1, MyUtil.RandomFloat(0, 400),
							MyUtil.RandomFloat(0, 300),
							MyUtil.RandomFloat(3, 6));
					createAnimal(tag + 1, MyUtil.RandomFloat(400, 900),
							MyUtil.RandomFloat(0, 300),
							MyUtil.RandomFloat(3, 6));
				} else if (tag >= 3 && tag <= 6) {
					for (int j = 0; j < 10; j++) {
						createFlower(tag - 2, MyUtil.RandomFloat(100, 900),
								MyUtil.RandomFloat(0, 400),
								MyUtil.RandomFloat(3, 6));
					}
				} else {
					for (int j = 0; j < 10; j++) {
						createSign(tag - 6, MyUtil.RandomFloat(100, 900),
								MyUtil.RandomFloat(0, 400),
								MyUtil.RandomFloat(3, 6));
					}
				}

				// notArrived stays true, but isclick now blocks a second hit during the pop.
				clickButton.isclick = true;
				clickButton.notArrived = true;

				// On a hit, lane one asks for its next button at once.
				begin = true;

				// clearActions cancels the travel sequence, so the arrival runnable never runs for
				// a hit button and begin is set only once per button.
				clickButton.clearActions();
				clickButton.setScale(1);
				clickButton.addAction(Actions.sequence(
						Actions.scaleTo(1.3f, 1.3f, .3f), Actions.scaleTo(1,
								1, .2f), Actions.run(new Runnable() {
							@Override
							public void run() {
								buttonGroup.removeActor(clickButton);
							}
						})));
			}
		});
		clickButton.clearActions();
		// The button arrives at target x + 129 (879 with the target at 750). On a miss the
		// runnable keeps the lane going and plays the wrong sound, then the button runs to x 1024
		// in 0.5 s and is removed.
		clickButton.addAction(Actions.sequence(
				Actions.moveTo(game.button.getX() + 129, 100, time),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						clickButton.notArrived = false;
						begin = true;
						game.wrongSound.play();
					}
				}), Actions.moveTo(1024, 100, 0.5f), Actions
						.run(new Runnable() {
							@Override
							public void run() {
								buttonGroup.removeActor(clickButton);
							}
						})));
	}

	/**
	 * Same as createButton, but it drives lane two through begin2, so a hit or miss here never
	 * spawns a lane-one button.
	 */
	private void createButton2(int type, float startX, float time) {
		final ClickButton clickButton = new ClickButton(type, game);

		clickButton.setPosition(startX, 100);
		buttonGroup.addActor(clickButton);
		clickButton.setOrigin(Align.center);
		clickButton.setName(type + "");
		clickButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (!clickButton.notArrived) {
					return;
				}
				if (clickButton.getX() < game.button.getX()
						- clickButton.getWidth()) {
					return;
				}
				if (clickButton.isclick) {
					return;
				}

				game.clickSound.play();
				clickAa.play();
				clickAa.setTouchable(Touchable.disabled);
				clickAa.istodo = false;
				buttonGroup.addActor(clickAa);
				clickAa.setPosition(clickButton.getX()
						+ clickButton.getWidth() / 2 - clickAa.getWidth() / 2,
						clickButton.getY() + clickButton.getHeight() / 2
								- clickAa.getHeight() / 2);

				int tag = Integer.valueOf(clickButton.getName());
				if (tag >= 0 && tag <= 2) {
					createAnimal(tag + 1, MyUtil.RandomFloat(0, 400),
							MyUtil.RandomFloat(0, 300),
							MyUtil.RandomFloat(3, 6));
					createAnimal(tag + 1, MyUtil.RandomFloat(400, 900),
							MyUtil.RandomFloat(0, 300),
							MyUtil.RandomFloat(3, 6));
				} else if (tag >= 3 && tag <= 6) {
					for (int j = 0; j < 10; j++) {
						createFlower(tag - 2, MyUtil.RandomFloat(100, 900),
								MyUtil.RandomFloat(0, 400),
								MyUtil.RandomFloat(3, 6));
					}
				} else {
					for (int j = 0; j < 10; j++) {
						createSign(tag - 6, MyUtil.RandomFloat(100, 900),
								MyUtil.RandomFloat(0, 400),
								MyUtil.RandomFloat(3, 6));
					}
				}

				clickButton.isclick = true;
				clickButton.notArrived = true;

				// Lane two asks for its next button at once.
				begin2 = true;

				clickButton.clearActions();
				clickButton.setScale(1);
				clickButton.addAction(Actions.sequence(
						Actions.scaleTo(1.3f, 1.3f, .3f), Actions.scaleTo(1,
								1, .2f), Actions.run(new Runnable() {
							@Override
							public void run() {
								buttonGroup.removeActor(clickButton);
							}
						})));
			}
		});
		clickButton.clearActions();
		clickButton.addAction(Actions.sequence(
				Actions.moveTo(game.button.getX() + 129, 100, time),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						clickButton.notArrived = false;
						begin2 = true;
						game.wrongSound.play();
					}
				}), Actions.moveTo(1024, 100, 0.5f), Actions
						.run(new Runnable() {
							@Override
							public void run() {
								buttonGroup.removeActor(clickButton);
							}
						})));
	}

	boolean isplay = false;
	boolean isleft = true;

	/**
	 * Shows a note image that drifts by a random offset over time and is removed from subjectGroup
	 * when the drift ends.
	 */
	private void createSign(int index, float x, float y, float time) {
		final Image sign = new Image(
				game.game.am.get("data/rhy2/rhythm_note_"
						+ index + ".png", Texture2.class));
		// Drift range is -400 to 400 horizontally and -100 to 400 vertically.
		int offX = MyUtil.RandomInt(-400, 400);
		int offY = MyUtil.RandomInt(-100, 400);
		sign.setPosition(x, y);
		sign.addAction(Actions.parallel(Actions.moveBy(offX, offY, time),
		Actions.delay(time, Actions.run(new Runnable() {
			@Override
			public void run() {
				subjectGroup.removeActor(sign);
			}
		}))));
		subjectGroup.addActor(sign);
	}

	boolean isflag = false;

	public void createFlower(int index, float x, float y, float time) {

		final Image flower = new Image(
				game.game.am.get("data/rhy2/rhythm_flower_"
						+ index + ".png", Texture2.class));
		flower.setOrigin(Align.center);
		flower.setPosition(x, y);
		// Spins one turn every 2 s while drifting; the delayed removal ends the endless rotation
		// along with the flower.
		flower.addAction(Actions.parallel(Actions.forever(Actions.rotateBy(
				360, 2)),
				Actions.moveBy(MyUtil.RandomInt(-400, 400),
						MyUtil.RandomInt(-100, 400), time),
				Actions.delay(time, Actions.run(new Runnable() {
					@Override
					public void run() {
						subjectGroup.removeActor(flower);
					}
				}))));
		subjectGroup.addActor(flower);
	}

	/**
	 * Shows a cloud first; when its animation finishes, it places the animal for index 1, 2 or any
	 * other value centred on the cloud, then removes both after time seconds.
	 */
	private void createAnimal(final int index, float x, float y, float time) {

		final AnimalActor cloud = new AnimalActor(game, "cloud");
		subjectGroup.addActor(cloud);
		cloud.setPosition(x, y);
		cloud.play(new FinishToDo() {
			@Override
			public void todo() {
				AnimalActor aa = null;
				if (index == 1) {
					aa = new AnimalActor(game, "bear");
				} else if (index == 2) {
					aa = new AnimalActor(game, "dinosaur");
				} else {
					aa = new AnimalActor(game, "pig");
				}

				// A final copy is needed so the runnable below can refer to the animal.
				final AnimalActor finalaa = aa;

				subjectGroup.addActor(finalaa);
				finalaa.play();
				finalaa.setPosition(
						cloud.getX() + cloud.getWidth() / 2
								- finalaa.getWidth() / 2,
						cloud.getY() + cloud.getHeight() / 2
								- finalaa.getHeight() / 2);
				finalaa.addAction(Actions.delay(time, Actions
						.run(new Runnable() {
							@Override
							public void run() {
								subjectGroup.removeActor(cloud);
								subjectGroup.removeActor(finalaa);
							}
						})));
			}
		});
	}

	/**
	 * Bursts 15 pooled star images from (x, y). Each star moves by up to 200 units on each axis,
	 * rotates by as many degrees as its x offset and shrinks to 0 over 0.3 to 0.6 s, then is
	 * removed and returned to the pool.
	 */
	private void playStar(float x, float y) {
		for (int i = 0; i < 15; i++) {
			final Image star = game.poolxingxing.obtain();
			// Pooled images keep the scale of 0 from their last burst, so the scale is reset
			// before reuse.
			star.setScale(1);
			// Subtracting the origin places the star's origin at (x, y).
			star.setPosition(x - star.getOriginX(), y - star.getOriginY());
			float t = MyUtil.RandomFloat(0.3f, 0.6f);
			int x1 = MyUtil.RandomInt(-200, 200);
			int y1 = MyUtil.RandomInt(-200, 200);
			MoveByAction moveByAction1 = Actions.moveBy(x1, y1, t);
			ScaleToAction scaleToAction = Actions.scaleTo(0, 0, t);
			RotateByAction rotateByAction = Actions.rotateBy(x1, t);
			RunnableAction runnableAction = Actions.run(new Runnable() {
				@Override
				public void run() {
					star.remove();
					game.poolxingxing.free(star);
				}
			});
			star.addAction(Actions.sequence(Actions.parallel(rotateByAction,
					moveByAction1, scaleToAction), runnableAction));
			stage.addActor(star);
		}
	}

	@Override
	public void hide() {
		// show() makes these again on the next showing.
		batch.dispose();
		// Disposing the stage also frees the actors' actions; the shared game actors are re-added
		// to the new stage by createSubject.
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

	/**
	 * Shared click effect, made in createSubject and reused for the target button and for every
	 * hit.
	 */
	AnimalActor clickAa;

}
