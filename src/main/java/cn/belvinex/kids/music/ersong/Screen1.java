/*
 * Drives one libGDX screen. show() builds a stage with a fixed 1024×576 world, and createSubject()
 * places the background, swaying grass, the tree, three rows of seven fruits and the buttons on
 * it. Tapping a fruit starts an action sequence: the fruit drops to a ground line, sounds play and
 * stars burst, and after two seconds the fruit is flagged with state 1. render() checks those
 * flags every frame and snaps flagged fruits back to their slots. render() also counts frames to
 * spawn pairs of AutoQiQiuActor instances, and it moves to the next of five songs when the current
 * one stops. All assets and the song index belong to the ErSongStage passed in, so this screen
 * rearranges shared actors rather than owning them.
 */
package cn.belvinex.kids.music.ersong;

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
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

/**
 * Lifecycle order matters. show() creates the batch and stage that render() and every helper use,
 * and hide() disposes both. Nothing here should run between hide() and the next show().
 */
public class Screen1 implements Screen {
	/**
	 * Source of every shared asset used here: sounds, songs, fruit lists, buttons, pools and the
	 * current song index whatSong. This screen reads and changes that state directly.
	 */
	ErSongStage game;
	public SpriteBatch batch;
	Stage stage;
	/**
	 * Each field holds the most recent actor from its spawner: addAutoBallToScreen fills 1 and 4,
	 * and addAutoBallToScreen2 fills 2 and 3. A new spawn replaces the reference, while the
	 * earlier actor stays on the stage.
	 */
	AutoQiQiuActor autoBall1, autoBall2,autoBall3,autoBall4;
	float offsetX = 0, offsetY = 0;
	int successCount = 0;
	/**
	 * These are frame counters, not seconds. render() adds one per frame, so starting at 200 makes
	 * the first pair appear 200 frames in (threshold 400) and the second pair 300 frames in
	 * (threshold 500).
	 */
	int spawnTimer1 = 200, spawnTimer2 = 200;
	/**
	 * render() sets this false only while its changeSongWhat() call runs and sets it back to true
	 * right after.
	 */
	boolean changesongFlag;
	/**
	 * Holds screen1Ment and the current song's songment actor. It is added to the stage right
	 * after the background, so both draw beneath the tree and the fruits.
	 */
	Group songMentGroup = new Group();
	boolean isauto = false;

	/**
	 * Branch slots for the three fruit rows: entry i is where fruit i of the matching game fruit
	 * list sits. The slots are used both when the stage is built and when render() resets a fallen
	 * fruit. Each list gets seven points, so a fruit list longer than seven makes those lookups
	 * throw IndexOutOfBoundsException.
	 */
	ArrayList<FruitXY> fruitxylist1 = new ArrayList<FruitXY>();
	ArrayList<FruitXY> fruitxylist2 = new ArrayList<FruitXY>();
	ArrayList<FruitXY> fruitxylist3 = new ArrayList<FruitXY>();
	
	/**
	 * Seconds of fall per world unit of height. A fruit tapped at y=417 drops 343 units in
	 * 343×0.005 = 1.715 s, and one at y=233 drops in 0.795 s, so every fruit falls at 200 units
	 * per second.
	 */
	float dropTime = 0.005f;
	/**
	 * Ground line in world units that every tapped fruit drops to; it is also the base height for
	 * its star burst.
	 */
	float offdorpY = 74;
	int kkk = 0;

	/**
	 * Only stores the owner; no batch or stage exists until show() runs.
	 */
	public Screen1(ErSongStage game) {
		this.game = game;
		changesongFlag = true;
	}

	@Override
	public void render(float delta) {
		// Set on every frame, so this stage stays the input target for as long as this screen
		// renders.
		Gdx.input.setInputProcessor(stage);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		// Advances all running actions (fruit drops, balloon flights, star bursts, grass sway)
		// before the checks below. It uses the frame time from Gdx.graphics rather than the delta
		// argument.
		stage.act(Gdx.graphics.getDeltaTime());

		// The switch happens when the current Music reports it is not playing. changeSongWhat()
		// then stops it, moves to the next index and starts that song.
		if (game.songlist.get(game.whatSong).isPlaying() == false) {
			if (changesongFlag) {
				changesongFlag = false;
				changeSongWhat();
				changesongFlag = true;
			}
		}
		// State 1 is set by the last step of a fruit's tap sequence, two seconds after it lands.
		// Here the fruit is snapped back to slot i, brought to the front, marked 0 again and
		// stripped of any actions. A fruit whose list has more entries than its slot list fails on
		// fruitxylist1.get(i).
		for (int i = 0; i < game.fruit1list.size(); i++) {
			if (game.fruit1list.get(i).state == 1) {
				game.fruit1list.get(i).getFruit().setPosition(fruitxylist1.get(i).getX(), fruitxylist1.get(i).getY());
				game.fruit1list.get(i).getFruit().toFront();
				game.fruit1list.get(i).state = 0;
				game.fruit1list.get(i).getFruit().clearActions();
				System.out.println("tostate=0=>" + i);
			}
		}

		// Same reset for the second row, taking slot positions from fruitxylist2.
		for (int i = 0; i < game.fruit2list.size(); i++) {
			if (game.fruit2list.get(i).state == 1) {
				game.fruit2list.get(i).getFruit().setPosition(fruitxylist2.get(i).getX(), fruitxylist2.get(i).getY());
				game.fruit2list.get(i).getFruit().toFront();
				game.fruit2list.get(i).state = 0;
				game.fruit2list.get(i).getFruit().clearActions();
				System.out.println("tostate=0=>" + i);
			}
		}

		// Same reset for the third row, taking slot positions from fruitxylist3.
		for (int i = 0; i < game.fruit3list.size(); i++) {
			if (game.fruit3list.get(i).state == 1) {
				game.fruit3list.get(i).getFruit().setPosition(fruitxylist3.get(i).getX(), fruitxylist3.get(i).getY());
				game.fruit3list.get(i).getFruit().toFront();
				game.fruit3list.get(i).state = 0;
				game.fruit3list.get(i).getFruit().clearActions();
				System.out.println("tostate=0=>" + i);
			}
		}
		// A pair of AutoQiQiuActor instances is added every 400 frames, which is about every 6.7
		// seconds at 60 frames per second.
		spawnTimer1++;
		if (spawnTimer1 >= 400) {
			addAutoBallToScreen();
			spawnTimer1 = 0;
		}
		// Independent 500-frame cycle for the second pair, about 8.3 seconds at 60 frames per
		// second. The two cycles drift apart, so the pairs do not always appear together.
		spawnTimer2++;
		if (spawnTimer2 >= 500) {
			addAutoBallToScreen2();
			spawnTimer2 = 0;
		}
        
		// Draws every actor in the order it was added, scaled from the 1024×576 world to the
		// window by the stretch viewport.
		stage.draw(); 
		batch.end();

		// Points this batch's projection at window pixels, with the origin at the bottom-left,
		// separately from the stage's own world coordinates.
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
		// A fresh batch is made on every showing, matching the dispose in hide().
		batch = new SpriteBatch();

		// Drops references to actors spawned during an earlier showing, whose stage has since been
		// disposed.
		autoBall1 = null;
		autoBall4 = null;
		autoBall2 = null;
		autoBall3 = null;
		
		// Stretch scaling maps a 1024×576 world onto any window shape. Every hard-coded position
		// in this class is in these world units, not pixels.
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
		stage = new Stage(viewport);

		// Resets the shared list to a single actor taken from pool_pao and placed at the origin;
		// nothing else in this class reads that list.
		game.game.plist.clear();
		game.game.plist.add(game.game.pool_pao.obtain());
		game.game.plist.get(game.game.plist.size() - 1).setPosition(0, 0);

		// Needs the stage created just above, because it adds every actor to it.
		createSubject();
	}

	/**
	 * Empties the stage and re-adds the shared actors in draw order: background, song group,
	 * grass, tree, the three fruit rows, then the buttons on top. These actors are reused across
	 * showings, so each is cleared of old actions and listeners before new ones are attached.
	 * Without that, click handlers would pile up on every showing.
	 */
	public void createSubject() {
		stage.clear();
		stage.addActor(game.bg);
		stage.addActor(songMentGroup);
		setGrass();

		// Removes children left from earlier song switches before the current pair is added again.
		songMentGroup.clear();
		game.songmentList.get(game.whatSong).clear();
		songMentGroup.addActor(game.screen1Ment);
		// Both positions come from the current songment height h: screen1Ment at 576-h+2, and the
		// songment actor further down at 576-2h+10. With h=100 they land at y=478 and y=386.
		game.screen1Ment.setPosition(0, 576 - game.songmentList.get(game.whatSong).getHeight()+2);
		songMentGroup.addActor(game.songmentList.get(game.whatSong));
		game.songmentList.get(game.whatSong).setPosition(0,
				(576 - game.songmentList.get(game.whatSong).getHeight() * 2) + 10);
		// Only sets looping; nothing in createSubject() starts playback.
		game.songlist.get(game.whatSong).setLooping(true);
		game.muqing_button_music.clear();
		// Manual skip. It takes the same steps as changeSongWhat() and also turns looping on for
		// the new song. whatSong wraps after index 4, so pressing at 4 goes to 0.
		game.muqing_button_music.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				game.songlist.get(game.whatSong).stop();
				songMentGroup.removeActor(game.songmentList.get(game.whatSong));
				game.whatSong++;
				if (game.whatSong >= 5)
					game.whatSong = 0;
				songMentGroup.addActor(game.songmentList.get(game.whatSong));
				// The new songment starts at y=576, at the top edge of the world. It slides down
				// to its resting height in one second on a swingIn curve.
				game.songmentList.get(game.whatSong).setPosition(0, 576);
				// Runs after setPosition and before the new action, so only leftover actions and
				// listeners are dropped.
				game.songmentList.get(game.whatSong).clear();
				game.songmentList.get(game.whatSong).addAction(Actions.moveTo(0,
						(576 - game.songmentList.get(game.whatSong).getHeight() * 2) + 10, 1, Interpolation.swingIn));

				game.songlist.get(game.whatSong).play();
				game.songlist.get(game.whatSong).setLooping(true);
			}
		});
		// 游戏区域

		stage.addActor(game.fruit_tree);
		// Fixed world position for the tree; the fruit slots below are absolute coordinates chosen
		// to sit on it, not offsets from it.
		game.fruit_tree.setPosition(80, 73);

		// Slot order must match fruit order: fruit 0 of the first row sits at (194,417) and fruit
		// 6 at (99,269).
		fruitxylist1.clear();
		fruitxylist1.add(new FruitXY(194, 417));
		fruitxylist1.add(new FruitXY(110, 352));
		fruitxylist1.add(new FruitXY(265, 367));
		fruitxylist1.add(new FruitXY(185, 308));
		fruitxylist1.add(new FruitXY(295, 291));
		fruitxylist1.add(new FruitXY(249, 233));
		fruitxylist1.add(new FruitXY(99, 269));
		// Adds each fruit, puts it on its slot and strips listeners and actions from the previous
		// showing; setfruitlist1click() then attaches new ones.
		for (int i = 0; i < game.fruit1list.size(); i++) {
			stage.addActor(game.fruit1list.get(i).getFruit());
			game.fruit1list.get(i).getFruit().setPosition(fruitxylist1.get(i).getX(), fruitxylist1.get(i).getY());
			game.fruit1list.get(i).getFruit().clear();
		}

		// Middle-row slots, matched by index to game.fruit2list.
		fruitxylist2.clear();
		fruitxylist2.add(new FruitXY(460, 386));
		fruitxylist2.add(new FruitXY(432, 306));
		fruitxylist2.add(new FruitXY(569, 345));
		fruitxylist2.add(new FruitXY(521, 292));
		fruitxylist2.add(new FruitXY(636, 291));
		fruitxylist2.add(new FruitXY(376, 255));
		fruitxylist2.add(new FruitXY(580, 239));
		for (int i = 0; i < game.fruit2list.size(); i++) {
			stage.addActor(game.fruit2list.get(i).getFruit());
			game.fruit2list.get(i).getFruit().setPosition(fruitxylist2.get(i).getX(), fruitxylist2.get(i).getY());
			game.fruit2list.get(i).getFruit().clear();
		}

		// Right-row slots, matched by index to game.fruit3list.
		fruitxylist3.clear();
		fruitxylist3.add(new FruitXY(692, 402));
		fruitxylist3.add(new FruitXY(770, 420));
		fruitxylist3.add(new FruitXY(721, 307));
		fruitxylist3.add(new FruitXY(779, 329));
		fruitxylist3.add(new FruitXY(840, 368));
		fruitxylist3.add(new FruitXY(804, 249));
		fruitxylist3.add(new FruitXY(891, 268));

		for (int i = 0; i < game.fruit3list.size(); i++) {
			stage.addActor(game.fruit3list.get(i).getFruit());
			game.fruit3list.get(i).getFruit().setPosition(fruitxylist3.get(i).getX(), fruitxylist3.get(i).getY());
			game.fruit3list.get(i).getFruit().clear();
		}

		// Must run after the three loops above, because each fruit's clear() there would otherwise
		// remove the listeners added here.
		setfruitlist1click();
		setfruitlist2click();
		setfruitlist3click();

		// Added last so the buttons draw above the tree and the fruits.
		stage.addActor(game.muqing_button_music);
		stage.addActor(game.muqing_button_return);
		stage.addActor(game.fruit_buttom_scene_01);
		// Pinned to the right edge: x is 1024 minus its own width, y is 150.
		game.fruit_buttom_scene_01.setPosition(1024 - game.fruit_buttom_scene_01.getWidth(), 150);
		game.fruit_buttom_scene_01.clear();
		game.fruit_buttom_scene_01.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Hands control to game.s0; this screen's stage stays as built until hide()
				// disposes it.
				game.game.setScreen(game.s0);
			}
		});
	}

	/**
	 * Gives each of the seven first-row fruits the same tap behaviour. The rows differ only in the
	 * list used and the star offset, which is +30 right and +30 above the ground line here. The
	 * list must hold at least seven fruits, or get() throws.
	 */
	private void setfruitlist1click() {
		game.fruit1list.get(0).getFruit().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The tapped fruit's index is read from the target actor's name, which must be a
				// decimal integer string; otherwise Integer.valueOf throws NumberFormatException.
				int no = Integer.valueOf(event.getTarget().getName());
				// Cancels any drop already in progress, so a second tap starts a new fall timed
				// from the fruit's current height.
				game.fruit1list.get(no).getFruit().clearActions();
				game.die.play();
				// Sequence: fall straight down at the same x to offdorpY, then sound and stars at
				// the landing point, then two seconds on the ground, then state 1 so render() puts
				// the fruit back. If the fruit is re-tapped at y=200, for example, it lands in
				// (200-74)×0.005 = 0.63 s.
				game.fruit1list.get(no).getFruit().addAction(
						Actions.sequence(Actions.moveTo(game.fruit1list.get(no).getFruit().getX(), offdorpY,
								(game.fruit1list.get(no).getFruit().getY() - offdorpY) * dropTime), Actions.run(new Runnable() {
									public void run() {
										game.tap.play();
										playStar(game.fruit1list.get(0).getFruit().getX() + 30,
												offdorpY + 30);
										// Moves the fruit to the bottom of the stage's draw order
										// until render() brings it to the front again.
										game.fruit1list.get(0).getFruit().toBack();
									}
								}), Actions.delay(2), Actions.run(new Runnable() {
									public void run() {
										// Picked up by render() on its next frame, which returns
										// the fruit to its slot and sets the state back to 0.
										game.fruit1list.get(0).setState(1);
									}
								})));
			}
		});

		// Same tap sequence for the second fruit of the first row.
		game.fruit1list.get(1).getFruit().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				int no = Integer.valueOf(event.getTarget().getName());
				game.fruit1list.get(no).getFruit().clearActions();
				game.die.play();
				game.fruit1list.get(no).getFruit().addAction(
						Actions.sequence(Actions.moveTo(game.fruit1list.get(no).getFruit().getX(), offdorpY,
								(game.fruit1list.get(no).getFruit().getY() - offdorpY) * dropTime), Actions.run(new Runnable() {
									public void run() {
										game.tap.play();
										playStar(game.fruit1list.get(1).getFruit().getX() + 30,
												offdorpY + 30);
										game.fruit1list.get(1).getFruit().toBack();
									}
								}), Actions.delay(2), Actions.run(new Runnable() {
									public void run() {
										game.fruit1list.get(1).setState(1);
									}
								})));
			}
		});

		// Same tap sequence for the third fruit of the first row.
		game.fruit1list.get(2).getFruit().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				int no = Integer.valueOf(event.getTarget().getName());
				game.fruit1list.get(no).getFruit().clearActions();
				game.die.play();
				game.fruit1list.get(no).getFruit().addAction(
						Actions.sequence(Actions.moveTo(game.fruit1list.get(no).getFruit().getX(), offdorpY,
								(game.fruit1list.get(no).getFruit().getY() - offdorpY) * dropTime), Actions.run(new Runnable() {
									public void run() {
										game.tap.play();
										playStar(game.fruit1list.get(2).getFruit().getX() + 30,
												offdorpY + 30);
										game.fruit1list.get(2).getFruit().toBack();
									}
								}), Actions.delay(2), Actions.run(new Runnable() {
									public void run() {
										game.fruit1list.get(2).setState(1);
									}
								})));
			}
		});

		// Same tap sequence for the fourth fruit of the first row.
		game.fruit1list.get(3).getFruit().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				int no = Integer.valueOf(event.getTarget().getName());
				game.fruit1list.get(no).getFruit().clearActions();
				game.die.play();
				game.fruit1list.get(no).getFruit().addAction(
						Actions.sequence(Actions.moveTo(game.fruit1list.get(no).getFruit().getX(), offdorpY,
								(game.fruit1list.get(no).getFruit().getY() - offdorpY) * dropTime), Actions.run(new Runnable() {
									public void run() {
										game.tap.play();
										playStar(game.fruit1list.get(3).getFruit().getX() + 30,
												offdorpY + 30);
										game.fruit1list.get(3).getFruit().toBack();
									}
								}), Actions.delay(2), Actions.run(new Runnable() {
									public void run() {
										game.fruit1list.get(3).setState(1);
									}
								})));
			}
		});

		// Same tap sequence for the fifth fruit of the first row.
		game.fruit1list.get(4).getFruit().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				int no = Integer.valueOf(event.getTarget().getName());
				game.fruit1list.get(no).getFruit().clearActions();
				game.die.play();
				game.fruit1list.get(no).getFruit().addAction(
						Actions.sequence(Actions.moveTo(game.fruit1list.get(no).getFruit().getX(), offdorpY,
								(game.fruit1list.get(no).getFruit().getY() - offdorpY) * dropTime), Actions.run(new Runnable() {
									public void run() {
										game.tap.play();
										playStar(game.fruit1list.get(4).getFruit().getX() + 30,
												offdorpY + 30);
										game.fruit1list.get(4).getFruit().toBack();
									}
								}), Actions.delay(2), Actions.run(new Runnable() {
									public void run() {
										game.fruit1list.get(4).setState(1);
									}
								})));
			}
		});

		// Same tap sequence for the sixth fruit of the first row.
		game.fruit1list.get(5).getFruit().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				int no = Integer.valueOf(event.getTarget().getName());
				game.fruit1list.get(no).getFruit().clearActions();
				game.die.play();
				game.fruit1list.get(no).getFruit().addAction(
						Actions.sequence(Actions.moveTo(game.fruit1list.get(no).getFruit().getX(), offdorpY,
								(game.fruit1list.get(no).getFruit().getY() - offdorpY) * dropTime), Actions.run(new Runnable() {
									public void run() {
										game.tap.play();
										playStar(game.fruit1list.get(5).getFruit().getX() + 30,
												offdorpY + 30);
										game.fruit1list.get(5).getFruit().toBack();
									}
								}), Actions.delay(2), Actions.run(new Runnable() {
									public void run() {
										game.fruit1list.get(5).setState(1);
									}
								})));
			}
		});

		// Same tap sequence for the seventh fruit of the first row.
		game.fruit1list.get(6).getFruit().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				int no = Integer.valueOf(event.getTarget().getName());
				game.fruit1list.get(no).getFruit().clearActions();
				game.die.play();
				game.fruit1list.get(no).getFruit().addAction(
						Actions.sequence(Actions.moveTo(game.fruit1list.get(no).getFruit().getX(), offdorpY,
                                 (game.fruit1list.get(no).getFruit().getY() - offdorpY) * dropTime), Actions.run(new Runnable() {
									public void run() {
										game.tap.play();
										playStar(game.fruit1list.get(6).getFruit().getX() + 30,
												offdorpY + 30);
										game.fruit1list.get(6).getFruit().toBack();
									}
								}), Actions.delay(2), Actions.run(new Runnable() {
									public void run() {
										game.fruit1list.get(6).setState(1);
									}
								})));
			}
		});
	}

	/**
	 * Second-row tap handlers. They are identical to the first row except that the star burst is
	 * centred 20 units right of the fruit and 20 above the ground line.
	 */
	private void setfruitlist2click() {
		game.fruit2list.get(0).getFruit().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Index from the actor's name again; it must parse as an integer.
				int no = Integer.valueOf(event.getTarget().getName());
				game.fruit2list.get(no).getFruit().clearActions();
				game.die.play();
				game.fruit2list.get(no).getFruit().addAction(
						Actions.sequence(Actions.moveTo(game.fruit2list.get(no).getFruit().getX(), offdorpY,
								(game.fruit2list.get(no).getFruit().getY() - offdorpY) * dropTime), Actions.run(new Runnable() {
									public void run() {
										game.tap.play();
										playStar(game.fruit2list.get(0).getFruit().getX() + 20,
												offdorpY + 20);
										game.fruit2list.get(0).getFruit().toBack();
									}
								}), Actions.delay(2),Actions.run(new Runnable() {
									public void run() {
										game.fruit2list.get(0).setState(1);
									}
								})));
			}
		});

		// Tap handler for the second fruit of the middle row.
		game.fruit2list.get(1).getFruit().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				int no = Integer.valueOf(event.getTarget().getName());
				game.fruit2list.get(no).getFruit().clearActions();
				game.die.play();
				game.fruit2list.get(no).getFruit().addAction(
						Actions.sequence(Actions.moveTo(game.fruit2list.get(no).getFruit().getX(), offdorpY,
								(game.fruit2list.get(no).getFruit().getY() - offdorpY) * dropTime), Actions.run(new Runnable() {
									public void run() {
										game.tap.play();
										playStar(game.fruit2list.get(1).getFruit().getX() + 20,
												offdorpY + 20);
										game.fruit2list.get(1).getFruit().toBack();
									}
								}), Actions.delay(2), Actions.run(new Runnable() {
									public void run() {
										game.fruit2list.get(1).setState(1);
									}
								})));
			}
		});

		// Tap handler for the third fruit of the middle row.
		game.fruit2list.get(2).getFruit().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				int no = Integer.valueOf(event.getTarget().getName());
				game.fruit2list.get(no).getFruit().clearActions();
				game.die.play();
				game.fruit2list.get(no).getFruit().addAction(
						Actions.sequence(Actions.moveTo(game.fruit2list.get(no).getFruit().getX(), offdorpY,
								(game.fruit2list.get(no).getFruit().getY() - offdorpY) * dropTime), Actions.run(new Runnable() {
									public void run() {
										game.tap.play();
										playStar(game.fruit2list.get(2).getFruit().getX() + 20,
												offdorpY + 20);
										game.fruit2list.get(2).getFruit().toBack();
									}
								}), Actions.delay(2), Actions.run(new Runnable() {
									public void run() {
										game.fruit2list.get(2).setState(1);
									}
								})));
			}
		});

		// Tap handler for the fourth fruit of the middle row.
		game.fruit2list.get(3).getFruit().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				int no = Integer.valueOf(event.getTarget().getName());
				game.fruit2list.get(no).getFruit().clearActions();
				game.die.play();
				game.fruit2list.get(no).getFruit().addAction(
						Actions.sequence(Actions.moveTo(game.fruit2list.get(no).getFruit().getX(), offdorpY,
								 (game.fruit2list.get(no).getFruit().getY() - offdorpY) * dropTime), Actions.run(new Runnable() {
									public void run() {
										game.tap.play();
										playStar(game.fruit2list.get(3).getFruit().getX() + 20,
												offdorpY + 20);
										game.fruit2list.get(3).getFruit().toBack();
									}
								}), Actions.delay(2), Actions.run(new Runnable() {
									public void run() {
										game.fruit2list.get(3).setState(1);
									}
								})));
			}
		});

		// Tap handler for the fifth fruit of the middle row.
		game.fruit2list.get(4).getFruit().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				int no = Integer.valueOf(event.getTarget().getName());
				game.fruit2list.get(no).getFruit().clearActions();
				game.die.play();
				game.fruit2list.get(no).getFruit().addAction(
						Actions.sequence(Actions.moveTo(game.fruit2list.get(no).getFruit().getX(), offdorpY,
								(game.fruit2list.get(no).getFruit().getY() - offdorpY) * dropTime), Actions.run(new Runnable() {
									public void run() {
										game.tap.play();
										playStar(game.fruit2list.get(4).getFruit().getX() + 20,
												offdorpY + 20);
										game.fruit2list.get(4).getFruit().toBack();
									}
								}), Actions.delay(2), Actions.run(new Runnable() {
									public void run() {
										game.fruit2list.get(4).setState(1);
									}
								})));
			}
		});

		// Tap handler for the sixth fruit of the middle row.
		game.fruit2list.get(5).getFruit().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				int no = Integer.valueOf(event.getTarget().getName());
				game.fruit2list.get(no).getFruit().clearActions();
				game.die.play();
				game.fruit2list.get(no).getFruit().addAction(
						Actions.sequence(Actions.moveTo(game.fruit2list.get(no).getFruit().getX(), offdorpY,
								(game.fruit2list.get(no).getFruit().getY() - offdorpY) * dropTime), Actions.run(new Runnable() {
									public void run() {
										game.tap.play();
										playStar(game.fruit2list.get(5).getFruit().getX() + 20,
												offdorpY + 20);
										game.fruit2list.get(5).getFruit().toBack();
									}
								}), Actions.delay(2), Actions.run(new Runnable() {
									public void run() {
										game.fruit2list.get(5).setState(1);
									}
								})));
			}
		});

		// Tap handler for the seventh fruit of the middle row.
		game.fruit2list.get(6).getFruit().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				int no = Integer.valueOf(event.getTarget().getName());
				game.fruit2list.get(no).getFruit().clearActions();
				game.die.play();
				game.fruit2list.get(no).getFruit().addAction(
						Actions.sequence(Actions.moveTo(game.fruit2list.get(no).getFruit().getX(), offdorpY,
								(game.fruit2list.get(no).getFruit().getY() - offdorpY) * dropTime), Actions.run(new Runnable() {
									public void run() {
										game.tap.play();
										playStar(game.fruit2list.get(6).getFruit().getX() + 20,
												offdorpY + 20);
										game.fruit2list.get(6).getFruit().toBack();
									}
								}), Actions.delay(2), Actions.run(new Runnable() {
									public void run() {
										game.fruit2list.get(6).setState(1);
									}
								})));
			}
		});
	}

	/**
	 * Third-row tap handlers, with the star burst centred 20 units right of the fruit and 35 above
	 * the ground line.
	 */
	private void setfruitlist3click() {
		game.fruit3list.get(0).getFruit().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				int no = Integer.valueOf(event.getTarget().getName());
				game.fruit3list.get(no).getFruit().clearActions();
				game.die.play();
				game.fruit3list.get(no).getFruit().addAction(
						Actions.sequence(Actions.moveTo(game.fruit3list.get(no).getFruit().getX(), offdorpY,
								(game.fruit3list.get(no).getFruit().getY() - offdorpY) * dropTime), Actions.run(new Runnable() {
									public void run() {
										game.tap.play();
										playStar(game.fruit3list.get(0).getFruit().getX() + 20,
												offdorpY + 35);
										game.fruit3list.get(0).getFruit().toBack();
									}
								}), Actions.delay(2), Actions.run(new Runnable() {
									public void run() {
										game.fruit3list.get(0).setState(1);
									}
								})));
			}
		});

		// Tap handler for the second fruit of the right row.
		game.fruit3list.get(1).getFruit().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				int no = Integer.valueOf(event.getTarget().getName());
				game.fruit3list.get(no).getFruit().clearActions();
				game.die.play();
				game.fruit3list.get(no).getFruit().addAction(
						Actions.sequence(Actions.moveTo(game.fruit3list.get(no).getFruit().getX(), offdorpY,
								(game.fruit3list.get(no).getFruit().getY() - offdorpY) * dropTime), Actions.run(new Runnable() {
									public void run() {
										game.tap.play();
										playStar(game.fruit3list.get(1).getFruit().getX() + 20,
												offdorpY + 35);
										game.fruit3list.get(1).getFruit().toBack();
									}
								}), Actions.delay(2), Actions.run(new Runnable() {
									public void run() {
										game.fruit3list.get(1).setState(1);
									}
								})));
			}
		});

		// Tap handler for the third fruit of the right row.
		game.fruit3list.get(2).getFruit().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				int no = Integer.valueOf(event.getTarget().getName());
				game.fruit3list.get(no).getFruit().clearActions();
				game.die.play();
				game.fruit3list.get(no).getFruit().addAction(
						Actions.sequence(Actions.moveTo(game.fruit3list.get(no).getFruit().getX(), offdorpY,
								(game.fruit3list.get(no).getFruit().getY() - offdorpY) * dropTime), Actions.run(new Runnable() {
									public void run() {
										game.tap.play();
										playStar(game.fruit3list.get(2).getFruit().getX() + 20,
												offdorpY + 35);
										game.fruit3list.get(2).getFruit().toBack();
									}
								}), Actions.delay(2), Actions.run(new Runnable() {
									public void run() {
										game.fruit3list.get(2).setState(1);
									}
								})));
			}
		});

		// Tap handler for the fourth fruit of the right row.
		game.fruit3list.get(3).getFruit().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				int no = Integer.valueOf(event.getTarget().getName());
				game.fruit3list.get(no).getFruit().clearActions();
				game.die.play();
				game.fruit3list.get(no).getFruit().addAction(
						Actions.sequence(Actions.moveTo(game.fruit3list.get(no).getFruit().getX(), offdorpY,
								(game.fruit3list.get(no).getFruit().getY() - offdorpY) * dropTime), Actions.run(new Runnable() {
									public void run() {
										game.tap.play();
										playStar(game.fruit3list.get(3).getFruit().getX() + 20,
												offdorpY + 35);
										game.fruit3list.get(3).getFruit().toBack();
									}
								}), Actions.delay(2), Actions.run(new Runnable() {
									public void run() {
										game.fruit3list.get(3).setState(1);
									}
								})));
			}
		});

		// Tap handler for the fifth fruit of the right row.
		game.fruit3list.get(4).getFruit().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				int no = Integer.valueOf(event.getTarget().getName());
				game.fruit3list.get(no).getFruit().clearActions();
				game.die.play();
				game.fruit3list.get(no).getFruit().addAction(
						Actions.sequence(Actions.moveTo(game.fruit3list.get(no).getFruit().getX(), offdorpY,
								 (game.fruit3list.get(no).getFruit().getY() - offdorpY) * dropTime), Actions.run(new Runnable() {
									public void run() {
										game.tap.play();
										playStar(game.fruit3list.get(4).getFruit().getX() + 20,
												offdorpY + 35);
										game.fruit3list.get(4).getFruit().toBack();
									}
								}), Actions.delay(2), Actions.run(new Runnable() {
									public void run() {
										game.fruit3list.get(4).setState(1);
									}
								})));
			}
		});

		// Tap handler for the sixth fruit of the right row.
		game.fruit3list.get(5).getFruit().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				int no = Integer.valueOf(event.getTarget().getName());
				game.fruit3list.get(no).getFruit().clearActions();
				game.die.play();
				game.fruit3list.get(no).getFruit().addAction(
						Actions.sequence(Actions.moveTo(game.fruit3list.get(no).getFruit().getX(), offdorpY,
								(game.fruit3list.get(no).getFruit().getY() - offdorpY) * dropTime), Actions.run(new Runnable() {
									public void run() {
										game.tap.play();
										playStar(game.fruit3list.get(5).getFruit().getX() + 20,
												offdorpY + 35);
										game.fruit3list.get(5).getFruit().toBack();
									}
								}), Actions.delay(2), Actions.run(new Runnable() {
									public void run() {
										game.fruit3list.get(5).setState(1);
									}
								})));
			}
		});

		// Tap handler for the seventh fruit of the right row.
		game.fruit3list.get(6).getFruit().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				int no = Integer.valueOf(event.getTarget().getName());
				game.fruit3list.get(no).getFruit().clearActions();
				game.die.play();
				game.fruit3list.get(no).getFruit().addAction(
						Actions.sequence(Actions.moveTo(game.fruit3list.get(no).getFruit().getX(), offdorpY,
								(game.fruit3list.get(no).getFruit().getY() - offdorpY) * dropTime), Actions.run(new Runnable() {
									public void run() {
										game.tap.play();
										playStar(game.fruit3list.get(6).getFruit().getX() + 20,
												offdorpY + 35);
										game.fruit3list.get(6).getFruit().toBack();
									}
								}), Actions.delay(2), Actions.run(new Runnable() {
									public void run() {
										game.fruit3list.get(6).setState(1);
									}
								})));
			}
		});
	}
	
	
	/**
	 * Adds two grass actors near the bottom right and starts an endless sway on each. Called from
	 * createSubject() right after the song group, so the grass draws beneath the tree.
	 */
	private void setGrass() {
		stage.addActor(game.plant_grass_01);
		stage.addActor(game.plant_grass_02);
		// Origins sit at the bottom edge, so rotation pivots at the base; the x values are
		// presumably half of each actor's width.
		game.plant_grass_01.setOrigin(56, 0);
		game.plant_grass_02.setOrigin(47, 0);
		// Clears sway actions from a previous showing before a new forever action is added;
		// otherwise two sways would fight over the rotation.
		game.plant_grass_01.clear();
		game.plant_grass_02.clear();
		// 968-44 and 868-44 give x=924 and x=824, with y=-10 placing the base slightly below the
		// world's bottom edge.
		game.plant_grass_01.setPosition(968-44, -10);
		game.plant_grass_02.setPosition(868-44, -10);
		game.plant_grass_01.setRotation(0);
		// Swings to -10, 0, 10, then 0 degrees, forever. Each leg's duration is drawn once,
		// between 1 and 2 seconds, when the action is built. Each clump therefore keeps its own
		// fixed rhythm until createSubject() runs again.
		game.plant_grass_01.addAction(Actions.forever(Actions.sequence(Actions.rotateTo(-10, MyUtil.RandomFloat(1, 2)),
				Actions.rotateTo(0, MyUtil.RandomFloat(1, 2)), Actions.rotateTo(10, MyUtil.RandomFloat(1, 2)),
				Actions.rotateTo(0, MyUtil.RandomFloat(1, 2)))));
		game.plant_grass_02.setRotation(0);
		game.plant_grass_02.addAction(Actions.forever(Actions.sequence(Actions.rotateTo(-10, MyUtil.RandomFloat(1, 2)),
				Actions.rotateTo(0, MyUtil.RandomFloat(1, 2)), Actions.rotateTo(10, MyUtil.RandomFloat(1, 2)),
				Actions.rotateTo(0, MyUtil.RandomFloat(1, 2)))));
	}
	
	/**
	 * Spawns the first pair of AutoQiQiuActor instances; render() calls it every 400 frames. Each
	 * instance starts at a random x just below the world and flies to a random x at height 440
	 * over 3–4 seconds. It then calls setPress() and plays frameworkSound.
	 */
	public void addAutoBallToScreen() {
		autoBall1 = null;
		autoBall1 = new AutoQiQiuActor(game.game);
		// y=-20 starts the actor just below the bottom edge.
		autoBall1.setPosition(MyUtil.RandomFloat(0, 1024), -20);
		// Start and end x are drawn separately, so the path usually slants across the screen.
		autoBall1.addAction(Actions.sequence(Actions.moveTo(MyUtil.RandomFloat(0, 1024), 440, MyUtil.RandomFloat(3, 4)),
				Actions.run(new Runnable() {
					public void run() {
						autoBall1.setPress();
						game.frameworkSound.play();
					}
				})));
		// A tap triggers setPress() early. Clearing actions stops the flight, so the arrival step
		// never runs and the sound plays only once.
		autoBall1.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				autoBall1.setPress();
				autoBall1.clearActions();
				game.frameworkSound.play();
			}
		});

		// Added last, so it draws above every fruit and button placed by createSubject().
		stage.addActor(autoBall1);
		
		autoBall4 = null;
		// Second instance of the pair, built with the same flight and tap rules.
		autoBall4 = new AutoQiQiuActor(game.game);
		autoBall4.setPosition(MyUtil.RandomFloat(0, 1024), -20);
		autoBall4.addAction(Actions.sequence(Actions.moveTo(MyUtil.RandomFloat(0, 1024), 440, MyUtil.RandomFloat(3, 4)),
				Actions.run(new Runnable() {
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
	 * Spawns the second pair on render()'s 500-frame cycle, using the same flight, arrival and tap
	 * handling as addAutoBallToScreen().
	 */
	public void addAutoBallToScreen2() {
		autoBall2 = null;
		autoBall2 = new AutoQiQiuActor(game.game);
		autoBall2.setPosition(MyUtil.RandomFloat(0, 1024), -20);
		autoBall2.addAction(Actions.sequence(Actions.moveTo(MyUtil.RandomFloat(0, 1024), 440, MyUtil.RandomFloat(3, 4)),
				Actions.run(new Runnable() {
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
		// Second instance of this pair, with an independent random start, end and duration.
		autoBall3 = new AutoQiQiuActor(game.game);
		autoBall3.setPosition(MyUtil.RandomFloat(0, 1024), -20);
		autoBall3.addAction(Actions.sequence(Actions.moveTo(MyUtil.RandomFloat(0, 1024), 440, MyUtil.RandomFloat(3, 4)),
				Actions.run(new Runnable() {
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
	 * Automatic advance, used when the current song stops playing. It stops the song, swaps the
	 * songment actor in the group, moves whatSong forward with wrap-around from 4 to 0, slides the
	 * new actor in from y=576, and starts the next song. Unlike the music button, it does not set
	 * looping on the new song.
	 */
	private void changeSongWhat() {
		game.songlist.get(game.whatSong).stop();
		songMentGroup.removeActor(game.songmentList.get(game.whatSong));
		// With five songs, indices run 0–4; reaching 5 resets to 0.
		game.whatSong++;
		if (game.whatSong >= 5)
			game.whatSong = 0;
		songMentGroup.addActor(game.songmentList.get(game.whatSong));
		game.songmentList.get(game.whatSong).setPosition(0, 576);
		// Called after setPosition, so only the actor's previous actions and listeners are dropped
		// before the slide-in action is added.
		game.songmentList.get(game.whatSong).clear();
		game.songmentList.get(game.whatSong).addAction(
				Actions.moveTo(0, (576 - game.songmentList.get(game.whatSong).getHeight() * 2) + 10, 1, Interpolation.swingIn));

		System.out.println("whatsong=>" + game.whatSong);
		game.songlist.get(game.whatSong).play();
	}
	
	/**
	 * Bursts 40 pooled star images out from (x, y). Each star moves by a random offset while
	 * spinning and shrinking to nothing, then is removed. Every star runs the same action length
	 * for its three parts, between 0.5 and 1 second.
	 */
	private void playStar(float x, float y) {
		for (int i = 0; i < 40; i++) {
			final Image star = game.poolxingxing.obtain();
			// Pooled stars come back scaled to 0 by their last burst, so the scale is reset before
			// reuse.
			star.setScale(1);
			// Subtracting the origin makes the star's origin, not its corner, sit on (x, y).
			star.setPosition(x - star.getOriginX(), y - star.getOriginY());
			float time = MyUtil.RandomFloat(0.5f, 1f);
			// Horizontal and vertical offsets are drawn separately from roughly -200 to 200, so
			// stars spread in a square rather than a circle.
			float tempX = MyUtil.RandomInt(-200, 200);
			float tempY = MyUtil.RandomInt(-200, 200);
			final MoveByAction moveByAction = Actions.moveBy(tempX, tempY, time);
			final ScaleToAction scaleToAction = Actions.scaleTo(0, 0, time);
			// The spin angle reuses the horizontal offset in degrees: a star thrown 150 units
			// right turns 150 degrees, and one thrown left turns the other way.
			final RotateByAction rotateByAction = Actions.rotateBy(tempX, time);
			final RunnableAction removeXING = Actions.run(new Runnable() {
				@Override
				public void run() {
					// return the star to its pool once the animation is done
					star.remove();
					game.poolxingxing.free(star);
				}
			});
			// The move, spin and shrink run together, and the removal step runs only after all
			// three finish.
			star.addAction(Actions.sequence(Actions
					.parallel(rotateByAction, moveByAction, scaleToAction)
					, removeXING));
			// Stars are added after every other actor, so each burst draws on top of the scene.
			stage.addActor(star);
		}
	}
	
	@Override
	public void hide() {
		// show() makes these again on the next showing.
		batch.dispose();
		// Disposing the stage frees its own batch; the shared actors survive and are re-added by
		// createSubject() on the next show().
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
