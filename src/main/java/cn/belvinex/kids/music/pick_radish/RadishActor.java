/*
 * Draws a radish that wobbles by looping between two frames, timed by its own clock, which only
 * advances on draw calls; the two frames are either passed in or loaded as the red or yellow pair
 * from the shared asset manager.
 */
package cn.belvinex.kids.music.pick_radish;

import cn.belvinex.kids.music.MyUtil;
import cn.belvinex.kids.music.Texture2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public class RadishActor extends Image {
	/**
	 * Seconds of animation shown so far; it grows by the frame delta inside draw, so an actor that
	 * is not drawn does not animate.
	 */
	private float stateTime;
	TextureRegion firstFrame;
	TextureRegion secondFrame;
	Animation<TextureRegion> animation;
	public RadishActor(TextureRegion first, TextureRegion second, PickRadishStage game) {
		this.firstFrame = first;
		this.secondFrame = second;
		Array<TextureRegion> lst=new Array<TextureRegion>();
		TextureRegion[] array= {first,second};
		lst.addAll(array);
		// Each frame lasts 0.5 s and LOOP wraps, so at stateTime 0.7 the second frame shows and at
		// 1.1 the first again.
		animation = new Animation<TextureRegion>(0.5f,lst,Animation.PlayMode.LOOP);
		
		// Bounds come from the first frame, and they set the area that receives taps.
		setWidth(firstFrame.getRegionWidth());
		setHeight(firstFrame.getRegionHeight());		
	}
	public RadishActor(PickRadishStage game,boolean red) {
		if(red) {
			this.firstFrame = new TextureRegion(game.game.am.get("data/music/jianluobo_luobo_red_01.png", Texture2.class));
			this.secondFrame = new TextureRegion(game.game.am.get("data/music/jianluobo_luobo_red_02.png", Texture2.class));
		}
		else {
			this.firstFrame = new TextureRegion(game.game.am.get("data/music/jianluobo_luobo_yellow_01.png", Texture2.class));
			this.secondFrame = new TextureRegion(game.game.am.get("data/music/jianluobo_luobo_yellow_02.png", Texture2.class));
		}
		
		Array<TextureRegion> lst=new Array<TextureRegion>();
		TextureRegion[] array= {this.firstFrame,this.secondFrame};
		lst.addAll(array);
		// A random frame time between 0.3 and 0.6 s lets separate radishes alternate at different
		// rates.
		animation = new Animation<TextureRegion>(MyUtil.RandomFloat(0.3f, 0.6f),lst,Animation.PlayMode.LOOP);
		
		setWidth(firstFrame.getRegionWidth());
		setHeight(firstFrame.getRegionHeight());		
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		stateTime += Gdx.graphics.getDeltaTime();

		// Get current frame of animation for the current stateTime
		TextureRegion currentFrame = animation.getKeyFrame(stateTime);
		// The origin is half the region, so scale and rotation, such as the shrink in Screen0's
		// fly-away, turn about the frame's centre.
		batch.draw(currentFrame, getX(), getY(), currentFrame.getRegionWidth() / 2, currentFrame.getRegionHeight() / 2,
                currentFrame.getRegionWidth(), currentFrame.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
	}
}
