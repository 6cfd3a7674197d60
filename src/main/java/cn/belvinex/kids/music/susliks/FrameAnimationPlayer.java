/*
 * Plays a libGDX Animation of TextureRegions as a scene2d actor by drawing one key frame each time
 * the actor is drawn. Time advances inside draw() from the global frame delta, and only while
 * playing is true, so an actor that is not drawn does not move forward. play() restarts from zero,
 * pause() and resume() keep the current time, and stop() resets it. When the animation reports
 * finished, draw() resets the state, runs the optional end callback and, if requested, removes the
 * actor from its parent.
 */
package cn.belvinex.kids.music.susliks;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;

public class FrameAnimationPlayer extends Actor {
    private Animation<TextureRegion> animation;
    /**
     * Seconds since the last play(); read by getKeyFrame and isAnimationFinished.
     */
    private float stateTime = 0;
    private boolean playing = false;
    /**
     * Set through setPlayEndAfter(boolean); when true the actor detaches itself once a pass ends.
     */
    private boolean endRemove = false;
    private Runnable endRunnable = null;
    private Stage stage = null;
    public boolean getPlaying(){
        return  playing;
    }
    /**
     * Leaves touchable at the Actor default (enabled), unlike the constructors that disable it, so
     * actors built through this chain can receive clicks.
     */
    public FrameAnimationPlayer(float width, float height, Animation animation) {
        this.setSize(width, height);
        this.animation = animation;
    }

    /**
     * No size is set, so width and height stay 0 and draw() clamps every frame to 0x0 until
     * setSize is called.
     */
    public FrameAnimationPlayer(Animation animation) {
        this.animation = animation;
        this.setTouchable(Touchable.disabled);
    }

    public FrameAnimationPlayer(Stage stage, float frameDuration, Array<? extends TextureRegion> keyFrames) {
        animation = new Animation<TextureRegion>(frameDuration, keyFrames);
        this.setTouchable(Touchable.disabled);
        // Sizes the actor to the first frame, so keyFrames must hold at least one region.
        this.setSize(keyFrames.get(0).getRegionWidth(),
                keyFrames.get(0).getRegionHeight());
        this.stage = stage;
    }

    public FrameAnimationPlayer(float width, float height, float frameDuration, Array<? extends TextureRegion> keyFrames) {
        this(width, height, new Animation(frameDuration, keyFrames));
    }

    public FrameAnimationPlayer(float width, float height, float frameDuration, Array<? extends TextureRegion> keyFrames, Animation.PlayMode playMode) {
        this(width, height, new Animation(frameDuration, keyFrames, playMode));
    }

    public FrameAnimationPlayer(float width, float height, float frameDuration, Animation.PlayMode playMode, TextureRegion... keyFrames) {
        this(width, height, frameDuration, new Array<>(keyFrames), playMode);
    }

    /**
     * Independent of the boolean overload of the same name: a callback and the removal flag can
     * both be set and both take effect.
     */
    public void setPlayEndAfter(Runnable runnable) {
        endRunnable = runnable;
    }

    public void setPlayEndAfter(boolean remove) {
        endRemove = remove;
    }

    public void play() {
        stateTime = 0;
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = true;
    }

    public void stop() {
        playing = false;
        stateTime = 0;
    }

    @Override
    public boolean remove() {
        // Stops first so playing is false and stateTime is 0 before the actor is detached.
        stop();
        return super.remove();
    }

    /**
     * Advances the animation time while playing, draws the current frame centered in the actor's bounds
     * and handles the end of the animation.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (playing) {
            // Uses the global frame delta rather than an act() delta, so time only passes for
            // frames in which this actor is drawn.
            stateTime += Gdx.graphics.getDeltaTime();
        }
        if (this.animation != null) {
            // The frame choice follows the animation's play mode, for example LOOP or NORMAL.
            TextureRegion currentFrame = animation.getKeyFrame(stateTime);
            float frame_width = currentFrame.getRegionWidth();
            float frame_height = currentFrame.getRegionHeight();
            float objWidth = getWidth();
            float objHeight = getHeight();
            // Each side is cut down to the actor's bound only when larger, which can change the
            // aspect ratio; smaller frames keep native size and are centred, e.g. a 120x80 frame
            // in a 200x200 actor is drawn at x+40, y+60.
            if (objWidth < frame_width) frame_width = objWidth;
            if (objHeight < frame_height) frame_height = objHeight;

            batch.draw(currentFrame, getX() + (objWidth - frame_width) / 2,
                    getY() + (objHeight - frame_height) / 2,
                    frame_width, frame_height);

            // isAnimationFinished compares stateTime with one pass of the frames regardless of
            // play mode, so even a LOOP animation ends here after one pass. State is reset before
            // the callback so the callback may call play() again, and removal comes last so the
            // callback runs while the actor is still attached.
            if (animation.isAnimationFinished(stateTime)) {
                stateTime = 0;
                playing = false;
                if (this.endRunnable != null) {
                    this.endRunnable.run();
                }

                if (endRemove) {
                    this.remove();
                }
            }
        }
    }
}
