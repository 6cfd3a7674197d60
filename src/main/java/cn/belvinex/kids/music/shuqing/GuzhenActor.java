/*
 * Shows a two-frame sprite looping at one second per frame, drawn on top of whatever the Image
 * base draws; its clock advances only inside draw(), by the frame delta.
 */
package cn.belvinex.kids.music.shuqing;

import cn.belvinex.kids.music.MyUtil;
import cn.belvinex.kids.music.Texture2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public class GuzhenActor extends Image {
    private float stateTime;
    Animation<TextureRegion> animation;

    public GuzhenActor(TextureRegion texture1, TextureRegion texture2) {
        Array<TextureRegion> textureArray = new Array<>();
        textureArray.addAll(texture1, texture2);
        animation = new Animation<TextureRegion>(1f, textureArray, Animation.PlayMode.LOOP);
    }

    public GuzhenActor() {
        // Builds its own Texture2 objects straight from internal files instead of taking them from
        // game.am.
        TextureRegion texture1 = new TextureRegion(MyUtil.setFilter(new Texture2(Gdx.files.internal("data/music/rabbit1.png"))));
        TextureRegion texture2 = new TextureRegion(MyUtil.setFilter(new Texture2(Gdx.files.internal("data/music/rabbit2.png"))));
        Array<TextureRegion> textureArray = new Array<>();
        textureArray.addAll(texture1, texture2);
        animation = new Animation<TextureRegion>(1f, textureArray, Animation.PlayMode.LOOP);
    }


    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        stateTime += Gdx.graphics.getDeltaTime();
        // Frame index is stateTime over the 1 s frame length, wrapped by the two frames: at 2.5 s
        // that is 2 % 2 = 0, so texture1 shows; the region is drawn at its own pixel size times
        // the actor's scale, not at the actor's width and height.
        TextureRegion region = animation.getKeyFrame(stateTime, true);
        // rotation and scaling use the frame's centre as origin
        batch.draw(region, getX(), getY(), region.getRegionWidth() / 2, region.getRegionHeight() / 2, region.getRegionWidth(), region.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
