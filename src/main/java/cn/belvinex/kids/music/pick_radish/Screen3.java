/*
 * Runs one round of the radish-climbing music game on a 1024×576 stretched stage, where the player
 * taps the one active radish of five. show() builds the batch and stage and calls createSubject(),
 * which rebuilds every actor and listener for the current game.mode; createSubject() runs again on
 * each mode switch and on replay. Each accepted tap raises count, plays the note whose index also
 * sets the radish's column, hands the active state to the next radish in a cycle, and lets
 * changeMode() scroll bgGroup. In mode 1, render() ends the round once the active radish scrolls
 * off, and shenliPop() shows the result panel with count.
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

public class Screen3 implements Screen{
	AutoQiQiuActor aba;
	AutoQiQiuActor aba2;
	AutoQiQiuActor aba3;
	AutoQiQiuActor aba4;
	
	Group g;
	Label lName;
	public SpriteBatch batch;
	Stage stage; 
	int k=1;
	float offsetX=0;
	float offsetY=0;

	Group bgGroup=new Group();
	Group numberGroup=new Group();
	Group xuanzegequGroup=new Group();
	Group shenliGroup=new Group();
	int successCount=0;

	/**
	 * Set false once a mode-1 round has ended, so render() stops checking and shenliPop() runs
	 * only once per round.
	 */
	boolean isgo=true;
	/**
	 * Offsets the click counts at which background tiles are moved: with 2, tiles move when count
	 * % 12 is 3, 7 or 11.
	 */
	int BgChangeMore=2;
	boolean isauto=false;
	/**
	 * Holds the five pooled radishes; at most one has state 1 (active) at a time, and only that
	 * one accepts a tap.
	 */
	LinkedList<Radish> radishList=new LinkedList<Radish>();
	ArrayList<Float> yylist=new ArrayList<Float>();
	int index=0;
	int indextemp=0;
	boolean isclick1=false;
	boolean isclick2=false;
	boolean isclick3=false;
	boolean isclick4=false;
	boolean isclick5=false;
	/**
	 * Seconds taken by each 144-pixel scroll step in mode 0.
	 */
	float downtime=0.5f;
	/**
	 * Seconds radish 0 spends flying up and shrinking before it is placed in its new row.
	 */
	float flytime=0.1f;
	/**
	 * Left edge of the play column; the background tiles and radish x positions (distanceX + index
	 * × 85.75) are measured from it.
	 */
	float distanceX=164;
	/**
	 * Number of accepted taps in the current round; it sets each radish's new row (count × 144 +
	 * 576), the shown digits and the background tile positions.
	 */
	int count;
	
	int whatCountGoToChangeBg=4;
	Group numberShengliGroup=new Group();
	PickRadishStage game;
	public Screen3(PickRadishStage game){
		this.game=game;
	}
	@Override
	public void render(float delta) {	
		// Sets the stage as the input processor on every frame, so touches reach it even if
		// another screen took input.
		Gdx.input.setInputProcessor(stage);

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		{
			batch.begin();
			// Actions advance before the end check below, so the check sees this frame's scroll
			// position.
			stage.act(Gdx.graphics.getDeltaTime());

			if(game.mode==1&&isgo){
				for(int i=0;i<radishList.size();i++){
					// the active radish scrolled off the bottom: the round is over
					if(radishList.get(i).getState()==1){
						// Stage y of the radish is its own y plus the bgGroup scroll; e.g. a
						// radish at y 1440 with bgGroup at -1600 sits at -160, below -144, so the
						// round ends.
						if(radishList.get(i).getActor().getY()+bgGroup.getY()<-144){
					isgo=false;
					bgGroup.clearActions();
					shenliPop();
					}
						}
				}
			}
			stage.draw();
			batch.end();
			batch.getProjectionMatrix().setToOrtho2D(0, 0,
					 Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
			batch.begin();
			batch.end();
		}

	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {  //显示游戏主屏幕
		System.out.println("show");
		successCount=0;
		// A round ended before the screen was left must not keep the next one from ending.
		isgo=true;
		batch = new SpriteBatch();

		aba=null;
		aba4=null;
		aba2=null;
		aba3=null;
		// Stretches a fixed 1024×576 world to the window, so every hard-coded position below is in
		// these units.
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
		stage = new Stage(viewport);
		game.game.plist.add(game.game.pool_pao.obtain());
		game.game.plist.get(game.game.plist.size()-1).setPosition(0, 0);

		
		createSubject();

		

	}
	/**
	 * Rebuilds the whole scene from scratch: clears the stage, resets count, rewires the buttons,
	 * re-adds the result panel, background, counter and scroll group, and deals five fresh
	 * radishes with their tap listeners.
	 */
	public void createSubject(){
		stage.clear();
		count=0;
		// Listeners are cleared before being added again, because this method runs many times and
		// the button actors are shared; without clear() each call would stack one more handler.
		game.muqing_button_free.clear();
		game.muqing_button_choice.clear();
		game.muqing_button_free.addListener(new ClickListener(){
		
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.muqing_button_free.setPress();
				game.muqing_button_choice.setDefault();
				game.mode=0;
				//游戏切换
				createSubject();
			}
		});
		game.muqing_button_choice.addListener(new ClickListener(){
		
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.muqing_button_choice.setPress();
				game.muqing_button_free.setDefault();
				game.mode=1;
				//游戏切换
				isgo=true;
				createSubject();
			}
		});
		game.shengli_again_01.clear();
		game.shengli_again_01.addListener(new ClickListener(){
		
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.shengli_star_01.clear();
				game.shengli_star_02.clear();
				game.shengli_star_03.clear();
				// Slides the result panel off to the right over 0.5s and only then starts a fresh
				// mode-1 round, so the rebuild does not cut the slide short.
				shenliGroup.addAction(Actions.sequence(
						Actions.moveTo(2048, 0,0.5f),
						Actions.run(new Runnable() {
						
						@Override
						public void run() {
							shenliGroup.toBack();
							game.mode=1;
			
							isgo=true;
							createSubject();
						}
					})));
			}
		});
		// The result panel is added first, so it sits behind everything until shenliPop() brings
		// it to the front.
		stage.addActor(shenliGroup);
		shenliGroup.addActor(game.bantouming);
		shenliGroup.addActor(game.shengli_light2);
		shenliGroup.addActor(game.shengli_light);

		shenliGroup.addActor(game.shengli_again_01);

		shenliGroup.addActor(game.shengli_star_01);
		shenliGroup.addActor(game.shengli_star_02);
		shenliGroup.addActor(game.shengli_star_03);
		shenliGroup.addActor(numberShengliGroup);


		
		game.bantouming.setPosition(0, 0);
		game.shengli_light2.setPosition(188, 0);
		game.shengli_light.setPosition(188, 0);
		
		game.shengli_again_01.setPosition(440, 43);
		game.shengli_star_01.setPosition(0, -100);
		game.shengli_star_02.setPosition(0, -100);
		game.shengli_star_03.setPosition(0, -100);
		stage.addActor(game.bg);
		// Mode 0 shows one pattern and mode 1 the other; any other mode value shows neither.
		if(game.mode==0){
		stage.addActor(game.muqing_pattern08);
		
		}else if(game.mode==1){
		stage.addActor(game.muqing_pattern09);
		
		}
		stage.addActor(game.muqing_button_choice);
		stage.addActor(game.muqing_button_free);
		stage.addActor(game.jianluobo_bg_04);
		game.jianluobo_bg_04.setPosition(distanceX, 0);
		stage.addActor(game.jianluobo_bottom);
		stage.addActor(numberGroup);
		// Starts the counter at the zero digits, since count was just reset.
		numberGroup.clear();
		numberGroup.addActor(game.numberlist1.get(0));
		numberGroup.addActor(game.numberlist2.get(0));
		numberGroup.addActor(game.numberlist3.get(0));
		game.numberlist1.get(0).setPosition(67,510-game.muqing_pattern08.getHeight()+4);
		game.numberlist2.get(0).setPosition(96, 510-game.muqing_pattern08.getHeight()+4);
		game.numberlist3.get(0).setPosition(125, 510-game.muqing_pattern08.getHeight()+4);
		game.jianluobo_number_jia.setPosition(166, 510-game.muqing_pattern08.getHeight()+4);
		game.jianluobo_bottom.setPosition(4, 576-game.jianluobo_bottom.getHeight()-game.muqing_pattern08.getHeight()+4);
		// Resets the scroll to zero; Group.clear() also drops its children and any scroll action
		// left from the last round.
		bgGroup.clear();
		bgGroup.setY(0);
		stage.addActor(bgGroup);
		
		stage.addActor(game.jianluobo_number_jia);
		game.jianluobo_number_jia.toBack();
		// The three tiles are stacked 576 apart (0, 576, 1152) inside bgGroup, so they scroll
		// together with the radishes.
		bgGroup.addActor(game.jianluobo_bg_01);
		bgGroup.addActor(game.jianluobo_bg_02);
		bgGroup.addActor(game.jianluobo_bg_03);
		game.jianluobo_bg_01.setPosition(distanceX, 0);
		game.jianluobo_bg_02.setPosition(distanceX, 576);
		game.jianluobo_bg_03.setPosition(distanceX, 1152);
		stage.addActor(game.muqing_button_music);
		stage.addActor(game.muqing_button_return);
		
		
		
		radishList.clear();

		
		// addFirst puts each newly obtained radish at the head of the list, so the last one
		// obtained becomes radish 0.
		for(int i=0;i<5;i++){
			radishList.addFirst(game.poolRadish.obtain());
		}
		for(int i=0;i<radishList.size();i++){
			RadishActor rs=radishList.get(i).getActor();
			// A radish's column is set by its index: e.g. index 3 gives x = 164 + 3 × 85.75 =
			// 421.25.
			float tempx=distanceX+radishList.get(i).getIndex()*85.75f;
			// Initial rows are 143 apart, from y 0 for radish 0 up to 572 for radish 4.
			float tempy=i*143;
			rs.setPosition(tempx, tempy);
			bgGroup.addActor(radishList.get(i).getActor());
			
			yylist.add(tempy);
		}
		
		// Radish 0 is the first active one; the listeners then pass the active state 0→1→2→3→4→0.
		radishList.get(0).setState(1);
		radishList.get(0).getActor().clear();
		radishList.get(0).getActor().addListener(new ClickListener(){
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				System.out.println("000");
				// Taps on any radish that is not active are ignored, so the order of taps is
				// enforced.
				if(radishList.get(0).getState()==1){
					count++;
					game.jianluobo_bg_02.clear();
					game.jianluobo_bg_01.clear();
					// move background tiles above the visible area as the player climbs
					if (count>BgChangeMore+1) {
					// Twelve taps scroll 12 × 144 = 1728 pixels, exactly three 576-pixel tiles, so
					// each tile jumps up 1728 per cycle; e.g. count 7 puts bg_01 at 1728, count 11
					// puts bg_02 at 2304, count 15 puts bg_03 at 1728 + 1152 = 2880, and count 19
					// puts bg_01 at 3456.
					if(count%12==BgChangeMore+1){
						
						game.jianluobo_bg_03.setPosition(distanceX, count/12*576*3+1152);
					}else if(count%12==BgChangeMore+9){
						
						game.jianluobo_bg_02.setPosition(distanceX, count/12*576*3+2304);
					}else if(count%12==BgChangeMore+5){
						
						game.jianluobo_bg_01.setPosition(distanceX, count/12*576*3+1728);
					}
					}
					setNumber();
					// The new random index picks both the note played just below and the column
					// the radish moves to.
					radishList.get(0).setIndex(MyUtil.RandomInt(0, 7));

					game.soundlist.get(radishList.get(0).getIndex()).play();
					// State goes to 2 and then, after the next radish is activated, to 0, so the
					// tapped radish ends up inactive until its turn comes round again.
					radishList.get(0).setState(2);
					// Only radish 0 animates: it flies up and shrinks over flytime, then is
					// placed in its new row.
					final int row=count;
					radishList.get(0).getActor().addAction(Actions.sequence(
							Actions.parallel(
									Actions.moveBy(-radishList.get(0).getActor().getX(), 576, flytime),
									
									Actions.scaleTo(0, 0, flytime)
									),
									Actions.run(new Runnable() {
										@Override
										public void run() {
											// The row is the count at click time; a click that
											// lands inside those 0.1s must not shift it.
											radishList.get(0).getActor().setPosition(distanceX+radishList.get(0).getIndex()*85.75f, row*144+576);
											radishList.get(0).getActor().setScale(1);
											
										}
									})
							));
					// Passing the active state before changeMode() means the next radish is the
					// one render() watches from now on.
					radishList.get(1).setState(1);
					radishList.get(0).setState(0);
					
					changeMode();
				}
			}
		});
		radishList.get(1).getActor().clear();
		radishList.get(1).getActor().addListener(new ClickListener(){
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				System.out.println("111");
				if(radishList.get(1).getState()==1){
					count++;
					game.jianluobo_bg_02.clear();
					game.jianluobo_bg_01.clear();
					if (count>BgChangeMore+1) {
						if(count%12==BgChangeMore+1){
							game.jianluobo_bg_03.setPosition(distanceX, count/12*576*3+1152);
						}else if(count%12==BgChangeMore+9){
						game.jianluobo_bg_02.setPosition(distanceX, count/12*576*3+2304);

						}else if(count%12==BgChangeMore+5){
							game.jianluobo_bg_01.setPosition(distanceX, count/12*576*3+1728);

						}
					}
					setNumber();
					radishList.get(1).setIndex(MyUtil.RandomInt(0, 7));
					game.soundlist.get(radishList.get(1).getIndex()).play();
					radishList.get(1).setState(2);
					// Jumps straight to the new top row; e.g. at count 5 the radish moves to y 5 ×
					// 144 + 576 = 1296, one row above the screen height in bgGroup space.
					radishList.get(1).getActor().setPosition(distanceX+radishList.get(1).getIndex()*85.75f, count*144+576);
					radishList.get(2).setState(1);
					radishList.get(1).setState(0);
					
					changeMode();

				}
			}
		});
		radishList.get(2).getActor().clear();
		radishList.get(2).getActor().addListener(new ClickListener(){
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				System.out.println("222");
				if(radishList.get(2).getState()==1){
					count++;
					game.jianluobo_bg_02.clear();
					game.jianluobo_bg_01.clear();
					if (count>BgChangeMore+1) {

						if(count%12==BgChangeMore+1){
							game.jianluobo_bg_03.setPosition(distanceX, count/12*576*3+1152);
						}else if(count%12==BgChangeMore+9){
						game.jianluobo_bg_02.setPosition(distanceX, count/12*576*3+2304);

						}else if(count%12==BgChangeMore+5){
							game.jianluobo_bg_01.setPosition(distanceX, count/12*576*3+1728);

						}
					}
					setNumber();
					
					radishList.get(2).setIndex(MyUtil.RandomInt(0, 7));
					game.soundlist.get(radishList.get(2).getIndex()).play();
					radishList.get(2).setState(2);
					radishList.get(2).getActor().setPosition(distanceX+radishList.get(2).getIndex()*85.75f, count*144+576);
					radishList.get(3).setState(1);
					radishList.get(2).setState(0);
					
					changeMode();

				}
			}
		});
		radishList.get(3).getActor().clear();
		radishList.get(3).getActor().addListener(new ClickListener(){
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				System.out.println("333");
				if(radishList.get(3).getState()==1){
					count++;
					game.jianluobo_bg_02.clear();
					game.jianluobo_bg_01.clear();
					if (count>BgChangeMore+1) {

						if(count%12==BgChangeMore+1){
							game.jianluobo_bg_03.setPosition(distanceX, count/12*576*3+1152);
						}else if(count%12==BgChangeMore+9){
						game.jianluobo_bg_02.setPosition(distanceX, count/12*576*3+2304);

						}else if(count%12==BgChangeMore+5){
							game.jianluobo_bg_01.setPosition(distanceX, count/12*576*3+1728);

						}
					}
					setNumber();
					radishList.get(3).setIndex(MyUtil.RandomInt(0, 7));
					game.soundlist.get(radishList.get(3).getIndex()).play();
					radishList.get(3).setState(2);
					radishList.get(3).getActor().setPosition(distanceX+radishList.get(3).getIndex()*85.75f, count*144+576);
					radishList.get(4).setState(1);
					radishList.get(3).setState(0);
					
					changeMode();
				}
			}
		});
		radishList.get(4).getActor().clear();
		radishList.get(4).getActor().addListener(new ClickListener(){
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				System.out.println("444");
				if(radishList.get(4).getState()==1){
					count++;
					game.jianluobo_bg_02.clear();
					game.jianluobo_bg_01.clear();
					if (count>BgChangeMore+1) {

						if(count%12==BgChangeMore+1){
							game.jianluobo_bg_03.setPosition(distanceX, count/12*576*3+1152);
						}else if(count%12==BgChangeMore+9){
						game.jianluobo_bg_02.setPosition(distanceX, count/12*576*3+2304);

						}else if(count%12==BgChangeMore+5){
							game.jianluobo_bg_01.setPosition(distanceX, count/12*576*3+1728);

						}
					}
					setNumber();

					radishList.get(4).setIndex(MyUtil.RandomInt(0, 7));
					game.soundlist.get(radishList.get(4).getIndex()).play();
					System.out.println("4442");
					radishList.get(4).setState(2);
					radishList.get(4).getActor().setPosition(distanceX+radishList.get(4).getIndex()*85.75f, count*144+576);
					// Radish 4 wraps the turn back to radish 0, closing the cycle of five.
					radishList.get(0).setState(1);
					radishList.get(4).setState(0);
					
					changeMode();
				}
			}
		});
		
	}
	/**
	 * Shows the result panel: resets the three stars to zero scale at fixed spots, fills in the
	 * final count, slides the panel in from x -1024 over 0.5s, then plays one of two sounds and
	 * grows the stars in.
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
		// Starts one full stage width to the left, so the slide to x 0 brings the panel in from
		// off-screen.
		shenliGroup.setPosition(-1024, 0);
		shenliGroup.clearActions();
		// Brought to the front so the panel covers the game and takes taps meant for the replay
		// button.
		shenliGroup.toFront();
		setSnumber();
		shenliGroup.addAction(Actions.sequence(
				Actions.moveTo(0, 0,0.5f)
				,Actions.run(new Runnable() {
					@Override
					public void run() {
						// A score above 50 picks the second sound in wrList; 50 or less picks the
						// first.
						if(count>50){
							
							game.wrList.get(1).play();
						}else{
							
							game.wrList.get(0).play();
						}
						game.shengli_star_01.addAction(Actions.sequence(
								Actions.scaleTo(1, 1,0.5f),
								Actions.forever(
								Actions.sequence(
								
								Actions.scaleTo(1.1f, 1.1f,0.5f),
								
								Actions.scaleTo(1, 1,0.5f)
								
									)
									)
									)
								);
						// Scaling from 0 to 0 over 0.5s works as a delay, so the stars appear one
						// after another at 0s, 0.5s and 1s.
						game.shengli_star_02.addAction(Actions.sequence(
								Actions.scaleTo(0, 0,0.5f),
								Actions.scaleTo(1, 1,0.5f),
								Actions.forever(
								Actions.sequence(
								Actions.scaleTo(1.1f, 1.1f,0.5f),
								
								Actions.scaleTo(1, 1,0.5f)
								
									)
									)
									)
								);
						game.shengli_star_03.addAction(Actions.sequence(
								Actions.scaleTo(0, 0,1f),
								Actions.scaleTo(1, 1,0.5f),
								Actions.forever(
								Actions.sequence(
								Actions.scaleTo(1.1f, 1.1f,0.5f),
								Actions.scaleTo(1, 1,0.5f)
								
									)
									)
									)
								);
						
					}
				})
					
					));
		
		
	}


	/**
	 * Shows count as three digit images and sends the shared number actor up to y 576 over 0.3s.
	 * Below 100 the tens digit is count / 10, e.g. 47 gives 0, 4, 7; from 100 it is count / 10 %
	 * 10, e.g. 235 gives 2, 3, 5.
	 */
	private void setNumber() {
		game.jianluobo_number_jia.clear();
		game.jianluobo_number_jia.toFront();
		game.jianluobo_number_jia.setPosition(166, 510-game.muqing_pattern08.getHeight()+4);
		game.jianluobo_number_jia.addAction(Actions.moveTo(166, 576, 0.3f));
		numberGroup.clear();
		if(count<100){
			numberGroup.addActor(game.numberlist1.get(count/100));
			game.numberlist1.get(count/100).setPosition(67,510-game.muqing_pattern08.getHeight()+4);
			numberGroup.addActor(game.numberlist2.get(count/10));
			game.numberlist2.get(count/10).setPosition(96, 510-game.muqing_pattern08.getHeight()+4);
			numberGroup.addActor(game.numberlist3.get(count%10));
			game.numberlist3.get(count%10).setPosition(125, 510-game.muqing_pattern08.getHeight()+4);

		}else{
			numberGroup.addActor(game.numberlist1.get(count/100));
			game.numberlist1.get(count/100).setPosition(67,510-game.muqing_pattern08.getHeight()+4);
			numberGroup.addActor(game.numberlist2.get(count/10%10));
			game.numberlist2.get(count/10%10).setPosition(96, 510-game.muqing_pattern08.getHeight()+4);
			numberGroup.addActor(game.numberlist3.get(count%10));
			game.numberlist3.get(count%10).setPosition(125, 510-game.muqing_pattern08.getHeight()+4);

		
		}

	
	}
	/**
	 * Same digit split as setNumber() for the result panel's number images, placed at y 118; the
	 * units digit sits at x 615 below 100 and at x 611 from 100 on.
	 */
	private void setSnumber() {
		if(count<100){
			numberShengliGroup.clear();
			numberShengliGroup.addActor(game.numberlists1.get(count/100));
			game.numberlists1.get(count/100).setPosition(553,118);
			numberShengliGroup.addActor(game.numberlists2.get(count/10));
			game.numberlists2.get(count/10).setPosition(582, 118);
			numberShengliGroup.addActor(game.numberlists3.get(count%10));
			game.numberlists3.get(count%10).setPosition(615, 118);

		}else{
			numberShengliGroup.clear();
			numberShengliGroup.addActor(game.numberlists1.get(count/100));
			game.numberlists1.get(count/100).setPosition(553,118);
			numberShengliGroup.addActor(game.numberlists2.get(count/10%10));
			game.numberlists2.get(count/10%10).setPosition(582, 118);
			numberShengliGroup.addActor(game.numberlists3.get(count%10));
			game.numberlists3.get(count%10).setPosition(611, 118);

		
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
	/**
	 * Bursts 40 pooled star images from (x, y); each flies to a random offset of -200 to 200 on
	 * each axis, spins by its x offset in degrees, and shrinks to nothing over 0.5 to 1s. It is
	 * then removed and freed back to the pool.
	 */
	private void playStar(float x,float y){
		for(int i=0;i<40;i++){
			final Image xx=game.poolxingxing.obtain();
			xx.setScale(1);
			// Subtracting the origin centres each star on the burst point.
			xx.setPosition(x-xx.getOriginX(), y-xx.getOriginY());
			float dt=MyUtil.RandomFloat(0.5f, 1);
			float xxx=MyUtil.RandomInt(-200, 200);
			float yyy=MyUtil.RandomInt(-200, 200);
			MoveByAction moveXX=Actions.moveBy(xxx, yyy, dt);
			ScaleToAction scaleXX=Actions.scaleTo(0, 0, dt);
			RotateByAction rotateXX=Actions.rotateBy(xxx, dt);
			RunnableAction rr=Actions.run(new Runnable() {
				
				@Override
				public void run() {
				xx.remove();
				game.poolxingxing.free(xx);
				}
			});
			xx.addAction(Actions.sequence(
					
					Actions.parallel(rotateXX,moveXX,scaleXX),rr));
			stage.addActor(xx);
		}
	}

	/**
	 * Mode 0 scrolls one 144-pixel row per tap; moveBy is relative, so quick taps add up instead
	 * of replacing each other. Mode 1 only starts its timed scroll on the first tap, after which
	 * the player must keep up.
	 */
	private void changeMode(){
		if(game.mode==0){
			bgGroup.addAction(Actions.moveBy(0, -144,downtime));
		}else if(game.mode==1){
			if(count==1){
				bgGroup.clearActions();
				// The scroll speeds up in stages: 1440 pixels over 6s (240 px/s), 1440 over 5s
				// (288 px/s), 4320 over 12s (360 px/s), then 144 every 0.3s (480 px/s) until
				// render() clears it.
				bgGroup.addAction(Actions.sequence(
						Actions.moveTo(0, -1440, 6),
						Actions.moveTo(0, -2880, 5),
						Actions.moveTo(0, -7200, 12),
						Actions.forever(Actions.moveBy(0, -144, 0.3f))
					));
			}
		}
	}
}
