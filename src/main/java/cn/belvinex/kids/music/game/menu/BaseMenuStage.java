/*
 * Holds the state shared by the menu pages. The constructor fixes a stretched 1024x576 viewport
 * and creates the page screens (Screen0 to Screen3). init() then builds every page's Image from
 * textures in game.loadAm, runs the rating and ad counters when game.se exists, and finally opens
 * the page numbered game.whereScreen. The pages read the public and package fields directly and
 * put them on a fresh Stage they store in stage. init() must therefore finish loading images
 * before a page's show() runs, and it does so by calling setScreen last.
 */
package cn.belvinex.kids.music.game.menu;

import cn.belvinex.kids.music.Texture2;
import cn.belvinex.kids.music.game.HC;
import cn.belvinex.kids.music.game.MusicGame;
import cn.belvinex.kids.music.MyUtil;
import cn.belvinex.kids.music.game.StageP;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class BaseMenuStage extends StageP {
	public SpriteBatch batch;
	public Stage stage;
	float program=0;
	public TuziMenuActor tma;
	boolean isclose=true;
	float scalSize=1.3f;
	Image bg;
	int index;
	
	Screen defaultScreen;
	Image particle,particle2;
	
	Label labelversion;
	
	/**
	 * Minimum horizontal drag, in 1024-wide stage units, that the page screens treat as a page
	 * swipe instead of a tap.
	 */
	int distinctToPaddling=90;
	
	Pool<Image> poolxingxing;
	ArrayList<Image> gglist;
	
	ArrayList<Image> leftlist=new ArrayList<Image>();
	ArrayList<Image> rightlist=new ArrayList<Image>();
	
	Image bg_half;
	
	Sound w1;
	
	Screen s0;
	Screen s1;
	Screen s2;
	Screen s3;
	Screen s4;
	
	Preferences preferences;
	/**
	 * Leaves game unset and does not call load(), so the page screens are never created.
	 */
	public  BaseMenuStage() {
		
	}
	
	/**
	 * The stretched viewport maps the fixed 1024x576 layout onto any window size, so all the
	 * hard-coded positions below hold on every device; load() runs only after game is assigned
	 * because it reads game.musicsong.
	 */
	public  BaseMenuStage(MusicGame g) {
		super();
		game=g;
		ScalingViewport scaling= new ScalingViewport(Scaling.stretch, 1024, 576,
				new OrthographicCamera());
		this.setViewport(scaling);
		getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(),
				true);
		load();
		
	}


	/**
	 * Each page only keeps a reference to this object and builds its actors in show(), so creating
	 * them here adds nothing to any stage.
	 */
	private void load() {
		s0=new Screen0(this);
		s1=new Screen1(this);
		s2=new Screen2(this);
		s3=new Screen3(this);
		if(game.musicsong!=null){
			game.musicsong.play();
		}
		
	}

	/**
	 * Called after the textures are loaded into game.loadAm, because every Image below takes its
	 * texture from there.
	 */
	public void init(){
		preferences = Gdx.app.getPreferences("game");
		// Defaults to false, so before anything is stored the first trigger takes the rateAppSelf
		// branch.
		boolean firstRate=preferences.getBoolean("firstRate",false);

		
		if(game.se!=null){
			game.se.setADLayoutParamsNo();
			// When intoAppCount reaches 4 it is reset; the first time this happens rateAppSelf is
			// shown and firstRate is stored and flushed at once, so every later trigger calls
			// setChapi instead.
			if(HC.intoAppCount>=4){
				HC.intoAppCount=0;
				if(firstRate){
					game.se.setChapi();
				}else{
					game.se.rateAppSelf();
					preferences.putBoolean("firstRate", true);
					preferences.flush();
				}
									
			}
		}
		
		game.setLoadTrue();
		bg=new Image(MyUtil.setFilter(game.loadAm.get("data/shuqing/shuqin_bg.png", Texture2.class)));
		tma=new TuziMenuActor(game);
		
		music_song_logo=new Image(MyUtil.setFilter(game.loadAm.get("data/menu/xuanguan_song_logo.png", Texture2.class)));
		music_guzhen_logo=new Image(MyUtil.setFilter(game.loadAm.get("data/menu/xuanguan_guzhen_logo.png", Texture2.class)));
		music_piano_logo=new Image(MyUtil.setFilter(game.loadAm.get("data/menu/xuanguan_piano_logo.png", Texture2.class)));
		music_whiteblack_logo=new Image(MyUtil.setFilter(game.loadAm.get("data/menu/xuanguan_whiteblack_logo.png", Texture2.class)));
		music_xylo_logo=new Image(MyUtil.setFilter(game.loadAm.get("data/menu/xuanguan_xylophone.png", Texture2.class)));
		music_piano_2_logo=new Image(MyUtil.setFilter(game.loadAm.get("data/menu/xuanguan_animal_piano_logo.png", Texture2.class)));
		music_gu_logo=new Image(MyUtil.setFilter(game.loadAm.get("data/menu/xuanguan_gu.png", Texture2.class)));
		xuanguan_shuqin_logo=new Image(MyUtil.setFilter(game.loadAm.get("data/menu/xuanguan_shuqin_logo.png", Texture2.class)));
		p3Music_rhythm=new Image(MyUtil.setFilter(game.loadAm.get("data/menu/xuanguan_rhythm.png", Texture.class)));
		music_memory=new Image(MyUtil.setFilter(game.loadAm.get("data/menu/xuanguan_memory.png", Texture.class)));
		music_kouqing_logo=new Image(MyUtil.setFilter(game.loadAm.get("data/menu/xuanguan_kouqing_logo.png", Texture.class)));
		xuanguan_rhythm_logo=new Image(MyUtil.setFilter(game.loadAm.get("data/menu/xuanguan_rhythm_logo.png", Texture2.class)));
		rhythm_icon=new Image(MyUtil.setFilter(game.loadAm.get("data/menu/rhythm_icon.png", Texture2.class)));
		xuanguan_abc_logo=new Image(MyUtil.setFilter(game.loadAm.get("data/menu/xuanguan_abc_logo.png", Texture2.class)));
		xuanguan_susliks_logo=new Image(MyUtil.setFilter(game.loadAm.get("data/menu/xuanguan_susliks_logo.png", Texture2.class)));
		xuanguan_wbblock_logo=new Image(MyUtil.setFilter(game.loadAm.get("data/menu/xuanguan_wbblock_logo.png", Texture2.class)));
		
		
		// The pages share four slots, (190,307), (420,307), (190,87) and (420,87), so several
		// images get the same position; Screen0 adds only piano, xylo, piano_2 and gu, so one
		// image per slot is on its stage.
		music_song_logo.setPosition(190,87);
		music_guzhen_logo.setPosition(190,307);
		music_whiteblack_logo.setPosition(420,307);
		xuanguan_shuqin_logo.setPosition(420,87);
		
		
		music_piano_logo.setPosition(190,307);
		music_xylo_logo.setPosition(190,87);
		music_piano_2_logo.setPosition(420,307);
		music_gu_logo.setPosition(420,87);
		
		
		p3Music_rhythm.setPosition(190,307);
		music_memory.setPosition(190,87);
		music_kouqing_logo.setPosition(420,307);
		xuanguan_rhythm_logo.setPosition(420,87);
		rhythm_icon.setPosition(190,307);
		xuanguan_abc_logo.setPosition(190,87);
		xuanguan_susliks_logo.setPosition(420,307);
		xuanguan_wbblock_logo.setPosition(420,87);
		
		
		xuanguan_right=new Image(MyUtil.setFilter(game.loadAm.get("data/menu/xuanguan_right.png", Texture2.class)));
		xuanguan_left=new Image(MyUtil.setFilter(game.loadAm.get("data/menu/xuanguan_left.png", Texture2.class)));
		// Arrows sit at the left and right edges, vertically near the middle of the 576-high
		// stage.
		xuanguan_right.setPosition(944, 270);
		xuanguan_left.setPosition(80, 270);
		xuanguan_circular_01=new Image(MyUtil.setFilter(game.loadAm.get("data/menu/xuanguan_circular_01.png", Texture2.class)));
		xuanguan_circular_02=new Image(MyUtil.setFilter(game.loadAm.get("data/menu/xuanguan_circular_02.png", Texture2.class)));
		// Dots 02 to 04 share one texture but need separate Image objects, since one actor can be
		// placed only once.
		xuanguan_circular_03=new Image(MyUtil.setFilter(game.loadAm.get("data/menu/xuanguan_circular_02.png", Texture2.class)));
		xuanguan_circular_04=new Image(MyUtil.setFilter(game.loadAm.get("data/menu/xuanguan_circular_02.png", Texture2.class)));
		bg_half=new Image(MyUtil.setFilter(game.loadAm.get("data/menu/bg_half.png", Texture2.class)));
		
		if(game.se!=null){
			// Counts menu entries; for example, going from 4 to 5 calls setChapi and resets the
			// count to 0.
			game.gotoChaping++;
			
			Gdx.app.log("whc", "game.gotoChaping=>"+game.gotoChaping);
			
			if(game.gotoChaping>=5){
				game.se.setChapi();
				game.gotoChaping=0;
			}
		}
		
		if(game.se!=null){
			game.se.setADLayoutParamsNo();
		}
		
		// Each page's show() writes its own number back into whereScreen, so returning to the menu
		// reopens the last page; a value outside 0 to 3 sets no screen.
		if(game.whereScreen==0){
			
			game.setScreen(s0);
		}else if(game.whereScreen==1){
			game.setScreen(s1);
		}else if(game.whereScreen==2){
			game.setScreen(s2);
		}else if(game.whereScreen==3){
			
			game.setScreen(s3);
		}
	}
    boolean isLoadSuccess = false;
    boolean xx=true;
	Image music_song_logo;
	Image music_guzhen_logo;
	Image music_piano_logo;
	Image music_whiteblack_logo;
	Image music_xylo_logo;
	Image music_piano_2_logo;
	Image music_gu_logo;
	Image xuanguan_shuqin_logo;
	Image p3Music_rhythm;
	Image music_memory;
	Image music_kouqing_logo;
	Image xuanguan_rhythm_logo;
	Image rhythm_icon;
	Image xuanguan_abc_logo;
	Image xuanguan_susliks_logo;
	Image xuanguan_wbblock_logo;
	
	Image xuanguan_right;
	Image xuanguan_left;
	
	Image xuanguan_circular_01;
	Image xuanguan_circular_02;
	
	Image xuanguan_circular_03;
	Image xuanguan_circular_04;
	
	
	Sound framework;

}
