/*
 * Draws one key of a ten-key instrument. At rest it shows a fixed image; after setState is given a
 * non-zero value, it plays a press animation once and then returns to rest by itself. The screen
 * sets the state on each click, and draw both advances the clock and ends the press.
 */
package cn.belvinex.kids.music.kouqing;

import cn.belvinex.kids.music.MyUtil;
import cn.belvinex.kids.music.Texture2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public class KouqingActor extends Image {

	private int state=0;
	private float stateTime;
	Animation<TextureRegion> animation;
	TextureRegion first;
     /**
      * Two-frame variant, one second per frame, in loop mode.
      */
     public KouqingActor(TextureRegion t1,TextureRegion t2){
    	 Array<TextureRegion> keyFrames = new Array<TextureRegion>();
         keyFrames.addAll(t1,t2);
         animation = new Animation<TextureRegion>(1f,keyFrames, Animation.PlayMode.LOOP);
     }
     
     TextureRegion textureRegion;
     /**
      * Builds seven frames: images 1 to 6, then image 1 again, so a press ends on the rest
      * picture. That same last region is used as the rest image, and the actor is sized to it.
      */
     public KouqingActor(AssetManager m){
    	 Array<TextureRegion> keyFrames = new Array<TextureRegion>();
    	 for(int i=1;i<7;i++){
    		 keyFrames.add(new TextureRegion(MyUtil.setFilter(m.get("data/kouqing/harmonica_buttom_"+i+".png",Texture2.class)))) ;
    	 }
    	 TextureRegion t = new TextureRegion(MyUtil.setFilter(m.get("data/kouqing/harmonica_buttom_"+1+".png",Texture2.class)));
    	 keyFrames.add(t);
         // At 0.2 seconds per frame, one press lasts 7 × 0.2 = 1.4 seconds.
         animation = new Animation<TextureRegion>(0.2f,keyFrames, Animation.PlayMode.NORMAL);
         first=t;
         this.setSize(t.getRegionWidth(), t.getRegionHeight());
     }
     
    public void setState(int state){
    	// Restarting the clock makes every press begin at its first frame, even if the previous
    	// press had not finished.
    	stateTime=0;
    	this.state=state;
    }
    
    public int getState(){
    	return state;
    }
     
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		stateTime +=Gdx.graphics.getDeltaTime();
		if(state==0){
			textureRegion=first;
		}else{
			// Passing true reads the frames as a loop, while the finished test below follows the
			// normal play mode. At 1.4 seconds the frame number is 7, past the last index 6, so
			// the state drops to 0; the frame shown at that moment is the looped 7 % 7 = 0.
			textureRegion = animation.getKeyFrame(stateTime, true);
				if(animation.isAnimationFinished(stateTime)){
					state=0;
				}
		}
		 // Drawn at region size with the origin at the region's centre, so scale and rotation turn
		 // about that centre.
		 batch.draw(textureRegion,this.getX(),this.getY(),textureRegion.getRegionWidth()/2,textureRegion.getRegionHeight()/2,
	               textureRegion.getRegionWidth() , textureRegion.getRegionHeight() , this.getScaleX(), this.getScaleY(), this.getRotation());
	}

}
