/*
 * Builds a piano screen for libGDX: show() makes a batch and a 1024 by 576 stretched stage, then
 * createSubject() takes pooled images and prebuilt actors from the shared PianoStage, lays them
 * out and attaches listeners. Touching a key actor moves tuzi and play_05 above it, marks it
 * pressed, bursts stars, plays its sound and sends its olist image upward; when the image arrives,
 * a pooled object from game.game.pool_piano2 is added to plist at that spot and the image snaps
 * back. A drag listener on group maps the touch x to a key and forwards to that key's listener.
 * Left and right buttons switch xuanzegequGroup between two pages of song tiles. render() needs
 * show() first, and hide() disposes what show() made.
 */
package cn.belvinex.kids.music.piano;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import cn.belvinex.kids.music.MyUtil;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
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
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

/**
 * Its fields are shared by the anonymous listeners built in createSubject, so a listener sees any
 * later change to them, such as the page counter.
 */
public class Screen0 implements Screen {
	/**
	 * Supplies the pools, actors, sound list and the nested game.game whose plist and pool_piano2
	 * receive the objects made when a launched image lands.
	 */
	PianoStage game;
	public SpriteBatch batch;
	Stage stage;
	/**
	 * Each olistN belongs to key N: touching that key places the image above the key and animates
	 * it upward.
	 */
	Image olist0, olist1, olist2, olist3, olist4, olist5, olist6,
			olist7, olist8, olist9, olist10, olist11, olist12, olist13;
	float offsetX = 0;
	float offsetY = 0;
	/**
	 * X of key 0 inside group; key i spans whitefirstx + 77*i to whitefirstx + 77*(i+1), and both
	 * the layout and the drag hit test use this formula, so changing it moves both together. With
	 * 0, key 3 spans 231 to 308.
	 */
	float whitefirstx = 0;
	/**
	 * Added to each key's offset to get the x of its star burst; with the defaults, key 2 bursts
	 * at 30 + 0 + 154 = 184, y 170.
	 */
	float playwhitefirstx = 30;
	float playwhitey = 170;
	/**
	 * Holds play_05, blackbg, the decorations and all key actors; its one listener turns drags
	 * into key presses.
	 */
	Group group = new Group();
	/**
	 * Holds the olist images; it is added to the stage after bg and before group, so the images
	 * draw over the background and under the keys.
	 */
	Group yuanhuaGroup = new Group();
	/**
	 * Song selection panel, pushed to the back when built and raised by muqing_button_choice.
	 */
	Group xuanzegequGroup = new Group();
	int kkk = 0;
	int songindex = 0;
	/**
	 * Stays 0 or 1: page 0 shows tiles 0 to 7 in two rows, page 1 shows tiles 8 to 11 in one row.
	 */
	int whatScreenNumberSelectMusic = 0;// 按左或右之后这个数字的变化
	private static final float HALF_SCALE = 0.5f;

	/**
	 * Only keeps the PianoStage; batch and stage stay null until show(), so render() can't run
	 * before it.
	 */
	public Screen0(final PianoStage game) {

		this.game = game;
	}

	@Override
	public void render(float delta) {
		// Set on every frame, so touches always reach this stage, even if other code switched the
		// input processor.
		Gdx.input.setInputProcessor(stage);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		// Advancing actions here moves the star bursts and rising images and fires their end
		// runnables before the draw.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		batch.end();
		// Sizes this batch's projection to the window in pixels; the stage draws through its own
		// viewport, so this doesn't affect it.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.begin();
		batch.end();
	}

	// Called when this screen becomes the current screen for a Game.
	@Override
	public void show() {
		System.out.println("show");
		batch = new SpriteBatch();
		// Stretch scaling maps the 1024 by 576 space onto the whole window, so every coordinate in
		// createSubject is in that space; x 512 is the middle of the width.
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024f,
				576f, new OrthographicCamera());
		stage = new Stage(viewport);

		// Tiles are always laid out as page 0, so the counter is reset to agree with them.
		whatScreenNumberSelectMusic = 0;
		// Must follow the stage creation, because createSubject adds every actor to stage.
		createSubject();
	}

	/**
	 * Runs on each show(). Shared actors outlive a showing, so each one gets clear() before new
	 * listeners are added; without that, every showing would stack one more handler and a single
	 * touch would play sounds and bursts several times.
	 */
	public void createSubject() {
		// New images are taken from poolpar on every call, one per key, before any of them is
		// placed.
		olist0 = game.poolpar.obtain();
		olist1 = game.poolpar.obtain();
		olist2 = game.poolpar.obtain();
		olist3 = game.poolpar.obtain();
		olist4 = game.poolpar.obtain();
		olist5 = game.poolpar.obtain();
		olist6 = game.poolpar.obtain();
		olist7 = game.poolpar.obtain();
		olist8 = game.poolpar.obtain();
		olist9 = game.poolpar.obtain();
		olist10 = game.poolpar.obtain();
		olist11 = game.poolpar.obtain();
		olist12 = game.poolpar.obtain();
		olist13 = game.poolpar.obtain();
		stage.clear();
		// Assumes game.game.plist already holds an entry, since get(0) on an empty list throws;
		// the point 512, 576 is multiplied by game.fx and game.fy.
		game.game.plist.get(0).setPosition(game.fx * 512, game.fy * 576);
		// 选择歌曲
		stage.addActor(xuanzegequGroup);
		// Emptied first, so tiles 8 to 11 left from the second page of an earlier showing don't
		// sit over the first page.
		xuanzegequGroup.clearChildren();
		xuanzegequGroup.addActor(game.xuanzegequ_bottom);
		xuanzegequGroup.addActor(game.left);
		xuanzegequGroup.addActor(game.right);
		// Tile i goes to column i % 4 and row i / 4, at x = column*150 + 220 and y = 165 -
		// row*150; tile 5 lands at column 1, row 1, which is 370, 15, and tile 0 at 220, 165.
		for (int i = 0; i < 8; i++) {
			xuanzegequGroup.addActor(game.xuanzegequ_bottomList.get(i));
			game.xuanzegequ_bottomList.get(i).setPosition(i % 4 * 150 + 220, 165 - (i / 4) * 150);
		}
		// Drops the listener of an earlier showing so one click changes the page only once.
		game.left.clear();
		game.left.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Counts 0, 1, 0, ...: reaching 2 wraps to 0.
				whatScreenNumberSelectMusic++;
				if (whatScreenNumberSelectMusic >= 2) {
					whatScreenNumberSelectMusic = 0;
				}
				if (whatScreenNumberSelectMusic == 1) {
					for (int i = 0; i < 8; i++) {
						xuanzegequGroup.removeActor(game.xuanzegequ_bottomList.get(i));
					}
					// (i - 8) / 4 is 0 for tiles 8 to 11, so all four share the top row at y 165;
					// tile 9 gets x 1*150 + 220 = 370.
					for (int i = 8; i < 12; i++) {
						xuanzegequGroup.addActor(game.xuanzegequ_bottomList.get(i));
						game.xuanzegequ_bottomList.get(i).setPosition(i % 4 * 150 + 220, 165 - ((i - 8) / 4) * 150);
					}
				} else if (whatScreenNumberSelectMusic == 0) {
					// Removing a tile that isn't a child of the group does nothing, so this branch
					// also works on the first press after show().
					for (int i = 0; i < 8; i++) {
						xuanzegequGroup.addActor(game.xuanzegequ_bottomList.get(i));
						game.xuanzegequ_bottomList.get(i).setPosition(i % 4 * 150 + 220, 165 - (i / 4) * 150);
					}
					for (int i = 8; i < 12; i++) {
						xuanzegequGroup.removeActor(game.xuanzegequ_bottomList.get(i));
					}
				}
			}
		});
		game.right.clear();
		game.right.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Counts down with wrap: 0 goes to -1 and then to 1, 1 goes to 0; with two pages
				// both buttons switch between the same two layouts.
				whatScreenNumberSelectMusic--;
				if (whatScreenNumberSelectMusic <= -1) {
					whatScreenNumberSelectMusic = 1;
				}
				if (whatScreenNumberSelectMusic == 1) {
					for (int i = 0; i < 8; i++) {
						xuanzegequGroup.removeActor(game.xuanzegequ_bottomList.get(i));
					}
					for (int i = 8; i < 12; i++) {
						xuanzegequGroup.addActor(game.xuanzegequ_bottomList.get(i));
						game.xuanzegequ_bottomList.get(i).setPosition(i % 4 * 150 + 220, 165 - ((i - 8) / 4) * 150);
					}
				} else if (whatScreenNumberSelectMusic == 0) {
					for (int i = 0; i < 8; i++) {
						xuanzegequGroup.addActor(game.xuanzegequ_bottomList.get(i));
						game.xuanzegequ_bottomList.get(i).setPosition(i % 4 * 150 + 220, 165 - (i / 4) * 150);
					}
					for (int i = 8; i < 12; i++) {
						xuanzegequGroup.removeActor(game.xuanzegequ_bottomList.get(i));
					}
				}
			}
		});
		xuanzegequGroup.setPosition(0, 0);
		// --------------------------------------------选择歌曲 end-----------------------------------------
		xuanzegequGroup.toBack();
		game.muqing_button_choice.clear();
		game.muqing_button_choice.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Both branches raise the panel and reset muqing_button_free; only an unpressed
				// choice button gets setPress first.
				if (game.muqing_button_choice.ispress) {
					xuanzegequGroup.toFront();
					game.muqing_button_free.setDefault();
				} else {
					game.muqing_button_choice.setPress();
					game.muqing_button_free.setDefault();
					xuanzegequGroup.toFront();
				}
			}
		});
		// Stage order decides drawing: panel, bg, images, keys, then the buttons and tuzi; star
		// bursts added later draw over all of them.
		stage.addActor(game.bg);
		stage.addActor(yuanhuaGroup);
		stage.addActor(group);
		yuanhuaGroup.addActor(olist0);
		yuanhuaGroup.addActor(olist1);
		yuanhuaGroup.addActor(olist2);
		yuanhuaGroup.addActor(olist3);
		yuanhuaGroup.addActor(olist4);
		yuanhuaGroup.addActor(olist5);
		yuanhuaGroup.addActor(olist6);
		yuanhuaGroup.addActor(olist7);
		yuanhuaGroup.addActor(olist8);
		yuanhuaGroup.addActor(olist9);
		yuanhuaGroup.addActor(olist10);
		yuanhuaGroup.addActor(olist11);
		yuanhuaGroup.addActor(olist12);
		yuanhuaGroup.addActor(olist13);
		group.addActor(game.play_05);
		group.addActor(game.blackbg);
		stage.addActor(game.muqing_button_music);
		stage.addActor(game.muqing_button_return);
		group.setPosition(0, 0);
		group.addActor(game.muqing_patternlist.get(12));
		game.muqing_patternlist.get(12).setPosition(730, 430);
		group.addActor(game.piano_decorate);
		game.piano_decorate.setPosition(0, 427);
		// Each sits at y 130 and at a multiple of 77 minus 32, so it is tied to a boundary between
		// two keys; the multiples used are 0, 1, 3, 4, 6, 7, 8, 10, 11 and 13, skipping 2, 5, 9
		// and 12.
		game.while3List.get(0).setPosition(-32, 130);
		game.while3List.get(1).setPosition(whitefirstx + -32 + 77, 130);
		game.while3List.get(2).setPosition(whitefirstx + -32 + 231, 130);
		game.while3List.get(3).setPosition(whitefirstx + -32 + 308, 130);
		game.while3List.get(4).setPosition(whitefirstx + -32 + 462, 130);
		game.while3List.get(5).setPosition(whitefirstx + -32 + 539, 130);
		game.while3List.get(6).setPosition(whitefirstx + -32 + 616, 130);
		game.while3List.get(7).setPosition(whitefirstx + -32 + 770, 130);
		game.while3List.get(8).setPosition(whitefirstx + -32 + 847, 130);
		game.while3List.get(9).setPosition(whitefirstx + -32 + 1001, 130);

		stage.addActor(game.muqing_button_choice);
		stage.addActor(game.muqing_button_free);
		// Keys sit side by side at y 0, 77 apart; clear() strips the listeners and actions of an
		// earlier showing, so the listener added below is each key's first and only one.
		for (int i = 0; i < game.whileactorlist.size(); i++) {
			group.addActor(game.whileactorlist.get(i));
			game.whileactorlist.get(i).setPosition(whitefirstx + i * 77, 0);
			game.whileactorlist.get(i).clear();
		}
		// Added after the keys, so these draw over them within group.
		for (int i = 0; i < game.while3List.size(); i++) {
			group.addActor(game.while3List.get(i));
			game.while3List.get(i).clear();
		}
		stage.addActor(game.tuzi);
		game.tuzi.setScale(HALF_SCALE);
		game.play_05.setScale(HALF_SCALE);
		// Same spot the key 0 handler uses; each key i handler moves tuzi to -100 + 77*i and
		// play_05 to 77*i.
		game.tuzi.setPosition(-100, 122);
		game.play_05.setPosition(0, 192);
		// touchDown does all the work of a key: move the markers, mark it pressed, burst stars,
		// play sound i, then launch olist i. The drag listener calls this same handler through
		// getListeners().first().
		game.whileactorlist.get(0).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 0);
				game.tuzi.setPosition(-100, 122);// 0
				game.play_05.setPosition(0, 192);
				game.whileactorlist.get(0).setPress();
				// Star x for key i is 30 + whitefirstx + 77*i; for key 0 that is 30, 170.
				playStar(playwhitefirstx + whitefirstx + 0, playwhitey);
				game.soundlist.get(0).play();
				clickSongHandle(0);
				// 原画
				olist0.setPosition(game.whileactorlist.get(0).getX() + 35, game.whileactorlist.get(0).getY() + 127);
				// Rises straight up over 0.5 s to a random y from 350 to 520; the runnable runs
				// only after the move ends, so getX and getY read the final point.
				olist0.addAction(sequence(Actions.moveTo(olist0.getX(),
						MyUtil.RandomFloat(350, 520), 0.5f), run(new Runnable() {
					@Override
					public void run() {
						// 原画
						game.game.plist.add(game.game.pool_piano2.obtain());
						// Uses the newest plist entry, which is the one just added, and places it
						// at the landing point multiplied by game.fx and game.fy.
						game.game.plist.get(game.game.plist.size() - 1).setPosition(game.fx * olist0.getX(),
								game.fy * olist0.getY());
						playStar(olist0.getX(), olist0.getY());
						// Moves the image back over the key, ready for the next touch.
						olist0.setPosition(game.whileactorlist.get(0).getX() + 35, game.whileactorlist.get(0).getY() + 127);

					}
				})));
				// The super call records the press state that ClickListener needs for its own
				// touchUp and clicked handling.
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 0);
				
				// Only logs and passes on; nothing here undoes setPress on the key.
				super.touchUp(event, x, y, pointer, button);
			}
		});
		// Same steps as key 0, moved 77 to the right: tuzi at -23, play_05 at 77, stars at 107,
		// image from 112, 127.
		game.whileactorlist.get(1).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 1);
				game.tuzi.setPosition(-23, 122);// 1
				game.play_05.setPosition(77, 192);
				game.whileactorlist.get(1).setPress();
				playStar(playwhitefirstx + whitefirstx + 77, playwhitey);
				game.soundlist.get(1).play();
				clickSongHandle(1);
				// 原画
				olist1.setPosition(game.whileactorlist.get(1).getX() + 35, game.whileactorlist.get(1).getY() + 127);
				olist1.addAction(sequence(Actions.moveTo(olist1.getX(),
						MyUtil.RandomFloat(350, 520), 0.5f), run(new Runnable() {
					@Override
					public void run() {
						// 原画
						game.game.plist.add(game.game.pool_piano2.obtain());
						game.game.plist.get(game.game.plist.size() - 1).setPosition(game.fx * olist1.getX(),
								game.fy * olist1.getY());
						playStar(olist1.getX(), olist1.getY());
						olist1.setPosition(game.whileactorlist.get(1).getX() + 35, game.whileactorlist.get(1).getY() + 127);

					}
				})));
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 1);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(2).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 2);
				// Key 2: tuzi at 54 = -100 + 154, play_05 at 154.
				game.tuzi.setPosition(54, 122);// 2
				game.play_05.setPosition(154, 192);
				game.whileactorlist.get(2).setPress();
				playStar(playwhitefirstx + whitefirstx + 154, playwhitey);
				game.soundlist.get(2).play();
				clickSongHandle(2);
				// 原画
				olist2.setPosition(game.whileactorlist.get(2).getX() + 35, game.whileactorlist.get(2).getY() + 127);
				olist2.addAction(sequence(Actions.moveTo(olist2.getX(),
						MyUtil.RandomFloat(350, 520), 0.5f), run(new Runnable() {
					@Override
					public void run() {
						// 原画
						game.game.plist.add(game.game.pool_piano2.obtain());
						game.game.plist.get(game.game.plist.size() - 1).setPosition(game.fx * olist2.getX(),
								game.fy * olist2.getY());
						playStar(olist2.getX(), olist2.getY());
						olist2.setPosition(game.whileactorlist.get(2).getX() + 35, game.whileactorlist.get(2).getY() + 127);

					}
				})));
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 2);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(3).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 3);
				// Key 3: 77*3 = 231 gives tuzi at 131 and stars at x 261.
				game.tuzi.setPosition(131, 122);// 3
				game.play_05.setPosition(231, 192);
				game.whileactorlist.get(3).setPress();
				playStar(playwhitefirstx + whitefirstx + 231, playwhitey);
				game.soundlist.get(3).play();
				clickSongHandle(3);
				// 原画
				olist3.setPosition(game.whileactorlist.get(3).getX() + 35, game.whileactorlist.get(3).getY() + 127);
				olist3.addAction(sequence(Actions.moveTo(olist3.getX(),
						MyUtil.RandomFloat(350, 520), 0.5f), run(new Runnable() {
					@Override
					public void run() {
						// 原画
						game.game.plist.add(game.game.pool_piano2.obtain());
						game.game.plist.get(game.game.plist.size() - 1).setPosition(game.fx * olist3.getX(),
								game.fy * olist3.getY());
						playStar(olist3.getX(), olist3.getY());
						olist3.setPosition(game.whileactorlist.get(3).getX() + 35, game.whileactorlist.get(3).getY() + 127);

					}
				})));
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 3);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(4).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 4);
				game.tuzi.setPosition(208, 122);// 4
				game.play_05.setPosition(308, 192);
				game.whileactorlist.get(4).setPress();
				// Key 4: stars at 30 + 308 = 338, and olist4 starts at 308 + 35 = 343.
				playStar(playwhitefirstx + whitefirstx + 308, playwhitey);
				game.soundlist.get(4).play();
				clickSongHandle(4);
				// 原画
				olist4.setPosition(game.whileactorlist.get(4).getX() + 35, game.whileactorlist.get(4).getY() + 127);
				olist4.addAction(sequence(Actions.moveTo(olist4.getX(),
						MyUtil.RandomFloat(350, 520), 0.5f), run(new Runnable() {
					@Override
					public void run() {
						// 原画
						game.game.plist.add(game.game.pool_piano2.obtain());
						game.game.plist.get(game.game.plist.size() - 1).setPosition(game.fx * olist4.getX(),
								game.fy * olist4.getY());
						playStar(olist4.getX(), olist4.getY());
						olist4.setPosition(game.whileactorlist.get(4).getX() + 35, game.whileactorlist.get(4).getY() + 127);

					}
				})));
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 4);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(5).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 5);
				game.tuzi.setPosition(285, 122);// 5
				game.play_05.setPosition(385, 192);
				game.whileactorlist.get(5).setPress();
				playStar(playwhitefirstx + whitefirstx + 385, playwhitey);
				game.soundlist.get(5).play();
				clickSongHandle(5);
				// 原画
				olist5.setPosition(game.whileactorlist.get(5).getX() + 35, game.whileactorlist.get(5).getY() + 127);
				olist5.addAction(sequence(Actions.moveTo(olist5.getX(),
						MyUtil.RandomFloat(350, 520), 0.5f), run(new Runnable() {
					@Override
					public void run() {
						// 原画
						game.game.plist.add(game.game.pool_piano2.obtain());
						// The landing point of olist5 keeps x 420, so the plist entry's x is 420
						// times game.fx.
						game.game.plist.get(game.game.plist.size() - 1).setPosition(game.fx * olist5.getX(),
								game.fy * olist5.getY());
						playStar(olist5.getX(), olist5.getY());
						olist5.setPosition(game.whileactorlist.get(5).getX() + 35, game.whileactorlist.get(5).getY() + 127);

					}
				})));
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 5);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(6).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 6);
				game.tuzi.setPosition(362, 122);// 6
				game.play_05.setPosition(462, 192);
				game.whileactorlist.get(6).setPress();
				// Key 6: play_05 and the star offset both use 6*77 = 462.
				playStar(playwhitefirstx + whitefirstx + 462, playwhitey);
				game.soundlist.get(6).play();
				clickSongHandle(6);
				// 原画
				olist6.setPosition(game.whileactorlist.get(6).getX() + 35, game.whileactorlist.get(6).getY() + 127);
				olist6.addAction(sequence(Actions.moveTo(olist6.getX(),
						MyUtil.RandomFloat(350, 520), 0.5f), run(new Runnable() {
					@Override
					public void run() {
						// 原画
						game.game.plist.add(game.game.pool_piano2.obtain());
						game.game.plist.get(game.game.plist.size() - 1).setPosition(game.fx * olist6.getX(),
								game.fy * olist6.getY());
						playStar(olist6.getX(), olist6.getY());
						olist6.setPosition(game.whileactorlist.get(6).getX() + 35, game.whileactorlist.get(6).getY() + 127);

					}
				})));
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 6);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(7).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 7);
				game.tuzi.setPosition(439, 122);// 7
				game.play_05.setPosition(539, 192);
				game.whileactorlist.get(7).setPress();
				playStar(playwhitefirstx + whitefirstx + 539, playwhitey);
				// Sound list index matches the key index, so soundlist needs at least 14 entries
				// for keys 0 to 13.
				game.soundlist.get(7).play();
				clickSongHandle(7);
				// 原画
				olist7.setPosition(game.whileactorlist.get(7).getX() + 35, game.whileactorlist.get(7).getY() + 127);
				olist7.addAction(sequence(Actions.moveTo(olist7.getX(),
						MyUtil.RandomFloat(350, 520), 0.5f), run(new Runnable() {
					@Override
					public void run() {
						// 原画
						game.game.plist.add(game.game.pool_piano2.obtain());
						game.game.plist.get(game.game.plist.size() - 1).setPosition(game.fx * olist7.getX(),
								game.fy * olist7.getY());
						playStar(olist7.getX(), olist7.getY());
						olist7.setPosition(game.whileactorlist.get(7).getX() + 35, game.whileactorlist.get(7).getY() + 127);

					}
				})));
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 7);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(8).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 8);
				game.tuzi.setPosition(516, 122);// 8
				game.play_05.setPosition(616, 192);
				game.whileactorlist.get(8).setPress();
				playStar(playwhitefirstx + whitefirstx + 616, playwhitey);
				// Key 8: tuzi at 516, play_05 at 616, stars at 646.
				game.soundlist.get(8).play();
				clickSongHandle(8);
				// 原画
				olist8.setPosition(game.whileactorlist.get(8).getX() + 35, game.whileactorlist.get(8).getY() + 127);
				olist8.addAction(sequence(Actions.moveTo(olist8.getX(),
						MyUtil.RandomFloat(350, 520), 0.5f), run(new Runnable() {
					@Override
					public void run() {
						// 原画
						game.game.plist.add(game.game.pool_piano2.obtain());
						game.game.plist.get(game.game.plist.size() - 1).setPosition(game.fx * olist8.getX(),
								game.fy * olist8.getY());
						playStar(olist8.getX(), olist8.getY());
						olist8.setPosition(game.whileactorlist.get(8).getX() + 35, game.whileactorlist.get(8).getY() + 127);

					}
				})));
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 8);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(9).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 9);
				game.tuzi.setPosition(593, 122);// 9
				game.play_05.setPosition(693, 192);
				game.whileactorlist.get(9).setPress();
				// Key 9: stars at 30 + 693 = 723.
				playStar(playwhitefirstx + whitefirstx + 693, playwhitey);
				game.soundlist.get(9).play();
				clickSongHandle(9);
				// 原画
				olist9.setPosition(game.whileactorlist.get(9).getX() + 35, game.whileactorlist.get(9).getY() + 127);
				olist9.addAction(sequence(Actions.moveTo(olist9.getX(),
						MyUtil.RandomFloat(350, 520), 0.5f), run(new Runnable() {
					@Override
					public void run() {
						// 原画
						game.game.plist.add(game.game.pool_piano2.obtain());
						game.game.plist.get(game.game.plist.size() - 1).setPosition(game.fx * olist9.getX(),
								game.fy * olist9.getY());
						playStar(olist9.getX(), olist9.getY());
						olist9.setPosition(game.whileactorlist.get(9).getX() + 35, game.whileactorlist.get(9).getY() + 127);

					}
				})));
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 9);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(10).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 10);
				game.tuzi.setPosition(670, 122);// 10
				game.play_05.setPosition(770, 192);
				game.whileactorlist.get(10).setPress();
				playStar(playwhitefirstx + whitefirstx + 770, playwhitey);
				game.soundlist.get(10).play();
				// Key 10 passes its index to clickSongHandle, like every other key.
				clickSongHandle(10);
				// 原画
				olist10.setPosition(game.whileactorlist.get(10).getX() + 35, game.whileactorlist.get(10).getY() + 127);
				olist10.addAction(sequence(Actions.moveTo(olist10.getX(),
						MyUtil.RandomFloat(350, 520), 0.5f), run(new Runnable() {
					@Override
					public void run() {
						// 原画
						game.game.plist.add(game.game.pool_piano2.obtain());
						game.game.plist.get(game.game.plist.size() - 1).setPosition(game.fx * olist10.getX(),
								game.fy * olist10.getY());
						playStar(olist10.getX(), olist10.getY());
						olist10.setPosition(game.whileactorlist.get(10).getX() + 35, game.whileactorlist.get(10).getY() + 127);

					}
				})));
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 10);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(11).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 11);
				game.tuzi.setPosition(747, 122);// 11
				game.play_05.setPosition(847, 192);
				game.whileactorlist.get(11).setPress();
				// Key 11: stars at 877, image from 882, 127.
				playStar(playwhitefirstx + whitefirstx + 847, playwhitey);
				game.soundlist.get(11).play();
				clickSongHandle(11);
				// 原画
				olist11.setPosition(game.whileactorlist.get(11).getX() + 35, game.whileactorlist.get(11).getY() + 127);
				olist11.addAction(sequence(Actions.moveTo(olist11.getX(),
						MyUtil.RandomFloat(350, 520), 0.5f), run(new Runnable() {
					@Override
					public void run() {
						// 原画
						game.game.plist.add(game.game.pool_piano2.obtain());
						game.game.plist.get(game.game.plist.size() - 1).setPosition(game.fx * olist11.getX(),
								game.fy * olist11.getY());
						playStar(olist11.getX(), olist11.getY());
						olist11.setPosition(game.whileactorlist.get(11).getX() + 35, game.whileactorlist.get(11).getY() + 127);

					}
				})));
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 11);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(12).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 12);
				game.tuzi.setPosition(824, 122);// 12
				game.play_05.setPosition(924, 192);
				game.whileactorlist.get(12).setPress();
				// Key 12: stars at 954, tuzi at 824.
				playStar(playwhitefirstx + whitefirstx + 924, playwhitey);
				game.soundlist.get(12).play();
				clickSongHandle(12);
				// 原画
				olist12.setPosition(game.whileactorlist.get(12).getX() + 35, game.whileactorlist.get(12).getY() + 127);
				olist12.addAction(sequence(Actions.moveTo(olist12.getX(),
						MyUtil.RandomFloat(350, 520), 0.5f), run(new Runnable() {
					@Override
					public void run() {
						// 原画
						game.game.plist.add(game.game.pool_piano2.obtain());
						game.game.plist.get(game.game.plist.size() - 1).setPosition(game.fx * olist12.getX(),
								game.fy * olist12.getY());
						playStar(olist12.getX(), olist12.getY());
						olist12.setPosition(game.whileactorlist.get(12).getX() + 35, game.whileactorlist.get(12).getY() + 127);

					}
				})));
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 12);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(13).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 13);
				game.tuzi.setPosition(901, 122);// 13
				game.play_05.setPosition(1001, 192);
				game.whileactorlist.get(13).setPress();
				// Key 13 is the last one given a listener; its stars land at 1031, past the 1024
				// width of the viewport.
				playStar(playwhitefirstx + whitefirstx + 1001, playwhitey);
				game.soundlist.get(13).play();
				clickSongHandle(13);
				// 原画
				olist13.setPosition(game.whileactorlist.get(13).getX() + 35, game.whileactorlist.get(13).getY() + 127);
				olist13.addAction(sequence(Actions.moveTo(olist13.getX(),
						MyUtil.RandomFloat(350, 520), 0.5f), run(new Runnable() {
					@Override
					public void run() {
						// 原画
						game.game.plist.add(game.game.pool_piano2.obtain());
						game.game.plist.get(game.game.plist.size() - 1).setPosition(game.fx * olist13.getX(),
								game.fy * olist13.getY());
						playStar(olist13.getX(), olist13.getY());
						olist13.setPosition(game.whileactorlist.get(13).getX() + 35, game.whileactorlist.get(13).getY() + 127);

					}
				})));
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 13);
				super.touchUp(event, x, y, pointer, button);
			}
		});

		// Replaces listeners from earlier showings so one drag doesn't fire the routing twice.
		group.clearListeners();
		group.addListener(new ClickListener() {
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				System.out.println("group");
				for (int i = 0; i < game.whileactorlist.size(); i++) {
					if (x > whitefirstx + (i * 77) && x < whitefirstx + ((i + 1) * 77)) {
						if (Math.abs(x - (whitefirstx + (i * 77))) >= 10) {
							// A key already marked pressed stops the whole drag event, so staying
							// inside one key plays its sound once.
							if (game.whileactorlist.get(i).ispress) {
								return;
							}
							((ClickListener) game.whileactorlist.get(i).getListeners()
									.first())
									.touchDown(event, x, y, pointer, pointer);
							// Releases the keys after i up to index 11, then the keys before it
							// down to 0.
							for (int j = i + 1; j <= 11; j++) {
								((ClickListener) game.whileactorlist.get(j)
										.getListeners().first()).touchUp(
										event, x, y, pointer, pointer);
							}
							for (int j = i - 1; j >= 0; j--) {
								((ClickListener) game.whileactorlist.get(j)
										.getListeners().first()).touchUp(
										event, x, y, pointer, pointer);
							}
						}
					}
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Spans don't overlap, so at most one key matches and the loop stops there; an x
				// exactly on a boundary, such as 77, matches none.
				for (int i = 0; i < game.whileactorlist.size(); i++) {
					if (x > whitefirstx + (i * 77) && x < whitefirstx + ((i + 1) * 77)) {
						((ClickListener) game.whileactorlist.get(i).getListeners().first())
								.touchUp(event, x, y, pointer, pointer);
						break;
					}
				}
				super.touchUp(event, x, y, pointer, button);
			}

		});

	}

	/**
	 * Spawns 40 pooled stars with origin at x, y. Each one moves, rotates and shrinks to zero
	 * together over its own random time from 0.5 to 1 s, then leaves the stage and returns to
	 * poolxingxing. Stars go on the stage itself, so they draw over every actor added before them.
	 */
	private void playStar(float x, float y) {
		for (int i = 0; i < 40; i++) {
			final Image star = game.poolxingxing.obtain();
			// Stars ignore touches, so they cannot swallow taps and drags on the keys.
			star.setTouchable(Touchable.disabled);
			// Pooled stars come back at scale 0 from the last burst, so scale is reset before
			// reuse.
			star.setScale(1f);
			star.setPosition(x - star.getOriginX(), y - star.getOriginY());
			float duration = MyUtil.RandomFloat(0.5f, 1.0f);
			// The same random value is used for the x move and the rotation in degrees: -120 moves
			// 120 left and turns 120 degrees clockwise.
			float xx = MyUtil.RandomInt(-200, 200);
			MoveByAction move = Actions.moveBy(xx, MyUtil.RandomInt(-200, 200), duration);
			ScaleToAction scale = Actions.scaleTo(0f, 0f, duration);
			RotateByAction rotateBy = Actions.rotateBy(xx, duration);
			RunnableAction runn = run(new Runnable() {
				@Override
				public void run() {
					// Removal comes before free, so a star taken from the pool again is not still
					// a child of the stage.
					star.remove();
					game.poolxingxing.free(star);
				}
			});

			star.addAction(sequence(Actions.parallel(rotateBy, move, scale), runn));
			stage.addActor(star);
		}
	}
	/**
	 * Works like playStar, but the stars join yuanhuaGroup, so they draw under group's keys; their
	 * touchable setting is left as it is.
	 */
	private void playStaryuanhua(float x, float y) {// 原画的星星
		for (int i = 0; i < 40; i++) {
			final Image star = game.poolxingxing.obtain();
			star.setScale(1f);
			star.setPosition(x - star.getOriginX(), y - star.getOriginY());
			float duration = MyUtil.RandomFloat(0.5f, 1.0f);
			float xx = MyUtil.RandomInt(-200, 200);
			MoveByAction move = Actions.moveBy(xx, MyUtil.RandomInt(-200, 200), duration);
			ScaleToAction scale = Actions.scaleTo(0f, 0f, duration);
			RotateByAction rotateBy = Actions.rotateBy(xx, duration);
			RunnableAction runn = run(new Runnable() {
				@Override
				public void run() {
					star.remove();
					game.poolxingxing.free(star);
				}
			});

			star.addAction(sequence(Actions.parallel(rotateBy, move, scale), runn));
			yuanhuaGroup.addActor(star);
		}
	}

	/**
	 * Takes the index of the key that was just touched.
	 */
	private void clickSongHandle(int songIndex) {
	}

	@Override
	public void resize(int width, int height) {
	}

	// Called when the screen should release all resources.
	@Override
	public void dispose() {

	}

	@Override
	public void hide() {
		// show() makes a new batch and stage each time, so those of this showing are freed here.
		batch.dispose();
		// Stage.dispose frees the stage's own batch and clears the actors from it; the shared
		// actors stay with game for the next showing.
		stage.dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

}
