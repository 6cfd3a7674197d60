/*
 * Plays a looping four-frame animation on an Image actor. Either constructor packs four regions
 * into a looping Animation: one second per frame for regions passed in, or half a second per frame
 * for four textures fetched from game.am. Draw then advances a private clock and paints the frame
 * due at that moment over whatever the Image itself draws.
 */
package cn.belvinex.kids.music.kouqing;

import cn.belvinex.kids.music.MyUtil;
import cn.belvinex.kids.music.Texture2;
import cn.belvinex.kids.music.game.MusicGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public class Tuzi2Actor  extends Image {
    /**
     * Seconds of animation played so far; the clock grows only while the actor is being drawn.
     */
    private float stateTime;
    Animation<TextureRegion> an;

    public Tuzi2Actor(TextureRegion t1,TextureRegion t2,TextureRegion t3,TextureRegion t4) {
        super();
        Array<TextureRegion> arr = new Array<TextureRegion>();
        arr.addAll(t1,t2,t3,t4);
        an = new Animation<TextureRegion>(1, arr, Animation.PlayMode.LOOP);
    }
	
	public Tuzi2Actor(MusicGame game) {
		super();
		TextureRegion t1 = new TextureRegion(MyUtil.setFilter(game.am.get("data/music/play_01.png", Texture2.class)));
		TextureRegion t2 = new TextureRegion(MyUtil.setFilter(game.am.get("data/music/play_02.png", Texture2.class)));
		TextureRegion t3 = new TextureRegion(MyUtil.setFilter(game.am.get("data/music/play_03.png", Texture2.class)));
		TextureRegion t4 = new TextureRegion(MyUtil.setFilter(game.am.get("data/music/play_04.png", Texture2.class)));
		Array<TextureRegion> arr = new Array<TextureRegion>();  
		arr.addAll(t1,t2,t3,t4);
		// At 0.5 s per frame the cycle lasts 2 s, so a clock of 1.3 s gives frame index 2, the
		// third image.
		an = new Animation<TextureRegion>(0.5f, arr, Animation.PlayMode.LOOP);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		//动画播放代码
		stateTime += Gdx.graphics.getDeltaTime();
		TextureRegion currentFrame = an.getKeyFrame(stateTime, true);
		batch.draw(currentFrame, getX(), getY(), currentFrame.getRegionWidth()/2, currentFrame.getRegionHeight()/2, currentFrame.getRegionWidth(), currentFrame.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
	}
}
