package cn.belvinex.kids.music.xylo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

/**
 * Draws a bar that shows t2 at rest and t1 while pressed, and clears itself about 0.3 s after a
 * press. setPress sets the flag and drops pending actions. Each pressed draw then queues a delayed
 * action that clears the flag once the stage's act has run it.
 */
public class XyloActor3 extends Image {
    private float stateTime;

    /**
     * True while t1 is shown. setPress sets it, and a delayed action clears it.
     */
    boolean ispress = false;


    TextureRegion t1;
    TextureRegion t2;


    Animation an;


    /**
     * Pressed and resting images come from the two regions, and the size takes t1's width and t2's
     * height.
     */
    public XyloActor3(TextureRegion t1,TextureRegion t2) {
        this.t1 = t1;
        this.t2 = t2;


        Array<TextureRegion> list = new Array<>();
        list.addAll(t1,t2);
        an = new Animation(1, list, Animation.PlayMode.LOOP);

        this.setWidth(t1.getRegionWidth());
        this.setHeight(t2.getRegionHeight());
    }

    public void setPress() {
        ispress = true;
        // Drops the resets queued during an earlier press, so this press lasts its own 0.3 s.
        clearActions();


    }


    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        stateTime += Gdx.graphics.getDeltaTime();

        if(ispress) {
            TextureRegion tr = t1;
            batch.draw(tr,
                    this.getX(), this.getY(),
                    tr.getRegionWidth() / 2, tr.getRegionHeight() / 2,
                    tr.getRegionWidth(), tr.getRegionHeight(), this.getScaleX(), this.getScaleY(), this.getRotation());


            // This is queued on every pressed frame, and the earliest one clears ispress about 0.3
            // s after the first pressed draw. At 60 fps, roughly 18 are queued by then, and the
            // rest fire on a bar that is already released.
            this.addAction(Actions.delay(0.3f, Actions.run(new Runnable() {
                @Override
                public void run() {
                    ispress = false;
                }
            })));



        }else {
            // At rest it draws t2 with the same corner, centre pivot, scale and rotation as t1.
            TextureRegion tr = t2;
            batch.draw(tr,
                    this.getX(), this.getY(),
                    tr.getRegionWidth() / 2, tr.getRegionHeight() / 2,
                    tr.getRegionWidth(), tr.getRegionHeight(), this.getScaleX(), this.getScaleY(), this.getRotation());
        }

    }
}
