/*
 * Draws a "more games" button from textures fetched from game.am. The constructor builds a looping
 * five-frame animation that shows each frame for one second, and keeps a separate word image. Each
 * draw() lets Image paint its own drawable, advances stateTime by the frame delta, then draws the
 * current frame offset up and right, followed by the word image at the actor's position. Because
 * the word image is drawn second, it lands on top of the animation, and both follow the actor's
 * scale and rotation.
 */
package cn.belvinex.kids.music.game.home;

import cn.belvinex.kids.music.MyUtil;
import cn.belvinex.kids.music.Texture2;
import cn.belvinex.kids.music.game.MusicGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

/**
 *
 * 更多游戏
 */
    public class MoreGameActor extends Image{
    Animation<TextureRegion> animation;
    TextureRegion moregame;
    float stateTime = 0;

    public MoreGameActor(MusicGame game) {
        TextureRegion t1 = new TextureRegion(MyUtil.setFilter(game.am.get("data/moregame/t1.png",Texture2.class)));
        TextureRegion t2 = new TextureRegion(MyUtil.setFilter(game.am.get("data/moregame/t2.png",Texture2.class)));
        TextureRegion t3 = new TextureRegion(MyUtil.setFilter(game.am.get("data/moregame/t3.png",Texture2.class)));
        TextureRegion t4 = new TextureRegion(MyUtil.setFilter(game.am.get("data/moregame/t4.png",Texture2.class)));
        TextureRegion t5 = new TextureRegion(MyUtil.setFilter(game.am.get("data/moregame/t5.png",Texture2.class)));
        moregame = new TextureRegion(MyUtil.setFilter(game.am.get("data/moregame/moregames_word.png",Texture2.class)));

        //动画
        Array<TextureRegion> array = new Array<TextureRegion>();
        // The frames play in the order t2 to t5 and then t1, so t2 shows at time 0; for example, a
        // stateTime of 4.5 picks index 4 (t1), and 5.2 wraps back to t2.
        array.addAll(t2,t3,t4,t5,t1);
        animation = new Animation<TextureRegion>(1f, array, Animation.PlayMode.LOOP);
        // No drawable is set, so this size only defines the actor's bounds and does not scale the
        // drawn regions.
        setSize(100,200);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Time only advances while draw() is called, so the animation pauses whenever the actor
        // isn't drawn.
        stateTime += Gdx.graphics.getDeltaTime();
        TextureRegion t = animation.getKeyFrame(stateTime,true);
        // The offset is (25, 60), and the origin is at the region's center, so scaling and
        // rotation pivot around the frame's middle.
        batch.draw(t,
                getX()+25,
                getY()+76-16,
                t.getRegionWidth()/2,
                t.getRegionHeight()/2,
                t.getRegionWidth(),
                t.getRegionHeight(),
                getScaleX(),
                getScaleY(),
                getRotation());

        batch.draw(moregame,
                getX(),
                getY(),
                moregame.getRegionWidth()/2,
                moregame.getRegionHeight()/2,
                moregame.getRegionWidth(),
                moregame.getRegionHeight(),
                getScaleX(),
                getScaleY(),
                getRotation());
    }
}
