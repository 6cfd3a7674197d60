/*
 * Image that shows one of two drawables depending on a pressed flag: setPress() and setDefault()
 * only flip the flag, and draw() applies the matching drawable and a fixed translucent tint. It
 * also has a star-burst effect that adds stars from game.poolxingxing to the stage it was given.
 */
package cn.belvinex.kids.music.gu;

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

	/**
	 * 替换的不同状态贴图
	 */
	TextureRegionDrawable pressedDrawable;
	TextureRegionDrawable defaultDrawable;
	/**
	 * Screen0 reads this on the pause button to decide whether a press stops or starts a replay.
	 */
	boolean ispress = false;
	GuStage game;
	Stage stage;

	public WhileActor(Texture texture) {
		super(texture);
	}

	/**
	 * atlas becomes the pressed look and atlas2 the default one; the texture shows until the first
	 * draw swaps in a drawable.
	 */
	public WhileActor(Texture texture, TextureRegion atlas, TextureRegion atlas2, final GuStage game, Stage stage) {
		super(texture);
		pressedDrawable = new TextureRegionDrawable(atlas);
		defaultDrawable = new TextureRegionDrawable(atlas2);
		ispress = false;
		this.game = game;
		this.stage = stage;
	}

	/**
	 * Nothing redraws here; the new look appears through draw().
	 */
	public void setDefault() {
		ispress = false;
	}

	public void setPress() {
		ispress = true;
	}

	/**
	 * The same burst as Screen0.playStar(): 40 pooled stars fly up to 200 units from (x, y) in 0.5
	 * to 1 s while shrinking and spinning, then go back to the pool.
	 */
	private void playStar(float x, float y) {

		for (int i = 0; i < 40; i++) {
			// 爆炸特效
			final Image star = game.poolxingxing.obtain();
			star.setScale(1.0f);
			star.setPosition(x - star.getOriginX(), y - star.getOriginY());
			float t = MyUtil.RandomFloat(0.5f, 1.0f);
			float xx = MyUtil.RandomInt(-200, 200);
			float yy = MyUtil.RandomInt(-200, 200);
			MoveByAction m = Actions.moveBy(xx, yy, t);
			ScaleToAction s = Actions.scaleTo(0, 0, t);
			RotateByAction r = Actions.rotateBy(xx, t);
			RunnableAction _r = Actions.run(new Runnable() {
				@Override
				public void run() {
					star.remove();
					game.poolxingxing.free(star);
				}
			});
			star.addAction(Actions.sequence(Actions.parallel(r, m, s), _r));
			stage.addActor(star);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// The drawable is swapped after super.draw(), so a state change shows from the next frame
		// on.
		if (!ispress) {
			this.setDrawable(defaultDrawable);
		} else {
			this.setDrawable(pressedDrawable);
		}
		// The half-alpha tint is also set after drawing, so the first frame is drawn with the
		// actor's earlier colour.
		this.setColor(0.7f, 0.5f, 0.4f, 0.5f);

	}
}
