/*
 * Plays the harmonica. show builds a fresh stage with the same 1024 by 576 stretching viewport and
 * moves KouqingStage's shared actors into two groups: background, buttons and rabbit in one, the
 * ten keys in the other. A click on a key, or a drag across the keys, starts that key's press
 * animation, plays its sound, moves the rabbit over it and throws sparks and note signs from the
 * rabbit. Sparks and signs come from the stage's pools and go back to them when their actions end.
 * hide frees the stage and batch, so every showing rebuilds them.
 */
package cn.belvinex.kids.music.kouqing;

import cn.belvinex.kids.music.MyUtil;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class Screen0 implements Screen{

	public SpriteBatch batch;
	KouqingStage game;
	public Screen0(KouqingStage game){
		this.game = game;
	}
	@Override
	public void render(float delta) {
		// Input is pointed at this screen's stage on every frame.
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
	Stage stage;
	
	@Override
	public void show() {
		System.out.println("show");
		batch = new SpriteBatch(); 
		ScalingViewport viewport =  new ScalingViewport(Scaling.stretch, 1024f, 576, new OrthographicCamera());
		stage = new Stage(viewport);
        createSubject();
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
	
	float offsetX=0;
	float offsetY=0;
	String[] xiaomaoleArray;
	int guan=0;
	float whitefirstx=0;
	float playwhitefirstx=30;
	float playwhitey=120;
	Group group = new Group();
	Group kouqingGroup = new Group();
	Group tgroup = new Group();
	ArrayList<Integer> xiaomaoleList= new ArrayList<Integer>();
	
	Label lName;
	Label label;
	Label label2;
	public void createSubject(){
	
		// The groups are fields that outlive hide(), so they are re-added to each new stage.
		// Adding an actor to a group takes it out of its former parent.
		stage.clear();
		stage.addActor(group);
		  stage.addActor(kouqingGroup);
		  
		  group.addActor(game.bg);
	      group.addActor(game.muqing_button_music);
		  group.addActor(game.muqing_button_return);
		  group.addActor(game.rabbitActor);
		  game.rabbitActor.setPosition(88,256);		 

   
		  for(int i=0;i<10;i++){
			 kouqingGroup.addActor(game.kalist.get(i));
			  // Keys sit 80.8 units apart starting at x 122: key 0 is at 122 and key 9 at 849.2.
			  game.kalist.get(i).setPosition(i*80.8f+122, 0);
			  // clear() drops the key's old actions and listeners, so a new showing does not stack
			  // a second click handler. The drag code depends on this handler being the key's
			  // first listener.
			  game.kalist.get(i).clear();
			  game.kalist.get(i).addListener(new ClickListener(){
	    		 @Override
	    		public void clicked(InputEvent event, float x, float y) {
	    			 // The index comes from buttonIndex when the drag handler forwarded the event,
	    			 // otherwise from the key's name.
	    			 int iname = 0;
	    			   if(event.getTarget().getName()!=null){
	    				   // key code 99 marks a click forwarded from a drag over the buttons
	    				   if(event.getKeyCode()==99){
	    					   iname = buttonIndex;
	    				   }else{
	    					   iname = Integer.valueOf(event.getTarget().getName());
	    				   }
	    			   }else{
	    				   iname = Integer.valueOf(event.getTarget().getName());
	    			   }
	    			   
	    			   System.out.println("iname=>"+iname);
	    			   game.kalist.get(iname).setState(1);
	    			   game.soundlist.get(iname).play();
	    			   // The rabbit sits 34 units left of its key: key 3 is at 364.4, so the
	    			   // rabbit goes to 330.4.
	    			   game.rabbitActor.setX(iname*80.8f+88);
	    			  
	    			   // Sparks start at the rabbit's horizontal centre and its bottom edge.
	    			   playStar(game.rabbitActor.getXw(),game.rabbitActor.getY());
	    			   
	    		}
	    	 });
		  }
	      
		  kouqingGroup.clearListeners();
		  kouqingGroup.addListener(new ClickListener(){
			  @Override
				public void touchDragged(InputEvent event, float x, float y,int pointer) {
					  System.out.println("xxx"+x+" yyyy="+y);
						  
						  for(int i=0;i<game.kalist.size();i++){
							  	// x and y are in kouqingGroup's coordinates, the same space as the
							  	// keys' positions. A key is hit when x is within 82 units right of
							  	// its left edge and y is between 0 and 130. Because keys are only
							  	// 80.8 apart, a 1.2-unit strip belongs to two keys, and the lower
							  	// index wins because it takes the lock first.
							  	if(x>game.kalist.get(i).getX()&&x<game.kalist.get(i).getX()+82&&y>0&&y<130){
									if(!islock){
										// A point less than 1 unit past a key's left edge is
										// passed over for that key. For keys 1 to 9, such a point
										// still lies inside the previous key's range, which is
										// checked earlier.
										if(Math.abs(x-game.kalist.get(i).getX())<1){
									 		continue;
										}else{
											islock=true;
										}
										
										// Calls the key's own click listener directly. It marks
										// the event with key code 99 and sets buttonIndex, so the
										// handler takes the index from there rather than from the
										// event's target.
										ClickListener cc = (ClickListener) game.kalist.get(i).getListeners().first();
										buttonIndex=i;
										game.kalist.get(i).setUserObject(buttonIndex);
										event.setKeyCode(99);
										 cc.clicked(event, x, y);
										 // Clearing the rabbit's actions before queuing the unlock
										 // leaves a single pending unlock. Since islock clears 0.2
										 // seconds later, a drag plays at most one key per 0.2
										 // seconds.
										 game.rabbitActor.clear();
										game.rabbitActor.addAction(Actions.sequence(Actions.delay(0.2f),Actions.run(new Runnable(){
											@Override
											public void run() {
												
												islock=false;
											}})));
									}
							  	}
						  }
					  }
				 
				 @Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button) {
					 // Sets the key code to 1, away from 99, before the base touch-up handling.
					 event.setKeyCode(1);
					super.touchUp(event, x, y, pointer, button);
				}
		  });
	      
		
	
	}
	boolean islock = false;
	int buttonIndex=0;
	private void playStar(float x,float y){
		for(int j=0;j<15;j++){
			Image xx =game.poolxingxing.obtain();
    		// Pooled images come back scaled to 0 by their last action, so the scale is reset to 1
    		// and the image is placed with its centre on (x, y).
    		xx.setScale(1f);
			xx.setPosition(x-xx.getOriginX(),y-xx.getOriginY());
			
			 float duration = MyUtil.RandomFloat(0.3f, 0.6f);
			 // One random number drives both the horizontal drift and the rotation in degrees, so
			 // a spark drifting right also spins the positive way.
			 float ro = MyUtil.RandomInt(-200, 200);
			 MoveByAction  mba = Actions.moveBy(ro, 
					 MyUtil.RandomInt(-200, 200), duration);
			 ScaleToAction sta = Actions.scaleTo(0, 0,duration);
			 
			 RotateByAction rba = Actions.rotateBy(ro, duration);
			 
			 RunnableAction rn = Actions.run(new Runnable(){
				 @Override
					public void run() {
						 // Once move, spin and shrink have all ended, the image leaves the stage
						 // and returns to the pool for reuse.
						 xx.remove();
			    		 game.poolxingxing.free(xx);
					}
			 });
			
			 xx.addAction(Actions.sequence(Actions.parallel(rba,mba,sta),rn));
			 // Touches pass through the sparks to the keys below.
			 xx.setTouchable(Touchable.disabled);
			
			// Sparks are added straight to the stage after both groups, so they draw on top of
			// everything.
			stage.addActor(xx);
		}
		
		playsign(x,y);
	}
	
	private void playsign(float x,float y){
		
		for(int j=0;j<3;j++){
			final Image xx =game.poolguzhensign.obtain();
			xx.setScale(1f);
			xx.setPosition(x-xx.getOriginX(),y-xx.getOriginY());
			 float duration = MyUtil.RandomFloat(1f, 2f);
			 float ro = MyUtil.RandomInt(-200, 200);
			 // Signs end at y 600, above the 576-unit top of the view, at a random x between 200
			 // and 824, over one to two seconds.
			 MoveToAction  mba = Actions.moveTo(MyUtil.RandomInt(200, 824), 600, duration);
			 ScaleToAction sta = Actions.scaleTo(0, 0,duration);
			 
			 RotateByAction rba = Actions.rotateBy(ro, duration);
			 
			 RunnableAction rn = Actions.run(new Runnable(){
				 @Override
					public void run() {
						 xx.remove();
			    		 game.poolguzhensign.free(xx);
					}
			 });
			
			 xx.addAction(Actions.sequence(Actions.parallel(rba,mba,sta),rn));
			 // Each sign is inserted just after the rabbit, and then the rabbit is brought to the
			 // front. Signs therefore draw over the background and buttons but under the rabbit
			 // and the key group, which the stage draws later.
			 group.addActorAfter(game.rabbitActor, xx);
			 game.rabbitActor.toFront();
		}
	}
}
