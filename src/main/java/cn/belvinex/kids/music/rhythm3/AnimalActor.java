package cn.belvinex.kids.music.rhythm3;

import cn.belvinex.kids.music.MyUtil;
import cn.belvinex.kids.music.Texture2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

/**
 * Animated animal sprite that draws a looping seven-frame animation at the actor's position.
 */
public class AnimalActor extends Image
{
	Animation<TextureRegion> animation;
	float stateTime = 0;
	/**
	 * type must be "bear", "dinosaur" or "pig"; any other name leaves animation null and setSize
	 * throws. Frames 1 to 7 must already be loaded, because AssetManager.get throws for assets
	 * that are not yet loaded.
	 */
	public AnimalActor(Rhythm3Stage stage,String type)
	{
		Array<TextureRegion> textureArray = new Array<>();
		if(type.equals( "bear" ))
		{
			for (int i = 1; i <= 7; i++) {
				textureArray.add(new TextureRegion(MyUtil.setFilter(stage.game.am.get("data/rhy2/rhythm_bear_" + i + ".png", Texture2.class))));
			}
			// 0.3 s per frame over 7 frames gives a 2.1 s loop.
			animation = new Animation<>(0.3f, textureArray, Animation.PlayMode.LOOP);
		}
		else if(type.equals( "dinosaur"  ))
		{
			for (int i = 1; i <= 7; i++) {
				textureArray.add(new TextureRegion(MyUtil.setFilter(stage.game.am.get("data/rhy2/rhythm_dinosaur_" + i + ".png", Texture2.class))));
			}
			animation = new Animation<>(0.3f, textureArray, Animation.PlayMode.LOOP);
		}
		else if(type.equals( "pig"))
		{
			for (int i = 1; i <= 7; i++) {
				textureArray.add(new TextureRegion(MyUtil.setFilter(stage.game.am.get("data/rhy2/rhythm_pig_" + i + ".png", Texture2.class))));
			}
			animation = new Animation<>(0.3f, textureArray, Animation.PlayMode.LOOP);
		}
		setSize(animation.getKeyFrame(0).getRegionWidth(),animation.getKeyFrame(0).getRegionHeight());

	}
	/**
	 * Restarts the animation from the first frame.
	 */
	public void play()
	{
		stateTime = 0;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// LOOP wraps stateTime, so it can grow without bound.
		stateTime += Gdx.graphics.getDeltaTime();

		// Get current frame of animation for the current stateTime
		batch.draw(animation.getKeyFrame(stateTime), getX(),getY());
	}
}
