package cn.belvinex.kids.music.game;

import cn.belvinex.kids.music.MyUtil;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public class LoadActor extends Image {

	private float stateTime;
	Animation<TextureRegion> animation;
	// The frames the no-argument constructor loaded, which dispose() frees.
	Array<TextureRegion> ownFrames;
	
	
	/**
	 * Each frame lasts 1 s, so the four frames loop every 4 s.
	 */
	public LoadActor(TextureRegion t1, TextureRegion t2, TextureRegion t3,
			TextureRegion t4) {
		// 一组数据
		Array<TextureRegion> frames = new Array<TextureRegion>();
		frames.addAll(t1, t2, t3, t4);
		// 一个动画
		animation = new Animation<TextureRegion>(1, frames, PlayMode.LOOP);
	}
	/**
	 * Loads its own four textures for every instance, freed by dispose(); at 0.1 s per frame the
	 * loop takes 0.4 s.
	 */
	public LoadActor(){
		TextureRegion t1 = new TextureRegion(MyUtil.setFilter(new Texture(Gdx.files.internal("loading_cartoon_01.png"))));
		TextureRegion t2 = new TextureRegion(MyUtil.setFilter(new Texture(Gdx.files.internal("loading_cartoon_02.png"))));
		TextureRegion t3 = new TextureRegion(MyUtil.setFilter(new Texture(Gdx.files.internal("loading_cartoon_03.png"))));
		TextureRegion t4= new TextureRegion(MyUtil.setFilter(new Texture(Gdx.files.internal("loading_cartoon_04.png"))));
		
		Array<TextureRegion> frames = new Array<TextureRegion>();
		frames.addAll(t1, t2, t3, t4);
		// 一个动画
		animation = new Animation<TextureRegion>(0.1f, frames, PlayMode.LOOP);
		ownFrames = frames;
	}

	/**
	 * Frees the textures the no-argument constructor loaded; regions given by a caller are left
	 * to it.
	 */
	public void dispose() {
		if (ownFrames != null) {
			for (TextureRegion frame : ownFrames) {
				frame.getTexture().dispose();
			}
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Time advances only while the actor is drawn, so an actor that is not drawn resumes from
		// the frame where it stopped.
		stateTime += Gdx.graphics.getDeltaTime(); // Accumulate elapsed animation
													// time
		// Get current frame of animation for the current stateTime
		TextureRegion currentFrame = animation.getKeyFrame(stateTime, true);

		
		 // Drawn at the frame's native size, scaled and rotated about the frame's own center; the
		 // actor's width, height and origin are not used.
		 batch.draw(currentFrame, getX(), getY(),
		 currentFrame.getRegionWidth() / 2, currentFrame.getRegionHeight() / 2,
		 currentFrame.getRegionWidth(), currentFrame.getRegionHeight(), getScaleX(),
		 getScaleY(), getRotation());
	}
}
