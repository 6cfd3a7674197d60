/*
 * Draws a looping frame animation on top of the Image base, advancing its clock by the frame delta
 * each time draw() runs. One constructor takes four regions at 1 s each; the other reads three
 * textures from game.am at 0.3 s each, so it needs those assets already loaded.
 */
package cn.belvinex.kids.music.shuqing;

import cn.belvinex.kids.music.MyUtil;
import cn.belvinex.kids.music.Texture2;
import cn.belvinex.kids.music.game.MusicGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public class Tuzi2Actor extends Image {
    private float stateTime;
    Animation<TextureRegion> animation;

    public Tuzi2Actor(TextureRegion texture1, TextureRegion texture2, TextureRegion texture3, TextureRegion texture4) {
        Array<TextureRegion> textureArray = new Array<>();
        textureArray.addAll(texture1, texture2, texture3, texture4);
        animation = new Animation<TextureRegion>(1f, textureArray, Animation.PlayMode.LOOP);
    }

    public Tuzi2Actor(MusicGame game) {
        TextureRegion texture1 = new TextureRegion(MyUtil.setFilter(game.am.get("data/shuqing/shuqin_play_01.png", Texture2.class)));
        TextureRegion texture2 = new TextureRegion(MyUtil.setFilter(game.am.get("data/shuqing/shuqin_play_02.png", Texture2.class)));
        TextureRegion texture3 = new TextureRegion(MyUtil.setFilter(game.am.get("data/shuqing/shuqin_play_03.png", Texture2.class)));

        Array<TextureRegion> textureArray = new Array<>();
        textureArray.addAll(texture1, texture2, texture3);
        // 0.3 s per frame over three frames gives a 0.9 s cycle; at stateTime 1.0, 1.0 / 0.3
        // truncates to 3 and 3 % 3 = 0, so the first frame shows again.
        animation = new Animation<TextureRegion>(0.3f, textureArray, Animation.PlayMode.LOOP);
    }


    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The frame is drawn at the region's own pixel size times the actor's scale, placed at the
        // actor's position.
        stateTime += Gdx.graphics.getDeltaTime();
        TextureRegion region = animation.getKeyFrame(stateTime, true);
        // rotation and scaling use the frame's centre as origin
        batch.draw(region, getX(), getY(), region.getRegionWidth() / 2, region.getRegionHeight() / 2, region.getRegionWidth(), region.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
