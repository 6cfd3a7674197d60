/*
 * Draws a bubble actor that shows a still frame until setPress starts a four-frame animation,
 * which plays once. The constructor takes the four frames through game.am, so those textures must
 * already be loaded; ErSongStage.load queues them. draw advances a timer on every frame, and
 * setPress restarts it.
 */
package cn.belvinex.kids.music.ersong;

import cn.belvinex.kids.music.Texture2;
import cn.belvinex.kids.music.game.MusicGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public class AutoQiQiuActor extends Image {

    MusicGame game;
    private float stateTime;
    TextureRegion t1;//静态图
    Array<TextureRegion> list;
    Animation<TextureRegion> an;
    Array<TextureRegion> flylist;
    Animation flyAn;

    boolean ispress = false,isfinsh=false;

    public AutoQiQiuActor(MusicGame game) {
        this.game = game;

        t1 = new TextureRegion(this.game.am.get("data/piano/dongwugangqing_papaw_01.png", Texture2.class));
        TextureRegion t2 = new TextureRegion(this.game.am.get("data/piano/dongwugangqing_papaw_02.png", Texture2.class));
        TextureRegion t3 = new TextureRegion(this.game.am.get("data/piano/dongwugangqing_papaw_03.png", Texture2.class));
        TextureRegion t4 = new TextureRegion(this.game.am.get("data/piano/dongwugangqing_papaw_04.png", Texture2.class));

        list = new Array<>();
        list.addAll(t1, t2, t3, t4);
        // At 0.1 s a frame the four frames last 0.4 s, and NORMAL mode holds the last frame after
        // that.
        an = new Animation<TextureRegion>(0.1f, list, Animation.PlayMode.NORMAL);

        setWidth(t1.getRegionWidth());
        setHeight(t1.getRegionHeight());
    }

    public void setPress() {
        ispress = true;
        // Resetting the timer replays the animation from frame one; without it, a later press
        // would jump straight to the last frame.
        stateTime = 0;
        isfinsh=false;
    }

    public void setDefault() {
       // stateTime is not reset here; only setPress restarts it.
       ispress=false;
        toFront();
        isfinsh=false;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        stateTime += Gdx.graphics.getDeltaTime();
        if (ispress) {
            TextureRegion t = an.getKeyFrame(stateTime);
            // The origin is half the region size by integer division, so a 101-pixel-wide frame
            // gives 50, and scale and rotation turn about the centre.
            batch.draw(t, getX(), getY(), t.getRegionWidth() / 2, t.getRegionHeight() / 2, t.getRegionWidth(), t.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
            // After 0.4 s this is true on every later frame, so toBack runs each frame until
            // setDefault or setPress.
            if(an.isAnimationFinished(stateTime)){
                toBack();
                isfinsh=true;
            }
        }else{
            batch.draw(t1, getX(), getY(), t1.getRegionWidth() / 2, t1.getRegionHeight() / 2, t1.getRegionWidth(), t1.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
        }
    }


}
