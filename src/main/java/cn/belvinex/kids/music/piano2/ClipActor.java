/*
 * An Image that draws a three-frame clip animation itself, keyed by a mode int: 0 shows the first
 * frame still, 1 plays the frames forward and 2 plays them backward. setPress and setDefaultAn
 * restart the clock, draw advances it by frame delta time and picks the frame, and the one shared
 * Animation has its play mode switched in draw to match the mode.
 */
package cn.belvinex.kids.music.piano2;

import cn.belvinex.kids.music.Texture2;
import cn.belvinex.kids.music.game.MusicGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public class ClipActor extends Image {
    Array<TextureRegion> flylist;
    Animation<TextureRegion> an;
    private float stateTime;
    int ispress = 0;  // 0 默认 ，1 out; 2 in;
    MusicGame game;
    TextureRegion t1;

    Array<TextureRegion> list;

    /**
     * Two-frame variant at one second per frame, looping, sized from t1's width and t2's height.
     */
    public ClipActor(TextureRegion t1, TextureRegion t2) {
        this.t1 = t1;
        Array<TextureRegion> list = new Array<>();
        list.addAll(t1, t2);
        an = new Animation(1, list, Animation.PlayMode.LOOP);
        setWidth(t1.getRegionWidth());
        setHeight(t2.getRegionHeight());
    }

    public ClipActor(MusicGame game) {
        this.game = game;
        this.t1 = new TextureRegion(this.game.am.get("data/piano/dongwugangqing_clip_01.png", Texture2.class));
        TextureRegion t2 = new TextureRegion(this.game.am.get("data/piano/dongwugangqing_clip_02.png", Texture2.class));
        TextureRegion t3 = new TextureRegion(this.game.am.get("data/piano/dongwugangqing_clip_03.png", Texture2.class));

        list = new Array<>();
        list.addAll(t1, t2, t3);
        // At 0.1 s per frame, a forward or backward run takes 0.3 s and then holds its end frame.
        an = new Animation(0.1f, list, Animation.PlayMode.NORMAL);
    }

    public void setPress() {
        this.ispress = 1;
        this.stateTime = 0;
    }

    /**
     * stateTime is not reset here; toFront moves the actor above its siblings.
     */
    public void setDefault() {
        this.ispress = 0;
        toFront();
    }

    public void setDefaultAn() {
        this.ispress = 2;
        this.stateTime = 0;
        toFront();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        stateTime += Gdx.graphics.getDeltaTime();// 用于获取动画时间
        if (this.ispress == 1) {
            an.setPlayMode(Animation.PlayMode.NORMAL);
            TextureRegion tt = an.getKeyFrame(stateTime);
            // The origin is half the region size, so scale and rotation apply about the frame's
            // centre.
            batch.draw(tt,getX(), getY(), tt.getRegionWidth() / 2, tt.getRegionHeight()/2,
                    tt.getRegionWidth(), tt.getRegionHeight(),this.getScaleX(),this.getScaleY(),this.getRotation());
            an.isAnimationFinished(stateTime);
        } else if (this.ispress == 2) {
            // REVERSED picks frames from the end: stateTime 0 gives t3, 0.15 gives t2, and from
            // about 0.2 on it holds t1.
            an.setPlayMode(Animation.PlayMode.REVERSED);
            TextureRegion tt = an.getKeyFrame(stateTime);
            batch.draw(tt,getX(), getY(), tt.getRegionWidth() / 2, tt.getRegionHeight()/2,
                    tt.getRegionWidth(), tt.getRegionHeight(),this.getScaleX(),this.getScaleY(),this.getRotation());
        } else {
            batch.draw(t1,getX(), getY(), t1.getRegionWidth() / 2, t1.getRegionHeight()/2,
                    t1.getRegionWidth(), t1.getRegionHeight(),this.getScaleX(),this.getScaleY(),this.getRotation());

        }
    }

}
