/*
 * Image that draws a looping four-frame animation on every draw, at the actor's position, scale
 * and rotation, after whatever the Image itself draws.
 */
package cn.belvinex.kids.music.gu;

import cn.belvinex.kids.music.MyUtil;
import cn.belvinex.kids.music.Texture2;
import cn.belvinex.kids.music.game.MusicGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public class Tuzi3Actor extends Image {

	Animation<TextureRegion> animation;
	private float stateTime;

	public Tuzi3Actor(TextureRegion atlas0, TextureRegion atlas1, TextureRegion atlas2, TextureRegion atlas3) {
		Array<TextureRegion> array = new Array<TextureRegion>();
		array.addAll(atlas0, atlas1, atlas2, atlas3);
		// One second per frame, so a full loop takes 4 s.
		animation = new Animation<TextureRegion>(1.0f, array, Animation.PlayMode.LOOP);
	}

	public Tuzi3Actor(MusicGame game) {

		// Reads the frames from game.am, so these four textures must already be loaded there.
		TextureRegion atlas0 = new TextureRegion(MyUtil.setFilter(game.am.get("data/music/play_01.png", Texture2.class)));
		TextureRegion atlas1 = new TextureRegion(MyUtil.setFilter(game.am.get("data/music/play_02.png", Texture2.class)));
		TextureRegion atlas2 = new TextureRegion(MyUtil.setFilter(game.am.get("data/music/play_03.png", Texture2.class)));
		TextureRegion atlas3 = new TextureRegion(MyUtil.setFilter(game.am.get("data/music/play_04.png", Texture2.class)));
		Array<TextureRegion> array = new Array<TextureRegion>();
		array.addAll(atlas0);
		array.addAll(atlas1);
		array.addAll(atlas2);
		array.addAll(atlas3);
		// Half a second per frame, so a full loop takes 2 s.
		animation = new Animation<TextureRegion>(0.5f, array, Animation.PlayMode.LOOP);

	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Animation time advances only while the actor is drawn, so the loop pauses while the
		// actor is off the stage.
		stateTime += Gdx.graphics.getDeltaTime();
		TextureRegion keyFrame = animation.getKeyFrame(stateTime, true);

		// Scale and rotation pivot on the region's centre, and the region's own pixel size is used
		// rather than the actor's width and height.
		batch.draw(keyFrame, getX(), getY(), keyFrame.getRegionWidth() / 2, keyFrame.getRegionHeight() / 2,
				keyFrame.getRegionWidth(), keyFrame.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
	}
}
