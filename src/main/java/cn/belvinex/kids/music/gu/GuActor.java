/*
 * A pressable image that draws t2 at rest and t1 while pressed. setPress arms a press. The next
 * draw spawns a burst of 40 stars from the GuStage pool at the actor's origin point and queues an
 * action that ends the pressed look 0.3 s later.
 */
package cn.belvinex.kids.music.gu;

import cn.belvinex.kids.music.MyUtil;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public class GuActor extends Image{
	private float stateTime;
	Animation animation;
	boolean ispress = false;
	boolean islizi = false;
	TextureRegion t1;
	TextureRegion t2;
	GuStage game;
	public GuActor(TextureRegion t1, TextureRegion t2,GuStage game) {
		this.t1 = t1;
		this.t2 = t2;
		this.game = game ;
		Array<TextureRegion> list = new Array<>();
		list.addAll(t1,t2);
		animation = new Animation(1.0f, list, Animation.PlayMode.LOOP);
		this.setWidth(t1.getRegionWidth());
		this.setHeight(t2.getRegionHeight());
	}
	/**
	 * Each press sets islizi again, so every press gets its own star burst.
	 */
	public void setPress() {
		ispress = true;
		islizi = true;
		// A reset still pending from an earlier press would cut this one short.
		clearActions();
	}
	/**
	 * Stars come from game.poolxingxing and are added to this actor's stage. Because this method
	 * runs from draw, getStage() is set by then.
	 */
	private void playStar(float x, float y) {
		for(int i=0;i<40;i++) {
			final Image star = game.poolxingxing.obtain();
			// A pooled star comes back at scale 0 from its last run, so its scale is set back to
			// 1.0.
			star.setScale(1.0f);
			// Stars ignore touches, so they cannot swallow a quick second tap on the drum.
			star.setTouchable(Touchable.disabled);
			star.setPosition(x-star.getOriginX(), y-star.getOriginY());
			// Each star lives for a random 0.5–1.0 s. In that time it scales down to 0, and only
			// after that does the run step free it.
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
					game.poolxingxing.free(star);
				}
			});
			star.addAction(Actions.sequence(Actions.parallel(rba, mba, sta), ra));
			getStage().addActor(star);
		}
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		stateTime += Gdx.graphics.getDeltaTime();
		if(ispress) {
			if(islizi) {
				// The burst starts at the actor's position plus its origin. islizi is cleared
				// right away, so a press spawns stars only once.
				playStar(getOriginX()+getX(), getY()+getOriginY());
				islizi = false;
				// One delayed reset is queued per press, on its first draw; it ends the pressed
				// look 0.3 s later.
				addAction(Actions.delay(0.3f, Actions.run(new Runnable() {
					@Override
					public void run() {
						ispress = false;
					}
				})));
			}
			batch.draw(t1, getX(), getY(),t1.getRegionWidth()/2,t1.getRegionHeight()/2,t1.getRegionWidth(),t1.getRegionHeight(),getScaleX(),getScaleY(), getRotation());
		}else {
			batch.draw(t2, getX(), getY(),t2.getRegionWidth()/2,t2.getRegionHeight()/2,t2.getRegionWidth(),t2.getRegionHeight(),getScaleX(),getScaleY(), getRotation());
		}
	}

}
