/*
 * An Image that loops a five-frame crying animation forever, drawing each frame itself at the
 * actor's position; stateTime grows by frame delta time on each draw and is never reset.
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

public class LoseTuziActor extends Image {
    Animation<TextureRegion> an;
    private float stateTime;

    ArrayList<TextureRegion> numList = new ArrayList<>();
    MusicGame game;
    Array<TextureRegion> list;

    public LoseTuziActor(MusicGame game) {
        this.game = game;
        TextureRegion tt1 = new TextureRegion(this.game.am.get("data/lose/lose_cry_01.png", Texture2.class));
        TextureRegion tt2 = new TextureRegion(this.game.am.get("data/lose/lose_cry_02.png", Texture2.class));
        TextureRegion tt3 = new TextureRegion(this.game.am.get("data/lose/lose_cry_03.png", Texture2.class));
        TextureRegion tt4 = new TextureRegion(this.game.am.get("data/lose/lose_cry_04.png", Texture2.class));
        TextureRegion tt5 = new TextureRegion(this.game.am.get("data/lose/lose_cry_05.png", Texture2.class));

        list = new Array<>();
        list.addAll(tt1, tt2, tt3, tt4, tt5);
        // At 0.2 s per frame the cycle is 1 s; stateTime 2.5 gives frame 12 mod 5 = 2, that is
        // tt3.
        an = new Animation<>(0.2f, list, Animation.PlayMode.LOOP);

    }

    /**
     * Two-frame variant at one second per frame, sized from t1's width and t2's height.
     */
    public LoseTuziActor(TextureRegion t1, TextureRegion t2) {
        Array<TextureRegion> list = new Array<>();
        list.addAll(t1, t2);
        an = new Animation<>(1, list, Animation.PlayMode.LOOP);
        setWidth(t1.getRegionWidth());
        setHeight(t2.getRegionHeight());

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Frame delta time, not the act delta, drives the animation, so it advances only while the
        // actor is drawn.
        stateTime += Gdx.graphics.getDeltaTime();// 用于获取动画时间
        TextureRegion t0 = an.getKeyFrame(stateTime);
        // Drawn at region size with a centre origin, so scale and rotation turn the frame about
        // its middle.
        batch.draw(t0, getX(), getY(), t0.getRegionWidth() / 2, t0.getRegionHeight() / 2,
                t0.getRegionWidth(), t0.getRegionHeight(), this.getScaleX(), this.getScaleY(), this.getRotation());

    }

}
