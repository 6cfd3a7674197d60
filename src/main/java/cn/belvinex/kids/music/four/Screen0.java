/*
 * Runs a sound-memory game: a sequence of picks from the four actors in game.fourlist grows by one
 * each round, is replayed to the player, and must be clicked back in order. show() builds the
 * batch, stage and rules label, then createSubject() places the shared actors from game and wires
 * the start button. begin() starts a one-step sequence and gives each of the four actors a click
 * listener. A fully matched sequence schedules the next, longer replay on game.bg, which render()
 * carries out through replayStep and isgo. A wrong click saves the best score and shows the start
 * button again.
 */
package cn.belvinex.kids.music.four;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Used by begin() and each round: index is kept equal to the number of entries in subjectList,
 * successCount counts the correct clicks in the current round, and isclick gates the listeners.
 */
public class Screen0 implements Screen {
	public SpriteBatch batch;
	int k = 1;
	Label.LabelStyle labelStyle;
	Label playLabel;
	float offsetX = 0;
	float offsetY = 0;
	Stage stage;
	int successCount = 0;;
	int  index = 0;;
	int guan = 0;
	Group group = new Group();
	Group tgroup = new Group();
	ArrayList<Integer> subjectList = new ArrayList<Integer>();
	ArrayList<Integer> playList = new ArrayList<Integer>();
	


	MusicMemoryStage game;
	int replayStep = -1;
	int count;
	public Screen0(MusicMemoryStage game) {
		this.game = game;
	}

	@Override
	public void pause() {
	}

	@Override
	public void render(float delta) {
		// Set each frame, so touches go to this screen's stage whatever processor was set before.
		Gdx.input.setInputProcessor(stage);

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();

		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();

		batch.end();

		batch.getProjectionMatrix().setToOrtho2D(0, 0,
				Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

		batch.begin();
		
		batch.end();
		
		
		// Replays the sequence one step at a time: a scheduled action advances replayStep and raises
		// isgo, and this presses the actor at position replayStep once. If replayStep is past the end of the
		// list, isgo stays raised.
		if(replayStep>=0&&isgo){
			// This return leaves isgo raised, so the check repeats on every frame until a later
			// step is in range.
			if(subjectList.size()<=replayStep){
				return;
			}
			game.fourlist.get(subjectList.get(replayStep)).setPress();
			isgo=false;
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
		// show() makes these again on the next showing.
		batch.dispose();
		stage.dispose();
	}

	float beforex;
	float beforey;
	@Override
	public void show() {
		 System.out.println("show");
		// Each showing starts with no correct clicks counted.
		successCount=0;
		batch = new SpriteBatch();
		// With Scaling.stretch, the 1024x576 virtual area fills the window, and all positions in
		// createSubject() are in these units.
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024,
				576, new OrthographicCamera()); 
	 
		stage = new Stage(viewport);
		labelStyle = new Label.LabelStyle(game.font, Color.BLACK);
		playLabel = new Label("  玩法：\n  按照声音的顺序，\n  依次点击\n  声音顺序每次增加1个 \n  开始只有1个声音" , labelStyle);
		System.out.println("plw=>"+playLabel.getWidth()+" dddd=>"+playLabel.getHeight());

		createSubject();
	}

	public void createSubject(){

		// The stage is cleared and the same group is added back. scene2d's addActor takes an actor
		// from its current parent first, so calling this again moves the shared actors rather than
		// adding them twice. Adding order is drawing order, so bg goes in first and sits behind
		// the rest.
		stage.clear();
		stage.addActor(group);
	
		// createSubject() sets index to 0 but leaves subjectList as it is; begin() clears the
		// list.
		index = 0;
		// 初始化游戏背景
		group.addActor(game.bg);

		group.addActor(game.rabbitActor);

		group.addActor(game.four_leaves);
		group.addActor(game.currentScore);
		group.addActor(game.bestScore);
		game.bestScore.setPosition(0, 0);
		game.currentScore.setPosition(0,   game.bestScore.getHeight());

		game.bestScore.setText("0");
		game.currentScore.setText("0");
		Integer gb = game.preferences.getInteger("best", 0);
		game.bestScore.setText("" + gb,748-600);
		group.addActor(game.begin); 
		
		game.rabbitActor.setPosition(10,  0);
		// 风火轮
		group.addActor(game.Windmill);
		game.Windmill.setPosition(
				game.rabbitActor.getX(),
				162);

		// 开始按钮
		game.begin.setPosition((1024 - game.begin.getWidth()) / 2, 0);

		group.addActor(game.muqing_button_music);

		group.addActor(game.muqing_button_return);

		group.addActor(game.fourlist.get(0));
		group.addActor(game.fourlist.get(1));
		group.addActor(game.fourlist.get(2));
		group.addActor(game.fourlist.get(3));
		game.fourlist.get(0).setPosition(657-150, 63+ 50-33);
		game.fourlist.get(1).setPosition(657-150, 347-68);
		game.fourlist.get(2).setPosition(456-150, 67+ 50-33);
		game.fourlist.get(3).setPosition(456-150, 343-66);
		game.begin.setOrigin(1);
		// clear() removes the button's old listeners and actions, so one click never runs begin()
		// more than once, however many times this is called.
		game.begin.clear();
		game.begin.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.begin.clearActions();
				game.begin.addAction(Actions.sequence(Actions.scaleTo(1.1f,
						1.1f, 0.1f), Actions.scaleTo(1f, 1f, 0.1f)));
				begin();
				game.begin.setVisible(false);
			}
		});
		group.addActor(playLabel);
		// Puts the label flush with the right edge, with its bottom four label heights above the
		// bottom.
		playLabel.setPosition(1024 - playLabel.getWidth(), playLabel.getHeight()*4);
	}
	private boolean isclick=false ;
	private void begin() {
		// Clicks are accepted at once, even while the first step is being shown.
		isclick = true;
		
		index=0;
		// With isgo raised in the loop below, render() also presses the actor for step 0 on the
		// next frame.
		replayStep=0;
		successCount=0;
	 
		Integer gb = game.preferences.getInteger("best", 0);
		game.bestScore.setText("" + gb);
		game.currentScore.setText("0");
		subjectList.clear();
		// The new step is whatever value of mList comes first after a shuffle, so the same actor
		// can come up in several steps.
		Collections.shuffle(game.mList);
		subjectList.add(game.mList.get(0));
		
		// index goes from 0 to 1, the length of the new sequence, so the loop below shows its one
		// step.
		index++;
		for(int i=0;i<index;i++){
			
			game.soundlist.get(subjectList.get(i)).play();
			game.fourlist.get(subjectList.get(i)).setPress();
			isgo =true;

		}
		
		for(int i=0;i<game.fourlist.size();i++){
			// The name holds the actor's position in fourlist, which the listener reads back and
			// compares with the expected subjectList entry.
			game.fourlist.get(i).setName(""+i);
			// clear() drops the listener a previous game added, so each click is judged once.
			game.fourlist.get(i).clear();
			game.fourlist.get(i).addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if(!isclick){
						return;
					}
					
					int iname = Integer.valueOf(event.getTarget().getName());
					
					((FourActor)event.getTarget()). setPress();
					
					System.out.println("iname=>"+iname +" subjectList.get(successCount)=>"+successCount);
					
					// Guards the get below if a click arrives after every step has been matched.
					if(subjectList.size()<=successCount){
						return;
					}
					if(iname==subjectList.get(successCount)){
						
						successCount++;
						// Example: with a 3-step sequence, the third correct click brings
						// successCount to 3, which equals index. The score becomes 3, clicks are
						// turned off, and after 1 s the fourth step is added.
						if(successCount==index){
							game.currentScore.setText(""+index);
							isclick =false;
							// bg carries the round timers; clearing it drops any still pending
							// from the last replay.
							game.bg.clear();
							game.bg. addAction(Actions.delay(1f, Actions.run(new Runnable() {
								
								@Override
								public void run() {
									
									successCount=0;
									// Set to -1 so that the first scheduled step raises it to 0,
									// the first position in subjectList.
									replayStep = -1;
									Collections.shuffle(game.mList);
									subjectList.add(game.mList.get(0));
									
									index++;
									game.bg.clear();
									// Step i fires after 0.5 + 0.5*i seconds. With index 3 that is
									// 0.5, 1.0 and 1.5 s, replayStep runs 0, 1, 2, and clicks come back
									// on at the last step.
									for(int i=0;i<index;i++){
										game.bg.addAction( Actions.sequence(
												Actions.delay(0.5f+0.5f*i, Actions.run(new Runnable() {
												@Override
												public void run() {
													replayStep++;
													isgo=true;
													if(replayStep>=index-1){
														isclick = true;
													}
												}
											}))));
										 
									}
									
								}
							})));
						}
					}else{
						
						Integer gb = game.preferences.getInteger("best", 0);
						// index - 1 is the length of the last sequence fully matched. Failing the
						// 4-step sequence stores 3 if the stored best is lower.
						if (index - 1 > gb) {
							game.preferences.putInteger("best", index - 1);
							game.preferences.flush();
						}
						game.bestScore.setText("" + game.preferences.getInteger("best", 0));
						
						game.gameover.play();
						isclick =false;
						game.begin.setVisible(true);
					}

				}
			});
		}

	}

	@Override
	public void dispose() {
	}
	
	
	boolean isgo=false;

}
