/*
 * An Image that loops a lightning animation without end, drawing the current frame itself with
 * batch.draw; draw adds frame delta time to stateTime, so the frame shown depends only on the time
 * the actor has been drawn.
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

import java.util.ArrayList;

public class LightningActor extends Image {
    Animation<TextureRegion> an;
    private float stateTime;

    ArrayList<TextureRegion> numList = new ArrayList<>();
    MusicGame game;
    Array<TextureRegion> list;

    public LightningActor(MusicGame game) {
        this.game = game;
        TextureRegion t1 = new TextureRegion(this.game.am.get("data/piano/dongwugangqing_lightning_01.png", Texture2.class));
        TextureRegion t2 = new TextureRegion(this.game.am.get("data/piano/dongwugangqing_lightning_02.png", Texture2.class));
        TextureRegion t3 = new TextureRegion(this.game.am.get("data/piano/dongwugangqing_lightning_03.png", Texture2.class));
        TextureRegion t4 = new TextureRegion(this.game.am.get("data/piano/dongwugangqing_lightning_04.png", Texture2.class));

        list = new Array<>();
        list.addAll(t1, t2, t3, t4);
        // Four frames at 0.1 s loop every 0.4 s; stateTime 0.45 gives frame index 4 mod 4 = 0,
        // that is t1.
        an = new Animation(0.1f, list, Animation.PlayMode.LOOP);
        setWidth(t1.getRegionWidth());
        setHeight(t2.getRegionHeight());
    }

    /**
     * Two-frame variant with one second per frame, sized from t1's width and t2's height.
     */
    public LightningActor(TextureRegion t1, TextureRegion t2) {
        Array<TextureRegion> list = new Array<>();
        list.addAll(t1, t2);
        an = new Animation(1, list, Animation.PlayMode.LOOP);
        setWidth(t1.getRegionWidth());
        setHeight(t2.getRegionHeight());

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        stateTime += Gdx.graphics.getDeltaTime();// 用于获取动画时间
        TextureRegion t0 = an.getKeyFrame(stateTime);
        // The frame is stretched 200 units wider than its region while the origin stays at half
        // the unstretched width, so rotation and scale pivot 100 units left of the drawn centre.
        batch.draw(t0, getX(), getY(), t0.getRegionWidth() / 2, t0.getRegionHeight() / 2,
                t0.getRegionWidth() + 200, t0.getRegionHeight(), this.getScaleX(), this.getScaleY(), this.getRotation());

    }

}
