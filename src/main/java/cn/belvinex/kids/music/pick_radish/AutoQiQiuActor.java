/*
 * Draws a sprite that shows its still first frame until pressed, then plays a four-frame animation
 * once and flags when it has ended. setPress restarts the clock and the animation, and draw
 * advances stateTime on every frame. draw picks either the still frame t1 or the current animation
 * frame. setDefault brings the actor to the front and returns it to the still frame, and callers
 * can read isfinsh to learn that the run is over.
 */
package cn.belvinex.kids.music.pick_radish;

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
    TextureRegion t1;
    Animation<TextureRegion> an,flyAn;
    Array<TextureRegion> list,flylist;
    boolean ispress=false,isfinsh=false;
    private float  stateTime;
    public AutoQiQiuActor(MusicGame game) {
       this.game=game;
       t1=new TextureRegion(this.game.am.get("data/piano/dongwugangqing_papaw_01.png", Texture2.class));
       final TextureRegion nd1=new TextureRegion(this.game.am.get("data/piano/dongwugangqing_papaw_02.png", Texture2.class));
        final TextureRegion nd2=new TextureRegion(this.game.am.get("data/piano/dongwugangqing_papaw_03.png", Texture2.class));
         TextureRegion nd3=new TextureRegion(this.game.am.get("data/piano/dongwugangqing_papaw_04.png", Texture2.class));

        list=new Array<TextureRegion>();
        list.addAll(t1,nd1,nd2,nd3);
        // Four frames at 0.1 s each in NORMAL mode give a 0.4 s run; after that, getKeyFrame keeps
        // returning the last frame.
        an=new Animation<TextureRegion>(0.1f,list, Animation.PlayMode.NORMAL);
        // The actor's size comes from the first frame, while each animation frame is drawn at its
        // own region size.
        this.setWidth(t1.getRegionWidth());
        this.setHeight(t1.getRegionHeight());


    }
    public  void setPress(){
            ispress=true;

            // Zeroing stateTime restarts the animation from frame one; without it a later press
            // would jump straight to the finished last frame.
            stateTime=0;
            isfinsh=false;

    }
    public  void setDefault(){
        ispress=false;
        toFront();
        isfinsh=false;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // stateTime grows on every draw, pressed or not, so only the reset in setPress gives the
        // animation a meaningful start.
        stateTime += Gdx.graphics.getDeltaTime();

        if (ispress) {
            TextureRegion currentFrame = an.getKeyFrame(stateTime);
            // Rotation and scale pivot on the centre of the current frame, not on the actor's own
            // origin.
            batch.draw(currentFrame, getX(), getY(),
                    currentFrame.getRegionWidth() / 2, currentFrame.getRegionHeight() / 2,
                    currentFrame.getRegionWidth(), currentFrame.getRegionHeight(),
                    getScaleX(), getScaleY(),
                    getRotation());
            // ispress stays true once the run is finished, so the last frame keeps showing and
            // this block calls toBack on every draw until setDefault.
            if (an.isAnimationFinished(stateTime)) {
                    this.toBack();
                    isfinsh=true;
                }

        } else {
            batch.draw(t1, getX(), getY(),
                    t1.getRegionWidth() / 2, t1.getRegionHeight() / 2,
                    t1.getRegionWidth(), t1.getRegionHeight(),
                    getScaleX(), getScaleY(),
                    getRotation());

        }
    }
}
