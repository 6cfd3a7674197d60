/*
 * Builds and runs an interactive stringed-instrument scene on a libGDX Stage: show() creates a
 * fresh SpriteBatch and a Stage with a 1024x576 stretched viewport, then createSubject() lays out
 * actors taken from the shared GuzhenStage. Each of six pluckable string images gets a click
 * listener that plays its sound, bursts pooled star and sign images at the touch point, and shakes
 * the string and its overlapping twin. A drag listener on the enclosing group hit-tests the drag
 * point against the resting positions in xylist and fires the matching string's listener directly,
 * using key code 99 as a marker and the islock flag with a 0.2 s timer to trigger one string at a
 * time. render() advances and draws the stage, and hide() disposes the batch and stage, which
 * show() rebuilds on the next showing.
 */
package cn.belvinex.kids.music.guzhen;

import cn.belvinex.kids.music.MyUtil;
import cn.belvinex.kids.music.XY;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class Screen0 implements Screen {
	String[] xiaomaoleArray;
	int count;
	Stage stage;
	public SpriteBatch batch;
	Music music2;
	int k = 1;
	int isShake = 0;
	float offsetX = 0;
	float offsetY = 0;
	Label label;
	Label label2;
	Label lName;
	int successCount = 0;
	int guan = 0;
	float whitefirstx = 0;
	float playwhitefirstx = 30;
	float playwhitey = 100 + 20;

	/**
	 * Holds every scene actor; the field outlives each showing and is re-added to the new stage by
	 * createSubject().
	 */
	Group group = new Group();
	Group tgroup = new Group();
	String xiaomaole = "1-1-3-3-5-5-5-5-6-6-6-8-5-4-4-6-6-3-3-3-3-2-2-2-2-5-5-1-1-1-3-5-5-5-5-6-6-6-8-5-4-4-4-6-3-3-3-3-3-2-2-2-3-1";

	ArrayList<Integer> xiaomaoleList = new ArrayList<Integer>();
	/**
	 * Resting positions of strings 0-5, by string index, also used for twins 6-11; refilled on
	 * every createSubject() call and read by both the shake animations and the drag hit test.
	 */
	ArrayList<XY> xylist = new ArrayList<XY>();

	/**
	 * Source of the shared actors, sounds and image pools; actors taken from it keep their state
	 * between showings.
	 */
	GuzhenStage game;

	@Override
	public void render(float delta) {
		// Making the stage the input processor on every frame hands input to this screen as soon
		// as it renders.
		Gdx.input.setInputProcessor(stage);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		
		// act() must run before draw() so the shake, star and unlock-timer actions advance each
		// frame.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();

		batch.end();
		// Only the batch's own projection changes here; the stage draws through its viewport
		// camera.
		batch.getProjectionMatrix().setToOrtho2D(0, 0,
				Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

		batch.begin();

		batch.end();
	}

	/**
	 * Nothing is built here; the batch, stage and layout are created in show().
	 */
	public Screen0(GuzhenStage game) {
		this.game = game;
	}

	@Override
	public void show() {
		System.out.println("show");
		successCount = 0;
		// The batch and stage are created fresh on each show and disposed in hide(), so they
		// always exist as a pair.
		batch = new SpriteBatch();

		// Scaling.stretch keeps a 1024x576 world at any window size, so all positions in
		// createSubject() are in these units and the aspect ratio is not kept.
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch,
				1024, 576,
				new OrthographicCamera());
		stage = new Stage(viewport);

		createSubject();

	}

	/**
	 * xianOffsetX shifts every string 43 units left, and xianOffsetY 35 units up.
	 */
	float xianOffsetX = 43;
	float xianOffsetY = 35;

	public void createSubject() {
		// Clearing first means a repeated call starts from an empty stage; group is then the
		// single root that every scene actor hangs under.
		stage.clear();
		stage.addActor(group);

		// Add order is draw order: the background first, then the buttons, play_05, the instrument
		// body, the strings and finally tuzi.
		group.addActor(game.bg);
		
		group.addActor(game.muqing_button_music);
		group.addActor(game.muqing_button_return);
		group.addActor(game.play_05);
		// play_05 is shown scaled, and it also carries the drag-unlock timer action added in the
		// drag listener.
		game.play_05.setScale(.8f);
		game.play_05.setPosition(350, 250);
		game.tuzi.setScale(.8f);
		game.tuzi.setPosition(268, 257);

		group.addActor(game.guzheng);
		game.guzheng.setPosition(100, 0);
		// Counting down adds the twins 6-11 before strings 0-5, so each twin draws under its
		// string and string 0 ends up topmost; later children also receive touches first.
		for (int i = 11; i >= 0; i--) {
			
			group.addActor(game.guzhen_xian.get(i));
			// A centred origin makes the 1.2 horizontal scale stretch the string equally to both
			// sides.
			game.guzhen_xian.get(i).setOrigin(game.guzhen_xian.get(i).getWidth()/2, game.guzhen_xian.get(i).getHeight()/2);
			game.guzhen_xian.get(i).setScaleX(1.2f);
			// The strings are shared across shows, so the click listeners of an earlier show
			// are removed before they are added again below.
			game.guzhen_xian.get(i).clearListeners();
		}

		// tuzi is added after the strings so it draws over them.
		group.addActor(game.tuzi);

		// strings 0-5 and their twins 6-11 share the same resting positions
		xylist.clear();
		// With offsets 43 and 35, string 0 rests at (270, 278) and string 5 at (268, 187).
		xylist.add(new XY(313 - xianOffsetX, xianOffsetY + 243));
		xylist.add(new XY(309 - xianOffsetX, xianOffsetY + 224));
		xylist.add(new XY(309 - xianOffsetX, xianOffsetY + 207));
		xylist.add(new XY(311 - xianOffsetX, xianOffsetY + 190));
		xylist.add(new XY(311 - xianOffsetX, xianOffsetY + 172));
		xylist.add(new XY(311 - xianOffsetX, xianOffsetY + 152));

		 // These numbers must stay equal to the xylist entries above, because every shake
		 // animation ends with a moveTo back to those entries.
		 game.guzhen_xian.get(0).setPosition(313 - xianOffsetX, xianOffsetY + 243);
		 game.guzhen_xian.get(1).setPosition(309 - xianOffsetX, xianOffsetY + 224);
		 game.guzhen_xian.get(2).setPosition(309 - xianOffsetX, xianOffsetY + 207);
		 game.guzhen_xian.get(3).setPosition(311 - xianOffsetX, xianOffsetY + 190);
		 game.guzhen_xian.get(4).setPosition(311 - xianOffsetX, xianOffsetY + 172);
		 game.guzhen_xian.get(5).setPosition(311 - xianOffsetX, xianOffsetY + 152);
		
		 // Each twin sits exactly on its string, so when one moves up and the other down during a
		 // shake the string looks doubled.
		 game.guzhen_xian.get(6).setPosition(313 - xianOffsetX, xianOffsetY + 243);
		 game.guzhen_xian.get(7).setPosition(309 - xianOffsetX, xianOffsetY + 224);
		 game.guzhen_xian.get(8).setPosition(309 - xianOffsetX, xianOffsetY + 207);
		 game.guzhen_xian.get(9).setPosition(311 - xianOffsetX, xianOffsetY + 190);
		 game.guzhen_xian.get(10).setPosition(311 - xianOffsetX, xianOffsetY + 172);
		 game.guzhen_xian.get(11).setPosition(311 - xianOffsetX, xianOffsetY + 152);
		
		
		// Tap handler for string 0; strings 1-5 below follow the same pattern with their own
		// index, sound and twin (index plus 6).
		game.guzhen_xian.get(0).addListener(new ClickListener() { 
			@Override
			public void clicked(final InputEvent event, final float x, final float y) {
				game.soundlist.get(0).play();
				System.out.println("x=" + x + " y=" + y+" event="+event.getTarget().getName()+"event.getKeyCode()="+event.getKeyCode());
				// Picks the star position: with key code 99 the drag listener already passed group
				// coordinates; a direct tap whose target is named "0" gives local coordinates, so
				// the target position is added (a tap at local (50, 5) on a string resting at
				// (270, 278) puts stars at (320, 283)); any other or unnamed target uses x, y as
				// given.
				if (event.getTarget().getName()!= null) {
					if("0".equals( event.getTarget().getName())){
						if(event.getKeyCode()==99){
							playStar(x, y);
							// Resetting the marker keeps a later handling of the same event from
							// taking the drag branch again.
							event.setKeyCode(0);
							}else{
								playStar(event.getTarget().getX()+x, event.getTarget().getY()+y);
							}
					}else{//不是自己点的
						playStar(x, y);
					}
				} else {
					playStar(x, y);
				}

				// One random step length serves all ten steps of both shakes; with 0.05 s each the
				// shake lasts 0.5 s.
				float duration = MyUtil.RandomFloat(.04f, .08f);
				MoveByAction a=Actions.moveBy(0, 3, duration);
				MoveByAction b=Actions.moveBy(0, -3, duration);
				MoveToAction c=Actions.moveTo(xylist.get(0).getX(), xylist.get(0).getY(), duration);
				
				// Each of the five pairs nudges by 3 units and then moves back to the absolute
				// resting point, so the string always finishes at rest, even if several taps
				// overlap.
				SequenceAction ac1 = Actions.sequence(a, c);
				SequenceAction ac2 = Actions.sequence(Actions.moveBy(0, 3, duration), Actions.moveTo(xylist.get(0).getX(), xylist.get(0).getY(), duration));
				SequenceAction ac3 = Actions.sequence(Actions.moveBy(0, 3, duration), Actions.moveTo(xylist.get(0).getX(), xylist.get(0).getY(), duration));
				SequenceAction ac4 = Actions.sequence(Actions.moveBy(0, 3, duration), Actions.moveTo(xylist.get(0).getX(), xylist.get(0).getY(), duration));
				SequenceAction ac5 = Actions.sequence(Actions.moveBy(0, 3, duration), Actions.moveTo(xylist.get(0).getX(), xylist.get(0).getY(), duration));
				game.guzhen_xian.get(0).addAction(Actions.sequence(ac1,ac2,ac3,ac4,ac5));
				
				// The twin runs the mirror image, 3 units down and back, on the same timing, so
				// the two images part and rejoin together.
				MoveToAction d=Actions.moveTo(xylist.get(0).getX(), xylist.get(0).getY(), duration);
				SequenceAction ac11 = Actions.sequence(b, d);
				SequenceAction ac12 = Actions.sequence(Actions.moveBy(0, -3, duration), Actions.moveTo(xylist.get(0).getX(), xylist.get(0).getY(), duration));
				SequenceAction ac13 = Actions.sequence(Actions.moveBy(0, -3, duration), Actions.moveTo(xylist.get(0).getX(), xylist.get(0).getY(), duration));
				SequenceAction ac14 = Actions.sequence(Actions.moveBy(0, -3, duration), Actions.moveTo(xylist.get(0).getX(), xylist.get(0).getY(), duration));
				SequenceAction ac15 = Actions.sequence(Actions.moveBy(0, -3, duration), Actions.moveTo(xylist.get(0).getX(), xylist.get(0).getY(), duration));
				game.guzhen_xian.get(6).addAction(Actions.sequence(ac11,ac12,ac13,ac14,ac15));
			}
		});

		// Same as string 0 for index 1, whose twin is index 7.
		game.guzhen_xian.get(1).addListener(new ClickListener() {
			@Override
			public void clicked(final InputEvent event, final float x, final float y) {
				game.soundlist.get(1).play();
				System.out.println("x=" + x + " y=" + y);

				if (event.getTarget().getName()!= null) {
					if("1".equals( event.getTarget().getName())){
						if(event.getKeyCode()==99){
							playStar(x, y);
							event.setKeyCode(0);
							}else{
								playStar(event.getTarget().getX()+x, event.getTarget().getY()+y);
							}
					}else{//不是自己点的
						playStar(x, y);
					}
				} else {
					playStar(x, y);
				}
				float duration = MyUtil.RandomFloat(.04f, .08f);
				MoveByAction a=Actions.moveBy(0, 3, duration);
				MoveByAction b=Actions.moveBy(0, -3, duration);
				MoveToAction c=Actions.moveTo(xylist.get(1).getX(), xylist.get(1).getY(), duration);
				
				SequenceAction ac1 = Actions.sequence(a, c);
				SequenceAction ac2 = Actions.sequence(Actions.moveBy(0, 3, duration), Actions.moveTo(xylist.get(1).getX(), xylist.get(1).getY(), duration));
				SequenceAction ac3 = Actions.sequence(Actions.moveBy(0, 3, duration), Actions.moveTo(xylist.get(1).getX(), xylist.get(1).getY(), duration));
				SequenceAction ac4 = Actions.sequence(Actions.moveBy(0, 3, duration), Actions.moveTo(xylist.get(1).getX(), xylist.get(1).getY(), duration));
				SequenceAction ac5 = Actions.sequence(Actions.moveBy(0, 3, duration), Actions.moveTo(xylist.get(1).getX(), xylist.get(1).getY(), duration));
				game.guzhen_xian.get(1).addAction(Actions.sequence(ac1,ac2,ac3,ac4,ac5));
				
				MoveToAction d=Actions.moveTo(xylist.get(1).getX(), xylist.get(1).getY(), duration);
				SequenceAction ac11 = Actions.sequence(b, d);
				SequenceAction ac12 = Actions.sequence(Actions.moveBy(0, -3, duration), Actions.moveTo(xylist.get(1).getX(), xylist.get(1).getY(), duration));
				SequenceAction ac13 = Actions.sequence(Actions.moveBy(0, -3, duration), Actions.moveTo(xylist.get(1).getX(), xylist.get(1).getY(), duration));
				SequenceAction ac14 = Actions.sequence(Actions.moveBy(0, -3, duration), Actions.moveTo(xylist.get(1).getX(), xylist.get(1).getY(), duration));
				SequenceAction ac15 = Actions.sequence(Actions.moveBy(0, -3, duration), Actions.moveTo(xylist.get(1).getX(), xylist.get(1).getY(), duration));
				game.guzhen_xian.get(7).addAction(Actions.sequence(ac11,ac12,ac13,ac14,ac15));
			}
		});

		// Same as string 0 for index 2, whose twin is index 8.
		game.guzhen_xian.get(2).addListener(new ClickListener() {
			@Override
			public void clicked(final InputEvent event, final float x, final float y) {
				game.soundlist.get(2).play();
				System.out.println("x=" + x + " y=" + y);
				if (event.getTarget().getName()!= null) {
					if("2".equals( event.getTarget().getName())){
						if(event.getKeyCode()==99){
							playStar(x, y);
							event.setKeyCode(0);
							}else{
								playStar(event.getTarget().getX()+x, event.getTarget().getY()+y);
							}
					}else{//不是自己点的
						playStar(x, y);
					}
				} else {
					playStar(x, y);
				}
				float duration = MyUtil.RandomFloat(.04f, .08f);
				MoveByAction a=Actions.moveBy(0, 3, duration);
				MoveByAction b=Actions.moveBy(0, -3, duration);
				MoveToAction c=Actions.moveTo(xylist.get(2).getX(), xylist.get(2).getY(), duration);
				
				SequenceAction ac1 = Actions.sequence(a, c);
				SequenceAction ac2 = Actions.sequence(Actions.moveBy(0, 3, duration), Actions.moveTo(xylist.get(2).getX(), xylist.get(2).getY(), duration));
				SequenceAction ac3 = Actions.sequence(Actions.moveBy(0, 3, duration), Actions.moveTo(xylist.get(2).getX(), xylist.get(2).getY(), duration));
				SequenceAction ac4 = Actions.sequence(Actions.moveBy(0, 3, duration), Actions.moveTo(xylist.get(2).getX(), xylist.get(2).getY(), duration));
				SequenceAction ac5 = Actions.sequence(Actions.moveBy(0, 3, duration), Actions.moveTo(xylist.get(2).getX(), xylist.get(2).getY(), duration));
				game.guzhen_xian.get(2).addAction(Actions.sequence(ac1,ac2,ac3,ac4,ac5));
				
				MoveToAction d=Actions.moveTo(xylist.get(2).getX(), xylist.get(2).getY(), duration);
				SequenceAction ac11 = Actions.sequence(b, d);
				SequenceAction ac12 = Actions.sequence(Actions.moveBy(0, -3, duration), Actions.moveTo(xylist.get(2).getX(), xylist.get(2).getY(), duration));
				SequenceAction ac13 = Actions.sequence(Actions.moveBy(0, -3, duration), Actions.moveTo(xylist.get(2).getX(), xylist.get(2).getY(), duration));
				SequenceAction ac14 = Actions.sequence(Actions.moveBy(0, -3, duration), Actions.moveTo(xylist.get(2).getX(), xylist.get(2).getY(), duration));
				SequenceAction ac15 = Actions.sequence(Actions.moveBy(0, -3, duration), Actions.moveTo(xylist.get(2).getX(), xylist.get(2).getY(), duration));
				game.guzhen_xian.get(8).addAction(Actions.sequence(ac11,ac12,ac13,ac14,ac15));
			}
		});

		// Same as string 0 for index 3, whose twin is index 9.
		game.guzhen_xian.get(3).addListener(new ClickListener() {
			@Override
			public void clicked(final InputEvent event, final float x, final float y) {
				game.soundlist.get(3).play();
				System.out.println("x=" + x + " y=" + y);
				if (event.getTarget().getName()!= null) {
					if("3".equals( event.getTarget().getName())){
						if(event.getKeyCode()==99){
							playStar(x, y);
							event.setKeyCode(0);
							}else{
								playStar(event.getTarget().getX()+x, event.getTarget().getY()+y);
							}
					}else{//不是自己点的
						playStar(x, y);
					}
				} else {
					playStar(x, y);
				}
				float duration = MyUtil.RandomFloat(.04f, .08f);
				MoveByAction a=Actions.moveBy(0, 3, duration);
				MoveByAction b=Actions.moveBy(0, -3, duration);
				MoveToAction c=Actions.moveTo(xylist.get(3).getX(), xylist.get(3).getY(), duration);
				
				SequenceAction ac1 = Actions.sequence(a, c);
				SequenceAction ac2 = Actions.sequence(Actions.moveBy(0, 3, duration), Actions.moveTo(xylist.get(3).getX(), xylist.get(3).getY(), duration));
				SequenceAction ac3 = Actions.sequence(Actions.moveBy(0, 3, duration), Actions.moveTo(xylist.get(3).getX(), xylist.get(3).getY(), duration));
				SequenceAction ac4 = Actions.sequence(Actions.moveBy(0, 3, duration), Actions.moveTo(xylist.get(3).getX(), xylist.get(3).getY(), duration));
				SequenceAction ac5 = Actions.sequence(Actions.moveBy(0, 3, duration), Actions.moveTo(xylist.get(3).getX(), xylist.get(3).getY(), duration));
				game.guzhen_xian.get(3).addAction(Actions.sequence(ac1,ac2,ac3,ac4,ac5));
				
				MoveToAction d=Actions.moveTo(xylist.get(3).getX(), xylist.get(3).getY(), duration);
				SequenceAction ac11 = Actions.sequence(b, d);
				SequenceAction ac12 = Actions.sequence(Actions.moveBy(0, -3, duration), Actions.moveTo(xylist.get(3).getX(), xylist.get(3).getY(), duration));
				SequenceAction ac13 = Actions.sequence(Actions.moveBy(0, -3, duration), Actions.moveTo(xylist.get(3).getX(), xylist.get(3).getY(), duration));
				SequenceAction ac14 = Actions.sequence(Actions.moveBy(0, -3, duration), Actions.moveTo(xylist.get(3).getX(), xylist.get(3).getY(), duration));
				SequenceAction ac15 = Actions.sequence(Actions.moveBy(0, -3, duration), Actions.moveTo(xylist.get(3).getX(), xylist.get(3).getY(), duration));
				game.guzhen_xian.get(9).addAction(Actions.sequence(ac11,ac12,ac13,ac14,ac15));
			}
		});

		// Same as string 0 for index 4, whose twin is index 10.
		game.guzhen_xian.get(4).addListener(new ClickListener() {
			@Override
			public void clicked(final InputEvent event, final float x, final float y) {
				game.soundlist.get(4).play();
				System.out.println("x=" + x + " y=" + y);
				if (event.getTarget().getName()!= null) {
					if("4".equals( event.getTarget().getName())){
						if(event.getKeyCode()==99){
							playStar(x, y);
							event.setKeyCode(0);
							}else{
								playStar(event.getTarget().getX()+x, event.getTarget().getY()+y);
							}
					}else{//不是自己点的
						playStar(x, y);
					}
				} else {
					playStar(x, y);
				}
				float duration = MyUtil.RandomFloat(.04f, .08f);
				MoveByAction a=Actions.moveBy(0, 3, duration);
				MoveByAction b=Actions.moveBy(0, -3, duration);
				MoveToAction c=Actions.moveTo(xylist.get(4).getX(), xylist.get(4).getY(), duration);
				
				SequenceAction ac1 = Actions.sequence(a, c);
				SequenceAction ac2 = Actions.sequence(Actions.moveBy(0, 3, duration), Actions.moveTo(xylist.get(4).getX(), xylist.get(4).getY(), duration));
				SequenceAction ac3 = Actions.sequence(Actions.moveBy(0, 3, duration), Actions.moveTo(xylist.get(4).getX(), xylist.get(4).getY(), duration));
				SequenceAction ac4 = Actions.sequence(Actions.moveBy(0, 3, duration), Actions.moveTo(xylist.get(4).getX(), xylist.get(4).getY(), duration));
				SequenceAction ac5 = Actions.sequence(Actions.moveBy(0, 3, duration), Actions.moveTo(xylist.get(4).getX(), xylist.get(4).getY(), duration));
				game.guzhen_xian.get(4).addAction(Actions.sequence(ac1,ac2,ac3,ac4,ac5));
				
				MoveToAction d=Actions.moveTo(xylist.get(4).getX(), xylist.get(4).getY(), duration);
				SequenceAction ac11 = Actions.sequence(b, d);
				SequenceAction ac12 = Actions.sequence(Actions.moveBy(0, -3, duration), Actions.moveTo(xylist.get(4).getX(), xylist.get(4).getY(), duration));
				SequenceAction ac13 = Actions.sequence(Actions.moveBy(0, -3, duration), Actions.moveTo(xylist.get(4).getX(), xylist.get(4).getY(), duration));
				SequenceAction ac14 = Actions.sequence(Actions.moveBy(0, -3, duration), Actions.moveTo(xylist.get(4).getX(), xylist.get(4).getY(), duration));
				SequenceAction ac15 = Actions.sequence(Actions.moveBy(0, -3, duration), Actions.moveTo(xylist.get(4).getX(), xylist.get(4).getY(), duration));
				game.guzhen_xian.get(10).addAction(Actions.sequence(ac11,ac12,ac13,ac14,ac15));
			}
		});

		// Same as string 0 for index 5, whose twin is index 11.
		game.guzhen_xian.get(5).addListener(new ClickListener() {
			@Override
			public void clicked(final InputEvent event, final float x, final float y) {
				game.soundlist.get(5).play();
				System.out.println("x=" + x + " y=" + y);
				if (event.getTarget().getName()!= null) {
					if("5".equals( event.getTarget().getName())){
						if(event.getKeyCode()==99){
						playStar(x, y);
						event.setKeyCode(0);

						}else{
							playStar( event.getTarget().getX()+x, event.getTarget().getY()+y);
						}
					}else{//不是自己点的
						playStar(x, y);
					}
				} else {
					playStar(x, y);
				}
				float duration = MyUtil.RandomFloat(.04f, .08f);
				MoveByAction a=Actions.moveBy(0, 3, duration);
				MoveByAction b=Actions.moveBy(0, -3, duration);
				MoveToAction c=Actions.moveTo(xylist.get(5).getX(), xylist.get(5).getY(), duration);
				
				SequenceAction ac1 = Actions.sequence(a, c);
				SequenceAction ac2 = Actions.sequence(Actions.moveBy(0, 3, duration), Actions.moveTo(xylist.get(5).getX(), xylist.get(5).getY(), duration));
				SequenceAction ac3 = Actions.sequence(Actions.moveBy(0, 3, duration), Actions.moveTo(xylist.get(5).getX(), xylist.get(5).getY(), duration));
				SequenceAction ac4 = Actions.sequence(Actions.moveBy(0, 3, duration), Actions.moveTo(xylist.get(5).getX(), xylist.get(5).getY(), duration));
				SequenceAction ac5 = Actions.sequence(Actions.moveBy(0, 3, duration), Actions.moveTo(xylist.get(5).getX(), xylist.get(5).getY(), duration));
				game.guzhen_xian.get(5).addAction(Actions.sequence(ac1,ac2,ac3,ac4,ac5));
				
				MoveToAction d=Actions.moveTo(xylist.get(5).getX(), xylist.get(5).getY(), duration);
				SequenceAction ac11 = Actions.sequence(b, d);
				SequenceAction ac12 = Actions.sequence(Actions.moveBy(0, -3, duration), Actions.moveTo(xylist.get(5).getX(), xylist.get(5).getY(), duration));
				SequenceAction ac13 = Actions.sequence(Actions.moveBy(0, -3, duration), Actions.moveTo(xylist.get(5).getX(), xylist.get(5).getY(), duration));
				SequenceAction ac14 = Actions.sequence(Actions.moveBy(0, -3, duration), Actions.moveTo(xylist.get(5).getX(), xylist.get(5).getY(), duration));
				SequenceAction ac15 = Actions.sequence(Actions.moveBy(0, -3, duration), Actions.moveTo(xylist.get(5).getX(), xylist.get(5).getY(), duration));
				game.guzhen_xian.get(11).addAction(Actions.sequence(ac11,ac12,ac13,ac14,ac15));
			}
		});
		// Removing old listeners keeps repeated calls from stacking several drag listeners on the
		// long-lived group.
		group.clearListeners();

		// dragging across a string triggers that string's click listener
		group.addListener(new ClickListener() {
			// x and y are in group coordinates; the loop tests strings in index order, and the
			// first hit takes the lock, so one drag event triggers at most one string.
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				System.out.println("xxx" + x + " yyyy=" + y);
				for (int i = 0; i < xylist.size(); i++) {
					// The hit band of string i is y in [Y+1, Y+20) above its resting Y, with x
					// between 200 and 700; bands overlap, so y = 243 lies in both string 2's band
					// (242..262) and string 3's band (225..245), and string 2 wins because it is
					// checked first.
					if (y > xylist.get(i).getY()&&(y< xylist.get(i).getY()+20)&& x > 200 && x < 700
							&& !islock
							&&Math.abs(y-xylist.get(i).getY())>=1) {
						islock = true;
						System.out.println("i=>" + i);
						// Relies on the string's click listener being its first listener, which
						// holds because createSubject() clears the listeners before adding one.
						ClickListener peekListener = (ClickListener) game.guzhen_xian.get(i).getListeners().first();
						// Key code 99 tells the string listener that x and y are already group
						// coordinates.
						event.setKeyCode(99);
						peekListener.clicked(event, x, y);
						// libGDX reuses the pooled event, so the next plain tap must not carry 99.
						event.setKeyCode(0);
						// Clearing play_05 cancels any pending unlock and restarts the 0.2 s
						// delay, so islock stays set until 0.2 s after the last triggered string;
						// any other action on play_05 is dropped as well.
						game.play_05.clear();
						game.play_05.addAction(Actions.sequence(Actions.delay(0.2f),Actions.run( new Runnable() {
							
							@Override
							public void run() {
								islock=false;
								
							}
						})));
					}
				}

			}

		});
		
	
	}
	/**
	 * Set when a drag triggers a string and cleared by the delayed runnable on play_05; while it
	 * is set, drags trigger nothing.
	 */
	boolean islock=false;
	/**
	 * Spawns a burst of 15 pooled star images at (x, y), each flying off, spinning and shrinking,
	 * and then adds three signs through playsign().
	 */
	private void playStar(float x, float y) {
		int count = 15;
		for (int a = 0; a < count; a++) {
			final Image xx = game.poolxingxing.obtain();
			// Stars ignore touches, so they cannot swallow taps and drags on the strings.
			xx.setTouchable(Touchable.disabled);
			// Scale is reset because a freed star returns to the pool already shrunk to zero by
			// its last run.
			xx.setScale(1f);
			// Subtracting the origin places the image's origin, rather than its corner, on the
			// touch point.
			xx.setPosition(x - xx.getOriginX(), y
					- xx.getOriginY());
			float duration = MyUtil.RandomFloat(0.3f, 0.6f);
			// This one random value is both the horizontal travel and the spin angle; the vertical
			// travel is drawn separately from the same -200..200 range.
			float rotation = MyUtil.RandomInt(-200, 200);
			MoveByAction moveBy = Actions.moveBy(rotation,
					MyUtil.RandomInt(-200, 200), duration);
			ScaleToAction scalexx = Actions.scaleTo(0, 0, duration);
			RotateByAction rotateby = Actions.rotateBy(rotation, duration);
			RunnableAction runacionx = Actions.run(new Runnable() {
				@Override
				public void run() {
					xx.remove();
					Screen0.this.game.poolxingxing.free(xx);
				}
			});
			// The removal runs only after the move, spin and shrink all finish, and the image is
			// detached from the stage before it goes back to the pool for reuse.
			xx.addAction(Actions.sequence(Actions.parallel(rotateby, moveBy, scalexx),
					runacionx));
			// Effects go on the stage instead of group, so they draw above the scene and are
			// cleared with the stage.
			stage.addActor(xx);
		}

		playsign(x, y);
	}

	/**
	 * Sends three pooled sign images from (x, y) up to y = 600, above the 576-unit world, each
	 * toward a random x between 200 and 824, while they spin and shrink over 1-2 s.
	 */
	private void playsign(float x, float y) {
		int count = 3;
		for (int a = 0; a < count; a++) {
			final Image xx = game.poolguzhensign.obtain();
			// Signs ignore touches, so they cannot swallow taps and drags on the strings.
			xx.setTouchable(Touchable.disabled);
			// Reset for the same reason as the stars: a reused sign was left at scale zero.
			xx.setScale(1f);
			xx.setPosition(x - xx.getOriginX(), y
					- xx.getOriginY());
			float duration = MyUtil.RandomFloat(1f, 2f);
			float rotation = MyUtil.RandomInt(-200, 200);
			MoveToAction moveTo = Actions.moveTo(MyUtil.RandomInt(200, 824),
					600, duration);
			ScaleToAction scalexx = Actions.scaleTo(0, 0, duration);
			RotateByAction rotateby = Actions.rotateBy(rotation, duration);
			RunnableAction runacionx = Actions.run(new Runnable() {
				@Override
				public void run() {
					xx.remove();
					Screen0.this.game.poolguzhensign.free(xx);
				}
			});
			// As with the stars, the image is removed and returned to its pool only after the
			// parallel move, spin and shrink end.
			xx.addAction(Actions.sequence(Actions.parallel(rotateby, moveTo, scalexx),
					runacionx));
			stage.addActor(xx);
		}

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void hide() {
		// show() builds them again on the next showing.
		batch.dispose();
		// After this the stage is unusable until show() creates a new one, and group's actors stay
		// held by the group field.
		stage.dispose();
	}

	/**
	 * Nothing is released here, because the batch and stage belong to a single showing and are
	 * released in hide().
	 */
	@Override
	public void dispose() {
	}

}
