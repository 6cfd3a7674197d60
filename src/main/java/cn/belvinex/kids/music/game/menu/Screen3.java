/*
 * Builds this menu page anew on every show: a fresh SpriteBatch, a fresh Stage on a stretched
 * 1024×576 virtual viewport, the shared actors taken from the BaseMenuStage, and fresh listeners
 * on them. A horizontal drag on the stage, measured from touchDown to touchUp, switches to s0 or
 * s2, and so do the two arrow actors. The rhythm icon and the three logos each mark and dispose
 * the menu stage, switch to the load screen, pause musicsong and then build their own game stage.
 * show and hide must pair, because hide disposes the batch that show creates.
 */
package cn.belvinex.kids.music.game.menu;

import cn.belvinex.kids.music.MyUtil;
import cn.belvinex.kids.music.abc.AbcStage;
import cn.belvinex.kids.music.game.MusicGame;
import cn.belvinex.kids.music.rhythm3.Rhythm3Stage;
import cn.belvinex.kids.music.susliks.SusliksStage;
import cn.belvinex.kids.music.whileblackBlock.BaseWbBlockPuzzle;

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
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

/**
 * Fourth menu page: sets whereScreen to 3 and navigates by arrows, by horizontal swipe or by the
 * rhythm icon and the ABC song, gopher and white/black block logos.
 */
public class Screen3 implements Screen{
	//实例
	BaseMenuStage game;
	/**
	 * Created in show and disposed in hide, so render only works between those two calls.
	 */
	public SpriteBatch batch;
	//用于记录按下时的坐标
	float ox,oy;
	
	float offsetX = 0.0f, offsetY = 0.0f;
	
	Array<Path<Vector2>> paths = new Array<Path<Vector2>>();
	
	float fw=0.0f,fh=0.0f;
	float ddx = 40.0f;
	float ddy = 30.0f;
	
	public Screen3(BaseMenuStage game) {
		this.game = game;
	}
	
	/**
	 * Input is pointed at game.stage on every frame, so the stage built by the latest show gets
	 * the touches. The stage is advanced with Gdx.graphics.getDeltaTime() rather than the delta
	 * argument, and then drawn through its own viewport.
	 */
	@Override
	public void render(float delta) {
		//给舞台设置
		Gdx.input.setInputProcessor(game.stage);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.begin();
		//舞台更新
		game.stage.act(Gdx.graphics.getDeltaTime());
		//舞台渲染
		game.stage.draw();
		batch.end();
		
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		
		batch.begin();
		batch.end();
	}
	
	@Override
	public void show() {
		System.out.println("show");
		// Records on the shared game object which menu page is current.
		game.game.whereScreen = 3;
		
		batch = new SpriteBatch();

		float w = Gdx.graphics.getWidth();
		float h = Gdx.graphics.getHeight();

		//注册舞台
		ScalingViewport p = new ScalingViewport(Scaling.stretch, 1024.0f, 576.0f, new OrthographicCamera());

		// Ratios of the real window to the 1024×576 virtual size; a 2048×1152 window gives 2.0 for
		// both.
		fw = w/1024.0f;
		fh = h/576.0f;
		
		// Each show replaces game.stage with a new Stage, so the actors below are added again
		// every time this page appears.
		game.stage = new Stage(p);
		game.stage.clear();
		
		if(game.game.se != null) {
			game.game.se.setADLayoutParamsNo();
		}
		
		// Swipe rule: a drag to the right by more than game.distinctToPaddling goes to s0, and a
		// drag to the left by more than it goes to s2. With a threshold of 100, pressing at x 300
		// and releasing at 450 gives +150, which goes to s0; releasing at 350 gives +50, which
		// stays on this page.
		game.stage.addListener(new ClickListener(){
			//松手
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				//松开手
				if(event.getStageX() - ox > game.distinctToPaddling) {
					game.game.setScreen(game.s0);
				}else if(event.getStageX() - ox < -game.distinctToPaddling) {
					game.game.setScreen(game.s2);
				}
				// Passes the release to ClickListener so that its pressed state is reset.
				super.touchUp(event, x, y, pointer, button);
			}
			//按下
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				ox = event.getStageX();
				oy = event.getStageY();
				// The value from super decides whether this listener takes the touch, and only
				// then does it receive the matching touchUp.
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		// Actors are drawn in the order they are added, so bg_half goes under bg and the logos go
		// on top.
		game.stage.addActor(game.bg_half);
		game.stage.addActor(game.bg);//背
		game.stage.addActor(game.xuanguan_circular_01);
		game.stage.addActor(game.xuanguan_circular_02);
		game.stage.addActor(game.xuanguan_circular_03);
		game.stage.addActor(game.xuanguan_circular_04);
		// The four circles sit 50 units apart, from x 490 to 640, and circle 01 is the rightmost.
		game.xuanguan_circular_01.setPosition(640.0f, 40.0f);
		game.xuanguan_circular_02.setPosition(490.0f, 40.0f);
		game.xuanguan_circular_03.setPosition(540.0f, 40.0f);
		game.xuanguan_circular_04.setPosition(590.0f, 40.0f);
		
		game.stage.addActor(game.tma);
		// tma is placed at x 612, between the circles at 590 and 640.
		game.tma.setPosition(612.0f, 50.0f);
		game.stage.addActor(game.xuanguan_left);
		game.stage.addActor(game.xuanguan_right);
		game.stage.addActor(game.rhythm_icon);
		game.stage.addActor(game.xuanguan_abc_logo);
		game.stage.addActor(game.xuanguan_susliks_logo);
		game.stage.addActor(game.xuanguan_wbblock_logo);
		
		// clear() drops the listeners and actions left from an earlier show, so one tap fires only
		// one handler.
		game.rhythm_icon.clear();
		game.rhythm_icon.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if(game.game.se != null) {
					game.game.se.setADLayoutParamsTopM150();
				}
				// The menu stage is flagged, cleared and disposed before the load screen is set.
				// The new Rhythm3Stage is built last, after musicsong is paused.
				game.game.stagemeun.isload = true;
				game.game.stagemeun.clear();
				game.game.stagemeun.dispose();
				game.game.setScreen(game.game.loadscreen);
				game.game.musicsong.pause();
				game.game.stageRhythm3 = new Rhythm3Stage(game.game);
			}
		});

		// The three other logos share one launcher, written like rhythm_icon's; the tapped logo
		// picks the stage it makes.
		ClickListener launcher = new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				MusicGame g = game.game;
				if(g.se != null) {
					g.se.setADLayoutParamsTopM150();
				}
				g.stagemeun.isload = true;
				g.stagemeun.clear();
				g.stagemeun.dispose();
				g.setScreen(g.loadscreen);
				g.musicsong.pause();
				// getListenerActor returns the actor the listener is attached to, not the child
				// that was hit. Any actor that is neither the ABC logo nor the susliks logo falls
				// through to BaseWbBlockPuzzle.
				if(event.getListenerActor() == game.xuanguan_abc_logo) {
					g.stageAbc = new AbcStage(g);
				}else if(event.getListenerActor() == game.xuanguan_susliks_logo) {
					g.susliksStage = new SusliksStage(g);
				}else {
					g.stageWBblock = new BaseWbBlockPuzzle(g);
				}
			}
		};
		game.xuanguan_abc_logo.clear();
		game.xuanguan_abc_logo.addListener(launcher);
		game.xuanguan_susliks_logo.clear();
		game.xuanguan_susliks_logo.addListener(launcher);
		game.xuanguan_wbblock_logo.clear();
		game.xuanguan_wbblock_logo.addListener(launcher);
		
		
		// The left arrow matches a leftward swipe and the right arrow matches a rightward one, so
		// each arrow leads to the same page as its swipe.
		game.xuanguan_left.clear();
		game.xuanguan_left.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.game.setScreen(game.s2);
			}
		});
		
		game.xuanguan_right.clear();
		game.xuanguan_right.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.game.setScreen(game.s0);
			}
		});
		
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
		// Frees the batch created in show; the next show creates a new one.
		batch.dispose();
	}
	
	@Override
	public void dispose() {
	}

	private void openDialog() {
		game.bg_half.toFront();
	}
	
	private void openGoodDialog() {
		game.bg_half.toFront();
	}
	/**
	 * Bursts 40 pooled stars from (x, y). Each star moves, spins and shrinks to nothing over a
	 * random 0.5–1.0 s.
	 */
	private void playStar(float x, float y) {
		for(int i=0;i<40;i++) {
			final Image star = game.poolxingxing.obtain();
			star.setScale(1.0f);
			star.setPosition(x-star.getOriginX(), y-star.getOriginY());
			float time = MyUtil.RandomFloat(0.5f, 1.0f);
			//同一个随机值用于横向位移和旋转
			float offset = MyUtil.RandomInt(-200, 200);
			MoveByAction mba = Actions.moveBy(offset, MyUtil.RandomInt(-200, 200), time);
			ScaleToAction sta = Actions.scaleTo(0.0f, 0.0f, time);
			RotateByAction rba = Actions.rotateBy(offset,time);
			RunnableAction ra = Actions.run(new Runnable() {
				@Override
				public void run() {
					star.remove();
					// Once its animation ends, each star is taken off the stage and returned to
					// the pool, so the pool can hand it out again.
					game.poolxingxing.free(star);
				}
			});
			star.addAction(Actions.sequence(Actions.parallel(rba, mba, sta), ra));
			game.stage.addActor(star);
		}
	}
}
