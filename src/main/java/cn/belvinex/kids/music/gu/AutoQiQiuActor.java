/*
 * Shows its first frame at rest. setPress starts a one-shot four-frame animation, and when it ends
 * the actor moves behind its siblings and sets isfinsh. setDefault brings the actor to the front
 * and shows the rest frame again. All textures come from game.am.
 */
package cn.belvinex.kids.music.gu;

import cn.belvinex.kids.music.Texture2;
import cn.belvinex.kids.music.game.MusicGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public class AutoQiQiuActor extends Image{
	private float stateTime;
	Animation<TextureRegion> animation;
	boolean ispress = false;
	boolean isfinsh = false;
	
	Animation<TextureRegion> flyAn;
	Array<TextureRegion> flylist;
	
	Array<TextureRegion> list;
	TextureRegion t1;
	MusicGame game;
	public AutoQiQiuActor(MusicGame game) {
		this.game = game;
		t1 = new TextureRegion(this.game.am.get("data/piano/dongwugangqing_papaw_01.png", Texture2.class));
		TextureRegion t2 = new TextureRegion(this.game.am.get("data/piano/dongwugangqing_papaw_02.png", Texture2.class));
		TextureRegion t3 = new TextureRegion(this.game.am.get("data/piano/dongwugangqing_papaw_03.png", Texture2.class));
		TextureRegion t4 = new TextureRegion(this.game.am.get("data/piano/dongwugangqing_papaw_04.png", Texture2.class));
		list = new Array<>();
		list.addAll(t1,t2,t3,t4);
		// NORMAL mode with 0.1 s frames runs for 0.4 s and then holds t4, the last frame.
		animation = new Animation<>(0.1f, list, Animation.PlayMode.NORMAL);
		
		// The actor's hit area matches the size of the first frame.
		this.setWidth(t1.getRegionWidth());
		this.setHeight(t1.getRegionHeight());
	}
	
	public void setPress() {
		ispress = true;
		// Setting stateTime back to zero restarts the animation from t1; without this reset a
		// later press would jump straight to the held last frame.
		stateTime = 0.0f;
		isfinsh = false;
	}
	
	public void setDefault() {
		ispress = false;
		toFront();
		isfinsh = false;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// The clock keeps running while the actor is at rest, which is why setPress resets it.
		stateTime += Gdx.graphics.getDeltaTime();
		if(ispress) {
			TextureRegion l = animation.getKeyFrame(stateTime);
			batch.draw(l, getX(), getY(),l.getRegionWidth()/2,l.getRegionHeight()/2,l.getRegionWidth(),l.getRegionHeight(),getScaleX(),getScaleY(), getRotation());
			// After 0.4 s this branch is true on every draw, so toBack keeps running until
			// setDefault clears ispress.
			if(animation.isAnimationFinished(stateTime)) {
				toBack();
				isfinsh = true;
			}
		}else {
			batch.draw(t1, getX(), getY(),t1.getRegionWidth()/2,t1.getRegionHeight()/2,t1.getRegionWidth(),t1.getRegionHeight(),getScaleX(),getScaleY(), getRotation());
		}
	}
}
