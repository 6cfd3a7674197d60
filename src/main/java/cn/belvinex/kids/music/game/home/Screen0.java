/*
 * Builds and runs a libGDX home screen. show() creates a new Stage over a stretched 1024x576
 * virtual viewport, places the shared actors held by BaseHomeStage and wires their listeners.
 * render() then sets that stage as input processor and acts and draws it each frame. Rating,
 * sharing and the more-games panel go through game.game.se: when its getOs() returns 1, the button
 * instead toggles a guide image, and a 2 s hold on that guide fires the action. The agreement and
 * privacy texts open through se.html on Android and otherwise as a draggable text layer. A
 * one-time notice, remembered under "isFirst" in the "game" preferences, slides in on iOS only.
 */
package cn.belvinex.kids.music.game.home;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import cn.belvinex.kids.music.StartEvent;
import cn.belvinex.kids.music.MyUtil;
import cn.belvinex.kids.music.game.VShapeActor;
import cn.belvinex.kids.music.game.font.FreeBitmapFont;
import cn.belvinex.kids.music.game.menu.BaseMenuStage;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public class Screen0 implements Screen{
	Label labelVersion;
	Label label,label2,label3,label4;
	Label.LabelStyle style;
	Label.LabelStyle labelStyle,labelStyle2;
	FreeBitmapFont font,font2;
	public SpriteBatch batch;
	/**
	 * Holder of the shared actors, sounds, fonts and the stage; show() replaces game.stage with a
	 * new one each time it runs.
	 */
	BaseHomeStage game;
	
	Group topWordGroup;
	Group openGroup;
	Group backGroup;
	/**
	 * offsetY holds the gap between the touch point and topWordGroup's y at touch-down, so a drag
	 * moves the text layer by the finger's travel rather than jumping to it.
	 */
	float offsetX=0,offsetY=0;

	/**
	 * isgotoRate and isgotoShare turn true once the held guide has fired its request; after that,
	 * touchUp on that guide no longer cancels its pending actions.
	 */
	boolean isgotoRate = false;
	/**
	 * Each ...IsToF flag records whether its guide image is currently in front, so the next tap on
	 * the button sends it back.
	 */
	boolean  haopingIsToF= false;
	boolean  isgotoShare = false;
	boolean  shareIsToF = false;
	
	boolean  moregameIsToF=false;


	/**
	 * Created once per Screen0 and cleared and refilled on every show(); it is shown by scaling
	 * from 0 to 1 and hidden by scaling back to 0.
	 */
	Group moregameGroup = new Group();
	Preferences preferences;
	float fw = 0;//实景的宽
	float fh = 0;//实景的高	
	
	public Screen0(BaseHomeStage game) {
		this.game = game;
	}
	
	@Override
	public void render(float delta) {
		// Set every frame because show() swaps in a new Stage, so input always goes to the stage
		// that is being drawn.
		Gdx.input.setInputProcessor(game.stage);
		//清屏
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		//渲染
		game.stage.act(Gdx.graphics.getDeltaTime());
		game.stage.draw();
		batch.end();
		
		//投影模型
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		
		batch.begin();
		batch.end();

	}

	@Override
	public void resize(int width, int height) {		
	}

	@Override
	public void show() {
		// Recreated on every show(), so text layers and drag listeners from an earlier visit are
		// dropped.
		openGroup = new Group();
		topWordGroup = new Group();
		backGroup = new Group();
		
		System.out.println("show");
		batch = new SpriteBatch();
		//设置屏幕的宽度
		float screenW = Gdx.graphics.getWidth();
		float screenH = Gdx.graphics.getHeight();
		// Stretch scaling maps the 1024x576 world onto the whole screen whatever its aspect ratio,
		// so every position below is in those units; a 2048x1152 screen gives fw = fh = 2, a
		// 1280x1024 one gives fw = 1.25 and fh ≈ 1.78.
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
		fw = screenW / 1024;
		fh = screenH / 576;
		//舞台
		game.stage = new Stage(viewport);
		
		// The order of addActor calls is the draw order: the background goes first and backGroup,
		// with the agreement and privacy buttons, sits just above it.
		game.stage.addActor(game.bg);
		game.stage.addActor(backGroup);
		//版本的部分
		style =  new Label.LabelStyle(game.font, Color.BLACK);
		// Shown only off iOS and only when se exists; x = 824 puts it 200 units from the right
		// edge, at the bottom.
		if(!Gdx.app.getType().equals(Application.ApplicationType.iOS)){
			if(game.game.se!=null){
				labelVersion = new Label("版本："+game.game.se.getversion(), style);
				game.stage.addActor(labelVersion);
				labelVersion.setPosition(1024-200, 0);
			}
		}
		
		//-------------------------求好评按钮start----------------------------------------------
		if(game.game.se != null)
		game.game.se.getOs();
		
		//装好评按钮
		game.stage.addActor(game.pingfeng_01);
		
		//先将好评指引背景放到换后面
		game.stage.addActor(game.pingfeng_02);
		// toBack puts the guide behind the background, which hides it; a later toFront draws it
		// over everything.
		game.pingfeng_02.toBack();		
		
		// clear() drops the actions and listeners left by an earlier show(), so only one pulse and
		// one click handler remain.
		game.pingfeng_01.clear();
		game.pingfeng_01.setOrigin(Align.center);
		// Endless pulse around the centre: 1 s up to 1.1x, 1 s back to 1x, a 2 s cycle.
		game.pingfeng_01.addAction(forever(sequence(scaleTo(1.1f,1.1f, 1f), scaleTo(1f,1f, 1f))));
		
		haopingIsToF = false;			
		game.pingfeng_01.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.w1.play();
				// A getOs() value of 1 only toggles the guide; any other value asks se to rate
				// right away.
				if(game.game.se.getOs() == 1){
					if(!haopingIsToF){
						haopingIsToF = true;
						game.pingfeng_02.toFront();
					}else{
						haopingIsToF = false;
						game.pingfeng_02.toBack();
					}
				}else{
					game.game.se.rateApp();
				}
			}
		});

		game.pingfeng_02.clearListeners();
		// Press-and-hold: touchDown starts a 2 s timer, and a release before it fires clears it,
		// so a tap shorter than 2 s does nothing.
		game.pingfeng_02.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				game.pingfeng_02.clearActions();
				event.getTarget().addAction(
						sequence(
								delay(2f),
								run(new Runnable() {
									@Override
									public void run() {
										System.out.println("pingfeng_02  run goto Rate");
										game.pingfeng_02.toBack();
										if(game.game.se != null){
											game.game.se.rateApp();
											isgotoRate = true;
										}
										
									}
								})
								));
				// Returning the ClickListener result keeps this listener receiving the matching
				// touchUp.
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(!isgotoRate){
		            game.pingfeng_02.clearActions();
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});		
		//------------------------求好评按钮end----------------------------------------------
		//------------------------求分享的按钮start----------------------------------------------
		
		//装分享按钮
		game.stage.addActor(game.shouye_buttom_share);

		//添加求分享的背景
		game.stage.addActor(game.share_02);
		game.share_02.toBack();
		
		//点击用户协议的按钮
		// Listeners from an earlier show() are removed first so one tap opens the text once.
		game.shouye_buttom_agreement.clearListeners();
		game.shouye_buttom_agreement.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				buttom_agree();
			}

		});	
		
		//点击隐私政策的按钮
		game.shouye_buttom_privacy.clearListeners();
		game.shouye_buttom_privacy.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				buttom_py();
			}

		});	
		// Reset on every show() so the first tap on share always brings its guide to the front.
		shareIsToF = false;			
		// clearListeners keeps the pulse set up in init(), so a tap shares or toggles only once.
		game.shouye_buttom_share.clearListeners();
		game.shouye_buttom_share.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.w1.play();
				System.out.println("game.game.se.getOs()=>"+game.game.se.getOs());
				// Same split as rating: 1 toggles the share guide; other values call share()
				// directly.
				if(game.game.se.getOs() == 1){
					if(!shareIsToF){
						shareIsToF = true;
						game.share_02.toFront();
					}else{
						shareIsToF = false;
						game.share_02.toBack();
					}
				}else{
					game.game.se.share();
				}
			}
		});
		game.share_02.clearListeners();
		// Same 2 s hold pattern as the rating guide, ending in share() and setting isgotoShare.
		game.share_02.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				game.share_02.clearActions();
				event.getTarget().addAction(
						sequence(
								delay(2f),
								run(new Runnable() {
									@Override
									public void run() {
										System.out.println("share_02  run goto share");
										game.share_02.toBack();
										if(game.game.se != null){
											game.game.se.share();
											isgotoShare= true;
										}
										
									}
								})
								));
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(!isgotoShare){
		            game.share_02.clearActions();
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});		
		
		//------------------------求分享的按钮end----------------------------------------------
		
		ShapeRenderer sr = new ShapeRenderer();
		VShapeActor sunLight;
		// Drawn with its own ShapeRenderer at (392, 510), with its origin at its centre so any
		// rotation or scale turns about the middle.
		sunLight = new VShapeActor.SunLight(sr);
		sunLight.setPosition(392, 510);	
		sunLight.setOrigin(sunLight.getWidth()/2,sunLight.getHeight()/2);
		sunLight.setVisible(true);
		game.stage.addActor(sunLight);                    
		
		//開始按钮
		game.stage.addActor(game.shouye_buttom_begin_01);
							
		// The start button only sets stagebegin.isload and builds a BaseMenuStage; no screen
		// change is made in this class.
		game.shouye_buttom_begin_01.clearListeners();
		game.shouye_buttom_begin_01.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				
				game.game.stagebegin.isload = true;
				game.game.stagemeun = new BaseMenuStage(game.game);
				
			}
		});
		
		flower();
		
		//更多游戏按钮
		game.stage.addActor(game.moregame);
		//更多游戏按钮的隐藏表情
		game.stage.addActor(game.moregame_02);
		//将指引隐藏到最底层		
		game.moregame_02.toBack();	
		
		moregameIsToF = false;
		game.moregame.clearListeners();
		// With getOs() 1 the tap toggles the more-games guide; otherwise the panel pops open.
		game.moregame.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.w1.play();
				if(game.game.se != null){
					if(game.game.se.getOs() == 1){
						if(!moregameIsToF){
							moregameIsToF = true;
							game.moregame_02.toFront();
						}else{
							moregameIsToF = false;
							game.moregame_02.toBack();
						}
					}else{
						// The pop-in first fades alpha to 1 over 0.2 s while scale is still 0,
						// then scales to 1 with swingOut over 0.2 s, so the panel only becomes
						// visible in the second 0.2 s.
						moregameGroup.clearActions();
						game.w1.play();
						moregameGroup.setScale(0);
						moregameGroup.addAction(Actions.alpha(0));
						moregameGroup.addAction(sequence(alpha(1,0.2f),scaleTo(1f, 1f,0.2f,Interpolation.swingOut)));					}				
			}
		}});
		
		game.moregame_02.clearListeners();
		// A 2 s hold on this guide opens the panel the same way and sets moregameIsToF, which also
		// stops touchUp from clearing actions.
		game.moregame_02.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				game.moregame_02.clearActions();
				event.getTarget().addAction(
						sequence(
								delay(2f),
								run(new Runnable() {
									@Override
									public void run() {
										System.out.println("moregame_02  run goto share");
										game.moregame_02.toBack();
										if(game.game.se != null){
											moregameGroup.clearActions();
											game.w1.play();
											moregameGroup.setScale(0);
											moregameGroup.addAction(Actions.alpha(0));
											moregameGroup.addAction(sequence(alpha(1,0.2f),scaleTo(1f, 1f,0.2f,Interpolation.swingOut)));
											moregameIsToF = true;
										}
										
									}
								})
								));
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(!moregameIsToF){
		            game.moregame_02.clearActions();
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});		
		
		
		//更多游戏的礼包内容
		game.stage.addActor(moregameGroup);
		
		//设置更多游戏的部分内容
		game.moregames_bottom.setPosition((1024 - game.moregames_bottom.getWidth())/2,(576 - game.moregames_bottom.getHeight())/2+(-10));
		//设置关闭按钮
		game.moregames_close.setPosition(game.moregames_bottom.getX()+game.moregames_bottom.getWidth()-game.moregames_close.getWidth()/2,game.moregames_bottom.getY()+(-50)+game.moregames_bottom.getHeight()-game.moregames_close.getHeight()/2);
		// Entries are stacked 10 units apart inside a ScrollPane, so a list longer than the pane
		// scrolls.
		VerticalGroup vg = new VerticalGroup();
		vg.space(10);

		ScrollPane sp = new ScrollPane(vg);	
		// Each entry is named by its list index, and the click handler reads the name back to
		// choose a link; for example, the third entry is named "2". Indexes above 4 match no
		// branch and do nothing.
		for(int i = 0 ; i < game.moregamelist.size() ; i++){	
			vg.addActor(game.moregamelist.get(i));
			game.moregamelist.get(i).clearListeners();
			game.moregamelist.get(i).setName(i + "");
			game.moregamelist.get(i).addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// The name read here is the list index set above on the event target.
					int name = Integer.valueOf(event.getTarget().getName());
					if(name == 0 ){
						if(game.game.se!=null)
							game.game.se.link("cn.belvinex.kids.music");
					}else if(name == 1){
						if(game.game.se!=null)
							game.game.se.link("cn.belvinex.kids.playschool");
					}else if(name == 2){
						if(game.game.se!=null)
							game.game.se.link("cn.ytsmwhc.bestmother");
					}else if(name == 3){
						if(game.game.se!=null)
							game.game.se.link("cn.belvinex.kids.study.android");
					}else if(name == 4){
						if(game.game.se!=null)
							game.game.se.link("cn.belvinex.puzzle2");
					}
				}																												
			});
		}
		
		//更多游戏的滚动框
		sp.setSize(701, 427);
		// The pane is 701x427, placed 37 units in from the panel's left edge and 39 units above
		// the bottom of the world.
		sp.setPosition(game.moregames_bottom.getX()+37,39);		
		//更多游戏的内容
		moregameGroup.clear();
		// The origin (512, 288) is the world's centre, so the panel grows from and shrinks to the
		// middle of the screen.
		moregameGroup.setOrigin(1024/2, 576/2);
		// Children are added in draw order: dimmed background, panel, close button, scroll list.
		moregameGroup.addActor(game.bg_half);
		moregameGroup.addActor(game.moregames_bottom);
		moregameGroup.addActor(game.moregames_close);
		moregameGroup.addActor(sp);
		
		// Starts hidden, at scale 0 and alpha 0, until a button opens it.
		moregameGroup.setScale(0);
		moregameGroup.addAction(Actions.alpha(0));

		// The close tap squashes the button to 1.2x0.8 and back in 0.2 s, and shrinks the panel to
		// scale 0 with swingIn; alpha stays at 1, but scale 0 hides it.
		game.moregames_close.clear();
		game.moregames_close.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.w1.play();
				game.moregames_close.clearActions();
				game.moregames_close.addAction(sequence(scaleTo(1.2f, 0.8f,0.1f),scaleTo(1f, 1f,0.1f)));
				moregameGroup.clearActions();
				moregameGroup.addAction(sequence(Actions.scaleTo(0, 0,0.2f,Interpolation.swingIn)));
			}
		});
		//----------------------------------------------------------------------
		backGroup.addActor(game.shouye_buttom_agreement);
		// These two buttons live in backGroup, so they are drawn just above the background and
		// below later actors.
		backGroup.addActor(game.shouye_buttom_privacy);
		//----------------------------------------------------------------------
		/**
		 * 第一次进入游戏的时候的提示      start
		 */
		font = new FreeBitmapFont(game.game.freeListener);
		font.setBold(true).setSize(30).setTextColor(Color.WHITE).createText("温馨提示");
		
		font2 = new FreeBitmapFont(game.game.freeListener);
		font2.setSize(22).setTextColor(Color.WHITE).createText("感谢您信任并使用,请你务必审慎阅读的《用户协议》如你同意，请点击『YES』开始接受我们的服务《隐私政策》了解详细信息，我们需要收集你的设备信息，你可以在『设置』中查看并管理你的授权。");
		
		labelStyle = new Label.LabelStyle(font, Color.WHITE);
		labelStyle2 = new Label.LabelStyle(font2, Color.WHITE);
		label = new Label("温馨提示", labelStyle);
		label2 = new Label("感谢您信任并使用,请你务必审慎阅读的\n                           \n如你同意，请点击『YES』接受我们的服务\n                          \n我们需要收集你的设备信息，你可以在\n『设置』中查看并管理你的授权。", labelStyle2);
		label3 = new Label("《用户协议》", labelStyle2);
		// The blue link labels open the same texts as the agreement and privacy buttons.
		label3.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if(game.game.se!=null)
					buttom_agree();
			}
			
		});	
		
		label4 = new Label("《隐私政策》", labelStyle2);
		label4.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if(game.game.se!=null)
					buttom_py();
			}
			
		});	
		//-----------------------------------------
		preferences = Gdx.app.getPreferences("game");
		// A missing key reads as true, so the notice check passes on the first launch.
		boolean isFirst = preferences.getBoolean("isFirst", true);
		
		// topWordGroup is added after openGroup so an opened text layer covers the notice.
		game.stage.addActor(openGroup);
		//版权文件的部分
		game.stage.addActor(topWordGroup);
	
		// The notice is shown only on iOS and only while isFirst is true.
		if(isFirst&&Gdx.app.getType().equals(Application.ApplicationType.iOS)){

			// The dimming layer starts fully transparent and fades to opaque over 0.5 s.
			game.nobg.setColor(1f,1f,1f,0f);
			
			openGroup.addActor(game.nobg);		
			game.nobg.clear();
			game.nobg.addAction(Actions.color(new Color(1f,1f,1f,1f),0.5f));
			Gdx.app.log("whc","isFirst");
			openGroup.addActor(game.renew_bottom);
			// Centred horizontally and 50 units below the vertical centre; the labels and buttons
			// below are placed relative to its corner.
			game.renew_bottom.setPosition((1024 - game.renew_bottom.getWidth())/2,(576 - game.renew_bottom.getHeight())/2 + (-50));
		
					
			openGroup.addActor(label);
			openGroup.addActor(label2);
			openGroup.addActor(label3);
			label3.setColor(Color.BLUE);
			label4.setColor(Color.BLUE);
			openGroup.addActor(label4);
			label2.setWidth(440);
						

			label.setPosition(game.renew_bottom.getX() + 190, game.renew_bottom.getY() + 346);
			label2.setPosition(game.renew_bottom.getX() + 50, game.renew_bottom.getY() + 150);
			// label2 has blank lines at these heights, so the link labels at +120 and +60 sit in
			// the gaps of the paragraph.
			label3.setPosition(label2.getX() , label2.getY() + 120);
			label4.setPosition(label2.getX() , label2.getY() + 60);
			
			openGroup.addActor(game.agreement_buttom);
			openGroup.addActor(game.disagree_buttom);
			game.agreement_buttom.setPosition(game.renew_bottom.getX() + 84, game.renew_bottom.getY() + 45);
			game.disagree_buttom.setPosition(game.renew_bottom.getX() + 281, game.renew_bottom.getY() + 45);
			
			//添加弹出动画
			openGroup.toBack();
			game.bg.addAction(sequence(delay(1f),run(new Runnable() {				
				@Override
				public void run() {
					openGroup.setPosition(0, 576);
					openGroup.toFront();						
					openGroup.addAction(moveTo(0, 0, 1f,Interpolation.circleIn));
				}
			})));	
			
			// Written before the user answers, so the notice appears only once even if the app is
			// left without a choice.
			preferences.putBoolean("isFirst", false);
			preferences.flush();					
		
			// Both answers slide the notice back up to y = 576 over 1 s with circleOut.
			game.agreement_buttom.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					//开启弹出转跳的动作
					openGroup.addAction((sequence(
							moveTo(0, 576, 1f,Interpolation.circleOut),
							run(new Runnable() {									
								@Override
								public void run() {
									StartEvent se = game.game.se;
								}
							})
							)));
				}	
			});
			game.disagree_buttom.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					//开启弹出转跳的动作
					openGroup.addAction((sequence(
							moveTo(0, 576, 1f,Interpolation.circleOut),
							run(new Runnable() {									
								@Override
								public void run() {
									StartEvent se = game.game.se;
								}
							})
							)));
				}				
			});	
						
		}else{
			StartEvent se = game.game.se;
		}

		/**
		 * 第一次进入游戏的时候的提示      end
		 */
	}
	
	/**
	 * Privacy text: on Android se.html opens BaseHomeStage.yingsi; on other platforms the text
	 * image is shown inside topWordGroup with a drag-to-scroll listener.
	 */
	private void buttom_py(){
		if(game.game.se!=null){
        	if(Gdx.app.getType().equals(Application.ApplicationType.Android)){
        		game.game.se.html(BaseHomeStage.yingsi);
        	}//调用IOS版本
        	else{
        		//添加到进行滚动
        		topWordGroup.addActor(game.privacy_policy_word);
        		topWordGroup.toFront();
        		
        		game.stage.addActor(game.back_buttom_transparent);
        		// The transparent back button sits at the origin in front of the text; a tap on it
        		// empties topWordGroup and sends itself behind the background.
        		game.back_buttom_transparent.setPosition(0,0);
        		game.back_buttom_transparent.toFront();        		
        		game.back_buttom_transparent.clearListeners();
        		game.back_buttom_transparent.addListener(new ClickListener() {
        			
        			public void clicked(InputEvent event, float x, float y) { 
        				super.clicked(event, x, y);
        				topWordGroup.clear();
        				game.back_buttom_transparent.toBack();
        			}
        			
				});
        		
        		//设置初始化的位置
        		game.privacy_policy_word.setPosition(0, 0-game.privacy_policy_word.getHeight()+576);
        				
        		// For a text 2000 units tall, the text is placed at y = 576 - 2000 = -1424, so its
        		// top lines up with the top of the screen.
        		topWordGroup.addListener(new ClickListener(){
        			@Override
        			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        				offsetY = event.getStageY() - topWordGroup.getY();
        				return super.touchDown(event, x, y, pointer, button);
        			}
        			@Override
        			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
        				super.touchUp(event, x, y, pointer, button);
        			}
        			@Override
        			public void touchDragged(InputEvent event, float x, float y,int pointer) {
    					// The group's y is clamped to the range 0 to height - 576. With offsetY =
    					// 100 and a drag to stageY 600, y becomes 500; at 1424 the bottom of the
    					// text reaches the bottom edge.
    					if(event.getStageY() - offsetY<game.privacy_policy_word.getHeight()-576 && event.getStageY() - offsetY>0){
    						topWordGroup.setY((int)event.getStageY() - offsetY);
    					}else if( event.getStageY() - offsetY >= game.privacy_policy_word.getHeight()-576 ){
    						topWordGroup.setY(game.privacy_policy_word.getHeight()-576);
    					}else if( event.getStageY() - offsetY <0){
    						topWordGroup.setY(0);
    					}
    					
    					super.touchDragged(event, x, y, pointer);
        			}
        		});
        		
        		
        	}
        }
	}
	
	/**
	 * The same flow as buttom_py, using BaseHomeStage.yonghuxieyi on Android and
	 * user_agreement_word elsewhere, with the same clamped drag range.
	 */
	private void buttom_agree(){
		if(game.game.se!=null){
        	if(Gdx.app.getType().equals(Application.ApplicationType.Android)){
        		game.game.se.html(BaseHomeStage.yonghuxieyi);
        	}//调用IOS版本
        	else{
        		//添加到进行滚动
        		topWordGroup.addActor(game.user_agreement_word);
        		topWordGroup.toFront();
        		
        		game.stage.addActor(game.back_buttom_transparent);
        		game.back_buttom_transparent.setPosition(0,0);
        		game.back_buttom_transparent.toFront();        		
        		game.back_buttom_transparent.clearListeners();
        		game.back_buttom_transparent.addListener(new ClickListener() {
        			
        			public void clicked(InputEvent event, float x, float y) { 
        				super.clicked(event, x, y);
        				topWordGroup.clear();
        				game.back_buttom_transparent.toBack();
        			}
        			
				});
        		
        		//设置初始化的位置
        		game.user_agreement_word.setPosition(0, 0-game.user_agreement_word.getHeight()+576);
        				
        		topWordGroup.addListener(new ClickListener(){
        			@Override
        			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        				offsetY = event.getStageY() - topWordGroup.getY();
        				return super.touchDown(event, x, y, pointer, button);
        			}
        			@Override
        			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
        				super.touchUp(event, x, y, pointer, button);
        			}
        			@Override
        			public void touchDragged(InputEvent event, float x, float y,int pointer) {
    					if(event.getStageY() - offsetY<game.user_agreement_word.getHeight()-576 && event.getStageY() - offsetY>0){
    						topWordGroup.setY((int)event.getStageY() - offsetY);
    					}else if( event.getStageY() - offsetY >= game.user_agreement_word.getHeight()-576 ){
    						topWordGroup.setY(game.user_agreement_word.getHeight()-576);
    					}else if( event.getStageY() - offsetY <0){
    						topWordGroup.setY(0);
    					}
    					
    					super.touchDragged(event, x, y, pointer);
        			}
        		});
        		
        		
        	}
        }
	}
	/**
	 * Adds both particle actors and starts their rise-and-burst loops; playStar creates the burst
	 * at each top point.
	 */
	private void flower() {
		game.stage.addActor(game.particle);
		game.stage.addActor(game.particle2);

		// The right emitter at x = 912 and the left one at x = 100 both start 50 units below the
		// screen.
		game.particle.setPosition(1024-112,-50);
		game.particle2.setPosition(100,-50);

		// Each cycle is a 1 s rise from y=-50 to 400, a burst, a reset and a 4 s wait, so there is
		// one burst every 5 s. Only this emitter plays the sound. The loops of an earlier show() are
		// dropped first so each emitter runs one.
		game.particle.clearActions();
		game.particle.addAction(forever(sequence(moveTo(1024-112,400, 1f),run(new Runnable() {
			@Override
			public void run() {
				playStar(1024-112,400);
				game.particle.setPosition(1024-112,-50);
				game.framework.play();
			}
		}),delay(4f))));
		
		
		game.particle2.clearActions();
		game.particle2.addAction(forever(sequence(moveTo(100,400, 1f),run(new Runnable() {
			@Override
			public void run() {
				playStar(100,400);
				game.particle2.setPosition(100,-50);
				
			}
		}),delay(4f))));
		
	}
	
	/**
	 * Each call spawns 40 pooled star images at (x, y). Each one spends a random 0.5–1 s moving by
	 * random offsets from MyUtil.RandomInt(-200, 200), rotating by the x offset in degrees and
	 * shrinking to 0. For example, tx = 150 and t = 0.8 gives 150 units right and 150° of rotation
	 * in 0.8 s.
	 */
	private void playStar(float x, float y) {
		
		for (int i = 0; i < 40; i++) {
			
			final Image star = game.poolxingxing.obtain();
			// Scale is reset because a star returns to the pool at scale 0.
			star.setScale(1);
			// Subtracting the origin puts the star's origin, not its corner, on the burst point.
			star.setPosition(x - star.getOriginX(),y - star.getOriginY());
			float t = MyUtil.RandomFloat(0.5f, 1f);
			int tx = MyUtil.RandomInt(-200,200);
			int ty = MyUtil.RandomInt(-200,200);
			MoveByAction moveByAction = Actions.moveBy(tx,ty,t);
			ScaleToAction scaleToAction = Actions.scaleTo(0, 0,t);
			RotateByAction rotateByAction =  Actions.rotateBy(tx,t);
			RunnableAction r = Actions.run(new Runnable() {
				@Override
				public void run() {
					// The star is removed from the stage before it goes back to the pool, so a
					// reused star is never still on the stage.
					star.remove();
					game.poolxingxing.free(star);
				}
			});
			star.addAction(sequence(parallel(rotateByAction,moveByAction,scaleToAction),r));
			game.stage.addActor(star);
		}
	}
	@Override
	public void hide() {
		// Disposes the batch made in show(); show() creates a new one, so render() may run only
		// after the next show().
		batch.dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

	
	
}
