/*
 * Shows a looping four-frame animation at the actor's position, using the actor's scale and
 * rotation. Either constructor builds the frame list. draw advances a private clock by each
 * frame's delta time and picks the frame for that time, so the animation only moves while the
 * actor is being drawn.
 */
package cn.belvinex.kids.music.guzhen;

import cn.belvinex.kids.music.MyUtil;
import cn.belvinex.kids.music.Texture2;
import cn.belvinex.kids.music.game.MusicGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public class Tuzi2Actor extends Image {
	private float stateTime;
	Animation<TextureRegion> animation;
	/**
	 * Each of the four regions stays on screen for one second, which gives a four-second cycle.
	 */
	public Tuzi2Actor(TextureRegion t1, TextureRegion t2, TextureRegion t3,
			TextureRegion t4) {
		 Array<TextureRegion> keyFrames = new Array<TextureRegion>();
         keyFrames.addAll(t1,t2,t3,t4);
         animation = new Animation<TextureRegion>(1f,keyFrames, Animation.PlayMode.LOOP);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		stateTime +=Gdx.graphics.getDeltaTime();
		TextureRegion keyFrame = animation.getKeyFrame(stateTime,true);
		  // Width and height come from the region, not from the actor's size. The origin is half
		  // of each, rounded down by integer division, so scale and rotation turn about the
		  // frame's centre.
		  batch.draw(keyFrame,this.getX(),this.getY(),keyFrame.getRegionWidth()/2,keyFrame.getRegionHeight()/2,
	               keyFrame.getRegionWidth() , keyFrame.getRegionHeight() , this.getScaleX(), this.getScaleY(), this.getRotation());
	}
	
	/**
	 * Takes four frames from the game's asset manager, which must already hold these textures, and
	 * shows each for half a second. At a clock of 2.3 seconds the frame number is
	 * (int)(2.3/0.5)=4, which wraps to frame 0.
	 */
	public Tuzi2Actor(MusicGame game) {
		TextureRegion t1 = new TextureRegion(MyUtil.setFilter(game.am.get("data/music/play_01.png",Texture2.class)));
		TextureRegion t2 = new TextureRegion(MyUtil.setFilter(game.am.get("data/music/play_02.png",Texture2.class)));
		TextureRegion t3 = new TextureRegion(MyUtil.setFilter(game.am.get("data/music/play_03.png",Texture2.class)));
		TextureRegion t4 = new TextureRegion(MyUtil.setFilter(game.am.get("data/music/play_04.png",Texture2.class)));
		 Array<TextureRegion> keyFrames = new Array<TextureRegion>();
         keyFrames.addAll(t1,t2,t3,t4);
         animation = new Animation<TextureRegion>(0.5f,keyFrames, Animation.PlayMode.LOOP);
	}
}
