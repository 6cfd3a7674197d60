/*
 * Keeps its own clock: act adds each frame's delta to stateTime, and draw asks the Animation for
 * the key frame at that time, using the actor's colour, origin, scale and rotation.
 */
package cn.belvinex.kids.music.four;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

/**
 * Actor that draws the current key frame of its animation at its position, sized from the first
 * frame.
 */
public class AnimationActor extends Actor {
    Animation<TextureRegion> animation;
    float stateTime;

    public AnimationActor(Array<TextureRegion> keyFrames, float frameDuration, Animation.PlayMode playMode) {
        animation = new Animation<TextureRegion>(frameDuration, keyFrames, playMode);
        // keyFrames must hold at least one frame; an empty array fails here.
        setSize(keyFrames.get(0).getRegionWidth(), keyFrames.get(0).getRegionHeight());
    }

    @Override
    public void act(float delta) {
        // super.act still runs the actor's Actions.
        super.act(delta);
        stateTime += delta;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Alpha is multiplied by parentAlpha so a fading parent fades the frame too.
        batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
        batch.draw(animation.getKeyFrame(stateTime), getX(), getY(), getOriginX(), getOriginY(),
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
