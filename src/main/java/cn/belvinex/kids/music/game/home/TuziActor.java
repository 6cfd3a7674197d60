/*
 * Draws a looping four-frame animation at the actor's position. The first constructor takes the
 * regions to use and shows each for one second. The no-argument constructor creates its own four
 * textures and shows each frame for half a second. draw() advances stateTime by the frame delta
 * and draws the current frame at its natural size, scaled and rotated about its center.
 */
package cn.belvinex.kids.music.game.home;

import cn.belvinex.kids.music.MyUtil;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public class TuziActor extends Image {
    private float stateTime;
    Animation<TextureRegion> animation;
    public TuziActor(TextureRegion t1, TextureRegion t2, TextureRegion t3, TextureRegion t4){
        //动画
        Array<TextureRegion> array = new Array<TextureRegion>();
        array.addAll(t1, t2, t3, t4);
        animation = new Animation<TextureRegion>(1f, array, Animation.PlayMode.LOOP);
    }

    public TuziActor() {
        // Each instance built this way creates its own four Texture objects rather than sharing
        // them.
        TextureRegion t1 = new TextureRegion(MyUtil.setFilter(new Texture(Gdx.files.internal("data/music/play_01.png")))) ;
        TextureRegion t2 = new TextureRegion(MyUtil.setFilter(new Texture(Gdx.files.internal("data/music/play_02.png")))) ;
        TextureRegion t3 = new TextureRegion(MyUtil.setFilter(new Texture(Gdx.files.internal("data/music/play_03.png")))) ;
        TextureRegion t4 = new TextureRegion(MyUtil.setFilter(new Texture(Gdx.files.internal("data/music/play_04.png")))) ;
        //动画
        Array<TextureRegion> array = new Array<TextureRegion>();
        array.addAll(t1, t2, t3, t4);
        // With 0.5 s per frame, a full cycle takes 2 s; for example, a stateTime of 1.3 gives
        // index 2, which is play_03.
        animation = new Animation<TextureRegion>(0.5f, array, Animation.PlayMode.LOOP);
    }
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Neither constructor sets a drawable, so this only paints if a caller sets one.
        super.draw(batch, parentAlpha);
        stateTime += Gdx.graphics.getDeltaTime();
        TextureRegion t = animation.getKeyFrame(stateTime,true);

        batch.draw(t,
                getX(),
                getY(),
                t.getRegionWidth()/2,
                t.getRegionHeight()/2,
                t.getRegionWidth(),
                t.getRegionHeight(),
                getScaleX(),
                getScaleY(),
                getRotation());
    }
}
