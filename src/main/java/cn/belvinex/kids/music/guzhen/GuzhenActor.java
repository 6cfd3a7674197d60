/*
 * Animates an Image actor by looping two texture regions, one second each, and drawing the current
 * frame on top of whatever the Image itself draws. Both constructors build the same looping
 * animation; the one without arguments loads its two frames from internal image files. draw
 * advances the animation's own clock by the frame delta, so the animation only moves while the
 * actor is being drawn.
 */
package cn.belvinex.kids.music.guzhen;

import cn.belvinex.kids.music.MyUtil;
import cn.belvinex.kids.music.Texture2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public class GuzhenActor extends Image {
    /**
     * Seconds summed in draw; with two 1-second frames, frame 0 shows from 0 to 1 s, frame 1 from
     * 1 to 2 s, then it repeats.
     */
    private float stateTime;

    Animation<TextureRegion> an;

    public GuzhenActor(TextureRegion r1, TextureRegion r2) {
        Array<TextureRegion> trarray = new Array<>();
        trarray.addAll(r1, r2);
        an = new Animation<>(1f, trarray, Animation.PlayMode.LOOP);
    }

    public GuzhenActor () {
        TextureRegion t1 = new TextureRegion(MyUtil.setFilter(new Texture2(Gdx.files.internal("data/music/rabbit1.png"))));
        TextureRegion t2 = new TextureRegion(MyUtil.setFilter((new Texture2(Gdx.files.internal("data/music/rabbit2.png")))));
        Array<TextureRegion> trarray = new Array<>();
        trarray.addAll(t1, t2);
        an = new Animation<>(1f, trarray, Animation.PlayMode.LOOP);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        stateTime += Gdx.graphics.getDeltaTime();

        TextureRegion currentFrame = an.getKeyFrame(stateTime, true);
        // The origin is half the region size, so scale and rotation pivot on the frame's center;
        // the size is the region's pixel size, not the actor's width and height.
        batch.draw(currentFrame, getX(), getY(), currentFrame.getRegionWidth()/2,
                currentFrame.getRegionHeight()/2, currentFrame.getRegionWidth(), currentFrame.getRegionHeight(),
                getScaleX(), getScaleY(), getRotation());
    }
}
