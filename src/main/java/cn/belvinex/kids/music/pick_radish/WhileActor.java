/*
 * Builds an Image that shows one of two drawables according to a press flag, plus a private burst
 * of pooled star images. setPress and setDefault only flip the flag, and draw applies the matching
 * drawable afterwards. The star burst takes images from the PickRadishStage pool, animates them on
 * the given Stage and returns each one to the pool when its animation ends. Only the five-argument
 * constructor sets the drawables, the game and the stage, so the one-texture constructor leaves
 * them null.
 */
package cn.belvinex.kids.music.pick_radish;

import cn.belvinex.kids.music.MyUtil;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class WhileActor extends Image {
	TextureRegionDrawable pressedDrawable;
	TextureRegionDrawable defaultDrawable;
	boolean ispress = false;
	PickRadishStage game;
	Stage stage;

	public WhileActor (Texture t) {
		super(t);
	}


	public WhileActor(Texture am_muqing_back, TextureRegion am_muqing_button_while_01, TextureRegion am_muqing_button_whild_02,
			PickRadishStage pickRadishStage, Stage stage) {
		super(am_muqing_back);
		pressedDrawable = new TextureRegionDrawable(am_muqing_button_while_01);
		defaultDrawable  = new TextureRegionDrawable(am_muqing_button_whild_02);
		ispress = false;
		this.game = pickRadishStage;
		this.stage = stage;
	}



	public void setDefault() {
		ispress = false;
	}

	public void setPress() {
		ispress = true;
	}

	// 播放庆祝动画
	private void playStar(float x, float y) {
		for (int i = 0; i < 40; i++) {
			final Image snowflake = game.poolxingxing.obtain();
			// A recycled star keeps the zero scale from its previous scaleTo, so the scale is
			// reset before reuse.
			snowflake.setScale(1f);
			// Subtracting the origin centres the star on (x, y) rather than placing its corner
			// there.
			snowflake.setPosition(x - snowflake.getOriginX(), y - snowflake.getOriginY());
			float duration = MyUtil.RandomFloat(0.5f, 1);
			// The same random dx drives both the horizontal move and the rotation in degrees, so
			// dx = 150 moves 150 units right while turning 150 degrees.
			float dx = MyUtil.RandomInt(-200, 200);
			MoveByAction moveBy = Actions.moveBy(dx, MyUtil.RandomInt(-200, 200), duration);
			ScaleToAction scaleTo = Actions.scaleTo(0, 0, duration);
			RotateByAction rotateBy = Actions.rotateBy(dx, duration);
			RunnableAction bean = Actions.run(new Runnable() {

				@Override
				public void run() {
					snowflake.remove();
					game.poolxingxing.free(snowflake);
				}
			});
			// The sequence runs the cleanup only after all three parallel actions finish, which
			// takes 0.5 to 1 s. The star then leaves the stage and goes back to the pool.
			snowflake.addAction(Actions.sequence(Actions.parallel(rotateBy,moveBy,scaleTo),bean));

			stage.addActor(snowflake);

		}
	}

	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// The drawable is swapped after super.draw has already painted, so a change of the flag
		// first shows on the next frame.
		if (!ispress) {
			setDrawable(defaultDrawable);
		} else {	
			setDrawable(pressedDrawable);
		}
		// The tint is reapplied on every draw, so any colour set on this actor from elsewhere is
		// overwritten before the next frame.
		setColor(0.7f, 0.5f, 0.4f, 0.5f);
	}

}
