/*
 * Shows a two-state sprite: t2 at rest, and t1 for a short time after each press, together with a
 * burst of pooled star images on the first draw after that press. setPress sets two flags. draw
 * uses islizi to spawn the stars and queue a delayed reset, then keeps drawing t1 until that reset
 * clears ispress. The stars come from the owning stage's poolxingxing and go back to it when their
 * actions end, so the stage's init must have built that pool before a press is drawn.
 */
package cn.belvinex.kids.music.pick_radish;

import cn.belvinex.kids.music.MyUtil;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public class GuActor extends Image {
     TextureRegion t1,t2;
    Animation an;
    PickRadishStage game;
    boolean ispress=false,islizi=false;
    private float  stateTime;
    public GuActor(TextureRegion t1, TextureRegion t2,final PickRadishStage game) {
        this.t1=t1;
        this.t2=t2;
        this.game=game;

        final Array<TextureRegion> list=new Array<TextureRegion>();
        list.addAll(t1,t2);
        an=new Animation<TextureRegion>(1,list, Animation.PlayMode.LOOP);
        this.setWidth(t1.getRegionWidth());
        this.setHeight(t2.getRegionHeight());

    }
    public  void setPress(){
        ispress=true;
        islizi=true;
        // A reset still pending from an earlier press would cut this one short.
        clearActions();
    }
    private void playStar(float x, float y) {
        // The pool starts empty, so the first burst creates 40 new images and later bursts reuse
        // the ones freed by earlier bursts.
        for (int i = 0; i < 40; i++) {
            final Image star = game.poolxingxing.obtain();
            // A reused star comes back at scale 0 from its last shrink, because freeing does not
            // reset Image state; this restores full size.
            star.setScale(1);
            // Subtracting the origin centres the star on (x, y) instead of placing its corner
            // there.
            star.setPosition(x - star.getOriginX(), y - star.getOriginY());
            float dur=MyUtil.RandomFloat(0.5f,1.0f);
            // One random value drives both the sideways move and the rotation, so stars that fly
            // farther sideways also spin more; roa = 150 moves a star 150 px right while it turns
            // 150 degrees.
            float roa=MyUtil.RandomInt(-200,200);
            MoveByAction move = Actions.moveBy(roa,MyUtil.RandomInt(-200,200), dur);
            ScaleToAction scale = Actions.scaleTo(0, 0, dur);
            RotateByAction dianjiRotate=Actions.rotateBy(roa,dur);
            RunnableAction fanhui1 = Actions.run(new Runnable() {
                @Override
                public void run() {
                    // The star is removed from the stage before it is freed, so it is detached by
                    // the time the pool hands it out again.
                    star.remove();
                    game.poolxingxing.free(star);
                }
            });
            star.addAction((Actions.sequence(Actions.parallel(dianjiRotate,move,scale), fanhui1)));
            getStage().addActor(star);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        stateTime += Gdx.graphics.getDeltaTime();
        if (ispress) {

            if (islizi) {
                // The burst is centred on the actor's origin in stage coordinates.
                playStar(this.getOriginX() + this.getX(), this.getY() + this.getOriginY());
                islizi = false;
                // One 0.3 s delayed reset is queued per press, on its first draw; it clears
                // ispress, so t1 shows for about 0.3 s.
                addAction(Actions.delay(0.3f,Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        ispress=false;
                    }
                })));
            }
            batch.draw(t1, getX(), getY(),
                    t1.getRegionWidth() / 2, t1.getRegionHeight() / 2,
                    t1.getRegionWidth(), t1.getRegionHeight(),
                    getScaleX(), getScaleY(),
                    getRotation());
        } else {
            // At rest, t2 is drawn with the same centre pivot that t1 uses.
            batch.draw(t2, getX(), getY(),
                    t2.getRegionWidth() / 2, t2.getRegionHeight() / 2,
                    t2.getRegionWidth(), t2.getRegionHeight(),
                    getScaleX(), getScaleY(),
                    getRotation());
        }
    }
}
