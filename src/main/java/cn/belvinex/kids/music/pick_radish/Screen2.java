/*
 * Runs a tap-along screen on a 1024x576 stretched stage. Five pooled radishes sit in a scrolling
 * group, and a tap is accepted only on the one in state 1. Each accepted tap raises count and
 * shows it as three digit images. It also gives the radish a random lane from 0 to 7 and plays
 * that lane's sound, then moves the radish one row above the top edge and scrolls the group down
 * 144 units, passing state 1 along the ring 0,1,2,3,4,0. Three 576-high backdrops in the same
 * group are lifted in turn so the scroll never runs out of background, and show() must run before
 * render() because it builds the batch and stage that render() uses and hide() disposes.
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

public class Screen2 implements Screen {
	PickRadishStage game;
	
	int step=1;
	float offsetX=0f;
	float offsetY=0f;
	
	Stage stage;
	
	public SpriteBatch batch;
	

	Group bgGroup,numberGroup;
	
	int successCount=0;
	
	Group group;
	Label lName;
	
	Tuzi3Actor tuziActor;
	
	boolean isauto=false;
	/**
	 * Ring of five pooled radishes, refilled by createSubject(); radish 0 gets state 1 first and
	 * each accepted tap hands it to the next.
	 */
	LinkedList<Radish> radishList;
	
	ArrayList<Float> yylist;
	int index;
	int indextemp;
	
	boolean isclick1,isclick2,isclick3,isclick4,isclick5;

	/**
	 * Seconds each 144-unit scroll of bgGroup takes; flytime is how long radish 0 spends flying
	 * off and shrinking before it is put back.
	 */
	float downtime;
	float flytime;
	/**
	 * Taps accepted since createSubject(); it drives the score digits, the new row of the tapped
	 * radish and when a backdrop is lifted.
	 */
	int count;
	
	/**
	 * Left x, inside bgGroup, shared by the backdrops and by lane 0 of the radishes; each further
	 * lane sits 85.75 units to the right.
	 */
	float distanceX;
	int whatCountGoToChangeBg;
	
	AutoQiQiuActor firstAutoActor,secondAutoActor,thirdAutoActor,fourthAutoActor;

	/**
	 * Builds only what outlives a showing; the batch, the stage and the radishes themselves come
	 * from show() and createSubject().
	 */
	public Screen2(PickRadishStage game){
		this.game=game;
		isclick1=false;
		isclick2=false;
		isclick3=false;
		isclick4=false;
		isclick5=false;
		bgGroup=new Group();
		numberGroup=new Group();
		
		successCount=0;
		
		downtime=0.5f;
		flytime=0.1f;
		tuziActor=new Tuzi3Actor();
		radishList=new LinkedList<Radish>();
		yylist=new ArrayList<Float>();
		

		index=0;
		indextemp=0;
		
		distanceX=164f;
		whatCountGoToChangeBg=4;
	}
	
	@Override
	public void render(float delta) {
		
		// Set on every frame so the stage receives the taps that drive the game.
		Gdx.input.setInputProcessor(stage);
		
		Gdx.gl.glClear( GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		// Advances every running action: the group scroll, the radish fly-off and the rising plus
		// sign.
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
		
		successCount=0;
		batch=new SpriteBatch();
		
		

		firstAutoActor=null;
		fourthAutoActor=null;
		secondAutoActor=null;
		thirdAutoActor=null;

		// Stretch scaling maps the 1024x576 world onto any window, so every position in this class
		// is in these units whatever the screen size.
		ScalingViewport viewport=new ScalingViewport(Scaling.stretch,1024f,576f, new OrthographicCamera());
		stage=new Stage(viewport);

		// Takes one item from the shared pool_pao pool and appends it to plist; the last element
		// is the one just added, placed at the origin.
		game.game.plist.add(game.game.pool_pao.obtain());
		game.game.plist.get(game.game.plist.size()-1).setPosition(0, 0);
		
		
		
		createSubject();
	}

	public void createSubject() {
		
		// Empties the stage so the shared game actors can be added again, without doubles, each
		// time the screen is shown.
		stage.clear();
		
		
		count=0;

		stage.addActor(game.bg);
		stage.addActor(game.jianluobo_bottom);
		
		
		stage.addActor(numberGroup);
		
		// Digit slots start at zero: hundreds at x 63, tens at 92 and units at 121, 29 units
		// apart, with the plus sign just right of them at 149.
		numberGroup.addActor(game.numberlist1.get(0));
		numberGroup.addActor(game.numberlist2.get(0));
		numberGroup.addActor(game.numberlist3.get(0));
		game.numberlist1.get(0).setPosition(63, 510);
		game.numberlist2.get(0).setPosition(63+29f, 510);
		game.numberlist3.get(0).setPosition(63+29f*2, 510);
		game.jianluobo_number_jia.setPosition(63+29f*3-1f, 510);
		
		
		// Pins the bottom strip to the top edge of the 576-high world.
		game.jianluobo_bottom.setPosition(0, 576-game.jianluobo_bottom.getHeight());
		
		
		
		
		// The group is kept across shows: its old radishes, scroll actions and offset go first.
		bgGroup.clear();
		bgGroup.setY(0);
		stage.addActor(bgGroup);
		
		stage.addActor(game.jianluobo_number_jia);

		// Moved to the bottom of the draw order, beneath bg, until a tap brings it to the front.
		game.jianluobo_number_jia.toBack();
		
		bgGroup.addActor(game.jianluobo_bg_01);
		bgGroup.addActor(game.jianluobo_bg_02);
		bgGroup.addActor(game.jianluobo_bg_03);
		// Three backdrops stacked one screen height apart cover group y 0 to 1728, enough for the
		// first scrolls.
		game.jianluobo_bg_01.setPosition(distanceX, 0);
		game.jianluobo_bg_02.setPosition(distanceX, 576);
		game.jianluobo_bg_03.setPosition(distanceX, 1152);
		
		
		stage.addActor(game.muqing_button_music);
		
		
		stage.addActor(game.muqing_button_return);
		game.muqing_button_return.setPosition(1024-96, 480);
		
		
		

		// addFirst puts each radish at the head, so list order is the reverse of pool order.
		// Radish i starts in row i at y i*143, with x taken from its current lane, which makes
		// radish 0 the lowest.
		radishList.clear();
		for (int i = 0; i < 5; i++) {
			radishList.addFirst(game.poolRadish.obtain());
		}

		for (int i = 0; i < radishList.size(); i++) {
			RadishActor radishActor=radishList.get(i).getActor();
			float x=distanceX+radishList.get(i).getIndex()*85.75f;
			
			float y=i*143f;
			radishActor.setPosition(x, y);
			bgGroup.addActor(radishList.get(i).getActor());
			yylist.add(y);
		}
		
		
		// Radish 0, the lowest, is the first one a tap is accepted on.
		radishList.get(0).setState(1);

		
		// The five listeners repeat the same steps and differ only in which radish they check and
		// which one they pass state 1 to; only radish 0 animates its move, the others jump at
		// once.
		radishList.get(0).getActor().addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				System.out.println("000");
				if(radishList.get(0).getState()==1){
					count++;



					game.jianluobo_bg_02.clear();
					game.jianluobo_bg_01.clear();
					// Lifts the backdrop that has scrolled out of view to 1728, three screen
					// heights, above its last spot. Example: at count 5 bg_01 goes from 0 to 1728,
					// at 9 bg_02 from 576 to 2304, at 13 bg_03 from 1152 to 2880, and at 17 bg_01
					// to 3456. Count 1 is left out because it would put bg_03 at 1152, where it
					// already is.
					if(count>1){
						if(count%12==5){
							game.jianluobo_bg_01.setPosition(distanceX, 576*(count/12)*3+576*3);
						}else if(count%12==9){
							game.jianluobo_bg_02.setPosition(distanceX, 576*(count/12)*3+576*4);
						}else if(count%12==1){
							game.jianluobo_bg_03.setPosition(distanceX, 576*(count/12)*3+576*2);
						}
					}
					
					
					// The plus sign restarts beside the digits and rises to y 576 over 0.3 s;
					// clear() drops any rise still running from an earlier tap.
					game.jianluobo_number_jia.clear();
					game.jianluobo_number_jia.toFront();
					game.jianluobo_number_jia.setPosition(63+29f*3-1f, 510);
					game.jianluobo_number_jia.addAction(Actions.moveTo(63+29f*3-1f,576, 0.3f));
					
					numberGroup.clear();
					// Picks one image per digit place. Below 100, count/100 is 0 and count/10 is
					// already the tens digit; from 100 up, count/10%10 strips the hundreds, so
					// count 123 shows images 1, 2 and 3.
					if(count<100){
						numberGroup.addActor(game.numberlist1.get(count/100));
						game.numberlist1.get(count/100).setPosition(63f, 510f);
						
						numberGroup.addActor(game.numberlist2.get(count/10));
						game.numberlist2.get(count/10).setPosition(63f+29f, 510f);
						
						numberGroup.addActor(game.numberlist3.get(count%10));
						game.numberlist3.get(count%10).setPosition(63f+29f*2f, 510f);
					}else{
						numberGroup.addActor(game.numberlist1.get(count/100));
						game.numberlist1.get(count/100).setPosition(63f, 510f);
						
						numberGroup.addActor(game.numberlist2.get(count/10%10));
						game.numberlist2.get(count/10%10).setPosition(63f+29f, 510f);
						
						numberGroup.addActor(game.numberlist3.get(count%10));
						game.numberlist3.get(count%10).setPosition(63f+29f*2f, 510f);
					}
					
					
					
					
					
					// The new random lane picks both the sound played and the x the radish moves
					// to.
					radishList.get(0).setIndex(MyUtil.RandomInt(0, 7));
					game.soundlist.get(radishList.get(0).getIndex()).play();
					radishList.get(0).setState(2);
					final int row = count;
					// The radish flies to x 0 while rising 576 and shrinking to nothing within
					// flytime, then the runnable restores full scale in its new lane and row.
					radishList.get(0).getActor().addAction(Actions.sequence(
							Actions.parallel(
							Actions.moveBy(-radishList.get(0).getActor().getX(), 576,flytime),
							Actions.scaleTo(0, 0, flytime)
							),
							Actions.run(new Runnable() {
								@Override
								public void run() {
									// Uses count as it was at the tap, as a later tap within
									// the animation raises it.
									radishList.get(0).getActor().setPosition(distanceX+radishList.get(0).getIndex()*85.75f, row*144+576);
									radishList.get(0).getActor().setScale(1f);
								}
							})
							));
					
					

					// State 1 moves to the next radish before this one drops to 0. The group then
					// scrolls down one row; moveBy is relative, so the scrolls from quick taps add
					// up and the group settles at y -144*count.
					radishList.get(1).setState(1);
					radishList.get(0).setState(0);
					bgGroup.addAction(Actions.moveBy(0, -144f, downtime));

				}
				
			}
		});
		
		
		
		

		// Same steps as radish 0's listener, except that the radish jumps to its new place with no
		// animation.
		radishList.get(1).getActor().addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				System.out.println("111");

				if(radishList.get(1).getState()==1){
					count++;

					game.jianluobo_bg_02.clear();
					game.jianluobo_bg_01.clear();
					if(count>1){
						if(count%12==5){
							game.jianluobo_bg_01.setPosition(distanceX, 576*(count/12)*3+576*3);
						}else if(count%12==9){
							game.jianluobo_bg_02.setPosition(distanceX, 576*(count/12)*3+576*4);
						}else if(count%12==1){
							game.jianluobo_bg_03.setPosition(distanceX, 576*(count/12)*3+576*2);
						}
					}
					
					
					game.jianluobo_number_jia.clear();
					game.jianluobo_number_jia.toFront();
					game.jianluobo_number_jia.setPosition(63+29f*3-1f, 510);
					game.jianluobo_number_jia.addAction(Actions.moveTo(63+29f*3-1f,576, 0.3f));
					
					numberGroup.clear();
					if(count<100){
						numberGroup.addActor(game.numberlist1.get(count/100));
						game.numberlist1.get(count/100).setPosition(63, 510);
						
						numberGroup.addActor(game.numberlist2.get(count/10));
						game.numberlist2.get(count/10).setPosition(63+29f, 510);
						
						numberGroup.addActor(game.numberlist3.get(count%10));
						game.numberlist3.get(count%10).setPosition(63+29*2f, 510);
					}else{
						numberGroup.addActor(game.numberlist1.get(count/100));
						game.numberlist1.get(count/100).setPosition(63, 510);
						
						numberGroup.addActor(game.numberlist2.get(count/10%10));
						game.numberlist2.get(count/10%10).setPosition(63+29f, 510);
						
						numberGroup.addActor(game.numberlist3.get(count%10));
						game.numberlist3.get(count%10).setPosition(63+29*2f, 510);
					}
					
					
					
					
					
					radishList.get(1).setIndex(MyUtil.RandomInt(0, 7));
					game.soundlist.get(radishList.get(1).getIndex()).play();
					radishList.get(1).setState(2);
					
					// Group y count*144+576 lies one row above the top edge once the group has
					// scrolled to -144*count. For example, count 1 gives 720, which is screen y
					// 576, and later scrolls bring the radish down into view.
					radishList.get(1).getActor().setPosition(distanceX+radishList.get(1).getIndex()*85.75f, count*144+576);
					
					radishList.get(2).setState(1);
					radishList.get(1).setState(0);
					bgGroup.addAction(Actions.moveBy(0, -144f, downtime));

				}
				
			}
		});
		
		
		
		

		// Same steps again for radish 2, which hands the turn to radish 3.
		radishList.get(2).getActor().addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				System.out.println("222");
				if(radishList.get(2).getState()==1){
					count++;

					game.jianluobo_bg_02.clear();
					game.jianluobo_bg_01.clear();
					if(count>1){
						if(count%12==5){
							game.jianluobo_bg_01.setPosition(distanceX, 576*(count/12)*3+576*3);
						}else if(count%12==9){
							game.jianluobo_bg_02.setPosition(distanceX, 576*(count/12)*3+576*4);
						}else if(count%12==1){
							game.jianluobo_bg_03.setPosition(distanceX, 576*(count/12)*3+576*2);
						}
					}
					
					
					game.jianluobo_number_jia.clear();
					game.jianluobo_number_jia.toFront();
					game.jianluobo_number_jia.setPosition(63+29f*3-1f, 510);
					game.jianluobo_number_jia.addAction(Actions.moveTo(63+29f*3-1f,576, 0.3f));
					
					numberGroup.clear();
					if(count<100){
						numberGroup.addActor(game.numberlist1.get(count/100));
						game.numberlist1.get(count/100).setPosition(63, 510);
						
						numberGroup.addActor(game.numberlist2.get(count/10));
						game.numberlist2.get(count/10).setPosition(63+29f, 510);
						
						numberGroup.addActor(game.numberlist3.get(count%10));
						game.numberlist3.get(count%10).setPosition(63+29*2f, 510);
					}else{
						numberGroup.addActor(game.numberlist1.get(count/100));
						game.numberlist1.get(count/100).setPosition(63, 510);
						
						numberGroup.addActor(game.numberlist2.get(count/10%10));
						game.numberlist2.get(count/10%10).setPosition(63+29f, 510);
						
						numberGroup.addActor(game.numberlist3.get(count%10));
						game.numberlist3.get(count%10).setPosition(63+29*2f, 510);
					}
					
					
					
					
					radishList.get(2).setIndex(MyUtil.RandomInt(0, 7));
					game.soundlist.get(radishList.get(2).getIndex()).play();
					radishList.get(2).setState(2);
					
					radishList.get(2).getActor().setPosition(distanceX+radishList.get(2).getIndex()*85.75f, count*144+576);
					
					radishList.get(3).setState(1);
					radishList.get(2).setState(0);
					bgGroup.addAction(Actions.moveBy(0, -144f, downtime));
				}
				
			}
		});
		
		
		
		

		// Same steps for radish 3, which hands the turn to radish 4.
		radishList.get(3).getActor().addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				System.out.println("333");

				if(radishList.get(3).getState()==1){
					count++;

					game.jianluobo_bg_02.clear();
					game.jianluobo_bg_01.clear();
					if(count>1){
						if(count%12==5){
							game.jianluobo_bg_01.setPosition(distanceX, 576*(count/12)*3+576*3);
						}else if(count%12==9){
							game.jianluobo_bg_02.setPosition(distanceX, 576*(count/12)*3+576*4);
						}else if(count%12==1){
							game.jianluobo_bg_03.setPosition(distanceX, 576*(count/12)*3+576*2);
						}
					}
					
					
					game.jianluobo_number_jia.clear();
					game.jianluobo_number_jia.toFront();
					game.jianluobo_number_jia.setPosition(63+29f*3-1f, 510);
					game.jianluobo_number_jia.addAction(Actions.moveTo(63+29f*3-1f,576, 0.3f));
					
					numberGroup.clear();
					if(count<100){
						numberGroup.addActor(game.numberlist1.get(count/100));
						game.numberlist1.get(count/100).setPosition(63, 510);
						
						numberGroup.addActor(game.numberlist2.get(count/10));
						game.numberlist2.get(count/10).setPosition(63+29f, 510);
						
						numberGroup.addActor(game.numberlist3.get(count%10));
						game.numberlist3.get(count%10).setPosition(63+29*2f, 510);
					}else{
						numberGroup.addActor(game.numberlist1.get(count/100));
						game.numberlist1.get(count/100).setPosition(63, 510);
						
						numberGroup.addActor(game.numberlist2.get(count/10%10));
						game.numberlist2.get(count/10%10).setPosition(63+29f, 510);
						
						numberGroup.addActor(game.numberlist3.get(count%10));
						game.numberlist3.get(count%10).setPosition(63+29*2f, 510);
					}
					
					
					
					
					radishList.get(3).setIndex(MyUtil.RandomInt(0, 7));
					game.soundlist.get(radishList.get(3).getIndex()).play();
					radishList.get(3).setState(2);
					
					radishList.get(3).getActor().setPosition(distanceX+radishList.get(3).getIndex()*85.75f, count*144+576);
					
					radishList.get(4).setState(1);
					radishList.get(3).setState(0);
					bgGroup.addAction(Actions.moveBy(0, -144f, downtime));

				}
				
			}
		});
		
		
		
		

		// Same steps for radish 4, whose tap closes the ring.
		radishList.get(4).getActor().addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				System.out.println("444");
				if(radishList.get(4).getState()==1){
					count++;
					game.jianluobo_bg_02.clear();
					game.jianluobo_bg_01.clear();
					if(count>1){
						if(count%12==5){
							game.jianluobo_bg_01.setPosition(distanceX, 576*(count/12)*3+576*3);
						}else if(count%12==9){
							game.jianluobo_bg_02.setPosition(distanceX, 576*(count/12)*3+576*4);
						}else if(count%12==1){
							game.jianluobo_bg_03.setPosition(distanceX, 576*(count/12)*3+576*2);
						}
					}
					
					
					game.jianluobo_number_jia.clear();
					game.jianluobo_number_jia.toFront();
					game.jianluobo_number_jia.setPosition(63+29f*3-1f, 510);
					game.jianluobo_number_jia.addAction(Actions.moveTo(63+29f*3-1f,576, 0.3f));
					
					numberGroup.clear();
					if(count<100){
						numberGroup.addActor(game.numberlist1.get(count/100));
						game.numberlist1.get(count/100).setPosition(63, 510);
						
						numberGroup.addActor(game.numberlist2.get(count/10));
						game.numberlist2.get(count/10).setPosition(63+29f, 510);
						
						numberGroup.addActor(game.numberlist3.get(count%10));
						game.numberlist3.get(count%10).setPosition(63+29*2f, 510);
					}else{
						numberGroup.addActor(game.numberlist1.get(count/100));
						game.numberlist1.get(count/100).setPosition(63, 510);
						
						numberGroup.addActor(game.numberlist2.get(count/10%10));
						game.numberlist2.get(count/10%10).setPosition(63+29f, 510);
						
						numberGroup.addActor(game.numberlist3.get(count%10));
						game.numberlist3.get(count%10).setPosition(63+29*2f, 510);
					}
					
					
					
					
					radishList.get(4).setIndex(MyUtil.RandomInt(0, 7));
					game.soundlist.get(radishList.get(4).getIndex()).play();
					System.out.println("4442");
					radishList.get(4).setState(2);
					
					radishList.get(4).getActor().setPosition(distanceX+radishList.get(4).getIndex()*85.75f, count*144+576);
					
					// Wraps the turn back to radish 0, so the five radishes take turns for as long
					// as taps continue.
					radishList.get(0).setState(1);
					radishList.get(4).setState(0);
					bgGroup.addAction(Actions.moveBy(0, -144f, downtime));

				}
				
			}
		});
		
		
	}
	
	/**开满天星星**/
	private void playStar(float x,float y){

		// Bursts 40 pooled star images out from (x, y). In parallel, each spins by as many degrees
		// as its x drift, moves a random amount up to 200 units each way and shrinks to nothing
		// over a random 0.5 to 1 s, then removes itself and goes back to poolxingxing.
		for (int i = 0; i < 40; i++) {
			final Image xx=game.poolxingxing.obtain();
			xx.setScale(1);
			// Subtracting the origin puts each image's pivot for rotation and scale on the given
			// point.
			xx.setPosition(x-xx.getOriginX(), y-xx.getOriginY());
			float duration=MyUtil.RandomFloat(0.5f, 1f);
			float dx=MyUtil.RandomInt(-200, 200);
			MoveByAction action=Actions.moveBy(dx, MyUtil.RandomInt(-200, 200), duration);
			ScaleToAction action1=Actions.scaleTo(0, 0,duration);
			RotateByAction action2=Actions.rotateBy(dx,duration);
			RunnableAction action3=Actions.run(new Runnable() {
				@Override
				public void run() {
					// Taken off the stage before it is freed, so a reused image never starts out
					// still attached to the stage.
					xx.remove();
					game.poolxingxing.free(xx);
				}
			});
			xx.addAction(Actions.sequence(Actions.parallel(action2,action,action1),action3));
			stage.addActor(xx);
		}
	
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
	public void resume() {
		
	}

	@Override
	public void dispose() {
		
	}

}
