/*
 * Runs a rhythm tapping game on a scene2d stage. Two rows of ten random head images take turns
 * scrolling right to left while a music track plays, and the player taps the button whose index
 * matches the head now inside a hit zone. show builds the labels and calls createSubject, which
 * lays out the stage and calls createItem to start a round. After that, render reads the row
 * positions each frame to set current and whatGroup, and the button listeners compare against
 * these to score. When the track stops, render ends the round and shenliPop slides in a popup
 * whose two buttons start a new round on the same track or the next one.
 */
package cn.belvinex.kids.music.rhythm3;

import cn.belvinex.kids.music.MyUtil;
import cn.belvinex.kids.music.Texture2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Random;

public class Screen0 implements Screen {

	/**
	 * Made in show and disposed in hide; render only brackets the stage draw with it.
	 */
	public SpriteBatch batch;

	int count;
	Label.LabelStyle labelStyle;
	Label.LabelStyle labelStyle2;

	float offsetX = 0;
	float offsetY = 0;

	int successCount = 0;
	
	private boolean begin= false;
	/**
	 * Name of the head now in the hit zone (0 to 3, the same numbers as the button names), or -1
	 * when no head is there; render sets it and a hit resets it.
	 */
	int current = -1;
	float cx = 0;
	/**
	 * Which row render last found near the zone: 1, 2, or 0 for neither. A hit takes from the
	 * second row's list whenever this is not 1.
	 */
	int whatGroup = 0;
	int guan = 0;
	Group group = new Group();
	Group successGroup = new Group();
	Group subjectGroup = new Group();
	Group subjectGroup1 = new Group();
	Group subjectGroup2 = new Group();
	Group shenliGroup = new Group();
	
	/**
	 * Index into game.musicList, kept in 0 to 4.
	 */
	int indexmusic = 0;
	boolean isplay = false;
	/**
	 * Score of the current round, reset by createItem.
	 */
	int result = 0;
	boolean isleft = true;
	boolean isflag = false;

	Label.LabelStyle style;
	Label.LabelStyle style2;

	Random random;

	Rhythm3Stage game;

	public Screen0(Rhythm3Stage game) {
		this.game = game;
	}

	Label label;
	Label resultLabel;

	@Override
	public void render(float delta) {
		// Setting the stage as input processor every frame lets it take input back even if
		// something else took it while this screen shows.
		Gdx.input.setInputProcessor(game);

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();

		// act runs all actions, including the row scrolling, before current is worked out below.
		game.act(Gdx.graphics.getDeltaTime());
		game.draw();
				
		batch.end();

		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.begin();
		batch.end();
		
		// begin is true only while a round plays. createItem sets it, and this block clears it
		// when the track stops.
		if(begin){

			// A stopped track ends the round: the popup appears and indexmusic moves on through
			// five tracks, wrapping from 4 to 0. The zone check below still runs in this same
			// frame.
			if(!game.musicList.get(indexmusic).isPlaying()){
				begin=false;
				shenliPop();
				indexmusic++;
				if(indexmusic>4){
					indexmusic=0;
				}
			}

			// The first head of the visible row is hittable while it is between x 72 and 174
			if(subjectGroup1.getX()<175f&&subjectGroup1.getX()>=-846f){
				// Row 1 takes priority over row 2 whenever its x lies in -846 to 175. At -846 its
				// last head, at offset 9 × 102 = 918, reaches x 72, so past that point row 1 has
				// nothing left to judge.
				whatGroup=1;

				// An empty row list means no head in the zone: current is -1 and this frame's
				// check ends early.
				if(game.subjectList.size()<=0) {
					current=-1;
					return;
				}
				// cx is the first head's screen x, the row's x plus the head's offset within the
				// row. For example, a row at 40 whose first head sits at offset 102 gives cx 142,
				// which is inside the zone, so current becomes that head's name.
				cx = subjectGroup1.getX()+game.subjectList.getFirst().getX();

				// A head at or left of x 72 has passed the zone. It is dimmed and dropped so the
				// next head becomes first, and only one head is dropped per frame; until the next
				// frame judges that head, none is in the zone.
				if(cx<=72f){	
					game.subjectList.getFirst().setColor(Color.BROWN);
					if(game.subjectList.size()>0)
					{game.subjectList.removeFirst();}
					current=-1;
				}else{
					if(cx<=174f&&cx>72f){
						// The name is the digit that putImage gave the head.
						current=Integer.valueOf(game.subjectList.getFirst().getName());
					}else{
						current=-1;
					}
				}
			}else{
				// Row 2 is judged only while row 1 is outside its range, by the same zone rules.
				if(subjectGroup2.getX()<175f&&subjectGroup2.getX()>=-846f){
					whatGroup=2;
					
					if(game.subjectList2.size()<=0) {
						current=-1;
						return;
					}
					cx = subjectGroup2.getX()+game.subjectList2.getFirst().getX();	

					if(cx<=72f){
						game.subjectList2.getFirst().setColor(Color.BROWN);
						if(game.subjectList2.size()>0)
						{game.subjectList2.removeFirst();}
						current=-1;
					}else{
						if(cx<=174f&&cx>72f){
							current=Integer.valueOf(game.subjectList2.getFirst().getName());
						}else{
							current=-1;
						}
					}
				}else{
					current=-1;
					whatGroup=0;
				}
			}
		}
	}
	
	@Override
	public void show() {
		System.out.println("show");
		successCount = 0;
		// A new batch is made on each showing, paired with the dispose in hide.
		batch = new SpriteBatch(); 
		
		random = new Random();

		style = new Label.LabelStyle(game.font2, Color.BLACK);
		style2 = new Label.LabelStyle(game.font, Color.BLACK);

		label = new Label("\u73a9\u6cd5\uff1a\u5f53\u56fe\u6807\u5230\u8fbe\u9ec4\u8272\u65f6\u70b9\u51fb\u76f8\u5e94\u7684\u52a8\u7269", style);
		// resultLabel shows a score prefix followed by result; createItem and each hit rewrite it.
		resultLabel = new Label("\u5206\u6570\uff1a", style2);

		createSubject();
	}

	public void createSubject() {
		// Clearing the stage removes every actor and their actions, so each call rebuilds the
		// scene from nothing.
		game.clear();
		
		game.addActor(group);
		game.addActor(successGroup);
		
		group.addActor(game.bg);

		group.addActor(label);
		group.addActor(resultLabel);
		label.setY(378f);
		resultLabel.setY(317f);
		
		group.addActor(game.bear);
		group.addActor(game.dinosaur);
		group.addActor(game.pig);
		
		game.bear.setPosition(86f, 96f);
		game.dinosaur.setPosition(372f, 96f);
		game.pig.setPosition(658f, 96f);
	    
		// With touch disabled, these pictures never receive touch events.
		game.bear.setTouchable(Touchable.disabled);
		game.dinosaur.setTouchable(Touchable.disabled);
		game.pig.setTouchable(Touchable.disabled);
		
		group.addActor(subjectGroup);
		group.addActor(subjectGroup1);
		group.addActor(subjectGroup2);
		// Buttons 0 and 1 sit at x 106 and 256, and buttons 2 and 3 at 618 and 768, all on the
		// bottom edge.
		for (int i = 0; i < 2; i++) {
			group.addActor(game.buttonlist.get(i));
			game.buttonlist.get(i).setPosition(106+i*150, 0f);
		}
		
		for (int i = 2; i < 4; i++) {
			group.addActor(game.buttonlist.get(i));
			game.buttonlist.get(i).setPosition(618+(i-2)*150, 0f);
		}
		
		game.addActor(game.muqing_button_return);
		
		begin= false;
		
	    // The popup starts behind the play group; only shenliPop brings it to the front.
	    game.addActor(shenliGroup);
	    shenliGroup.toBack();
	    
	    shenliGroup.addActor(game.bantouming);
	    shenliGroup.addActor(game.shengli_light2);
	    shenliGroup.addActor(game.shengli_light);
	    shenliGroup.addActor(game.shengli_again_01);
	    shenliGroup.addActor(game.shengli_next_01);
	    shenliGroup.addActor(game.shengli_star_01);
	    shenliGroup.addActor(game.shengli_star_02);
	    shenliGroup.addActor(game.shengli_star_03);
	    
	    game.bantouming.setPosition(0f, 0f);
	    game.shengli_light2.setPosition(188f, 0f);
	    game.shengli_light.setPosition(188f, 0f);
	    game.shengli_again_01.setPosition(360f, 43f);
	    game.shengli_next_01.setPosition(526f, 43f);
	    game.shengli_star_01.setPosition(0f, -100f);
	    game.shengli_star_02.setPosition(0f, -100f);
	    game.shengli_star_03.setPosition(0f, -100f);
		// clear() drops the listeners and actions left by an earlier call, so showing the screen
		// again doesn't stack click handlers on this shared button.
		game.shengli_again_01.clear();
		// Pulses between scale 1.1 and 1, one full beat per second.
		game.shengli_again_01.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f),Actions.scaleTo(1f, 1f, 0.5f))));
		
		game.shengli_again_01.addListener(new ClickListener() {
			@Override
		    public void clicked(InputEvent event, float x, float y) {
		    	System.out.println("dfdfdfdfd");
		    	game.shengli_star_01.clear();
			    game.shengli_star_02.clear();
			    game.shengli_star_03.clear();
			   
			    game.bg.clear();
			    // indexmusic was already advanced when the track ended, so after the popup slides
			    // off to x 2048 it steps back and play restarts with the same track.
			    shenliGroup.addAction(Actions.sequence(Actions.moveTo(2048f, 0f, 0.5f),Actions.run(new Runnable() {
					@Override
					public void run() {
						shenliGroup.toBack();
						indexmusic=(indexmusic+4)%5;
						createItem();
					}
				})));
		  }
		});
		
		// Unlike the again button, this one keeps the advanced indexmusic, so the round replays
		// with the next track.
		game.shengli_next_01.clear();
		game.shengli_next_01.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f),Actions.scaleTo(1f, 1f, 0.5f))));
		
		game.shengli_next_01.addListener(new ClickListener() {
			@Override
		    public void clicked(InputEvent event, float x, float y) {
		    	System.out.println("dfdfdfdfd");
		    	game.shengli_star_01.clear();
			    game.shengli_star_02.clear();
			    game.shengli_star_03.clear();
			    
			    game.bg.clear();
			    shenliGroup.addAction(Actions.sequence(Actions.moveTo(2048f, 0f, 0.5f),Actions.run(new Runnable() {
					@Override
					public void run() {
						shenliGroup.toBack();
						createItem();
					}
				})));
		  }
		});
		
		// Starts the first round.
		createItem();
	}
	
	/**
	 * The stars are reset to scale 0 at their spots, the group jumps to x -1024 and slides in over
	 * half a second, and only then do the stars grow. Star 2 first shrinks to 0 for 0.5 s and star
	 * 3 for 1 s, so they appear one after another before each pulses forever.
	 */
	public void shenliPop() {
		
		       game.shengli_star_01.clear();
			    game.shengli_star_02.clear();
			    game.shengli_star_03.clear();
			    
			    game.shengli_star_01.setPosition(344f, 384);
			    game.shengli_star_02.setPosition(461f, 420);
			    game.shengli_star_03.setPosition(571f, 384);
			    
			    game.shengli_star_01.setScale(0f);
			    game.shengli_star_02.setScale(0f);
			    game.shengli_star_03.setScale(0f);
			    game.shengli_star_03.clear();
			    
	    shenliGroup.setPosition(-1024f, 0f);
	    // Drops any slide-off still running from an earlier popup button press.
	    shenliGroup.clearActions();
	    shenliGroup.toFront();
					
	    shenliGroup.addAction(Actions.sequence(Actions.moveTo(0f, 0f, 0.5f),
	    		Actions.run(new Runnable() {
				@Override
				public void run() {
			    	game.shengli_star_01.addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 0.5f),Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f),Actions.scaleTo(1f, 1f, 0.5f)))));
			    	game.shengli_star_02.addAction(Actions.sequence(Actions.scaleTo(0f, 0f, 0.5f),Actions.scaleTo(1f, 1f, 0.5f),Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f),Actions.scaleTo(1f, 1f, 0.5f)))));
					game.shengli_star_03.addAction(Actions.sequence(Actions.scaleTo(0f, 0f, 1f),Actions.scaleTo(1f, 1f, 0.5f),Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f),Actions.scaleTo(1f, 1f, 0.5f)))));
				}
			})));
	}
	
	/**
	 * Starts a round: it resets the score, plays the track at indexmusic, fills both rows with ten
	 * new heads and reattaches the button listeners.
	 */
	private void createItem() {

		result = 0;
		resultLabel.setText("\u5206\u6570\uff1a" + result);

		game.musicList.get(indexmusic).play();
		isplay=true;

		begin= true;
			
			 subjectGroup1.clear();
			 subjectGroup2.clear();
			
			 // Both rows start just off the right edge.
			 subjectGroup1.setX(1024f);
			 subjectGroup2.setX(1024f);
				
				game.subjectList.clear();		
				for(int i=0;i<10;i++){
				game.subjectList.add(putImage());
				// Heads sit 102 apart, at offsets 0 to 918, on y 377.
				game.subjectList.get(i).setPosition(102*i, 377f);
				subjectGroup1.addActor(game.subjectList.get(i));
				}
			
				game.subjectList2.clear();		
				for(int i=0;i<10;i++){
				game.subjectList2.add(putImage());

				game.subjectList2.get(i).setPosition(102*i, 377f);
				subjectGroup2.addActor(game.subjectList2.get(i));
				}
			   
			// Row 1 loops every 20 s. For 10 s it moves from 1024 to 0; then row 2 is refilled and
			// starts its own 1024-to-0 move while row 1 goes on from 0 to -1020; then row 1
			// refills at 1024. As a result, at t = 10 s row 2 enters as row 1 leaves, and at t =
			// 20 s row 1 is back at 1024 as row 2 reaches 0.
			subjectGroup1.addAction(Actions.forever(Actions.sequence(Actions.moveTo(0f, 0f, 10f),Actions.run(new Runnable() {
					@Override
					public void run() {
						subjectGroup2.clearChildren();
						  subjectGroup2.setX(1024f);
						  
						game.subjectList2.clear();		
						for(int i=0;i<10;i++){
						game.subjectList2.add(putImage());

						game.subjectList2.get(i).setPosition(102*i, 377f);
						subjectGroup2.addActor(game.subjectList2.get(i));
						}
			System.out.println("game.subjectList2.size()=>"+game.subjectList2.size());	
						
						// The last step snaps row 2 back to 1024 at once; its next refill comes
						// from row 1's first callback.
						subjectGroup2.addAction(Actions.sequence(Actions.moveTo(0f, 0f, 10f),Actions.moveTo(-1020f, 0f, 10f),Actions.moveTo(1024f, 0f)));
					}
				}),Actions.moveTo(-1020f, 0f, 10f),Actions.run(new Runnable() {
					@Override
					public void run() {
						// clearChildren removes only the heads. clear() here would also cancel the
						// forever action that is running this callback.
						subjectGroup1.clearChildren();
						subjectGroup1.setX(1024f);
						game.subjectList.clear();		
						for(int i=0;i<10;i++){
						game.subjectList.add(putImage());
						game.subjectList.get(i).setPosition(102*i, 377f);
						subjectGroup1.addActor(game.subjectList.get(i));
						}
			System.out.println("game.subjectList.size()=>"+game.subjectList.size());	
					}
				}))));
			
			// clear() removes the listener from the previous round, so each tap is handled once;
			// the name i is what a head's name is compared against.
			for (int i = 0; i < 4; i++) {
				game.buttonlist.get(i).clear();
					game.buttonlist.get(i).setName(i+"");
					
					game.buttonlist.get(i).addListener(new ClickListener() {
						@Override
					    public void clicked(InputEvent event, float x, float y) {
					    	super.clicked(event, x, y);
					    	int iname = Integer.valueOf(event.getTarget().getName());
					    	game.buttonlist.get(iname).setIspress(true);
					        game.clickSound.play();
					        
					        // Stars burst 70 to the right of and 50 above the button's corner on
					        // every tap, hit or miss.
					        playStar(event.getTarget().getX()+70,event.getTarget().getY()+50);
					        
					        System.out.println("iname=>"+iname+" current=>"+current+" whatGroup=>"+whatGroup);
							// A tap scores only when the button index equals the name of the head
							// in the zone.
							if(iname==current){
								
							// A pooled marker flies from under the button to the head's screen
							// position on y 377 in 0.2 s and then removes itself.
							Image r = game.pool.obtain();
							
							group.addActor(r);
							
							r.setTouchable(Touchable.disabled);

							r.setPosition(event.getTarget().getX()+70, event.getTarget().getY()-30);

							result++;
							System.out.println("result=>"+result);
							resultLabel.setText("\u5206\u6570\uff1a" + result);
							
				    	   if(whatGroup==1){
				    		   if(game.subjectList.size()>0)
				    		   {
								r.addAction(Actions.sequence(Actions.moveTo(game.subjectList.getFirst().getX()+subjectGroup1.getX(),377f, 0.2f),Actions.removeActor()));								
								game.subjectList.getFirst().addAction(Actions.moveBy(200f, 200f, 0.1f));
								// Removing the hit head from the list lets render judge the next
								// one; until then no head is in the zone. The head itself stays in
								// its group and flies off by 200, 200.
								game.subjectList.removeFirst();
				    		   }
				    	   }else{
				    		   if(game.subjectList2.size()>0)
				    		   {
				    			   r.addAction(Actions.sequence(Actions.moveTo(game.subjectList2.getFirst().getX()+subjectGroup2.getX(),377f, 0.2f),Actions.removeActor()));								
									game.subjectList2.getFirst().addAction(Actions.moveBy(200f, 200f, 0.1f));
									game.subjectList2.removeFirst();
				    		   }
				    	   }
				    	   // Clearing current stops a second tap from scoring again before render
				    	   // judges the next head.
				    	   current=-1;
						}
					    }
					});
			}
	}

	/**
	 * Picks k in 0 to 3, loads head texture number k + 1 from the asset manager with linear
	 * filtering, and names the image k so it lines up with button k.
	 */
	public Image putImage() {
		int k = random.nextInt(4);
		System.out.println("k="+k);
		
		Texture t = game.game.am.get(
				"data/rhythm3/rhythm_head_" + (k+1) + ".png", Texture2.class);
		t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		Image i = new Image(t);
		i.setName(k+"");
		return i;

	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
		// show() makes the batch again on the next showing.
		batch.dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void dispose() {
		
	}

	@Override
	public void resume() {
		
	}
	
	/**
	 * Bursts 15 pooled stars from (x, y). Each moves and turns by random amounts while shrinking
	 * to nothing over 0.3 to 0.6 s, then removes itself and goes back to the pool.
	 */
	private void playStar(float x, float y) {
		for (int i = 0; i < 15; i++) {
			
			final Image star = game.poolxingxing.obtain();

			// A star returns to the pool at scale 0, so its scale must be reset before reuse.
			star.setScale(1f);
			// Subtracting the origin puts the star's origin, not its corner, at (x, y).
			star.setPosition(x - star.getOriginX(), y - star.getOriginY());
			star.setTouchable(Touchable.disabled);

			float duration = MyUtil.RandomFloat(0.3f, 0.6f);
			// The horizontal offset also serves as the rotation amount
			float moveX = MyUtil.RandomInt(-200, 200);

			MoveByAction action1 = Actions.moveBy(moveX,MyUtil.RandomInt(-200, 200), duration);
			ScaleToAction action2 = Actions.scaleTo(0, 0, duration);
			RotateByAction action3 = Actions.rotateBy(moveX, duration);
			RunnableAction action4 = Actions.run(new Runnable() {
				@Override
				public void run() {
					star.remove();
					game.poolxingxing.free(star);
				}
			});

			// The removal runs only after all three parallel actions have finished.
			star.addAction(Actions.sequence(Actions.parallel(action3,action1, action2), action4));
			game.addActor(star);
		}
	}
}
