/*
 * Runs one xylophone practice screen: eight key actors sound a note, throw a burst of stars and
 * are checked against a song given as a dash-separated list of key numbers. show() builds a fresh
 * batch and stage, then createSubject(game.whatguan) rebuilds the whole scene and wires every
 * listener before beginSong() labels the balloons. Each matching key press goes through
 * clickSongHandle, which moves songindex forward, marks and relabels five balloons in blocks of
 * five, and calls shenliPop when the last note is hit. The win panel's buttons either restart the
 * same song or move game.whatguan on and rebuild. A two-page song tile panel sits behind the play
 * area until the choice button brings it forward.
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
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;
import java.util.Random;

public class Screen1 implements Screen{
	public SpriteBatch batch;
	/**
	 * Shared holder of the actors, sounds, star pool and the whatguan song index that this screen
	 * reads and changes.
	 */
	XyloStage game;


	public Screen1(XyloStage game){
		this.game = game;
	}

	Music music2;

	/**
	 * Percent of the current song played so far, set in clickSongHandle with integer division.
	 */
	int songprogress;
	@Override
	public void render(float delta) {
		// Set again every frame, so input always reaches the stage made by the latest show().
		Gdx.input.setInputProcessor(stage);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		batch.end();
		// Puts the batch projection into window pixels before the empty begin/end pair that
		// follows.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.begin();
		batch.end();
		
	}
	
	
	@Override
	public void resize(int width, int height) {
		
	}

	/**
	 * Resets the counters and the tile page, and builds a 1024x576 stage stretched to the window;
	 * every position in this file is in that 1024x576 space.
	 */
	@Override
	public void show() {
		System.out.println("show");
		successCount =0;
		songprogress = 0;

		batch = new SpriteBatch();
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576,
				new OrthographicCamera());
		
		whatScreenNumberSelectMusic = 0;
		stage = new Stage(viewport);
		createSubject(game.whatguan);
		
	}

	/**
	 * Rebuilds the screen for song number subject, 0 to 11; any other value keeps the string
	 * chosen last time. It runs from show() and again from the next button, so each actor's
	 * clear() below drops the listeners and actions added by the earlier run. Otherwise one tap
	 * would fire several handlers.
	 */
	public void createSubject(int subject) {
		// Empties the stage root. The three groups are fields that outlive this call, so they are
		// cleared and refilled on their own below.
		stage.clear();
		game.bg.clear();

		if (subject == 0) {
			xiaomaole = xiaoxingxing;
		} else if (subject == 1) {
			xiaomaole = xiaomaole2;
		} else if (subject == 2) {
			xiaomaole = yifengqian;
		} else if (subject == 3) {
			xiaomaole = zhaopengyou;
		} else if (subject == 4) {
			xiaomaole = liangzilaohu;
		} else if (subject == 5) {
			xiaomaole = haowowo;
		} else if (subject == 6) {
			xiaomaole = xiaomaomi;
		} else if (subject == 7) {
			xiaomaole = xiaojingyu;
		} else if (subject == 8) {
			xiaomaole = woyaoshangyaoeryuan;
		} else if (subject == 9) {
			xiaomaole = xiaohuagou;
		} else if (subject == 10) {
			xiaomaole = diushoujian;
		} else if (subject == 11) {
			xiaomaole = budaoweng;
		}
		
		
		
		group.clear();
		// Splits the string into 1-based key numbers, e.g. "1-1-5" gives 1, 1, 5; an entry that is
		// not a whole number makes Integer.valueOf throw.
		xiaomaoleArray = xiaomaole.split("-");
		System.out.println("xiaomaolelist.size=>" + xiaomaoleArray.length);
		xiaomaoleList.clear();
		for (int i = 0; i < xiaomaoleArray.length; i++) {
			System.out.print(xiaomaoleArray[i] + " ");
			xiaomaoleList.add(Integer.valueOf(xiaomaoleArray[i]));
		}
		
		// The win panel is added before the group holding the background, so it stays underneath
		// until shenliPop calls toFront on it.
		stage.addActor(shenliGroup);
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
		// Stars are parked below the screen until shenliPop moves them to their slots.
		game.shengli_star_01.setPosition(0, -100);
		game.shengli_star_02.setPosition(0, -100);
		game.shengli_star_03.setPosition(0, -100);
		
		stage.addActor(xuanzegequGroup);
		// Emptied first, so tiles 8 to 11 left from the second page of an earlier showing don't
		// sit over the first page.
		xuanzegequGroup.clearChildren();
		xuanzegequGroup.addActor(game.xuanzegequ_bottom);
	
		xuanzegequGroup.addActor(game.left);
		xuanzegequGroup.addActor(game.right);
		
		// First tile page in two rows of four, 150 apart, e.g. i = 5 gives x = 220 + 1*150 = 370
		// and y = 185 - 1*150 = 35.
		for (int i = 0; i < 8; i++) {
			xuanzegequGroup.addActor(game.xuanzegequ_bottomList.get(i));
			game.xuanzegequ_bottomList.get(i).setPosition(220 + i % 4 * 150, 185 - i / 4 * 150);
		}
		
		game.left.clear();
		// Steps the page index 0 to 1 to 0; page 1 shows tiles 8 to 11 in one row placed by i - 8,
		// and page 0 shows tiles 0 to 7 again.
		game.left.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				whatScreenNumberSelectMusic++;
				if (whatScreenNumberSelectMusic >= 2) {
					whatScreenNumberSelectMusic = 0;
				}
				if (whatScreenNumberSelectMusic == 1) {
					for (int i = 0; i < 8; i++) {
						xuanzegequGroup.removeActor(game.xuanzegequ_bottomList
								.get(i));
					}
					for (int i = 8; i < 12; i++) {
						xuanzegequGroup.addActor(game.xuanzegequ_bottomList
								.get(i));
						game.xuanzegequ_bottomList.get(i).setPosition(
								220 + (i - 8) % 4 * 150, 185 - (i - 8) / 4 * 150);
					}
				}else if(whatScreenNumberSelectMusic ==0){
					for (int i = 0; i < 8; i++) {
						xuanzegequGroup.addActor(game.xuanzegequ_bottomList
								.get(i));
						game.xuanzegequ_bottomList.get(i).setPosition(
								220 + i % 4 * 150, 185 - i / 4 * 150);
					}
					for (int i = 8; i < 12; i++) {
						xuanzegequGroup.removeActor(game.xuanzegequ_bottomList.get(i));
					}
				}
			}
		});
		
		game.right.clear();
		game.right.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				// Steps the index the other way, 0 to -1 (wrapped to 1) to 0; with only two pages
				// this flips the page just as the left button does.
				whatScreenNumberSelectMusic--;
				if (whatScreenNumberSelectMusic <= -1) {
					whatScreenNumberSelectMusic = 1;
				}
				if (whatScreenNumberSelectMusic == 1) {
					for (int i = 0; i < 8; i++) {
						xuanzegequGroup.removeActor(game.xuanzegequ_bottomList
								.get(i));
					}
					for (int i = 8; i < 12; i++) {
						xuanzegequGroup.addActor(game.xuanzegequ_bottomList
								.get(i));
						game.xuanzegequ_bottomList.get(i).setPosition(
								220 + (i - 8) % 4 * 150, 185 - (i - 8) / 4 * 150);
					}
				}else if(whatScreenNumberSelectMusic ==0){
					for (int i = 0; i < 8; i++) {
						xuanzegequGroup.addActor(game.xuanzegequ_bottomList
								.get(i));
						game.xuanzegequ_bottomList.get(i).setPosition(
								220 + i % 4 * 150, 185 - i / 4 * 150);
					}
					for (int i = 8; i < 12; i++) {
						xuanzegequGroup.removeActor(game.xuanzegequ_bottomList.get(i));
					}
				}
				
			}
		});
		
		xuanzegequGroup.setPosition(0, 0);
		// Keeps the tile panel below the win panel until the choice button brings it forward.
		xuanzegequGroup.toBack();
		
		
		stage.addActor(group);
		group.addActor(game.bg);
		group.addActor(game.muqing_stick_01);
		group.addActor(game.muqing_stick_02);
		game.muqing_stick_01.setScaleX(1.09f);
		game.muqing_stick_02.setScaleX(1.1f);
		game.muqing_stick_01.setPosition(70, 145);
		game.muqing_stick_02.setPosition(70, 275);
		group.addActor(game.muqing_patternlist.get(game.whatguan));
		// Aligns the picture's top edge with the top of the 576-high stage.
		game.muqing_patternlist.get(game.whatguan).setPosition(50,576-game.muqing_patternlist.get(game.whatguan).getHeight());
		
		
		// Five balloons stand 90 apart from x = 400 to 760. The bob targets and durations are
		// worked out once, when the action is built, so each balloon repeats the same two moves
		// forever.
		ba1 = new BalloonActor(game.game);
		ba1.setPosition(400, 370);
		stage.addActor(ba1);
		ba1.clear();
		ba1.addAction(Actions.forever(Actions.sequence(
					Actions.moveTo(ba1.getX(), MyUtil.RandomInt(400, 420),MyUtil.RandomFloat(1.2f, 2)),
					Actions.moveTo(ba1.getX(), MyUtil.RandomInt(330, 370),MyUtil.RandomFloat(1.2f, 2))
			)
		));
		
		ba2 = new BalloonActor(game.game);
		ba2.setPosition(490, 370);
		stage.addActor(ba2);
		ba2.addAction(Actions.forever(Actions.sequence(
					Actions.moveTo(ba2.getX(), MyUtil.RandomInt(400, 420),MyUtil.RandomFloat(1.2f, 2)),
					Actions.moveTo(ba2.getX(), MyUtil.RandomInt(330, 370),MyUtil.RandomFloat(1.2f, 2))
			)
		));
		
		ba3 = new BalloonActor(game.game);
		ba3.setPosition(580, 370);
		stage.addActor(ba3);
		ba3.addAction(Actions.forever(Actions.sequence(
					Actions.moveTo(ba3.getX(), MyUtil.RandomInt(400, 420),MyUtil.RandomFloat(1.2f, 2)),
					Actions.moveTo(ba3.getX(), MyUtil.RandomInt(330, 370),MyUtil.RandomFloat(1.2f, 2))
			)
		));
		
		ba4 = new BalloonActor(game.game);
		ba4.setPosition(670, 370);
		stage.addActor(ba4);
		ba4.addAction(Actions.forever(Actions.sequence(
					Actions.moveTo(ba4.getX(), MyUtil.RandomInt(400, 420),MyUtil.RandomFloat(1.2f, 2)),
					Actions.moveTo(ba4.getX(), MyUtil.RandomInt(330, 370),MyUtil.RandomFloat(1.2f, 2))
			)
		));
		
		ba5 = new BalloonActor(game.game);
		ba5.setPosition(760, 370);
		stage.addActor(ba5);
		ba5.addAction(Actions.forever(Actions.sequence(
					Actions.moveTo(ba5.getX(), MyUtil.RandomInt(400, 420),MyUtil.RandomFloat(1.2f, 2)),
					Actions.moveTo(ba5.getX(), MyUtil.RandomInt(330, 370),MyUtil.RandomFloat(1.2f, 2))
			)
		));
		
		// Added after the play group, so these buttons draw and take touches above it.
		stage.addActor(game.muqing_button_choice);
		stage.addActor(game.muqing_button_free);
		game.muqing_button_choice.setPress();
		stage.addActor(game.homeImage);
		stage.addActor(game.muqing_button_music);

		
		group.setPosition(0, 0);
		game.muqing_button_choice.clear();
		// Brings the tile panel to the front; if the choice button was not pressed yet, it first
		// marks it pressed and the free button as not pressed.
		game.muqing_button_choice.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				if (game.muqing_button_choice.ispress) {
					xuanzegequGroup.toFront();
				} else {
					game.muqing_button_choice.setPress();
					game.muqing_button_free.setDefault();
					xuanzegequGroup.toFront();
				}
			}
		});
		
		// Keys start at whitefirstx + 100 and are 90 apart, so with whitefirstx = 0 they sit at x
		// = 100, 190, ... 730. clear() leaves each key with only the listener added below, which
		// the drag handler relies on.
		for (int i = 0; i < game.xyloactorlist.size(); i++) {
			group.addActor(game.xyloactorlist.get(i));
			game.xyloactorlist.get(i).clear();
			game.xyloactorlist.get(i).setPosition(whitefirstx + 100 + i * 90, 120);
		}

		// Marks the key pressed and throws stars from its middle (x + 40, half the hit actor's
		// height up) when the hit actor has a name, otherwise from the event's x, y. The press is
		// then checked against the song before the key's sound plays. Calling super lets
		// ClickListener track the press.
		game.xyloactorlist.get(0).addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("sssss" + 0);
				game.xyloactorlist.get(0).setPress();
				if (event.getTarget().getName() != null) {
					playStar(game.xyloactorlist.get(0).getX()+40, game.xyloactorlist.get(0).getY() + event.getTarget().getHeight() / 2);
				} else {
					playStar(x, y);
				}
				clickSongHandle(0);
				game.soundlist.get(0).play();
				return super.touchDown(event, x, y, pointer, button);
			}

			// Only logs and hands the release to ClickListener; the pressed mark set in touchDown
			// is not cleared here.
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("dddd" + 0);
				super.touchUp(event, x, y, pointer, button);
			}

		});

		
		
		// Same handler as key 0, for key index 1 and its sound.
		game.xyloactorlist.get(1).addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("sssss" + 1);
				game.xyloactorlist.get(1).setPress();
				if (event.getTarget().getName() != null) {
					playStar(game.xyloactorlist.get(1).getX()+40, game.xyloactorlist.get(1).getY() + event.getTarget().getHeight() / 2);
				} else {
					playStar(x, y);
				}
				clickSongHandle(1);
				game.soundlist.get(1).play();
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("dddd" + 1);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		
		// Same handler as key 0, for key index 2.
		game.xyloactorlist.get(2).addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("sssss" + 2);
				game.xyloactorlist.get(2).setPress();
				if (event.getTarget().getName() != null) {
					playStar(game.xyloactorlist.get(2).getX()+40, game.xyloactorlist.get(2).getY() + event.getTarget().getHeight() / 2);
				} else {
					playStar(x, y);
				}
				clickSongHandle(2);
				game.soundlist.get(2).play();
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("dddd" + 2);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		
		// Same handler as key 0, for key index 3.
		game.xyloactorlist.get(3).addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("sssss" + 3);
				game.xyloactorlist.get(3).setPress();
				if (event.getTarget().getName() != null) {
					playStar(game.xyloactorlist.get(3).getX()+40, game.xyloactorlist.get(3).getY() + event.getTarget().getHeight() / 2);
				} else {
					playStar(x, y);
				}
				clickSongHandle(3);
				game.soundlist.get(3).play();
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("dddd" + 3);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		
		// Same handler as key 0, for key index 4.
		game.xyloactorlist.get(4).addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("sssss" + 4);
				game.xyloactorlist.get(4).setPress();
				if (event.getTarget().getName() != null) {
					playStar(game.xyloactorlist.get(4).getX()+40, game.xyloactorlist.get(4).getY() + event.getTarget().getHeight() / 2);
				} else {
					playStar(x, y);
				}
				clickSongHandle(4);
				game.soundlist.get(4).play();
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("dddd" + 4);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		
		// Same handler as key 0, for key index 5.
		game.xyloactorlist.get(5).addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("sssss" + 5);
				game.xyloactorlist.get(5).setPress();
				if (event.getTarget().getName() != null) {
					playStar(game.xyloactorlist.get(5).getX()+40, game.xyloactorlist.get(5).getY() + event.getTarget().getHeight() / 2);
				} else {
					playStar(x, y);
				}
				clickSongHandle(5);
				game.soundlist.get(5).play();
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("dddd" + 5);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		
		// Same handler as key 0, for key index 6.
		game.xyloactorlist.get(6).addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("sssss" + 6);
				game.xyloactorlist.get(6).setPress();
				if (event.getTarget().getName() != null) {
					playStar(game.xyloactorlist.get(6).getX()+40, game.xyloactorlist.get(6).getY() + event.getTarget().getHeight() / 2);
				} else {
					playStar(x, y);
				}
				clickSongHandle(6);
				game.soundlist.get(6).play();
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("dddd" + 6);
				super.touchUp(event, x, y, pointer, button);
			}
		});

		
		// Same handler as key 0, for key index 7.
		game.xyloactorlist.get(7).addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("sssss" + 7);
				game.xyloactorlist.get(7).setPress();
				if (event.getTarget().getName() != null) {
					playStar(game.xyloactorlist.get(7).getX()+40, game.xyloactorlist.get(7).getY() + event.getTarget().getHeight() / 2);
				} else {
					playStar(x, y);
				}
				clickSongHandle(7);
				game.soundlist.get(7).play();
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("dddd" + 7);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		// Lets a finger slide across the keys. The x in the group's frame is matched to key slot
		// i, spanning whitefirstx + 100 + 90i to the next key. The key fires only once the finger
		// is at least 30 into the slot: x = 250 lands in slot 1 (190 to 280) and 60 ≥ 30 fires it,
		// while x = 200 is only 10 in and is ignored.
		group.clearListeners();
		group.addListener(new ClickListener() {
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				for (int i = 0; i < game.xyloactorlist.size(); i++) {
					if (x > (whitefirstx + 100 + i * 90)&& x < (whitefirstx + 100 + (i + 1) * 90)) {
						if (Math.abs(x - (whitefirstx + 100 + i * 90)) >= 30) {
							// An already pressed key is not fired again, so holding still on one
							// key does not repeat its note.
							if (game.xyloactorlist.get(i).ispress) {
								return;
							} else {
								((ClickListener) game.xyloactorlist.get(i)
										.getListeners().first()).touchDown(
										event, x, y, pointer, pointer);
								// After firing the key under the finger, every other key gets
								// touchUp through its first listener, the ClickListener added
								// above.
								for (int ii = i + 1; ii <= 7; ii++) {
									((ClickListener) game.xyloactorlist.get(ii)
											.getListeners().first()).touchUp(
											event, x, y, pointer, pointer);
								}
								for (int ii = i - 1; ii >= 0; ii--) {
									((ClickListener) game.xyloactorlist.get(ii)
											.getListeners().first()).touchUp(
											event, x, y, pointer, pointer);
								}
							}
						}

					}
				}
			}
		});
		
		
		// The replay button pulses forever. On click it stops the star animations and slides the
		// win panel out to x = 2048 in 0.5 s. Only then does it restart the song from the first
		// note and push the panel back.
		game.shengli_again_01.clear();
		game.shengli_again_01.addAction(Actions.forever(
				Actions.sequence(
				Actions.scaleTo(1.1f, 1.1f,0.5f),
				Actions.scaleTo(1f, 1f,0.5f)
				)));
		game.shengli_again_01.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				System.out.println("dfdfdfdfd");
				game.shengli_star_01.clear();
				game.shengli_star_02.clear();
				game.shengli_star_03.clear();
				shenliGroup.addAction(Actions.sequence(
						Actions.moveTo(2048, 0,0.5f),
						Actions.run(new Runnable() {
							
							@Override
							public void run() {
								songindex = 0;
								beginSong();
								
								shenliGroup.toBack();
							}
						})
						
						));
			}
 		});
		
		
		game.shengli_next_01.clear();
		game.shengli_next_01.addAction(Actions.forever(
				Actions.sequence(
				Actions.scaleTo(1.1f, 1.1f,0.5f),
				Actions.scaleTo(1f, 1f,0.5f)
				)));
		// On click the next button slides the panel out, then advances game.whatguan, wrapping 11
		// to 0. It then rebuilds the whole screen for that song.
		game.shengli_next_01.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				System.out.println("dfdfdfdfd");
				game.shengli_star_01.clear();
				game.shengli_star_02.clear();
				game.shengli_star_03.clear();
				shenliGroup.addAction(Actions.sequence(
						Actions.moveTo(2048, 0,0.5f),
						Actions.run(new Runnable() {
							
							@Override
							public void run() {
								game.whatguan++;
								if(game.whatguan>=12){
									game.whatguan=0;
								}
								songindex = 0;
								createSubject(game.whatguan);
							}
						})
						
						));
			}
 		});
		
		
		
		// Labels the balloons for the first notes once all listeners are in place.
		beginSong();
	}

	
	/**
	 * Loads the first five notes as 0-based key indices into rowList and shows the first four on
	 * ba1 to ba4. ba5 is sent back and gets its label only when the first note is hit. The song
	 * needs at least five notes; every string below has more.
	 */
	private void beginSong() {
		songindex = 0;
		rowList.clear();
		if (songindex > xiaomaoleList.size()) {
			songindex = 0;

		}
		for (int i = songindex; i < (songindex + 5); i++) {
			rowList.add(xiaomaoleList.get(i) - 1);
		}
		ba1.setNumTr(rowList.get(0));
		ba2.setNumTr(rowList.get(1));
		ba3.setNumTr(rowList.get(2));
		ba4.setNumTr(rowList.get(3));
		ba5.toBack();
		ba1.setDefault();
		ba2.setDefault();
		ba3.setDefault();
		ba4.setDefault();
	}
	/**
	 * Handles a key press against the song. Once the song is done, or the key is wrong, it does
	 * nothing, and the caller still plays the sound. A right key marks the balloon at songindex %
	 * 5 and advances. Each time songindex reaches a multiple of five, up to five next notes are
	 * loaded and as many balloons relabelled. For a 32-note song, after note 30 only ba1 and ba2
	 * get new labels and the rest keep the old ones.
	 */
	private void clickSongHandle(int numberTr) {
		if(songindex >= xiaomaoleList.size()){
			return;
		}
		
		// Song entries are 1-based key numbers, so 1 stands for key index 0.
		if (numberTr == xiaomaoleList.get(songindex) - 1) {			
			if (songindex % 5 == 0) {
				ba1.setPress();
				// Showing ba5's note only after the first hit of each block keeps it hidden at the
				// start of the song.
				if (rowList.size() == 5) {
					ba5.setNumTr(rowList.get(4));
					ba5.setDefault();
				}
			}else if (songindex % 5 == 1) {
				ba2.setPress();
			}else if (songindex % 5 == 2) {
				ba3.setPress();
			}else if (songindex % 5 == 3) {
				ba4.setPress();
			}else if (songindex % 5 == 4) {
				ba5.setPress();
			}
			songindex++;
			// Integer percent, e.g. 8 of 32 notes gives 800 / 32 = 25, and 3 of 32 gives 9.
			songprogress = (songindex *100)/xiaomaoleList.size();
			System.out.println("songindex"+songindex +" size="+xiaomaoleList.size());
			// At the end, songindex equals the size; if that is a multiple of five, the block
			// below loads an empty list and relabels nothing.
			if(songindex >= xiaomaoleList.size()){
				shenliPop();
			}
			if (songindex % 5 == 0) {
				rowList.clear();
				for (int i = songindex; (i < (songindex + 5))&&(i<xiaomaoleList.size()); i++) {
					rowList.add(xiaomaoleList.get(i) - 1);
				}
				if (rowList.size() == 5) {
					ba1.setNumTr(rowList.get(0));
					ba2.setNumTr(rowList.get(1));
					ba3.setNumTr(rowList.get(2));
					ba4.setNumTr(rowList.get(3));
					ba1.setDefault();
					ba2.setDefault();
					ba3.setDefault();
					ba4.setDefault();
				}else if(rowList.size() == 4){
					ba1.setNumTr(rowList.get(0));
					ba2.setNumTr(rowList.get(1));
					ba3.setNumTr(rowList.get(2));
					ba4.setNumTr(rowList.get(3));
					ba1.setDefault();
					ba2.setDefault();
					ba3.setDefault();
					ba4.setDefault();
				}else if(rowList.size() == 3){
					ba1.setNumTr(rowList.get(0));
					ba2.setNumTr(rowList.get(1));
					ba3.setNumTr(rowList.get(2));
					ba1.setDefault();
					ba2.setDefault();
					ba3.setDefault();
				}else if(rowList.size() == 2){
					ba1.setNumTr(rowList.get(0));
					ba2.setNumTr(rowList.get(1));
					ba1.setDefault();
					ba2.setDefault();
				}else if(rowList.size() == 1){
					ba1.setNumTr(rowList.get(0));
					ba1.setDefault();
				}
			}
		}
		
	}

	/**
	 * Shows the win panel. The stars are reset to scale 0 at their slots. Old actions are dropped
	 * so a leftover slide cannot pull against this one, and the panel slides in from x = -1024 to
	 * 0 over 0.5 s in front of everything. A sound then plays and the stars grow in turn at 0, 0.5
	 * and 1 s before pulsing forever.
	 */
	public void shenliPop(){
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
		shenliGroup.addAction(Actions.sequence(
				Actions.moveTo(0, 0,0.5f),
				Actions.run(new Runnable() {
					
					@Override
					public void run() {
						game.wrList.get(2).play();
						game.shengli_star_01.addAction(Actions.sequence(
								Actions.scaleTo(1, 1,0.5f),
								Actions.forever(
										Actions.sequence(
										Actions.scaleTo(1.1f, 1.1f,0.5f),
										Actions.scaleTo(1f, 1f,0.5f)
										)
										)
								));
						game.shengli_star_02.addAction(
								Actions.sequence(
								Actions.scaleTo(0, 0,0.5f),
								Actions.scaleTo(1, 1,0.5f),
								Actions.forever(
										Actions.sequence(
										Actions.scaleTo(1.1f, 1.1f,0.5f),
										Actions.scaleTo(1f, 1f,0.5f)
										)
										)
								));
						game.shengli_star_03.addAction(
								Actions.sequence(
										Actions.scaleTo(0, 0,1),
								Actions.scaleTo(1, 1,0.5f),
								Actions.forever(
										Actions.sequence(
										Actions.scaleTo(1.1f, 1.1f,0.5f),
										Actions.scaleTo(1f, 1f,0.5f)
										)
										)
								));
					}
				})
				));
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

	
	@Override
	public void dispose() {
		
	}

	BalloonActor ba1;
	BalloonActor ba2;
	BalloonActor ba3;
	BalloonActor ba4;
	BalloonActor ba5;
	Stage stage;
	Label lName;
	int k = 1;
	int isShake = 0;
	float offsetX = 0;
	float offsetY = 0;
	

	int successCount = 0;

	int guan = 0;

	/**
	 * Base x shared by the key layout and the drag hit test, so changing it moves both together.
	 */
	float whitefirstx = 0;
	float playwhitefirstx = 30;
	float playwhitey = 120;

	/**
	 * Holds the background, sticks, song picture and keys; its listener handles dragging across
	 * the keys.
	 */
	Group group = new Group();
	/**
	 * Win panel with its backdrop, light, two buttons and three stars, slid in and out as one
	 * unit.
	 */
	Group shenliGroup = new Group();
	/**
	 * Song tile panel with its arrows and one page of tiles.
	 */
	Group xuanzegequGroup = new Group();
	
	String[] xiaomaoleArray;
	/**
	 * Note string of the current song; each string below is dash-separated key numbers from 1 to
	 * 8.
	 */
	String xiaomaole = "";

	String xiaomaole2 = "1-1-3-3-" + "5-5-5-5-6-6-6-8-5-4-4-6-6-3-3-3-3-2-2-2-2-"
			+ "5-5-1-1-1-3-" + "5-5-5-5-6-6-6-8-5-4-4-4-6-3-3-3-3-3-2-2-2-3-1";

	String xiaoxingxing = "1-1-5-5-6-6-5-4-4-3-3-2-2-1-" + "5-5-4-4-3-3-2-"
			+ "5-5-4-4-3-3-2-1-1-" + "5-5-6-6-5-4-4-3-3-2-2-1";

	String yifengqian = "5-8-6-8-5-3-5-2-3-5-3-5-6-8-" + "5-6-5-3-5-1-"
			+ "3-2-3-2-1-2-3-" + "6-5-3-5-6-5-8-6-5-3-5-2-5-2-3-2";

	String zhaopengyou = "5-6-5-6-5-6-5-5-8-7-6-5-3-5-5-3-4-5-5-3-5-5-3-4-5-5-3-" + "1-4-3-2-1-2-"
			+ "1";

	String liangzilaohu = "1-2-3-1-1-2-3-1-3-4-5-3-4-5-5-6-5-4-3-1-5-6-5-4-3-1-1-5-1-1-5-1";

	String haowowo = "3-3-3-1-5-3-6-6-6-3-" + "5-6-6-8-8-5-6-5-3-2-" + "5-3-2-1-"
			+ "6-6-8-8-5-6-5-3-2-" + "5-3-2-1-" + "3-3-3-1-5-3-6-6-6-3-" + "5-6-6-8-8-5-6-5-3-2-" + "5-3-2-1-"
			+ "6-6-8-8-5-6-5-3-2-" + "5-3-2-1";

	String xiaomaomi = "3-2-1-2-3-3-3-2-2-2-3-5-5-" + "3-2-1-2-3-3-3-3-2-2-3-2-1-"
			+ "3-2-1-2-3-3-3-2-2-2-3-5-5-" + "3-2-1-2-3-3-3-3-2-2-3-2-1";

	String xiaojingyu = "5-8-6-5-3-2-5-8-6-5-3-2-2-3-5-5-" + "5-1-2-5-3-2-" + "5-8-6-5-3-2-"
			+ "5-8-6-5-3-2-2-3-5-5-" + "6-1-3-2-1-2-1";

	String woyaoshangyaoeryuan = "5-5-3-3-5-6-5-3-5-6-6-5-3-" + "5-6-5-6-3-2-"
			+ "5-" + "3-2-1-" + "5-5-3-3-5-6-5-3-5-6-6-5-3-" + "5-6-5-6-3-2-"
			+ "5-" + "3-2-1";

	String xiaohuagou = "3-3-2-3-1-3-2-3-6-5-6-6-5-3-2-5-5-3-2-1-" + "3-3-2-3-1-"
			+ "3-2-3-6-5-6-6-5-3-2-5-5-3-2-1";

	String diushoujian = "5-" + "3-5-3-5-3-2-3-5-5-5-3-6-" + "5-3-5-3-2-1-"
			+ "2-3-5-3-2-1-2-3-6-5-6-5-2-3-5-6-" + "5-6-5-2-" + "3-1";

	String budaoweng = "5-6-5-3-2-3-5-3-2-1-3-5-1-3-2-5-6-5-3-2-3-5-3-2-1-" + "2-1-2-3-1-"
			+ "5-6-5-3-2-3-5-3-2-1-3-5-1-3-2-5-6-5-3-2-3-5-3-2-1-" + "2-1-2-3-1";

	/**
	 * Parsed notes of the current song, in play order.
	 */
	ArrayList<Integer> xiaomaoleList = new ArrayList<Integer>();
	int whatScreenNumberSelectMusic = 0;
	Random r = new Random();
	/**
	 * Position in xiaomaoleList of the next note to hit; equal to the list size once the song is
	 * done.
	 */
	int songindex = 0;

	/**
	 * Up to five 0-based key indices shown on the balloons for the current block.
	 */
	ArrayList<Integer> rowList = new ArrayList<Integer>();

	
	/**
	 * Throws 40 pooled star images from x, y. Each flies a random offset of up to 200 in both axes
	 * and turns by as many degrees as its x offset, shrinking to scale 0 over 0.3 to 0.6 s, then
	 * leaves the stage and goes back to the pool. Scale is reset to 1 because an image freed after
	 * its action comes back at 0. Subtracting the origin places the image's origin at x, y.
	 */
	private void playStar(float x,float y) {
		for (int j = 0; j < 40; j++) {
			final Image xx = game.poolxingxing.obtain();
			// Stars ignore touches, so they cannot swallow taps on the keys.
			xx.setTouchable(Touchable.disabled);
			xx.setScale(1);
			xx.setPosition(x-xx.getOriginX(), y-xx.getOriginY());
			float time = MyUtil.RandomFloat(0.3f, 0.6f);
			float x1 = MyUtil.RandomInt(-200, 200);
			MoveByAction m = Actions.moveBy(x1, MyUtil.RandomInt(-200, 200),
					time);
			ScaleToAction s = Actions.scaleTo(0, 0, time);
			RotateByAction r = Actions.rotateBy(x1, time);
			RunnableAction run = Actions.run(new Runnable() {
				@Override
				public void run() {
					xx.remove();
					game.poolxingxing.free(xx);
				}
			});
			xx.addAction(Actions.sequence(Actions.parallel(r, m, s), run));
			stage.addActor(xx);

		}
	}
	
	/**
	 * Same burst as playStar but slower, over 0.5 to 1 s, and without turning touch off on the
	 * stars.
	 */
	private void playStar2(float x,float y) {
		for (int j = 0; j < 40; j++) {
			final Image xx = game.poolxingxing.obtain();
			xx.setScale(1);
			xx.setPosition(x-xx.getOriginX(), y-xx.getOriginY());
			float time = MyUtil.RandomFloat(0.5f, 1f);
			float x1 = MyUtil.RandomInt(-200, 200);
			MoveByAction m = Actions.moveBy(x1, MyUtil.RandomInt(-200, 200),
					time);
			ScaleToAction s = Actions.scaleTo(0, 0, time);
			RotateByAction r = Actions.rotateBy(x1, time);
			RunnableAction run = Actions.run(new Runnable() {
				@Override
				public void run() {
					xx.remove();
					game.poolxingxing.free(xx);
				}
			});
			xx.addAction(Actions.sequence(Actions.parallel(r, m, s), run));
			stage.addActor(xx);

		}
	}


}
