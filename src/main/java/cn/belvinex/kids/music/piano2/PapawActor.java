/*
 * An Image that shows a still first frame until setPress starts a four-frame one-shot animation;
 * once that ends, draw sends the actor behind its siblings. setDefault returns to the still frame
 * and brings the actor to the front, and stateTime advances on every draw, pressed or not.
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

public class PapawActor extends Image {
    Array<TextureRegion> flylist;
    Animation<TextureRegion> an;
    private float stateTime;

    boolean ispress = false;
    MusicGame game;
    TextureRegion t1;

    Array<TextureRegion> list;

    /**
     * Two-frame looping variant sized from t1's width and t2's height.
     */
    public PapawActor(TextureRegion t1, TextureRegion t2) {
        this.t1 = t1;
        Array<TextureRegion> list = new Array<>();
        list.addAll(t1, t2);
        an = new Animation(1, list, Animation.PlayMode.LOOP);
        setWidth(t1.getRegionWidth());
        setHeight(t2.getRegionHeight());
    }

    public PapawActor(MusicGame game) {
        this.game = game;
        this.t1 = new TextureRegion(this.game.am.get("data/piano/dongwugangqing_papaw_01.png", Texture2.class));
        TextureRegion t2 = new TextureRegion(this.game.am.get("data/piano/dongwugangqing_papaw_02.png", Texture2.class));
        TextureRegion t3 = new TextureRegion(this.game.am.get("data/piano/dongwugangqing_papaw_03.png", Texture2.class));
        TextureRegion t4 = new TextureRegion(this.game.am.get("data/piano/dongwugangqing_papaw_04.png", Texture2.class));
        list = new Array<>();
        list.addAll(t1, t2, t3, t4);
        // NORMAL mode with 0.1 s frames: stateTime 0.25 gives frame 2 (t3), and from about 0.4 s
        // on the last frame is held.
        an = new Animation(0.1f, list, Animation.PlayMode.NORMAL);
        setWidth(t1.getRegionWidth());
        setHeight(t1.getRegionHeight());


    }


    public void setPress() {
        this.ispress = true;
        // Resetting the clock restarts the animation from t1 on each press.
        this.stateTime = 0;
    }

    public void setDefault() {
        this.ispress = false;
        toFront();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        stateTime += Gdx.graphics.getDeltaTime();// 用于获取动画时间
        if (this.ispress) {
            TextureRegion tt = an.getKeyFrame(stateTime);
            batch.draw(tt, getX(), getY(), tt.getRegionWidth() / 2, tt.getRegionHeight() / 2,
                    tt.getRegionWidth(), tt.getRegionHeight(), this.getScaleX(), this.getScaleY(), this.getRotation());

            if (an.isAnimationFinished(stateTime)) {
                // This runs on every frame after the end, and toBack keeps the actor at the bottom
                // of its parent's drawing order.
                toBack();
            }
        }else {
            // The still frame pivots about its centre for scale and rotation.
            batch.draw(t1,getX(), getY(), t1.getRegionWidth()/ 2, t1.getRegionHeight() / 2,
                    t1.getRegionWidth(), t1.getRegionHeight(), this.getScaleX(), this.getScaleY(),this.getRotation());
        }
    }
}
