/*
 * Draws a blue balloon that idles on a two-frame loop and, after setPress, plays a seven-frame
 * sequence once and then flags it finished. One stateTime clock drives both modes: draw advances
 * it by the frame delta, and setPress zeroes it so the press sequence starts on its first frame.
 * setDefault switches back to the idle loop and lifts the actor above its siblings. The game
 * constructor reads every frame from game.am, so those textures must be loaded before it runs.
 */
package cn.belvinex.kids.music.xylo;

import cn.belvinex.kids.music.Texture2;
import cn.belvinex.kids.music.game.MusicGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public class AutoBalloonActor extends Image {
    /**
     * Seconds since the last setPress or since construction. The active animation uses it to pick
     * its frame.
     */
    private float stateTime;

    boolean ispress = false;
    /**
     * Set once the press sequence has played out, and cleared again by both setPress and
     * setDefault.
     */
    boolean isfinsh = false;
    MusicGame game;

    TextureRegion t1;
    Array<TextureRegion> list;
    Animation<TextureRegion> an;

    Array<TextureRegion> flylist;

    Animation<TextureRegion> flyAn;

    /**
     * Builds an, a two-frame loop at one second per frame, and idles on the same loop.
     */
    public AutoBalloonActor(TextureRegion t1,TextureRegion t2) {
        this.t1 = t1;

        Array<TextureRegion> list = new Array<>();
        list.addAll(t1,t2);
        an = new Animation(1, list, Animation.PlayMode.LOOP);
        flyAn = an;

        this.setWidth(t1.getRegionWidth());
        this.setHeight(t2.getRegionHeight());
    }

    /**
     * Blue frames 01 to 07 form the press sequence, and 01 with 11 form the idle loop.
     */
    public AutoBalloonActor(MusicGame game) {
        this.game = game;
        t1 = new TextureRegion(this.game.am.get("data/muqing/muqing_balloon_blue_01.png", Texture2.class));
        TextureRegion t2 = new TextureRegion(this.game.am.get("data/muqing/muqing_balloon_blue_02.png", Texture2.class));
        TextureRegion t3 = new TextureRegion(this.game.am.get("data/muqing/muqing_balloon_blue_03.png", Texture2.class));
        TextureRegion t4 = new TextureRegion(this.game.am.get("data/muqing/muqing_balloon_blue_04.png", Texture2.class));
        TextureRegion t5 = new TextureRegion(this.game.am.get("data/muqing/muqing_balloon_blue_05.png", Texture2.class));
        TextureRegion t6 = new TextureRegion(this.game.am.get("data/muqing/muqing_balloon_blue_06.png", Texture2.class));
        TextureRegion t7 = new TextureRegion(this.game.am.get("data/muqing/muqing_balloon_blue_07.png", Texture2.class));
        list = new Array<>();
        list.addAll(t1, t2, t3, t4, t5, t6, t7);
        // Seven frames at 0.1 s each span 0.7 s. NORMAL play keeps the last frame once time passes
        // that point.
        an = new Animation<>(0.1f, list, Animation.PlayMode.NORMAL);

        TextureRegion t11 = new TextureRegion(this.game.am.get("data/muqing/muqing_balloon_blue_11.png", Texture2.class));
        flylist = new Array<>();
        flylist.addAll(t1, t11);

        // Swaps t1 and t11 every 0.3 s. For example, at stateTime 0.45 the index is
        // (int)(0.45/0.3) = 1, so t11 shows.
        flyAn = new Animation<>(0.3f, flylist, Animation.PlayMode.LOOP);
        // The actor size follows frame 01, but each frame is drawn at its own region size.
        this.setWidth(t1.getRegionWidth());
        this.setHeight(t1.getRegionHeight());
    }

    public void setPress() {
        ispress = true;
        // Restarting the clock makes the press sequence begin at frame 01 rather than partway
        // through.
        stateTime = 0;
        isfinsh = false;
    }

    public void setDefault() {
        ispress = false;
        // Undoes the toBack done when the press sequence finished.
        this.toFront();
        isfinsh = false;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The clock runs in both states, and setDefault does not reset it, so the idle loop
        // carries on from whatever time has built up.
        stateTime += Gdx.graphics.getDeltaTime();

        if (ispress) {
            TextureRegion tr = an.getKeyFrame(stateTime);
            // With the origin at the region's centre, scale and rotation pivot there, while getX
            // and getY place the bottom-left corner.
            batch.draw(tr,
                    this.getX(), this.getY(),
                    tr.getRegionWidth() / 2, tr.getRegionHeight() / 2,
                    tr.getRegionWidth(), tr.getRegionHeight(), this.getScaleX(), this.getScaleY(), this.getRotation());


            // With seven 0.1 s frames, this turns true once stateTime reaches 0.7 s. After that
            // the last frame keeps drawing behind the siblings until setDefault.
            if (an.isAnimationFinished(stateTime)) {
                this.toBack();
                isfinsh = true;
            }

        } else {
            TextureRegion tr = flyAn.getKeyFrame(stateTime);
            batch.draw(tr,
                    this.getX(), this.getY(),
                    tr.getRegionWidth() / 2, tr.getRegionHeight() / 2,
                    tr.getRegionWidth(), tr.getRegionHeight(), this.getScaleX(), this.getScaleY(), this.getRotation());
        }

    }
}
