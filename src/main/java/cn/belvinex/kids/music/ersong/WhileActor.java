/*
 * An Image that switches between a pressed and a default drawable by a flag: setPress and
 * setDefault only flip the flag, and draw applies it. Because super.draw runs before setDrawable,
 * a change shows from the next frame. playStar bursts pooled stars onto the stored stage, so it
 * needs the game and stage from the five-argument constructor.
 */
package cn.belvinex.kids.music.ersong;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import cn.belvinex.kids.music.MyUtil;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class WhileActor extends Image {
	boolean ispress = false;

	TextureRegionDrawable pressDrawable;

	TextureRegionDrawable defaultDrawable;
	ErSongStage game;
	Stage stage;

	/**
	 * Leaves both drawables, game and stage null.
	 */
	public WhileActor(Texture t) {
		super(t);
	}

	/**
	 * The first region is used for the pressed state and the second for the default one. The
	 * texture is what shows before the first draw applies a drawable.
	 */
	public WhileActor(Texture t, TextureRegion r, TextureRegion r2, ErSongStage game, Stage stage) {
		super(t);
		pressDrawable = new TextureRegionDrawable(r);
		defaultDrawable = new TextureRegionDrawable(r2);
		ispress = false;
		this.game = game;
		this.stage = stage;

	}

	public void setDefault() {
		ispress = false;

	}

	public void setPress() {
		ispress = true;
	}

	/**
	 * The same burst as Screen0.playStar: 40 stars, each moving up to ±200 per axis, spinning and
	 * shrinking over 0.5 to 1 s, then freed to the pool.
	 */
	private void playStar(float x, float y) {
		for (int i = 0; i < 40; i++) {
			final Image star = game.poolxingxing.obtain();
			star.setScale(1.0f);
			star.setPosition(x - star.getOriginX(), y - star.getOriginY());
			float time = MyUtil.RandomFloat(0.5f, 1.0f);
			float mx = MyUtil.RandomInt(-200, 200);
			float my = MyUtil.RandomInt(-200, 200);
			MoveByAction mba = Actions.moveBy(mx, my, time);
			ScaleToAction sta = scaleTo(0.0f, 0.0f, time);
			RotateByAction rta = Actions.rotateBy(mx, time);
			RunnableAction ra = run(new Runnable() {

				@Override
				public void run() {
					star.remove();
					game.poolxingxing.free(star);
				}
			});
			star.addAction(sequence(parallel(rta, mba, sta), ra));
			stage.addActor(star);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (!ispress) {
			this.setDrawable(defaultDrawable);
		} else {
			this.setDrawable(pressDrawable);
		}
		// Set on every draw, so any colour given elsewhere is replaced by this tint at half
		// opacity from the next frame.
		this.setColor(0.7f, 0.5f, 0.4f, 0.5f);
	}
}
