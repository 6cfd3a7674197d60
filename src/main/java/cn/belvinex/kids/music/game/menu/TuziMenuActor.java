/*
 * Plays an endless five-frame animation from textures held in mg.loadAm, each run through
 * MyUtil.setFilter. It draws the current frame on top of whatever the Image base class draws.
 */
package cn.belvinex.kids.music.game.menu;

import cn.belvinex.kids.music.MyUtil;
import cn.belvinex.kids.music.Texture2;
import cn.belvinex.kids.music.game.MusicGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public class TuziMenuActor extends Image{
	private float stateTime;
	Animation<TextureRegion> animation;
	public TuziMenuActor(final MusicGame mg) {
		TextureRegion t2 = new TextureRegion(MyUtil.setFilter(mg.loadAm.get("data/menu/tuzishouye_play_02.png", Texture2.class)));
		TextureRegion t3 = new TextureRegion(MyUtil.setFilter(mg.loadAm.get("data/menu/tuzishouye_play_03.png", Texture2.class)));
		TextureRegion t4 = new TextureRegion(MyUtil.setFilter(mg.loadAm.get("data/menu/tuzishouye_play_04.png", Texture2.class)));
		TextureRegion t5 = new TextureRegion(MyUtil.setFilter(mg.loadAm.get("data/menu/tuzishouye_play_05.png", Texture2.class)));
		TextureRegion t6 = new TextureRegion(MyUtil.setFilter(mg.loadAm.get("data/menu/tuzishouye_play_06.png", Texture2.class)));
		Array<TextureRegion> list = new Array<>();
		list.addAll(t2,t3,t4,t5,t6);
		// Five frames at 0.5 s each make a 2.5 s loop. At stateTime 3.1 the frame index is 3.1 /
		// 0.5 = 6, and 6 mod 5 = 1, which selects t3.
		animation = new Animation<>(0.5f, list, Animation.PlayMode.LOOP);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Time advances only while the actor is drawn, so the animation pauses when the actor is
		// off the stage.
		stateTime += Gdx.graphics.getDeltaTime();
		TextureRegion t1 = animation.getKeyFrame(stateTime, true);
		// The origin is half the frame size, so scaling and rotation happen about the centre of
		// the frame; the drawn size comes from the region, not from the actor's width.
		batch.draw(t1, getX(), getY(),t1.getRegionWidth()/2,t1.getRegionHeight()/2,t1.getRegionWidth(),t1.getRegionHeight(),getScaleX(),getScaleY(), getRotation());
	}
}
