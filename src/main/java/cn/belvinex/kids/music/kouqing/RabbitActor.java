/*
 * Draws the rabbit that moves along the keys: a looping nine-frame animation advanced in draw,
 * plus getters for the point at the middle of its box. Screen0 moves it over the played key and
 * starts sparks from that point.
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

public class RabbitActor extends Image {
  public RabbitActor(TextureRegion t1,TextureRegion t2){
  	 Array<TextureRegion> keyFrames = new Array<TextureRegion>();
       keyFrames.addAll(t1,t2);
       animation = new Animation<TextureRegion>(1f,keyFrames, Animation.PlayMode.LOOP);
   }
  
  /**
   * These hold the last values returned by getXw and getYh. They are refreshed on every call, so
   * read the getters rather than the fields.
   */
  float xw;
  float yh;
  public float getXw() {
	  // Centre is position plus half the size: x 88 and width 200 give 188.
	  xw = getX()+getWidth()/2;
	return xw;
}

public float getYh() {
	yh= getY()+getHeight()/2;
	return yh;
}

Animation<TextureRegion> animation;
    private float stateTime;
    public RabbitActor(AssetManager m){
   	 Array<TextureRegion> keyFrames = new Array<TextureRegion>();
   	 for(int i=1;i<10;i++){
   		 keyFrames.add(new TextureRegion(MyUtil.setFilter(m.get("data/kouqing/harmonica_rabbit_"+i+".png",Texture2.class)))) ;
   	 }
        // Nine frames at 0.3 seconds each make a 2.7-second cycle.
        animation = new Animation<TextureRegion>(0.3f,keyFrames, Animation.PlayMode.LOOP);
        // Size comes from the first frame, so getXw and getYh refer to that frame's box even if
        // later frames differ in size.
        this.setSize(keyFrames.get(0).getRegionWidth(),keyFrames.get(0).getRegionHeight());
    }
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
        stateTime +=Gdx.graphics.getDeltaTime();
        TextureRegion keyFrame = animation.getKeyFrame(stateTime,true);
               batch.draw(keyFrame,this.getX(),this.getY(),keyFrame.getRegionWidth()/2,keyFrame.getRegionHeight()/2,
               keyFrame.getRegionWidth() , keyFrame.getRegionHeight() , this.getScaleX(), this.getScaleY(), this.getRotation());
	}
    
}
