/*
 * Holds the shared assets and actors of the harmonica screen. The constructor sets a 1024 by 576
 * stretching viewport and queues every texture and sound on the game's asset manager. init must
 * run only after those loads finish, because it fetches each asset with get. It then builds the
 * background, rabbit, ten keys, ten sounds, two particle pools and two buttons, and shows Screen0.
 * Screen0 reads these fields and places the actors in its own stage.
 */
package cn.belvinex.kids.music.kouqing;

import cn.belvinex.kids.music.MyUtil;
import cn.belvinex.kids.music.Texture2;
import cn.belvinex.kids.music.TextureLoader2;
import cn.belvinex.kids.music.game.MusicGame;
import cn.belvinex.kids.music.game.StageP;
import cn.belvinex.kids.music.game.menu.BaseMenuStage;
import cn.belvinex.kids.music.xylo.ManualChangeStateXyloActor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class KouqingStage extends StageP{

	public KouqingStage(MusicGame game){
		this.game=game;
		ScalingViewport viewport = 
				     new ScalingViewport(Scaling.stretch, 1024f, 576, new OrthographicCamera());
				this.setViewport(viewport);
				// Passing true centres the camera on the 1024 by 576 world.
				this.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
				create();
	}
	 public SpriteBatch batch;
	 public Image bg;
	 ManualChangeStateXyloActor muqing_button_music; 
	 Image  muqing_button_return ; 
	 Pool<Image> poolguzhensign;
	  Pool<Image> poolxingxing;
	  Screen firstScreen;
	  float program = 0;
	  public void create() {
	         	float w = Gdx.graphics.getWidth();
	         	float h = Gdx.graphics.getHeight();

	         	batch = new SpriteBatch();
	         	// The Texture2 loader is registered before load() queues the textures of that
	         	// type.
	         	game.am.setLoader(Texture2.class, new TextureLoader2(new InternalFileHandleResolver()));
	         	
	         	// The first screen is made here but only shown at the end of init, once its actors
	         	// exist.
	         	firstScreen = new Screen0(this);
	         	load();
	         	
	  }
	  
	 private void load() {
		 
		 game.am.load("data/kouqing/harmonica_bg.png",Texture2.class);
		 game.am.load("data/music/snow.png",Texture2.class);
		 game.am.load("data/music/piano_sign.png",Texture2.class);   
		 game.am.load("data/muqing/muqing_button_return.png",Texture2.class);
		 game.am.load("data/muqing/muqing_button_music_01.png",Texture2.class);
		 game.am.load("data/muqing/muqing_button_music_02.png",Texture2.class);
		 // Sound files are numbered 1 to 10, and init stores them at indices 0 to 9, so key i
		 // plays file i+1.
		 for(int i=1;i<11;i++){
			 game.am.load("data/kouqing/"+i+".mp3",Sound.class);
		 }
		 for(int i=1;i<10;i++){
			 game.am.load("data/kouqing/harmonica_rabbit_"+i+".png",Texture2.class);
		 }
		 for(int i=1;i<7;i++){
			 game.am.load("data/kouqing/harmonica_buttom_"+i+".png",Texture2.class);
		 }
	}
	
	RabbitActor rabbitActor;
	 ArrayList<Sound> soundlist=new ArrayList<Sound>();
	 ArrayList<KouqingActor> kalist = new ArrayList<KouqingActor>();
	
  public  void init() {

	  game.setLoadTrue();
	 
	  	 rabbitActor = new RabbitActor(game.am);
	  	 
		  	// Each key is named after its index, "0" to "9". The click handler parses this name
		  	// back to choose the sound and the key to animate.
		  	for(int i=0;i<10;i++){
		  		KouqingActor ka = new KouqingActor(game.am);
		  		kalist.add(ka);
		  		kalist.get(i).setName(""+i);
		  	}
		  	for(int i=1;i<11;i++){
		  		 soundlist.add(game.am.get("data/kouqing/"+i+".mp3",Sound.class));
		  	}
		  	
	        bg = new Image(game.am.get("data/kouqing/harmonica_bg.png",Texture2.class));
	        
	        // Pool(50, 100) starts with room for 50 free images and keeps at most 100 freed ones.
	        // newObject runs only when no freed image is waiting, so each spark's tint is picked
	        // once, with each channel from 0.7 to under 1.1.
	        poolxingxing = new Pool<Image>(50, 100) {
				@Override
				protected Image newObject() {
					Image xx = new Image(game.am.get("data/music/snow.png",Texture2.class));
					xx.setSize(50,50);
					xx.setOrigin(xx.getWidth()/2, xx.getHeight()/2);
					xx.setColor((float)(Math.random()*0.4f)+0.7f,
							(float)(Math.random()*0.4f)+0.7f,
							(float)(Math.random()*0.4f)+0.7f,1f);
					return xx;
				}
			};
			
			// Same pool sizes for the note signs. The origin sits at the image centre, so the
			// scale and rotation actions in Screen0 act about it. The colour is set once, when the
			// image is made.
			poolguzhensign = new Pool<Image>(50, 100) {
				@Override
				protected Image newObject() {
					Image xx = new Image(game.am.get("data/music/piano_sign.png",Texture2.class));
					xx.setOrigin(xx.getWidth()/2, xx.getHeight()/2);
					float r = MyUtil.RandomFloat(0.2f, 0.8f);
					float g = MyUtil.RandomFloat(0.2f, 0.8f);
					float b = MyUtil.RandomFloat(0.2f, 0.8f);
					xx.setColor(MyUtil.RandomAlphaColor(0.1f,0.91f));
					return xx;
				}
			};
		             
	         muqing_button_return = new Image(game.am.get("data/muqing/muqing_button_return.png",Texture2.class));
	         muqing_button_return.setPosition(928f, 480);
	         // The handler unloads every asset from the manager, empties the game's plist, clears
	         // and disposes this stage, shows the load screen and builds a new menu stage. After
	         // it runs, nothing fetched in init may be drawn, because the manager no longer holds
	         // those assets.
	         muqing_button_return.addListener(new ClickListener(){
	    		 @Override
	    		public void clicked(InputEvent event, float x, float y) {
	    			 if("p".equals("p")){
	    				 game.am.clear();
	    				 game.plist.clear();
	    				 game.stageKouqing.clear();
	    				 game.stageKouqing.dispose();
	    	        	 game.setScreen(game.loadscreen);
	    	        	 game.stagemeun = new BaseMenuStage(game);
	    			 }
	    		}
	    	 });
	         
	        Texture2 texture1 = game.am.get("data/muqing/muqing_button_music_01.png",Texture2.class);
	        // Splitting with the texture's full width and height yields a single cell, so [0][0]
	        // covers the whole image.
	        final TextureRegion[][] fn1 = TextureRegion.split(texture1, texture1.getWidth(), texture1.getHeight());
	 		TextureRegion fnn =fn1[0][0];
	 		
	 		Texture2 texture2 = game.am.get("data/muqing/muqing_button_music_02.png",Texture2.class);
	 		final TextureRegion[][] fn2 = TextureRegion.split(texture2, texture2.getWidth(), texture2.getHeight());
	 		TextureRegion fnn2 =fn2[0][0];
	 		
	 		muqing_button_music = new ManualChangeStateXyloActor(texture1,fnn2, fnn);
	 		
	 		 muqing_button_music.setPosition(927, 384);
	 		 // The button starts pressed, and init ends by pausing the song, so pressed means
	 		 // music off.
	 		 muqing_button_music.setPress();
	    	 muqing_button_music.addListener(new ClickListener(){
	    		 @Override
	    		public void clicked(InputEvent event, float x, float y) {
	    			 // Pressed turns into default and resumes the song; otherwise the button is
	    			 // pressed and the song paused. The null checks cover a game with no song.
	    			 if(muqing_button_music.ispress){
	    				 muqing_button_music.setDefault();
	    				 if (game.musicsong != null) game.musicsong.play();
	    			 }else{
	    				 muqing_button_music.setPress();
	    				 if (game.musicsong != null) game.musicsong.pause();
	    			 }
	    			
	    		}
	    	 });
	    	 // Switching screens last means Screen0's show() finds every shared actor already
	    	 // built.
	    	 game.setScreen(firstScreen);
	    	  if(game.musicsong!=null){
		    		 game.musicsong.pause();
		    	}
		} 
	

	/**
	 * Leaving the game disposes this stage; the extra batch made in create() goes with it.
	 */
	@Override
	public void dispose() {
		batch.dispose();
		super.dispose();
	}
}
