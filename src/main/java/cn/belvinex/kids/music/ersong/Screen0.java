/*
 * Runs a libGDX scene in a 1024x576 virtual space. Taps on the background grow flowers from a
 * fixed pool of twenty, pairs of balloons rise on frame counters, and songs play one after
 * another. show builds the batch and stage and calls createSubject, which rebuilds the actors,
 * replaces their click listeners and refills the flower pool. render then acts the stage each
 * frame, removes flowers in state 3, switches songs once the current one stops and spawns
 * balloons. Flowers in state 3 are the free slots, and linklist keeps the indices of grown flowers
 * oldest first. hide disposes the batch and stage, so show must run again before render.
 */
package cn.belvinex.kids.music.ersong;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import cn.belvinex.kids.music.MyUtil;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;
import java.util.LinkedList;

public class Screen0 implements Screen {
	ErSongStage game = null;
	AutoQiQiuActor autoBall1;
	AutoQiQiuActor autoBall2;
	AutoQiQiuActor autoBall3;
	AutoQiQiuActor autoBall4;
	float offsetX = 0, offsetY = 0;
	/**
	 * Counts background clicks. While it is 0, createSubject adds the pulsing hint, and the first
	 * click takes the hint down.
	 */
	int successCount = 0;
	public SpriteBatch batch;
	Stage stage;
	/**
	 * The balloon counters start at 200, so the first pair comes after 200 frames and the second
	 * after 300. After that they come every 400 and 500 frames.
	 */
	int ballTimer1 = 200;
	int ballTimer2 = 200;
	Group songMentGroup = new Group();
	Group flowerGroup = new Group();

	boolean changesongFlag = true;
	boolean isauto = false;
	ArrayList<FlowerActor> flowerList = new ArrayList<FlowerActor>();
	/**
	 * Indices into flowerList of grown flowers, in the order they were grown. The head is the
	 * oldest and is dismissed when the cap is reached; a clicked flower's index is removed
	 * wherever it sits.
	 */
	LinkedList<Integer> linklist = new LinkedList();

	int tick = 0;

	public Screen0(ErSongStage game) {
		this.game = game;
	}

	@Override
	public void render(float delta) {
		// Set on every frame because all screens share the one global input processor, so this
		// takes it back for this stage while the screen renders.
		Gdx.input.setInputProcessor(stage);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		stage.act(Gdx.graphics.getDeltaTime());
		// state 3: the flower has been dismissed
		for (int i = 0; i < 20; i++) {
			if (flowerList.get(i).state == 3) {
				// removeActor returns false for a flower that is not a child, so free flowers
				// already out of the group are passed over.
				flowerGroup.removeActor(flowerList.get(i));
			}
		}
		// Looping is turned off for every song in createSubject, so this check is what moves play
		// on once a song ends. The same check runs when a song has been stopped.
		if ((game.songlist.get(game.whatSong).isPlaying() == false && changesongFlag == true)) {
			changesongFlag = false;
			changeSongWhat();
			changesongFlag = true;
		}
		ballTimer1++;
		// Counted in frames, not seconds: at 60 frames per second, 400 frames is about 6.7 s, so
		// the spawn rate follows the frame rate.
		if (ballTimer1 >= 400) {
			addAutoBallToScreen();
			ballTimer1 = 0;
		}
		ballTimer2++;
		if (ballTimer2 >= 500) {
			addAutoBallToScreen2();
			ballTimer2 = 0;
		}
		stage.draw();

		batch.end();

		// Resets the batch projection to window pixels; the begin/end pair after it draws nothing.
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

		batch = new SpriteBatch();
		autoBall1 = null;
		autoBall4 = null;
		autoBall2 = null;
		autoBall3 = null;
		// Stretch scaling maps the 1024x576 virtual area onto the whole window, so every
		// coordinate in this file is in that space and the picture may be distorted on other
		// aspect ratios.
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
		stage = new Stage(viewport);
		game.game.plist.clear();
		game.game.plist.add(game.game.pool_pao.obtain());
		game.game.plist.get(game.game.plist.size() - 1).setPosition(0, 0);

		createSubject();
	}

	public void createSubject() {

		// Stage.clear drops every actor, so the order of the addActor calls below sets the draw
		// order: background first, then song text, flowers, buttons and grass on top.
		stage.clear();

		stage.addActor(game.bg);
		stage.addActor(songMentGroup);
		stage.addActor(flowerGroup);
		flowerGroup.clear();
		linklist.clear();

		stage.addActor(game.muqing_button_music);
		stage.addActor(game.muqing_button_return);
		stage.addActor(game.fruit_buttom_scene_01);
		game.fruit_buttom_scene_01.setPosition(1024 - game.fruit_buttom_scene_01.getWidth(), 150);
		// Actor.clear removes the listener added on an earlier showing; without it, each return to
		// this screen would stack another handler that switches screens.
		game.fruit_buttom_scene_01.clear();
		game.fruit_buttom_scene_01.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {

				game.game.setScreen(game.s1);
			}
		});

		setGrass();

		songMentGroup.clear();
		game.songmentList.get(game.whatSong).clear();
		songMentGroup.addActor(game.screen0Ment);
		// Both text actors are placed from the current song text's height h. With h = 100, the
		// header sits at y = 478 and the song text at 576 - 200 + 10 = 386.
		game.screen0Ment.setPosition(0, 576 - game.songmentList.get(game.whatSong).getHeight() + 2);
		songMentGroup.addActor(game.songmentList.get(game.whatSong));
		game.songmentList.get(game.whatSong).setPosition(0,
				576 - game.songmentList.get(game.whatSong).getHeight() * 2 + 10);
		// The fruit tree sets its songs looping; here they must end so render picks the next one.
		for (int i = 0; i < game.songlist.size(); i++) {
			game.songlist.get(i).setLooping(false);
		}
		game.muqing_button_music.clear();
		game.muqing_button_music.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				changeSongWhat();
			}
		});

		// The pulsing hint is added only before the first background click, but it is still
		// repositioned on every call.
		if (successCount == 0) {

			game.plant_explain.setOrigin(game.plant_explain.getWidth() / 2, game.plant_explain.getHeight() / 2);
			game.plant_explain.addAction(forever(sequence(scaleTo(1.1f, 1.1f, 0.3f), scaleTo(1.0f, 1.0f, 0.3f))));

			stage.addActor(game.plant_explain);

		}
		game.plant_explain.setPosition(300, 400);
		// The background receives taps that no actor above it handles, so this one handler both
		// dismisses the hint and plants flowers.
		game.bg.clear();
		game.bg.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				System.out.println("bg_click");

				successCount++;
				if (successCount > 0) {
					game.plant_explain.clear();
					game.plant_explain.toBack();
				}
				// Taps above y = 395 only add to successCount and plant nothing.
				if (y > 395) {
					return;
				}
				// Flowers in state 1 are counted as shown. At 12 or more, planting a flower also
				// dismisses the oldest one.
				int shownCount = 0;
				for (int i = 0; i < 20; i++) {
					if (flowerList.get(i).state == 1) {
						shownCount++;
					}
				}
				for (int i = 0; i < 20; i++) {
					System.out.println("flowerList.get(" + i + ")=>" + flowerList.get(i).state);
				}
				if (shownCount < 12) {
					for (int i = 0; i < 20; i++) {
						if (flowerList.get(i).state == 3) {
							flowerGroup.addActor(flowerList.get(i));
							flowerList.get(i).setToGrow();
							game.chimes.play();
							// The flower's bottom-left corner goes 87 units left of the tap, at
							// tap height.
							flowerList.get(i).setPosition(x - 87, y);
							// Recording the index lets the 12-flower cap find the oldest flower
							// later.
							linklist.add(i);
							break;
						}

					}
				} else {
					// If no flower is in state 3, nothing is planted here, but the oldest flower
					// is still dismissed below.
					for (int i = 0; i < 20; i++) {
						if (flowerList.get(i).state == 3) {
							game.chimes.play();
							flowerGroup.addActor(flowerList.get(i));
							flowerList.get(i).setToGrow();
							flowerList.get(i).setPosition(x - 87, y);
							linklist.add(i);
							break;
						}
					}

					// too many flowers: dismiss the oldest one
					flowerList.get(linklist.pollFirst()).setToDiss();
				}

			}
		});

		flowerList.clear();
		// The first four flowers get kinds 0 to 3, so each of those kinds is present. The
		// remaining sixteen take a random kind from MyUtil.RandomInt(0, 4).
		flowerList.add(new FlowerActor(game.game, 0));
		flowerList.add(new FlowerActor(game.game, 1));
		flowerList.add(new FlowerActor(game.game, 2));
		flowerList.add(new FlowerActor(game.game, 3));
		int x = 4;
		while (x < 20) {
			flowerList.add(new FlowerActor(game.game, MyUtil.RandomInt(0, 4)));
			x++;
		}
		for (int i = 0; i < 20; i++) {
			// The name is the list index as text, which the click listener below parses back to
			// find the flower.
			flowerList.get(i).setName(i + "");
			// All twenty start in state 3, the free state the background handler searches for.
			flowerList.get(i).state = 3;
		}

		for (int i = 0; i < 20; i++) {
			flowerList.get(i).clear();
			flowerList.get(i).addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Example: a click on the flower named "7" dismisses flowerList.get(7) and
					// removes 7 from linklist.
					int index = Integer.valueOf(event.getTarget().getName()).intValue();
					flowerList.get(index).setToDiss();
					// new Integer makes the call use remove(Object), so it removes the value index
					// rather than the element at position index.
					linklist.remove(new Integer(index));
				}
			});
		}
	}

	/**
	 * Pins each origin to the base so the grass sways from the ground, then loops it through -10,
	 * 0, 10 and 0 degrees. Each step's duration is drawn once here, between 1 and 2 s, and then
	 * repeats unchanged.
	 */
	private void setGrass() {
		stage.addActor(game.plant_grass_01);
		stage.addActor(game.plant_grass_02);
		game.plant_grass_01.setOrigin(56, 0);
		game.plant_grass_02.setOrigin(47, 0);
		game.plant_grass_01.clear();
		game.plant_grass_02.clear();
		game.plant_grass_01.setPosition(1024 - 100, -10);
		game.plant_grass_02.setPosition(1024 - 200, -10);
		game.plant_grass_01.setRotation(0);
		game.plant_grass_01.addAction(forever(sequence(rotateTo(-10, MyUtil.RandomFloat(1.0f, 2.0f)),
				rotateTo(0f, MyUtil.RandomFloat(1.0f, 2.0f)), rotateTo(10, MyUtil.RandomFloat(1.0f, 2.0f)),
				rotateTo(0f, MyUtil.RandomFloat(1.0f, 2.0f)))));
		game.plant_grass_02.setRotation(0);
		game.plant_grass_02.addAction(forever(sequence(rotateTo(-10, MyUtil.RandomFloat(1.0f, 2.0f)),
				rotateTo(0f, MyUtil.RandomFloat(1.0f, 2.0f)), rotateTo(10, MyUtil.RandomFloat(1.0f, 2.0f)),
				rotateTo(0f, MyUtil.RandomFloat(1.0f, 2.0f)))));
	}

	/**
	 * Spawns two balloons at y = -20 with a random x. Each rises to y = 440 at another random x in
	 * 3 to 4 s, then pops with a sound. A click pops one early, and clearActions stops its rise.
	 */
	public void addAutoBallToScreen() {
		autoBall1 = null;
		autoBall1 = new AutoQiQiuActor(game.game);
		autoBall1.setPosition(MyUtil.RandomFloat(0, 1024), -20);
		autoBall1.addAction(sequence(moveTo(MyUtil.RandomFloat(0, 1024), 440, MyUtil.RandomFloat(3.0f, 4)),
				run(new Runnable() {
					@Override
					public void run() {
						autoBall1.setPress();
						game.frameworkSound.play();
					}
				})));
		autoBall1.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				autoBall1.setPress();
				autoBall1.clearActions();
				game.frameworkSound.play();
			}
		});
		stage.addActor(autoBall1);
		autoBall4 = null;
		autoBall4 = new AutoQiQiuActor(game.game);
		autoBall4.setPosition(MyUtil.RandomFloat(0, 1024), -20);
		autoBall4.addAction(sequence(moveTo(MyUtil.RandomFloat(0, 1024), 440, MyUtil.RandomFloat(3.0f, 4)),
				run(new Runnable() {
					@Override
					public void run() {
						autoBall4.setPress();
						game.frameworkSound.play();
					}
				})));
		autoBall4.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				autoBall4.setPress();
				autoBall4.clearActions();
				game.frameworkSound.play();
			}
		});
		stage.addActor(autoBall4);
	}

	/**
	 * The same spawn as addAutoBallToScreen, for the autoBall2 and autoBall3 fields on the second
	 * counter.
	 */
	public void addAutoBallToScreen2() {
		autoBall2 = null;
		autoBall2 = new AutoQiQiuActor(game.game);
		autoBall2.setPosition(MyUtil.RandomFloat(0, 1024), -20);
		autoBall2.addAction(sequence(moveTo(MyUtil.RandomFloat(0, 1024), 440, MyUtil.RandomFloat(3.0f, 4)),
				run(new Runnable() {
					@Override
					public void run() {
						autoBall2.setPress();
						game.frameworkSound.play();
					}
				})));
		autoBall2.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				autoBall2.setPress();
				autoBall2.clearActions();
				game.frameworkSound.play();
			}
		});
		stage.addActor(autoBall2);
		autoBall3 = null;
		autoBall3 = new AutoQiQiuActor(game.game);
		autoBall3.setPosition(MyUtil.RandomFloat(0, 1024), -20);
		autoBall3.addAction(sequence(moveTo(MyUtil.RandomFloat(0, 1024), 440, MyUtil.RandomFloat(3.0f, 4)),
				run(new Runnable() {
					@Override
					public void run() {
						autoBall3.setPress();
						game.frameworkSound.play();
					}
				})));
		autoBall3.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				autoBall3.setPress();
				autoBall3.clearActions();
				game.frameworkSound.play();
			}
		});
		stage.addActor(autoBall3);
	}

	/**
	 * Bursts 40 pooled star images from (x, y). Each moves by up to ±200 on each axis, spins by
	 * its x offset in degrees and shrinks to zero over 0.5 to 1 s, then is taken off the stage and
	 * freed to the pool.
	 */
	private void playStar(float x, float y) {
		for (int i = 0; i < 40; i++) {
			final Image star = game.poolxingxing.obtain();
			star.setScale(1.0f);
			star.setPosition(x - star.getOriginX(), y - star.getOriginY());
			float time = MyUtil.RandomFloat(0.5f, 1.0f);
			float mx = MyUtil.RandomInt(-200, 200);
			float my = MyUtil.RandomInt(-200, 200);
			MoveByAction mba = moveBy(mx, my, time);
			ScaleToAction sta = scaleTo(0.0f, 0.0f, time);
			RotateByAction rta = rotateBy(mx, time);
			RunnableAction ra = run(new Runnable() {

				@Override
				public void run() {
					// Removing the star before freeing it keeps a pooled image from staying on the
					// stage when it is reused.
					star.remove();
					game.poolxingxing.free(star);
				}
			});
			star.addAction(sequence(parallel(rta, mba, sta), ra));
			stage.addActor(star);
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

	/**
	 * Stops the current song, swaps its text for the next song's text and plays the next song. The
	 * index wraps at 5, so from 4 it goes to 0. The new text drops from y = 576, just above the
	 * top, to its resting place over 1 s with swingIn.
	 */
	private void changeSongWhat() {
		game.songlist.get(game.whatSong).stop();
		songMentGroup.removeActor(game.songmentList.get(game.whatSong));
		game.whatSong++;
		if (game.whatSong >= 5) {
			game.whatSong = 0;
		}
		songMentGroup.addActor(game.songmentList.get(game.whatSong));
		game.songmentList.get(game.whatSong).setPosition(0, 576);
		// Clearing first cancels a drop still running from an earlier switch to this song, so only
		// one move acts on it.
		game.songmentList.get(game.whatSong).clear();
		game.songmentList.get(game.whatSong).addAction(moveTo(0,
				576 - game.songmentList.get(game.whatSong).getHeight() * 2 + 10, 1.0f, Interpolation.swingIn));

		System.out.println("whatsong=>" + game.whatSong);
		game.songlist.get(game.whatSong).play();
	}

	private void clickSongHandle(int i) {

	}

}
