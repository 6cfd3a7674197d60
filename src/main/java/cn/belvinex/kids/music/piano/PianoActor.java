/*
 * Draws a key that shows its pressed image for a short time after setPress and its default image
 * otherwise. setPress only raises a flag. The next draw paints the pressed region and queues a 0.3
 * s delayed action that lowers the flag, which only takes effect as the stage acts the actor.
 */
package cn.belvinex.kids.music.piano;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public class PianoActor  extends Image {
    private float stateTime;
	boolean ispress=false;
	TextureRegion t1_press, t2_default;
	Animation an;
    public PianoActor(TextureRegion t1_press,TextureRegion t2_default) {
    	super();
		this.t1_press = t1_press;
		this.t2_default = t2_default;
        Array<TextureRegion> arr = new Array<TextureRegion>();
        arr.addAll(t1_press,t2_default);
        an = new Animation<TextureRegion>(1, arr, Animation.PlayMode.LOOP);
        // The bounds take their width from the pressed region and their height from the default
        // one.
        this.setWidth(t1_press.getRegionWidth());
        this.setHeight(t2_default.getRegionHeight());
    }
	
	public void setPress(){
		this.ispress=true;
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		//动画播放代码
		stateTime += Gdx.graphics.getDeltaTime();
		if(ispress){
			TextureRegion currentFrame =t1_press;
			  batch.draw(currentFrame, getX(), getY(), currentFrame.getRegionWidth()/2, currentFrame.getRegionHeight()/2, currentFrame.getRegionWidth(), currentFrame.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
		
			  // A new delayed action is added on every pressed draw. The first one queued clears
			  // the flag 0.3 s after the first pressed frame, even if setPress was called again in
			  // the meantime.
			  this.addAction(Actions.delay(0.3f,Actions.run(new Runnable() {
				  @Override
				  public void run() {
					  ispress=false;
				  }
				  })));
			  
		}else{
			TextureRegion currentFrame = this.t2_default;
			batch.draw(currentFrame, getX(), getY(), currentFrame.getRegionWidth()/2, currentFrame.getRegionHeight()/2, currentFrame.getRegionWidth(), currentFrame.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
		}
	}
	
	
}
