/*
 * Screen0 is the first menu page. Its show() builds a new shared stage with backgrounds, page
 * dots, TuziMenuActor, arrows and four instrument icons, and attaches the listeners. A swipe or an
 * arrow tap moves to s1 or s3, while an icon tap tears down the menu and starts the chosen
 * instrument stage behind the loading screen. render() sends input to the shared stage and
 * advances and draws it on every frame. show() creates the SpriteBatch and hide() disposes it.
 */
package cn.belvinex.kids.music.game.menu;

import cn.belvinex.kids.music.MyUtil;
import cn.belvinex.kids.music.gu.GuStage;
import cn.belvinex.kids.music.piano.PianoStage;
import cn.belvinex.kids.music.piano2.PianoStage2;
import cn.belvinex.kids.music.xylo.XyloStage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Path;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public class Screen0 implements Screen {

	public SpriteBatch batch;
	/**
	 * Stage coordinates of the last touch-down, kept so touchUp can measure the drag.
	 */
	float ox;
	float oy;
	float offsetX = 0;
	float offsetY = 0;
	Array<Path<Vector2>> paths=new Array<Path<Vector2>>();
	ScrollPane sp;
	/**
	 * Ratio of the real window to the 1024x576 layout; for example, a 2048-pixel-wide window gives
	 * fw = 2.
	 */
	float fw=0;
	float fh=0;
	float ddx=40;
	float ddy=30;
	public Screen0(BaseMenuStage g){
		super();
		this.game = g;
	}
	BaseMenuStage game;
	@Override
	public void render(float delta) {
		// Set on every frame, so input reaches whichever Stage game.stage currently holds,
		// including the one made in the latest show().
		Gdx.input.setInputProcessor(game.stage);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();
		game.stage.act(Gdx.graphics.getDeltaTime());
		game.stage.draw();
		batch.end();

		batch.getProjectionMatrix().setToOrtho2D(0, 0,
				Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

		batch.begin();
		batch.end();
	}
	@Override
	public void show() {
		System.out.println("show");
		// Lets BaseMenuStage.init reopen this page next time.
		game.game.whereScreen=0;
		 batch = new SpriteBatch();
		
		float realwidth = Gdx.graphics.getWidth();
		float realhigh = Gdx.graphics.getHeight();
		ScalingViewport scaling = new ScalingViewport(Scaling.stretch,1024, 576,
				new OrthographicCamera());
		
		fw=realwidth/1024;
		fh=realhigh/576;

		// The Images are shared with the other pages; adding an actor to this new stage detaches
		// it from the stage it was on before.
		game.stage = new Stage(scaling);
		game.stage.clear();
		
		if(game.game.se!=null){
			game.game.se.setADLayoutParamsNo();
		}
		
		// horizontal swipe beyond the threshold switches the menu page
		game.stage.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				ox = event.getStageX();
				oy = event.getStageY();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("event.getStageX()-ox=>"+(event.getStageX()-ox));
				// With distinctToPaddling=90, a press at x=300 and release at x=400 (+100) opens
				// s1, and a release at x=200 (-100) opens s3. Smaller moves count as a plain tap.
				if (event.getStageX() - ox > game.distinctToPaddling) {
					game.game.setScreen(game.s1);
				} else if (event.getStageX() - ox < -game.distinctToPaddling) {
					game.game.setScreen(game.s3);
				}
				super.touchUp(event, x, y, pointer, button);
			}

		});
		// Add order is draw order: bg_half is at the back, then bg, the dots, the rabbit actor and
		// the arrows, with the icons on top.
		game.stage.addActor(game.bg_half);
		game.stage.addActor(game.bg);
		

		game.stage.addActor(game.xuanguan_circular_01);
		game.stage.addActor(game.xuanguan_circular_02);
		game.stage.addActor(game.xuanguan_circular_03);
		game.stage.addActor(game.xuanguan_circular_04);

		// The dots are spaced 50 units apart, starting at x = 490.
		game.xuanguan_circular_01.setPosition(490, 40);
		game.xuanguan_circular_02.setPosition(540, 40);
		game.xuanguan_circular_03.setPosition(590, 40);
		game.xuanguan_circular_04.setPosition(640, 40);
		

		game.stage.addActor(game.tma);
		game.tma.setPosition(612, 50);

		game.stage.addActor(game.xuanguan_right);
		game.stage.addActor(game.xuanguan_left);

		game.stage.addActor(game.music_piano_logo);
		// Actor.clear drops the icon's earlier listeners and actions, so repeated show() calls
		// leave one click listener instead of stacking them.
		game.music_piano_logo.clear();
		game.music_piano_logo.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				
				if(game.game.se!=null){
					game.game.se.setADLayoutParamsTopM150();
				}
				
				// Marks the menu as loading, clears and disposes it, shows the loading screen and
				// pauses the music, then builds the instrument stage; xylo alone uses the bottom
				// ad layout.
				game.game.stagemeun.isload = true;
				game.game.stagemeun.clear();
				game.game.stagemeun.dispose();
				game.game.setScreen(game.game.loadscreen);
				game.game.musicsong.pause();
				game.game.stagePiano = new PianoStage(game.game);
			}
		});
		game.stage.addActor(game.music_xylo_logo);
		game.music_xylo_logo.clear();
		game.music_xylo_logo.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if(game.game.se!=null){
					game.game.se.setADLayoutParamsBottomM150();
				}
				
				game.game.stagemeun.isload = true;
				game.game.stagemeun.clear();
				game.game.stagemeun.dispose();
				game.game.setScreen(game.game.loadscreen);
				game.game.musicsong.pause();
				game.game.stageXylo = new XyloStage(game.game);
			}
		});

		game.stage.addActor(game.music_piano_2_logo);
		game.music_piano_2_logo.clear();
		game.music_piano_2_logo.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				
				if(game.game.se!=null){
					game.game.se.setADLayoutParamsTopM150();
				}
				
				game.game.stagemeun.isload = true;
				game.game.stagemeun.clear();
				game.game.stagemeun.dispose();
				game.game.setScreen(game.game.loadscreen);
				game.game.musicsong.pause();
				game.game.stagepiano2 = new PianoStage2(game.game);
			}
		});
		game.stage.addActor(game.music_gu_logo);
		game.music_gu_logo.clear();
		game.music_gu_logo.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				
				if(game.game.se!=null){
					game.game.se.setADLayoutParamsTopM150();
				}
				
				game.game.stagemeun.isload = true;
				game.game.stagemeun.clear();
				game.game.stagemeun.dispose();
				game.game.setScreen(game.game.loadscreen);
				game.game.musicsong.pause();
				game.game.stageGu = new GuStage(game.game);
			}
		});

	
		
		// Cleared like the icons, so each visit leaves one handler.
		game.xuanguan_right.clear();
		game.xuanguan_right.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				
				// The right arrow goes to s1 and the left arrow to s3, as the swipes do.
				game.game.setScreen(game.s1);
			}
		});
		
		game.xuanguan_left.clear();
		game.xuanguan_left.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.game.setScreen(game.s3);
			}
		});
	}
	
	
	/**
	 * Brings bg_half to the top of the draw order so it covers the page.
	 */
	private void openDialog() {
		game.bg_half.toFront();
	}

	private void openGoodDialog() {
		game.bg_half.toFront();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void hide() {
		// show() makes a new batch on each visit, so the one made for this visit is released here.
		batch.dispose();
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
	 * Sends 40 pooled images out from (x,y); each moves by random offsets between -200 and 200
	 * over 0.5 to 1 seconds, shrinks to zero and turns by its x offset (ch = 120 moves it 120
	 * units right and turns it 120 degrees), then removes itself and goes back to the pool.
	 */
	private void playStar(final float x,final float y) {
		for(int i=0;i<40;i++){
			final Image particle=game.poolxingxing.obtain();
			// Images return from the pool at scale 0 after a previous burst, so the scale is reset
			// before reuse.
			particle.setScale(1);
			particle.setPosition(x-particle.getOriginX(), y-particle.getOriginY());		
			float t=MyUtil.RandomFloat(0.5f, 1);
			float ch=MyUtil.RandomInt(-200, 200);
			MoveByAction move=Actions.moveBy(ch, MyUtil.RandomInt(-200, 200), t);
			ScaleToAction scale=Actions.scaleTo(0, 0, t);
			RotateByAction rb=Actions.rotateBy(ch, t);
			
			RunnableAction runAction= Actions.run(new Runnable() {
				
				@Override 
				public void run() {
				particle.remove();
				game.poolxingxing.free(particle);
				}
			});
			particle.addAction(Actions.sequence(Actions.parallel(rb, move, scale),runAction));
		game.stage.addActor(particle);
		}
		
	}
}
