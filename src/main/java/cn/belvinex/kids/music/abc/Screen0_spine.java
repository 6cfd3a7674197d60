/*
 * Shows the letter board with a looping Spine skeleton animation in place of timed letter flights.
 * show() loads the skeleton from abct.atlas and abct.json, wraps it with its animation state in a
 * SkeletonActor, creates the batch and a 1024×576 stretched stage, and calls createSubject().
 * createSubject() places the background and the 26 letters in one group, records each letter's
 * layout point, and parks the letters off screen. It then starts the music looping and adds the
 * skeleton actor above the group. Clicking the background pauses or resumes the music.
 */
package cn.belvinex.kids.music.abc;

import cn.belvinex.kids.music.MyUtil;
import cn.belvinex.kids.music.XY;
import cn.belvinex.kids.music.TextureAtlas2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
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
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.utils.SkeletonActor;

import java.util.ArrayList;
import java.util.TimerTask;

public class Screen0_spine implements Screen {

	Stage stage;
	public SpriteBatch batch;
	AbcStage game;
	SkeletonRenderer renderer;
	SkeletonActor sa;
	Skeleton skeleton;
	TextureAtlas2 atlas;
	AnimationState state;

	int k = 1;
	/** 振动标记 */
	int isShake = 0;
	float offsetX = 0;
	float offsetY = 0;
	Label label;
	Label label2;
	Label lName;
	/** 成功次数 */
	int successCount = 0;
	int count;

	float tttt = 29.8f;

	/** 那一关 */
	int guan = 0;

	float whitefirstx = 80f;
	private static final int Offy = 460;

	float playwhitefirstx = 50f;

	float playwhitey = 120;
	Music music2;

	String xiaomaole = "1-1-3-3-5-5-5-5-6-6-6-8-5-4-4-6-6-3-3-3-3-2-2-2-2-5-5-1-1-1-3-5-5-5-5-6-6-6-8-5-4-4-4-6-3-3-3-3-3-2-2-2-3-1";
	TimerTask tt;

	/**
	 * 正在播放的歌曲，默认是0
	 */
	int songindex = 0;
	/**
	 * Track entry of the looping animation on track 0, taken right after it is set.
	 */
	AnimationState.TrackEntry te;
	/**
	 * Parent of the background and all the letters; their coordinates are relative to this group,
	 * which sits at (0, 0).
	 */
	Group group = new Group();
	ArrayList<XY> abcPositionList = new ArrayList<XY>();
	float letterSpacing = 110;
	float offy = 218f;

	public Screen0_spine(AbcStage game) {
		this.game = game;
	}

	@Override
	public void render(float delta) {

		// Set every frame so this stage gets touches whenever this screen is the one rendering.
		Gdx.input.setInputProcessor(stage);
		// 清屏（也可以不清屏，看需要根据情况来确定）
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		// 绘制二维（后）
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

		renderer = new SkeletonRenderer();
		renderer.setPremultipliedAlpha(true); // PMA results in correct blending without outlines.
		atlas = new TextureAtlas2(Gdx.files.internal("abct.atlas"));
		SkeletonJson json = new SkeletonJson(atlas);
		json.setScale(0.6f); // Scale skeleton data to 60%.
		SkeletonData skeletonData = json.readSkeletonData(Gdx.files.internal("abct.json"));
		skeleton = new Skeleton(skeletonData); // Skeleton holds skeleton state (bone positions, slot attachments,...
		skeleton.setPosition(1250f, 20f);
		AnimationStateData stateData = new AnimationStateData(skeletonData);
		state = new AnimationState(stateData);
		// A time scale of 0.5 plays the animation at half its authored speed.
		state.setTimeScale(0.5f);
		// Track 0 with looping on, so the animation repeats with no further calls.
		state.setAnimation(0, "animation", true);
		te = state.getCurrent(0);
		System.out.println("te>" + te);
		sa = new SkeletonActor(renderer, skeleton, state);

		System.out.println("show");

		successCount = 0;

		batch = new SpriteBatch();
		// The world is 1024×576 units stretched to the window, so x 1024 is the right edge and
		// 1125 lies beyond it.
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
		stage = new Stage(viewport);

		label = new Label("", game.labelStyle);
		label2 = new Label("小毛驴", game.labelStyle);
		label.setPosition(700, 540);
		label2.setPosition(760, 410);

		createSubject();

	}

	public void createSubject() {
		stage.clear();
		// Adding the group before sa means the skeleton is drawn over the background and the
		// letters.
		stage.addActor(group);
		group.addActor(game.bg);
		group.setPosition(0, 0);
		// 第一行

		for (int i = 0; i < 7; i++) {
			// The same four-row grid as the timed board: rows at y 460, 350, 240 and 130, with x =
			// 80 + 110 × column, so letter 9 lands at (300, 350).
			group.addActor(game.abcList.get(i));
			game.abcList.get(i).setPosition(whitefirstx + letterSpacing * i, Offy);
		}

		// 第二行
		for (int i = 7; i < 14; i++) {
			group.addActor(game.abcList.get(i));
			game.abcList.get(i).setPosition(whitefirstx + letterSpacing * (i - 7), 350);

		}

		// 第三行
		for (int i = 14; i < 20; i++) {
			group.addActor(game.abcList.get(i));
			game.abcList.get(i).setPosition(whitefirstx + letterSpacing * (i - 14), 240);
		}

		// 第四行
		for (int i = 20; i < 26; i++) {
			group.addActor(game.abcList.get(i));
			game.abcList.get(i).setPosition(whitefirstx + letterSpacing * (i - 20), 130);
		}

		// remember the layout positions, then park the letters off screen
		for (int i = 0; i < game.abcList.size(); i++) {
			// The layout is read back before parking at 1125, just past the right edge of the
			// stage.
			abcPositionList.add(new XY(game.abcList.get(i).getX(), game.abcList.get(i).getY()));
			game.abcList.get(i).setPosition(1125, 0);
		}

		// The music loops and starts as soon as the board is built.
		game.abc.setLooping(true);

		game.abc.play();
		Gdx.app.log("whc", "abc1");

		stage.addActor(sa);
		// At x 1024 the actor starts on the stage's right edge.
		sa.setPosition(1024, 12);

		// The whole background acts as the pause/play toggle; isPlaying decides which way a tap
		// goes.
		game.bg.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (game.abc.isPlaying()) {
					game.abc.pause();
					System.out.println("time=>");
				} else {
					game.abc.play();
				}

			}

		});
	}

	/**
	 * Bursts 40 pooled star images from (x, y). Each one spins, drifts and shrinks to nothing over
	 * a random time between 0.5 and 1.0 s, then removes itself and returns to game.poolxingxing.
	 */
	private void playStar(float x, float y) {

		for (int i = 0; i < 40; i++) {
			final Image xx = game.poolxingxing.obtain();
			xx.setScale(1f, 1f);
			xx.setPosition(x - xx.getOriginX(), y - xx.getOriginY());

			float time = MyUtil.RandomFloat(0.5f, 1.0f);
			float rot = MyUtil.RandomInt(-200, 200);

			MoveByAction moveby = Actions.moveBy(rot, MyUtil.RandomInt(-200, 200), time);
			ScaleToAction sca = Actions.scaleTo(0.0f, 0.0f, time);
			RotateByAction rot1 = Actions.rotateBy(rot, time);
			RunnableAction remove = Actions.run(new Runnable() {
				@Override
				public void run() {
					xx.remove();
					game.poolxingxing.free(xx);
				}
			});

			xx.addAction(Actions.sequence(Actions.parallel(rot1, moveby, sca), remove));
			stage.addActor(xx);
		}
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

}
