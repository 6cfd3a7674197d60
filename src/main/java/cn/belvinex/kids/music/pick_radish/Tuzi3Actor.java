/*
 * Plays a looping four-frame animation on top of whatever the underlying Image draws, advancing
 * its own timer on every draw call. Frames either come from four supplied regions, each shown for
 * one second, or from four internal PNGs loaded with filtering, each shown for half a second.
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

public class Tuzi3Actor extends Image{
	
	Animation<TextureRegion> animation;
	private float stateTime;
	public Tuzi3Actor(TextureRegion r1,TextureRegion r2,TextureRegion r3,TextureRegion r4) {
		Array<TextureRegion> frames = new Array<TextureRegion>();
		frames.addAll(r1,r2,r3,r4);
		// With four one-second frames in LOOP mode a cycle lasts 4 s, so a stateTime of 5.3 s maps
		// to 1.3 s into the cycle, which is the second frame.
		animation = new Animation<TextureRegion>(1f, frames, Animation.PlayMode.LOOP);
	}
	public Tuzi3Actor() {
		TextureRegion r1 = new TextureRegion(MyUtil.setFilter(new Texture2(Gdx.files.internal("data/music/play_01.png"))));
		TextureRegion r2 = new TextureRegion(MyUtil.setFilter(new Texture2(Gdx.files.internal("data/music/play_02.png"))));
		TextureRegion r3 = new TextureRegion(MyUtil.setFilter(new Texture2(Gdx.files.internal("data/music/play_03.png"))));
		TextureRegion r4 = new TextureRegion(MyUtil.setFilter(new Texture2(Gdx.files.internal("data/music/play_04.png"))));
		Array<TextureRegion> frames = new Array<TextureRegion>();
		frames.addAll(r1,r2,r3,r4);
		animation = new Animation<TextureRegion>(0.5f, frames, Animation.PlayMode.LOOP);
	}
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// The timer grows by the frame delta only when the actor is drawn, so the animation pauses
		// while the actor is hidden.
		stateTime += Gdx.graphics.getDeltaTime();
		TextureRegion keyFrame = animation.getKeyFrame(stateTime, true);
		// The origin is half the region size in integers (a 101-pixel width gives 50), so scale
		// and rotation pivot near the frame's centre; the frame uses its own pixel size, not the
		// actor's size.
		batch.draw(keyFrame, getX(), getY(), keyFrame.getRegionWidth()/2, keyFrame.getRegionHeight()/2, keyFrame.getRegionWidth(), keyFrame.getRegionHeight(), getScaleX(),
				getScaleY(), getRotation());
	}
}
