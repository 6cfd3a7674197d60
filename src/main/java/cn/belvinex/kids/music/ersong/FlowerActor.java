/*
 * Animated flower actor that picks one of four colour sets of textures by type and runs a small
 * state machine each time it is drawn. The constructor builds three animations from the same
 * texture family: a grow sequence, the same frames played backwards and faster as a dissolve, and
 * a looping idle sequence. Callers start the cycle with setToGrow, after which draw moves from
 * grow into idle on its own. setToDiss plays the dissolve and then puts the actor behind its
 * siblings with no animated frame drawn. Touches register only on the upper seventy percent of its
 * bounds.
 */
package cn.belvinex.kids.music.ersong;

import cn.belvinex.kids.music.Texture2;
import cn.belvinex.kids.music.game.MusicGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public class FlowerActor extends Image{
	
	/**
	 * Animation state: 0 grow, 1 idle loop, 2 dissolve, 3 no animated frame drawn; starting at 3
	 * keeps a new flower invisible until setToGrow is called.
	 */
	int state = 3;
	MusicGame game;
	TextureRegion first;

    /**
     * Shared by growAnimation and dissolveAnimation, so both run through the same six regions in
     * opposite directions.
     */
    Array<TextureRegion> growFrames;
    Animation<TextureRegion> growAnimation;
    Animation<TextureRegion> dissolveAnimation;
    Array<TextureRegion> idleFrames;
    Animation<TextureRegion> idleAnimation;
    
    /**
     * Seconds spent in the current state, advanced in draw and reset to zero on state changes so
     * each animation starts from its first key frame.
     */
    private float stateTime;



	/**
	 * type selects the colour set and must be 0 to 3; any other value leaves first null, so the
	 * size calls at the end throw a NullPointerException. All textures are fetched from game.am,
	 * so they must already be loaded there before construction.
	 */
	public FlowerActor(MusicGame game, int type){
		this.game = game;
		if (type == 0) {
	        first = new TextureRegion(this.game.am.get("data/ersong/plant_flower_blue_01.png", Texture2.class));
	        TextureRegion frame2  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_blue_02.png", Texture2.class));
	        TextureRegion frame3  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_blue_03.png", Texture2.class));
	        TextureRegion frame4  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_blue_04.png", Texture2.class));
	        TextureRegion frame5  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_blue_05.png", Texture2.class));
	        TextureRegion frame6  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_blue_06.png", Texture2.class));
	        growFrames = new Array<>();
	        growFrames.addAll(first, frame2, frame3, frame4, frame5, frame6);
	        // Six frames at 0.2 seconds each make the grow last 1.2 seconds, played once.
	        growAnimation = new Animation<>(0.2f, growFrames, Animation.PlayMode.NORMAL);
	        // Reversed at 0.1 seconds per frame, the dissolve runs from frame6 back to first in
	        // 0.6 seconds; at stateTime 0.45 the index is 5 - 4 = 1, giving frame2.
	        dissolveAnimation = new Animation<>(0.1f, growFrames, Animation.PlayMode.REVERSED);
	        TextureRegion cf1  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_blue_07.png", Texture2.class));
	        TextureRegion cf2  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_blue_08.png", Texture2.class));
	        TextureRegion cf3  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_blue_09.png", Texture2.class));
	        TextureRegion cf4  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_blue_10.png", Texture2.class));
	        idleFrames = new Array<>();
	        idleFrames.addAll(cf1, cf2, cf3, cf4);
	        // Four frames at 0.4 seconds loop every 1.6 seconds; at stateTime 2.0 the frame index
	        // is 5 modulo 4 = 1, so cf2 shows.
	        idleAnimation = new Animation<>(0.4f, idleFrames, Animation.PlayMode.LOOP);
		}else if (type == 1) {
	        first = new TextureRegion(this.game.am.get("data/ersong/plant_flower_red_01.png", Texture2.class));
	        TextureRegion frame2  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_red_02.png", Texture2.class));
	        TextureRegion frame3  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_red_03.png", Texture2.class));
	        TextureRegion frame4  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_red_04.png", Texture2.class));
	        TextureRegion frame5  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_red_05.png", Texture2.class));
	        TextureRegion frame6  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_red_06.png", Texture2.class));
	        growFrames = new Array<>();
	        growFrames.addAll(first, frame2, frame3, frame4, frame5, frame6);
	        growAnimation = new Animation<>(0.2f, growFrames, Animation.PlayMode.NORMAL);
	        dissolveAnimation = new Animation<>(0.1f, growFrames, Animation.PlayMode.REVERSED);
	        TextureRegion cf1  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_red_07.png", Texture2.class));
	        TextureRegion cf2  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_red_08.png", Texture2.class));
	        TextureRegion cf3  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_red_09.png", Texture2.class));
	        TextureRegion cf4  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_red_10.png", Texture2.class));
	        idleFrames = new Array<>();
	        idleFrames.addAll(cf1, cf2, cf3, cf4);
	        idleAnimation = new Animation<>(0.4f, idleFrames, Animation.PlayMode.LOOP);
		}else if (type == 2) {
	        first = new TextureRegion(this.game.am.get("data/ersong/plant_flower_yellow_01.png", Texture2.class));
	        TextureRegion frame2  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_yellow_02.png", Texture2.class));
	        TextureRegion frame3  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_yellow_03.png", Texture2.class));
	        TextureRegion frame4  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_yellow_04.png", Texture2.class));
	        TextureRegion frame5  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_yellow_05.png", Texture2.class));
	        TextureRegion frame6  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_yellow_06.png", Texture2.class));
	        growFrames = new Array<>();
	        growFrames.addAll(first, frame2, frame3, frame4, frame5, frame6);
	        growAnimation = new Animation<>(0.2f, growFrames, Animation.PlayMode.NORMAL);
	        dissolveAnimation = new Animation<>(0.1f, growFrames, Animation.PlayMode.REVERSED);
	        TextureRegion cf1  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_yellow_07.png", Texture2.class));
	        TextureRegion cf2  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_yellow_08.png", Texture2.class));
	        TextureRegion cf3  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_yellow_09.png", Texture2.class));
	        TextureRegion cf4  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_yellow_10.png", Texture2.class));
	        idleFrames = new Array<>();
	        idleFrames.addAll(cf1, cf2, cf3, cf4);
	        idleAnimation = new Animation<>(0.4f, idleFrames, Animation.PlayMode.LOOP);
		}else if (type == 3) {
			first = new TextureRegion(this.game.am.get("data/ersong/plant_flower_white_01.png", Texture2.class));
	        TextureRegion frame2  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_white_02.png", Texture2.class));
	        TextureRegion frame3  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_white_03.png", Texture2.class));
	        TextureRegion frame4  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_white_04.png", Texture2.class));
	        TextureRegion frame5  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_white_05.png", Texture2.class));
	        TextureRegion frame6  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_white_06.png", Texture2.class));
	        growFrames = new Array<>();
	        growFrames.addAll(first, frame2, frame3, frame4, frame5, frame6);
	        growAnimation = new Animation<>(0.2f, growFrames, Animation.PlayMode.NORMAL);
	        dissolveAnimation = new Animation<>(0.1f, growFrames, Animation.PlayMode.REVERSED);
	        TextureRegion cf1  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_white_07.png", Texture2.class));
	        TextureRegion cf2  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_white_08.png", Texture2.class));
	        TextureRegion cf3  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_white_09.png", Texture2.class));
	        TextureRegion cf4  = new TextureRegion(this.game.am.get("data/ersong/plant_flower_white_10.png", Texture2.class));
	        idleFrames = new Array<>();
	        idleFrames.addAll(cf1, cf2, cf3, cf4);
	        idleAnimation = new Animation<>(0.4f, idleFrames, Animation.PlayMode.LOOP);
		}
		
		// The actor's bounds come from the first grow frame and are what hit tests against; the
		// frames themselves are drawn at their own region sizes.
		this.setWidth(first.getRegionWidth());
        this.setHeight(first.getRegionHeight());
	}
	
	/**
	 * Restarts the reverse play from its first key frame on the next draw; unlike setToGrow it
	 * leaves the z-order alone until the dissolve finishes.
	 */
	public void setToDiss() {
		this.stateTime = 0;
		state = 2;
	}
	
	/**
	 * Brings the flower above its siblings and restarts the grow from the first frame, even if it
	 * was mid-dissolve or idling.
	 */
	public void setToGrow() {
		this.toFront();
		this.stateTime = 0;
		state = 0;
	}
	@Override
	public Actor hit(float x, float y, boolean touchable) {
        // When touch filtering is requested and the actor is not enabled for touch, it reports no
        // hit. With a height of 200, only local y between 60 and 200 counts.
        if (touchable && this.getTouchable() != Touchable.enabled) return null;
        // only the upper part of the flower responds to touches
        return x > 0 && x < this.getWidth() && y > this.getHeight() * 0.3f && y < this.getHeight() ? this : null;
    }
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The base Image draw runs first, so anything it draws lies beneath the animation frame.
		super.draw(batch, parentAlpha);
		// Time advances only while the actor is drawn, so an actor the stage skips, such as an
		// invisible one, pauses in its current state.
		stateTime += Gdx.graphics.getDeltaTime();
		if (state == 0) {		
            TextureRegion currentFrame = growAnimation.getKeyFrame(stateTime);
            // Each frame is drawn at the actor's position with its origin at the frame's centre,
            // so scale and rotation pivot there; the halves use integer division, so odd sizes
            // round down.
            batch.draw(currentFrame, getX(), getY(), currentFrame.getRegionWidth() / 2, currentFrame.getRegionHeight() / 2,
                    currentFrame.getRegionWidth(), currentFrame.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
            // Finished once stateTime reaches 1.2 seconds, when the frame number passes the last
            // index 5; resetting stateTime makes the idle loop start at cf1.
            if (growAnimation.isAnimationFinished(stateTime)) {
            	state = 1;
            	stateTime = 0;
            }
		} else if (state == 1) {
            // Idle has no exit of its own; it repeats until setToDiss or setToGrow changes the
            // state.
            TextureRegion currentFrame = idleAnimation.getKeyFrame(stateTime);
            batch.draw(currentFrame, getX(), getY(), currentFrame.getRegionWidth() / 2, currentFrame.getRegionHeight() / 2,
                    currentFrame.getRegionWidth(), currentFrame.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
        } else if (state == 2) {
            TextureRegion currentFrame = dissolveAnimation.getKeyFrame(stateTime);
            batch.draw(currentFrame, getX(), getY(), currentFrame.getRegionWidth() / 2, currentFrame.getRegionHeight() / 2,
                    currentFrame.getRegionWidth(), currentFrame.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
            // After 0.6 seconds the flower moves behind its siblings and enters state 3, where
            // only the base Image draw happens until setToGrow.
            if (dissolveAnimation.isAnimationFinished(stateTime)) {
            	this.toBack();
            	state = 3;
            }
        }
	}
	
}
