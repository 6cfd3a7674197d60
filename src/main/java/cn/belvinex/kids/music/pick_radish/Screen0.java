/*
 * Runs a tap game in which five pooled radishes sit in a scrolling column, one row each, and only
 * the one in state 1 answers a tap. A tap plays the sound chosen by that radish's index and
 * re-places the radish above the rows still waiting. It then hands state 1 to the next radish in
 * the cycle 0, 1, 2, 3, 4, 0 and scrolls the group down one row, while three background tiles are
 * moved ahead of the scroll. show() must run before render(), since it creates the batch and stage
 * that render uses and hide() disposes them.
 */
package cn.belvinex.kids.music.pick_radish;

import cn.belvinex.kids.music.MyUtil;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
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

import java.util.ArrayList;
import java.util.LinkedList;

public class Screen0 implements Screen {
	Stage stage;
	PickRadishStage game;
	int speedFactor =1;
	float offsetX = 0;
	float offsetY = 0;
	Group bgGroup = new Group();
	public Screen0(PickRadishStage game) {
		this.game = game;
	}

	AutoQiQiuActor autoActor;
	AutoQiQiuActor autoActor2;
	AutoQiQiuActor autoActor3;
	AutoQiQiuActor autoActor4;
	Group g;
	Label lName;
	int successCount = 0;
	@Override
	public void dispose() {
	}

	@Override
	public void hide() {
		// show() builds them again on the next showing.
		batch.dispose();
		stage.dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void render(float delta) {
		// The stage is set as input processor every frame, so taps reach it even after something
		// else has taken input.
		Gdx.input.setInputProcessor(stage);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();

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
	public void resume() {
	}

	public SpriteBatch batch;

	@Override
	public void show() {
		System.out.println("show");
		// Each showing starts from a zero score and a freshly built batch and stage.
		successCount = 0;
		batch = new SpriteBatch();
		autoActor = null;
		autoActor4 = null;
		autoActor2 = null;
		autoActor3 = null;
		// The world is 1024 by 576 and is stretched to the window, so all positions below are in
		// those units whatever the screen size.
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
		stage = new Stage(viewport);

		// On each showing, one object from the shared game's pool is appended to its list and
		// placed at the origin.
		game.game.plist.add(game.game.pool_pao.obtain());
		game.game.plist.get(game.game.plist.size() - 1).setPosition(0, 0);
		createSubject();

	}
	Tuzi3Actor tuziActor = new Tuzi3Actor();
	boolean isauto = false;
	public void createSubject() {
		// Clearing the stage drops every actor of a previous build before the layout is added
		// again, and count restarts so the tile arithmetic starts from row 0.
		stage.clear();
		count = 0;
		stage.addActor(game.bg);
		stage.addActor(game.jianluobo_bottom);
		game.jianluobo_bottom.setPosition(0, 576-game.jianluobo_bottom.getHeight());
		
		// The group is kept across shows: its old radishes, scroll actions and offset go first.
		bgGroup.clear();
		bgGroup.setY(0);
		stage.addActor(bgGroup);
		// The three tiles start stacked 576 apart inside the scrolling group, at 0, 576 and 1152.
		bgGroup.addActor(game.jianluobo_bg_01);
		bgGroup.addActor(game.jianluobo_bg_02);
		bgGroup.addActor(game.jianluobo_bg_03);
		game.jianluobo_bg_01.setPosition(distanceX, 0);
		game.jianluobo_bg_02.setPosition(distanceX, 576);
		game.jianluobo_bg_03.setPosition(distanceX, 1152);
		
		
		stage.addActor(game.muqing_button_music);
		stage.addActor(game.muqing_button_return);
		game.muqing_button_return.setPosition(1024-96, 576-96);
		
		radishList.clear();
		// addFirst reverses the order of obtain, so the last radish obtained ends at list position
		// 0, the bottom row.
		for (int i = 0; i < 5; i++) {
			radishList.addFirst(game.poolRadish.obtain());
		}
		
		for (int i = 0; i < radishList.size(); i++) {
			RadishActor i1 = radishList.get(i).getActor();
			// The radish's index picks its column: index 3 gives 164 + 3 × 85.75 = 421.25. Rows
			// are 143 apart here, while re-placement after a tap uses 144.
			float x = distanceX+radishList.get(i).getIndex() * 85.75f;
			float y = i * 143f;
			i1.setPosition(x, y);
			bgGroup.addActor(radishList.get(i).getActor());
			yylist.add(y);			
		}
		
		// State 1 marks the only radish that answers a tap; at the start that is the bottom one.
		radishList.get(0).setState(1);

		// Each of the five listeners is bound to one list position and passes state 1 to the next
		// position, wrapping from 4 back to 0.
		radishList.get(0).getActor().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				System.out.println("000");
				if (radishList.get(0).getState() == 1) {
					count++;
					game.jianluobo_bg_02.clear();
					game.jianluobo_bg_01.clear();
					
					// The tiles leapfrog to stay ahead of the scroll: four 144-unit taps make one
					// 576 tile height, and each 12-tap cycle moves every tile 1728 higher. Count 5
					// sends bg_01 to 1728, count 9 sends bg_02 to 2304, count 13 sends bg_03 to
					// 1728 + 1152 = 2880, and count 17 sends bg_01 to 3456. Count 1 is skipped
					// because bg_03 already sits at 1152.
					if(count>1) {
						if(count%12 == 5) {
							game.jianluobo_bg_01.setPosition(distanceX, (count/12)*(576*3)+1728);
						}
						else if(count%12 == 9) {
							game.jianluobo_bg_02.setPosition(distanceX, (count/12)*(576*3)+2304);
						}
						else if(count%12 == 1) {
							game.jianluobo_bg_03.setPosition(distanceX, (count/12)*(576*3)+1152);
						}
					}
					// The index that chose the column also chooses the sound, so each column has
					// its own sound.
					game.soundlist.get(radishList.get(0).getIndex()).play();
					
					radishList.get(0).setState(2);
					// Only radish 0 animates its exit. It flies to x=0 and 576 up while shrinking
					// over 0.1 s, then it is re-placed, in the row of this tap, and its scale
					// restored.
					final int row = count;
					radishList.get(0).getActor().addAction(Actions.sequence(
							Actions.parallel(
									Actions.moveBy(-radishList.get(0).getActor().getX(), 576, flytime),
									Actions.scaleTo(0, 0, flytime)
									),
							Actions.run(new Runnable() {
								@Override
								public void run() {
									radishList.get(0).getActor()
											.setPosition(distanceX+radishList.get(0).getIndex() * 85.75f, row * 144+576);
									radishList.get(0).getActor().setScale(1);
								}
							})));
	
					// The next radish is enabled before this one is set to 0; from then on a tap
					// on this radish fails the state check.
					radishList.get(1).setState(1);
					radishList.get(0).setState(0);
					// Each tap scrolls the group 144 down over half a second, so after count taps
					// it has moved 144 × count, and a radish placed at count × 144 + 576 ends at
					// the top edge, y 576.
					bgGroup.addAction(Actions.moveBy(0, -144, downtime));
				}
			};
		});
		
		radishList.get(1).getActor().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				System.out.println("111");
				if (radishList.get(1).getState() == 1) {
					count++;
					game.jianluobo_bg_02.clear();
					game.jianluobo_bg_01.clear();

					if(count>1) {
						if(count%12 == 5) {
							game.jianluobo_bg_01.setPosition(distanceX, (count/12)*(576*3)+1728);
						}
						else if(count%12 == 9) {
							game.jianluobo_bg_02.setPosition(distanceX, (count/12)*(576*3)+2304);
						}
						else if(count%12 == 1) {
							game.jianluobo_bg_03.setPosition(distanceX, (count/12)*(576*3)+1152);
						}
					}
					game.soundlist.get(radishList.get(1).getIndex()).play();
					
					radishList.get(1).setState(2);
					
							
					// Five radishes cycle, so the one tapped at count n moves to row n + 4: tap 2
					// places it at 2 × 144 + 576 = 864, which is row 6.
					radishList.get(1).getActor().setPosition(distanceX+radishList.get(1).getIndex() * 85.75f, count * 144 + 576);
			
					radishList.get(2).setState(1);
					radishList.get(1).setState(0);
					bgGroup.addAction(Actions.moveBy(0, -144, downtime));
				}
			};
		});
		
		radishList.get(2).getActor().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				System.out.println("222");
				if (radishList.get(2).getState() == 1) {
					count++;
					game.jianluobo_bg_02.clear();
					game.jianluobo_bg_01.clear();
					
					if(count>1) {
						if(count%12 == 5) {
							game.jianluobo_bg_01.setPosition(distanceX, (count/12)*(576*3)+1728);
						}
						else if(count%12 == 9) {
							game.jianluobo_bg_02.setPosition(distanceX, (count/12)*(576*3)+2304);
						}
						else if(count%12 == 1) {
							game.jianluobo_bg_03.setPosition(distanceX, (count/12)*(576*3)+1152);
						}
					}
					game.soundlist.get(radishList.get(2).getIndex()).play();

					radishList.get(2).setState(2);
					radishList.get(2).getActor()
							.setPosition(distanceX+radishList.get(2).getIndex() * 85.75f, count * 144 + 576);
			
					radishList.get(3).setState(1);
					radishList.get(2).setState(0);
					bgGroup.addAction(Actions.moveBy(0, -144, downtime));
				}
			};
		});
		
		radishList.get(3).getActor().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				System.out.println("333");
				if (radishList.get(3).getState() == 1) {
					count++;
					game.jianluobo_bg_02.clear();
					game.jianluobo_bg_01.clear();
					
					if(count>1) {
						if(count%12 == 5) {
							game.jianluobo_bg_01.setPosition(distanceX, (count/12)*(576*3)+1728);
						}
						else if(count%12 == 9) {
							game.jianluobo_bg_02.setPosition(distanceX, (count/12)*(576*3)+2304);
						}
						else if(count%12 == 1) {
							game.jianluobo_bg_03.setPosition(distanceX, (count/12)*(576*3)+1152);
						}
					}
					game.soundlist.get(radishList.get(3).getIndex()).play();
					
					radishList.get(3).setState(2);
					radishList.get(3).getActor()
							.setPosition(distanceX+radishList.get(3).getIndex() * 85.75f, count * 144 + 576);

					radishList.get(4).setState(1);
					radishList.get(3).setState(0);
					bgGroup.addAction(Actions.moveBy(0, -144, downtime));
				}
			};
		});
		
		radishList.get(4).getActor().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				System.out.println("444");
				if (radishList.get(4).getState() == 1) {
					count++;
					game.jianluobo_bg_02.clear();
					game.jianluobo_bg_01.clear();
					
					if(count>1) {
						if(count%12 == 5) {
							game.jianluobo_bg_01.setPosition(distanceX, (count/12)*(576*3)+1728);
						}
						else if(count%12 == 9) {
							game.jianluobo_bg_02.setPosition(distanceX, (count/12)*(576*3)+2304);
						}
						else if(count%12 == 1) {
							game.jianluobo_bg_03.setPosition(distanceX, (count/12)*(576*3)+1152);
						}
					}
					game.soundlist.get(radishList.get(4).getIndex()).play();
					System.out.println("4442");
					radishList.get(4).setState(2);
					radishList.get(4).getActor()
					.setPosition(distanceX+radishList.get(4).getIndex() * 85.75f, count * 144 + 576);
			
					radishList.get(0).setState(1);
					radishList.get(4).setState(0);
					bgGroup.addAction(Actions.moveBy(0, -144, downtime));
				}
			};
		});

		

	}

	/**
	 * Bursts 40 pooled star images from (x, y). Each star flies up to 200 units on both axes,
	 * spins by its x offset in degrees and shrinks to nothing over 0.5 to 1 s, then removes itself
	 * and returns to the pool.
	 */
	private void playStar(final float x, final float y) {
		for (int j = 0; j < 40; j++) {

			final Image star = game.poolxingxing.obtain();
			// A star reused from an earlier burst was left at scale 0, so scale is restored before
			// it is shown again.
			star.setScale(1);
			// Subtracting the origin puts the star's origin at (x, y).
			star.setPosition(x - star.getOriginX(), y - star.getOriginY());

			float t = MyUtil.RandomFloat(0.5f, 1);
			float x1 = MyUtil.RandomInt(-200, 200);
			float y1 = MyUtil.RandomInt(-200, 200);

			final MoveByAction mba1 = Actions.moveBy(x1, y1, t);
			final ScaleToAction st1 = Actions.scaleTo(0, 0, t);
			final RotateByAction rb1 = Actions.rotateBy(x1, t);

			final RunnableAction ra = Actions.run(new Runnable() {

				@Override
				public void run() {
					star.remove();
					game.poolxingxing.free(star);
				}
			});
			star.addAction(Actions.sequence(Actions.parallel(rb1, mba1, st1), ra));
			stage.addActor(star);
		}
	}
	
	int count;
	/**
	 * Seconds the group takes to scroll one row.
	 */
	float downtime = 0.5f;
	/**
	 * Seconds radish 0 takes to fly off and shrink.
	 */
	float flytime = 0.1f;
	/**
	 * Left edge of the column; the tiles and every radish column are measured from it.
	 */
	float distanceX = 164;
	LinkedList<Radish> radishList = new LinkedList<Radish>();
	ArrayList<Float> yylist = new ArrayList<Float>();
	int whatCountGoToChangeBg = 4;
	int index =0;
	int indextemp = 0;
	boolean isclick1 = false;
	boolean isclick2 = false;
	boolean isclick3 = false;
	boolean isclick4 = false;
	boolean isclick5 = false;
}
