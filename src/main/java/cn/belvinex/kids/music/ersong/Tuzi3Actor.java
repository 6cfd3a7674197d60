/*
 * Draws an Image with a looping four-frame animation on top, advancing the animation by the frame
 * delta inside draw. One constructor takes the four frames and shows each for 1 s; the other loads
 * four PNGs and shows each for 0.5 s.
 */
package cn.belvinex.kids.music.ersong;

import cn.belvinex.kids.music.MyUtil;
import cn.belvinex.kids.music.Texture2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public class Tuzi3Actor extends Image {
	Animation<TextureRegion> animation;
	/**
	 * Seconds of animation played, which getKeyFrame wraps. Example: at 0.5 s per frame, 2.3 s
	 * gives frame index 4, which wraps to 0, the first frame.
	 */
	private float stateTime;

	public Tuzi3Actor(TextureRegion r, TextureRegion r1, TextureRegion r2, TextureRegion r3) {
		Array<TextureRegion> at = new Array();
		at.addAll(r, r1, r2, r3);
		animation = new Animation<TextureRegion>(1.0f, at, Animation.PlayMode.LOOP);

	}

	public Tuzi3Actor() {
		TextureRegion r = new TextureRegion(
				MyUtil.setFilter(new Texture2(Gdx.files.internal("data/music/play_01.png"))));
		TextureRegion r1 = new TextureRegion(
				MyUtil.setFilter(new Texture2(Gdx.files.internal("data/music/play_02.png"))));

		TextureRegion r2 = new TextureRegion(
				MyUtil.setFilter(new Texture2(Gdx.files.internal("data/music/play_03.png"))));
		TextureRegion r3 = new TextureRegion(
				MyUtil.setFilter(new Texture2(Gdx.files.internal("data/music/play_04.png"))));

		Array<TextureRegion> at = new Array();
		at.addAll(r, r1, r2, r3);
		animation = new Animation<TextureRegion>(0.5f, at, Animation.PlayMode.LOOP);

	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		stateTime += Gdx.graphics.getDeltaTime();
		TextureRegion currentFrame = animation.getKeyFrame(stateTime, true);
		// The frame is drawn at the actor's position at its own region size, not the actor's size.
		// Its origin is at the frame's centre, so scale and rotation pivot there.
		batch.draw(currentFrame, getX(), getY(), currentFrame.getRegionWidth() / 2, currentFrame.getRegionHeight() / 2,
				currentFrame.getRegionWidth(), currentFrame.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
	}

}
