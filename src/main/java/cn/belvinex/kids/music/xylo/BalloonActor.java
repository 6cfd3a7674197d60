/*
 * Draws a yellow balloon that, at rest, shows a still first frame with a number image laid over
 * it, and on setPress plays a seven-frame sequence once before setting its finished flag. setNumTr
 * chooses the overlay by index from the eight number textures that the game constructor loads.
 * draw advances a stateTime clock that setPress zeroes, so the press sequence always starts at
 * frame 01. setDefault returns to the still frame with its overlay and brings the actor to the
 * front.
 */
package cn.belvinex.kids.music.xylo;

import cn.belvinex.kids.music.MyUtil;
import cn.belvinex.kids.music.Texture2;
import cn.belvinex.kids.music.game.MusicGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;

public class BalloonActor extends Image {
    /**
     * Seconds since the last setPress or since construction. Only the press sequence reads it.
     */
    private float stateTime;

    boolean ispress = false;
    /**
     * True once the press sequence has run to its end, and false again after setPress or
     * setDefault.
     */
    boolean isfinsh = false;
    MusicGame game;

    TextureRegion t1;
    Array<TextureRegion> list;
    Animation<TextureRegion> an;

    /**
     * The overlay drawn over the resting balloon.
     */
    TextureRegion numTr;

    /**
     * Filled only by the game constructor, in order t1 to t8, so the valid indices are 0 to 7.
     */
    ArrayList<TextureRegion> numList = new ArrayList<>();

    public TextureRegion getNumTr() {
        return numTr;
    }

    /**
     * An index outside 0 to 7 makes ArrayList.get throw IndexOutOfBoundsException. With the
     * two-region constructor the list is empty, so every index throws.
     */
    public void setNumTr(int index) {
        numTr = numList.get(index);
    }

    public BalloonActor(MusicGame game) {
        this.game = game;
        t1 = new TextureRegion(this.game.am.get("data/muqing/muqing_balloon_yellow_01.png", Texture2.class));
        TextureRegion t2 = new TextureRegion(this.game.am.get("data/muqing/muqing_balloon_yellow_02.png", Texture2.class));
        TextureRegion t3 = new TextureRegion(this.game.am.get("data/muqing/muqing_balloon_yellow_03.png", Texture2.class));
        TextureRegion t4 = new TextureRegion(this.game.am.get("data/muqing/muqing_balloon_yellow_04.png", Texture2.class));
        TextureRegion t5 = new TextureRegion(this.game.am.get("data/muqing/muqing_balloon_yellow_05.png", Texture2.class));
        TextureRegion t6 = new TextureRegion(this.game.am.get("data/muqing/muqing_balloon_yellow_06.png", Texture2.class));
        TextureRegion t7 = new TextureRegion(this.game.am.get("data/muqing/muqing_balloon_yellow_07.png", Texture2.class));
        // Unlike the balloon frames, each number texture is passed through MyUtil.setFilter before
        // it is wrapped.
        numList.add(new TextureRegion(MyUtil.setFilter(this.game.am.get("data/music/t1.png", Texture2.class))));
        numList.add(new TextureRegion(MyUtil.setFilter(this.game.am.get("data/music/t2.png", Texture2.class))));
        numList.add(new TextureRegion(MyUtil.setFilter(this.game.am.get("data/music/t3.png", Texture2.class))));
        numList.add(new TextureRegion(MyUtil.setFilter(this.game.am.get("data/music/t4.png", Texture2.class))));
        numList.add(new TextureRegion(MyUtil.setFilter(this.game.am.get("data/music/t5.png", Texture2.class))));
        numList.add(new TextureRegion(MyUtil.setFilter(this.game.am.get("data/music/t6.png", Texture2.class))));
        numList.add(new TextureRegion(MyUtil.setFilter(this.game.am.get("data/music/t7.png", Texture2.class))));
        numList.add(new TextureRegion(MyUtil.setFilter(this.game.am.get("data/music/t8.png", Texture2.class))));

        // The actor starts with the first number texture as its overlay.
        setNumTr(0);
        list = new Array<>();
        list.addAll(t1, t2, t3, t4, t5, t6, t7);
        // Seven frames at 0.1 s each last 0.7 s, and NORMAL play keeps frame 07 after that.
        an = new Animation<>(0.1f, list, Animation.PlayMode.NORMAL);

        this.setWidth(t1.getRegionWidth());
        // Width comes from frame 01 and height from frame 02.
        this.setHeight(t2.getRegionHeight());
    }

    public BalloonActor(TextureRegion t1, TextureRegion t2) {
        this.t1 = t1;
        Array<TextureRegion> list = new Array<>();
        list.addAll(t1, t2);
        // Builds a two-frame loop at one second per frame. numList stays empty with this
        // constructor, and numTr is t1 itself, so the balloon shows no number.
        an = new Animation(1, list, Animation.PlayMode.LOOP);
        numTr = t1;

        this.setWidth(t1.getRegionWidth());
        this.setHeight(t2.getRegionHeight());
    }

    public void setPress() {
        ispress = true;
        // The press sequence restarts from frame 01 on every press.
        stateTime = 0;
        isfinsh = false;
    }

    public void setDefault() {
        ispress = false;
        // Puts the balloon back above the siblings it dropped behind on finishing.
        this.toFront();
        isfinsh = false;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Runs in both states, though only the pressed branch reads it.
        stateTime += Gdx.graphics.getDeltaTime();

        if (ispress) {
            TextureRegion tr = an.getKeyFrame(stateTime);
            batch.draw(tr,
                    this.getX(), this.getY(),
                    tr.getRegionWidth() / 2, tr.getRegionHeight() / 2,
                    tr.getRegionWidth(), tr.getRegionHeight(), this.getScaleX(), this.getScaleY(), this.getRotation());


            // Turns true once stateTime reaches 0.7 s. From then on frame 07 stays drawn behind
            // the siblings until setDefault.
            if (an.isAnimationFinished(stateTime)) {
                this.toBack();
                isfinsh = true;
            }

        } else {
            // At rest the balloon shows a still image rather than an animation, and the number
            // overlay is drawn after it so it sits on top.
            TextureRegion tr = t1;
            batch.draw(tr,
                    this.getX(), this.getY(),
                    tr.getRegionWidth() / 2, tr.getRegionHeight() / 2,
                    tr.getRegionWidth(), tr.getRegionHeight(), this.getScaleX(), this.getScaleY(), this.getRotation());
            // The overlay shares the balloon's bottom-left corner, scale and rotation, and pivots
            // about its own centre.
            batch.draw(numTr,
                    this.getX(), this.getY(),
                    numTr.getRegionWidth() / 2, numTr.getRegionHeight() / 2,
                    numTr.getRegionWidth(), numTr.getRegionHeight(), this.getScaleX(), this.getScaleY(), this.getRotation());
        }

    }
}
