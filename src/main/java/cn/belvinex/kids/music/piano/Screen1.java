/*
 * A guided piano level for a libGDX game: the player either taps the highlighted key for each note
 * of a song, or lets the screen play the song itself. show() builds a fresh stage, and
 * createSubject() parses the current level's note string into xiaomaoleList, then lays out the
 * keyboard, markers, song picker, controls and victory overlay and wires their listeners. A key
 * press goes through its listener to clickSongHandle, which checks the key against the note at
 * songindex, moves the hint marker, and calls shenliPop at the end of the song. Autoplay in
 * playSong runs a chain of timed actions on game.bg that call those same key listeners, and
 * clearing bg's actions cancels it. Actors, sounds, pools and the level index whatguan all live on
 * the shared game object, so show() must run before createSubject() and the other methods.
 */
package cn.belvinex.kids.music.piano;

import cn.belvinex.kids.music.MyUtil;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

/**
 * Screen whose whole layout is rebuilt by createSubject each time a level starts. Nearly every
 * actor it arranges belongs to the shared game object and survives between levels, so each one has
 * its listeners and actions cleared before new ones are attached; otherwise handlers from earlier
 * levels would pile up and fire together.
 */
public class Screen1 implements Screen {
	/**
	 * Created in show and disposed in hide, so it exists only while this screen is showing.
	 */
	public SpriteBatch batch;
	/**
	 * Supplies the actors, lists, sounds, star pool and the level index whatguan, which this
	 * screen reads and the next button advances.
	 */
	PianoStage game;
	float offsetX = 0, offsetY = 0;
	private static final float HALF = 0.5f;

	/**
	 * Only stores the game. No stage or batch exists until show runs, so createSubject, beginSong
	 * and the listeners cannot be used before then.
	 */
	public Screen1(PianoStage game) {
		super();
		this.game = game;
	}

	/**
	 * Rebuilt in show with a stretched 1024 by 576 viewport, so every coordinate in this class is
	 * in that virtual space whatever the window size.
	 */
	Stage stage;
	/**
	 * Left edge of the keyboard. Key positions, marker positions and the drag hit test all add
	 * multiples of 77, the key width used throughout, to this value, so changing it moves the keys
	 * and their hit areas together.
	 */
	float whitefirstx = 0;
	/**
	 * Horizontal offset of a key's star burst within the key: key n bursts at x = 30 + 77 * n, so
	 * key 2 bursts at 184 and key 13 at 1031.
	 */
	float playwhitefirstx = 30;
	/**
	 * Height of the star burst for key presses: 205 - 35 gives 170.
	 */
	float playwhitey = (205 - 35);
	/**
	 * Holds background, markers, keys and decoration. It is placed at the origin, so the
	 * coordinates its drag listener receives match stage coordinates and can be compared directly
	 * with key positions.
	 */
	Group group = new Group();
	/**
	 * Level-complete overlay with the again and next buttons and three stars. It waits behind
	 * other actors until shenliPop slides it into view.
	 */
	Group shenliGroup = new Group();
	/**
	 * Pieces of the current note string after splitting on "-", before they are converted to
	 * integers.
	 */
	String[] xiaomaoleArray;
	/**
	 * Renders one frame. Because the input processor is set again on every frame, input returns to
	 * this stage whenever this screen renders, even if something else took it over.
	 */
	@Override
	public void render(float delta) {
	
		Gdx.input.setInputProcessor(stage);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();
		// Actions only advance here, so autoplay steps, overlay slides, button pulses and star
		// bursts all progress only while this screen renders.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		batch.end();
		batch.getProjectionMatrix()
				.setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.begin();
		batch.end();

	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {
	}

	@Override
	public void show() {
		System.out.println("show");
		batch = new SpriteBatch();
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
		stage = new Stage(viewport);
		// Reset to page 0 because createSubject lays out the picker with tiles 0 to 7, the first
		// page; a leftover value of 1 would make the next arrow click show the wrong page.
		whatScreenNumberSelectMusic = 0;
		createSubject(game.whatguan);
	}

	/**
	 * Note string of the level being played. If createSubject receives a level outside 0 to 11, no
	 * branch matches and this keeps the previous level's string.
	 */
	String xiaomaole = "";
	/**
	 * One note string per level, with numbers separated by "-". Note n is played on key n + 1 and
	 * hinted by zlist marker n - 1, so a 0 would index zlist at -1. The number of autoplay steps
	 * for each level is written out in playSong, so changing a string's length means changing that
	 * level's step list as well.
	 */
	String xiaomaole2 = "1-1-3-3-5-5-5-5-6-6-6-8-5-4-4-6-6-3-3-3-3-2-2-2-2-5-5-1-1-1-3-5-5-5-5-6-6-6-8-5-4-4-4-6-3-3-3-3-3-2-2-2-3-1";
	String xiaoxingxing = "1-1-5-5-6-6-5-4-4-3-3-2-2-1-5-5-4-4-3-3-2-5-5-4-4-3-3-2-1-1-5-5-6-6-5-4-4-3-3-2-2-1";
	String yifengqian = "5-8-6-8-5-3-5-2-3-5-3-5-6-8-5-6-5-3-5-1-3-2-3-2-1-2-3-6-5-3-5-6-5-8-6-5-3-5-2-5-2-3-2";
	String zhaopengyou = "5-6-5-6-5-6-5-5-8-7-6-5-3-5-5-3-4-5-5-3-5-5-3-4-5-5-3-1-4-3-2-1-2-1";
	String liangzilaohu = "1-2-3-1-1-2-3-1-3-4-5-3-4-5-5-6-5-4-3-1-5-6-5-4-3-1-1-5-1-1-5-1";
	String haowowo = "3-3-3-1-5-3-6-6-6-3-5-6-6-8-8-5-6-5-3-2-5-3-2-1-6-6-8-8-5-6-5-3-2-5-3-2-1-3-3-3-1-5-3-6-6-6-3-5-6-6-8-8-5-6-5-3-2-5-3-2-1-6-6-8-8-5-6-5-3-2-5-3-2-1";
	String xiaomaomi = "3-2-1-2-3-3-3-2-2-2-3-5-5-3-2-1-2-3-3-3-3-2-2-3-2-1-3-2-1-2-3-3-3-2-2-2-3-5-5-3-2-1-2-3-3-3-3-2-2-3-2-1";
	String xiaojingyu = "5-8-6-5-3-2-5-8-6-5-3-2-2-3-5-5-5-1-2-5-3-2-5-8-6-5-3-2-5-8-6-5-3-2-2-3-5-5-6-1-3-2-1-2-1";
	String woyaoshangyaoeryuan = "5-5-3-3-5-6-5-3-5-6-6-5-3-5-6-5-6-3-2-5-3-2-1-5-5-3-3-5-6-5-3-5-6-6-5-3-5-6-5-6-3-2-5-3-2-1";
	String xiaohuagou = "3-3-2-3-1-3-2-3-6-5-6-6-5-3-2-5-5-3-2-1-3-3-2-3-1-3-2-3-6-5-6-6-5-3-2-5-5-3-2-1";
	String diushoujian = "5-3-5-3-5-3-2-3-5-5-5-3-6-5-3-5-3-2-1-2-3-5-3-2-1-2-3-6-5-6-5-2-3-5-6-5-6-5-2-3-1";
	String budaoweng = "5-6-5-3-2-3-5-3-2-1-3-5-1-3-2-5-6-5-3-2-3-5-3-2-1-2-1-2-3-1-5-6-5-3-2-3-5-3-2-1-3-5-1-3-2-5-6-5-3-2-3-5-3-2-1-2-1-2-3-1";
	
	
	
	/**
	 * Rebuilds the screen for level guan: the stage is emptied, the note list is parsed, then the
	 * overlay, picker, controls and keyboard are re-added and every listener is attached again. It
	 * ends with beginSong, which shows the hint for the first note. The next button also calls it,
	 * after advancing whatguan.
	 */
	public void createSubject(int guan){
		// Removes every actor from the stage. Everything this screen needs is added again below.
		stage.clear();
		// Dropping bg's actions stops an autoplay run from the previous level. Its steps read
		// xiaomaoleList when they run, so if they kept running against the new list they would
		// press the wrong keys or index past its end.
		game.bg.clear();
		// Maps the level index to its note string. Levels 0 to 11 each have one branch.
		if(guan==0){
			xiaomaole = xiaoxingxing;
		}else if(guan==1){
			xiaomaole = xiaomaole2;
		}else if(guan==2){
			xiaomaole = yifengqian;
		}else if(guan==3){
			xiaomaole = zhaopengyou;
		}else if(guan==4){
			xiaomaole = liangzilaohu;
		}else if(guan==5){
			xiaomaole = haowowo;
		}else if(guan==6){
			xiaomaole = xiaomaomi;
		}else if(guan==7){
			xiaomaole = xiaojingyu;
		}else if(guan==8){
			xiaomaole = woyaoshangyaoeryuan;
		}else if(guan==9){
			xiaomaole = xiaohuagou;
		}else if(guan==10){
			xiaomaole = diushoujian;
		}else if(guan==11){
			xiaomaole = budaoweng;
		}
		// Group.clear removes the group's children, actions and listeners, so the keyboard is
		// rebuilt from nothing below.
		group.clear();
		// For example, "1-1-5" splits into "1", "1" and "5", which become the integers 1, 1 and 5.
		// A piece that is not a whole number makes Integer.valueOf throw.
		xiaomaoleArray = xiaomaole.split("-");
		// Emptied first; otherwise the new level's notes would be appended after the previous
		// level's notes.
		xiaomaoleList.clear();
		System.out.println("xiaomaolelist.size=>" + xiaomaoleArray.length);
		for (int i = 0; i < xiaomaoleArray.length; i++) {
			System.out.print(xiaomaoleArray[i] + " ");
			xiaomaoleList.add(Integer.valueOf(xiaomaoleArray[i]));
		}
		// Added to the stage before the picker and the keyboard group, so it stays behind them
		// until shenliPop brings it to the front.
		stage.addActor(shenliGroup);
		shenliGroup.addActor(game.bantouming);
		shenliGroup.addActor(game.shengli_light2);
		shenliGroup.addActor(game.shengli_light);
		shenliGroup.addActor(game.shengli_again_01);
		shenliGroup.addActor(game.shengli_next_01);
		shenliGroup.addActor(game.shengli_star_01);
		shenliGroup.addActor(game.shengli_star_02);
		shenliGroup.addActor(game.shengli_star_03);
		// Positions are relative to the overlay group. The stars are parked at y = -100, below the
		// visible area, until shenliPop places them.
		game.bantouming.setPosition(0, 0);
		game.shengli_light2.setPosition(188, 0);
		game.shengli_light.setPosition(188, 0);
		game.shengli_again_01.setPosition(360, 43);
		game.shengli_next_01.setPosition(526, 43);
		game.shengli_star_01.setPosition(0, -100);
		game.shengli_star_02.setPosition(0, -100);
		game.shengli_star_03.setPosition(0, -100);
		// The picker group is reused across calls. It is added here and sent to the back further
		// down.
		stage.addActor(xuanzegequGroup);
		// Emptied first, so tiles 8 to 11 left from the second page of an earlier showing don't
		// sit over the first page.
		xuanzegequGroup.clearChildren();
		xuanzegequGroup.addActor(game.xuanzegequ_bottom);
		xuanzegequGroup.addActor(game.left);
		xuanzegequGroup.addActor(game.right);
		// First page: tiles 0 to 7 in a 4 by 2 grid, with x = i % 4 * 150 + 220 and y = 165 - i /
		// 4 * 150. Tile 5, for example, lands at (370, 15).
		for (int i = 0; i < 8; i++) {
			xuanzegequGroup.addActor(game.xuanzegequ_bottomList.get(i));
			game.xuanzegequ_bottomList.get(i).setPosition(i % 4 * 150 + 220, 165 - i / 4 * 150);
		}
		// Clearing first matters with two pages. If an earlier listener were still attached, one
		// click would run both: the page would go 0 to 1 and straight back to 0, and nothing would
		// appear to change.
		game.left.clear();
		// Moves the page forward and wraps 2 back to 0, so with two pages every click toggles.
		game.left.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				whatScreenNumberSelectMusic++;
				if (whatScreenNumberSelectMusic >= 2)
					whatScreenNumberSelectMusic = 0;
				// Page 1 hides tiles 0 to 7 and places tiles 8 to 11 in the first-row slots. Tile
				// 9, for example, uses index 1 and lands at (370, 165).
				if (whatScreenNumberSelectMusic == 1) {
					for (int i = 0; i < 8; i++)
						xuanzegequGroup.removeActor(game.xuanzegequ_bottomList.get(i));
					for (int i = 8; i < 12; i++) {
						xuanzegequGroup.addActor(game.xuanzegequ_bottomList.get(i));
						game.xuanzegequ_bottomList.get(i).setPosition((i - 8) % 4 * 150 + 220, 165 - (i - 8) / 4 * 150);
					}
				} else if (whatScreenNumberSelectMusic == 0) {
					for (int i = 0; i < 8; i++) {
						xuanzegequGroup.addActor(game.xuanzegequ_bottomList.get(i));
						game.xuanzegequ_bottomList.get(i).setPosition(i % 4 * 150 + 220, 165 - i / 4 * 150);
					}
					for (int i = 8; i < 12; i++) {
						xuanzegequGroup.removeActor(game.xuanzegequ_bottomList.get(i));
					}
				}
			}
		});
		game.right.clear();
		// Moves the page backward and wraps -1 to 1. With two pages this toggles exactly as the
		// left arrow does.
		game.right.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				whatScreenNumberSelectMusic--;
				if (whatScreenNumberSelectMusic <= -1)
					whatScreenNumberSelectMusic = 1;
				if (whatScreenNumberSelectMusic == 1) {
					for (int i = 0; i < 8; i++)
						xuanzegequGroup.removeActor(game.xuanzegequ_bottomList.get(i));
					for (int i = 8; i < 12; i++) {
						xuanzegequGroup.addActor(game.xuanzegequ_bottomList.get(i));
						game.xuanzegequ_bottomList.get(i).setPosition((i - 8) % 4 * 150 + 220, 165 - (i - 8) / 4 * 150);
					}
				} else if (whatScreenNumberSelectMusic == 0) {
					for (int i = 0; i < 8; i++) {
						xuanzegequGroup.addActor(game.xuanzegequ_bottomList.get(i));
						game.xuanzegequ_bottomList.get(i).setPosition(i % 4 * 150 + 220, 165 - i / 4 * 150);
					}
					for (int i = 8; i < 12; i++) {
						xuanzegequGroup.removeActor(game.xuanzegequ_bottomList.get(i));
					}
				}
			}
		});
		// The picker sits at the origin and is sent behind the other stage actors, so it stays out
		// of sight until the choice button brings it to the front.
		xuanzegequGroup.setPosition(0, 0);
		xuanzegequGroup.toBack();
		game.muqing_button_choice.clear();
		// Either branch brings the picker to the front and resets the free button. When the choice
		// button is already pressed, it also stops any autoplay by clearing bg's actions.
		game.muqing_button_choice.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				if (game.muqing_button_choice.ispress) {
					xuanzegequGroup.toFront();
					game.bg.clear();
					game.muqing_button_free.setDefault();
				} else {
					game.muqing_button_choice.setPress();
					game.muqing_button_free.setDefault();
					xuanzegequGroup.toFront();
				}
			}
		});
		game.muqing_button_pause.clear();
		game.muqing_button_pause.setDefault();
		// Play and stop toggle for autoplay. The button's own pressed state decides which branch
		// runs.
		game.muqing_button_pause.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				// Second press: rewinds the hint to the first note, cancels the autoplay chain on
				// bg, and returns the button to its default state.
				if (game.muqing_button_pause.ispress) {
					beginSong();
					game.bg.clear();
					game.muqing_button_pause.setDefault();
				} else {
					// First press: rewinds to note 0, drops any earlier chain, then starts
					// autoplay. The rewind must come first, because step k of the chain presses
					// the key for note k and clickSongHandle only accepts it when songindex is
					// also k.
					game.muqing_button_pause.setPress();
					beginSong();
					// 伴奏
					game.bg.clear();
					playSong();
				}
			}
		});
		// Added after the overlay and the picker, so the keyboard draws above them until either is
		// brought to the front.
		stage.addActor(group);
		group.addActor(game.bg);
		// Level decoration chosen from muqing_patternlist by the current level index.
		group.addActor(game.muqing_patternlist.get(game.whatguan));
		game.muqing_patternlist.get(game.whatguan).setPosition(730, 430);
		group.addActor(game.play_05);
		group.addActor(game.blackbg);
		// These buttons go directly on the stage, not in the keyboard group, and are added after
		// it, so they draw above the keys.
		stage.addActor(game.muqing_button_pause);
		stage.addActor(game.muqing_button_music);
		stage.addActor(game.muqing_button_return);
		group.setPosition(0, 0);
		// Placed at y = 400 with x = 157 + 77 * i when whitefirstx is 0.
		for (int i = 0; i < game.clist.size(); i++) {
			group.addActor(game.clist.get(i));
			game.clist.get(i).setPosition(whitefirstx + 3 + 154 + i * 77, 400);
		}
		// Hint markers are placed at x = 156 + 77 * i and y = 180, so marker i sits over key i + 2
		// (which spans 154 + 77 * i to 231 + 77 * i). This matches clickSongHandle, where note n
		// uses marker n - 1 and key n + 1. They are stacked behind the group's other children
		// until beginSong or clickSongHandle brings the current one forward.
		for (int i = 0; i < game.zlist.size(); i++) {
			group.addActor(game.zlist.get(i));
			game.zlist.get(i).setPosition(whitefirstx + 2 + 154 + i * 77, 200 - 20);
			game.zlist.get(i).toBack();
		}
		group.addActor(game.piano_decorate);
		game.piano_decorate.setPosition(0, 427);
		// Positions follow x = -32 + 77 * k, where k counts the added 77s: 0, 1, 3, 4, 6, 7, 8,
		// 10, 11 and 13. No item sits at k = 2, 5, 9 or 12. All are at y = 130 and get added to
		// the group further down.
		game.while3List.get(0).setPosition(-32, 130);
		game.while3List.get(1).setPosition(whitefirstx + -32 + 77, 130);
		game.while3List.get(2).setPosition(whitefirstx + -32 + 77 + 77 + 77, 130);
		game.while3List.get(3).setPosition(whitefirstx + -32 + 77 + 77 + 77 + 77, 130);
		game.while3List.get(4).setPosition(whitefirstx + -32 + 77 + 77 + 77 + 77 + 77 + 77, 130);
		game.while3List.get(5).setPosition(whitefirstx + -32 + 77 + 77 + 77 + 77 + 77 + 77 + 77, 130);
		game.while3List.get(6).setPosition(whitefirstx + -32 + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77, 130);
		game.while3List.get(7).setPosition(whitefirstx + -32 + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77, 130);
		game.while3List.get(8).setPosition(
				whitefirstx + -32 + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77, 130);
		game.while3List.get(9).setPosition(
				whitefirstx + -32 + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77, 130);
		stage.addActor(game.muqing_button_choice);
		stage.addActor(game.muqing_button_free);
		// Keys are placed side by side at x = 77 * i and y = 0. Clearing them first leaves the
		// listener added below as each key's first listener. The drag handler and autoplay call
		// getListeners().first() and rely on that, and a listener left over from an earlier level
		// would also fire on a tap, playing the note twice.
		for (int i = 0; i < game.whileactorlist.size(); i++) {
			group.addActor(game.whileactorlist.get(i));
			game.whileactorlist.get(i).setPosition(whitefirstx + i * 77, 0);
			game.whileactorlist.get(i).clear();
		}
		// clear() here removes only actions and listeners, so the positions set above stay in
		// place.
		for (int i = 0; i < game.while3List.size(); i++) {
			group.addActor(game.while3List.get(i));
			game.while3List.get(i).clear();
		}
		// Both are drawn at half scale. Their y values use integer division, so 244 / 2 gives 122
		// and 385 / 2 gives 192, not 192.5.
		stage.addActor(game.tuzi);
		game.tuzi.setScale(HALF);
		game.play_05.setScale(HALF);
		game.tuzi.setPosition(724, 244 / 2);
		game.play_05.setPosition(824, 385 / 2);
		// Key 0. Every key listener follows the same pattern: mark the key pressed, burst stars at
		// 30 + 77 * n, play sound n, then let clickSongHandle judge the press. Returning
		// ClickListener's own result keeps the touch tracked, so the later touchUp reaches this
		// listener.
		game.whileactorlist.get(0).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 0);
				game.whileactorlist.get(0).setPress();
				playStar(playwhitefirstx + whitefirstx + 0, playwhitey);
				game.soundlist.get(0).play();
				clickSongHandle(0);
				return super.touchDown(event, x, y, pointer, button);
			}

			// Logs the release and defers to ClickListener.
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 0);

				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(1).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 1);
				game.whileactorlist.get(1).setPress();
				playStar(playwhitefirstx + whitefirstx + 77, playwhitey);
				game.soundlist.get(1).play();
				clickSongHandle(1);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 1);

				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(2).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 2);
				game.whileactorlist.get(2).setPress();
				playStar(playwhitefirstx + whitefirstx + 154, playwhitey);
				game.soundlist.get(2).play();
				clickSongHandle(2);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 2);

				super.touchUp(event, x, y, pointer, button);
			}
		});
		// Key 3: the three 77s add 231, so its burst starts at x = 261.
		game.whileactorlist.get(3).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 3);
				game.whileactorlist.get(3).setPress();
				playStar(playwhitefirstx + whitefirstx + 77 + 77 + 77, playwhitey);
				game.soundlist.get(3).play();
				clickSongHandle(3);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 3);

				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(4).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 4);
				game.whileactorlist.get(4).setPress();
				playStar(playwhitefirstx + whitefirstx + 77 + 77 + 77 + 77, playwhitey);
				game.soundlist.get(4).play();
				clickSongHandle(4);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 4);

				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(5).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 5);
				game.whileactorlist.get(5).setPress();
				playStar(playwhitefirstx + whitefirstx + 77 + 77 + 77 + 77 + 77, playwhitey);
				game.soundlist.get(5).play();
				clickSongHandle(5);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 5);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(6).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 6);
				game.whileactorlist.get(6).setPress();
				playStar(playwhitefirstx + whitefirstx + 77 + 77 + 77 + 77 + 77 + 77, playwhitey);
				game.soundlist.get(6).play();
				clickSongHandle(6);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 6);

				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(7).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 7);
				game.whileactorlist.get(7).setPress();
				playStar(playwhitefirstx + whitefirstx + 77 + 77 + 77 + 77 + 77 + 77 + 77, playwhitey);
				game.soundlist.get(7).play();
				clickSongHandle(7);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 7);

				super.touchUp(event, x, y, pointer, button);
			}
		});
		// Key 8 bursts at 30 + 8 * 77 = 646.
		game.whileactorlist.get(8).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 8);
				game.whileactorlist.get(8).setPress();
				playStar(playwhitefirstx + whitefirstx + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77, playwhitey);
				game.soundlist.get(8).play();
				clickSongHandle(8);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 8);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(9).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 9);
				game.whileactorlist.get(9).setPress();
				playStar(playwhitefirstx + whitefirstx + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77, playwhitey);
				game.soundlist.get(9).play();
				clickSongHandle(9);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 9);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(10).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + (10));
				game.whileactorlist.get(10).setPress();
				playStar(playwhitefirstx + whitefirstx + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77, playwhitey);
				game.soundlist.get(10).play();
				clickSongHandle(10);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + (10));

				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(11).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + (11));
				game.whileactorlist.get(11).setPress();
				playStar(playwhitefirstx + whitefirstx + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77,
						playwhitey);
				game.soundlist.get(11).play();
				clickSongHandle(11);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + (11));
				super.touchUp(event, x, y, pointer, button);
			}
		});
		// Keys 12 and 13 follow the same pattern as keys 0 to 11, with sounds 12 and 13.
		game.whileactorlist.get(12).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 12);
				game.whileactorlist.get(12).setPress();
				playStar(playwhitefirstx + whitefirstx + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77,
						playwhitey);
				game.soundlist.get(12).play();
				clickSongHandle(12);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 12);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(13).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 13);
				game.whileactorlist.get(13).setPress();
				playStar(playwhitefirstx + whitefirstx + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77 + 77,
						playwhitey);
				game.soundlist.get(13).play();
				clickSongHandle(13);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 13);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		// A single listener on the whole keyboard group lets a finger slide from key to key and
		// play each key it enters.
		group.clearListeners();
		group.addListener(new ClickListener() {
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				System.out.println("group");
				for (int i = 0; i < game.whileactorlist.size(); i++) {
					// Key i covers the open range from 77 * i to 77 * (i + 1), so an x exactly on
					// a boundary matches no key.
					if ((x > whitefirstx + i * 77) && (x < whitefirstx + (i + 1) * 77)) {
						// Dead zone of 10 at the left edge of each key. At x = 160, which is 6
						// past key 2's edge at 154, nothing happens; at x = 200, which is 46 past
						// it, key 2 plays.
						if (Math.abs(x - (whitefirstx + i * 77)) < 10)
							continue;
						// If the key under the finger is already marked pressed, the handler ends,
						// so repeated drag events over the same key do not replay it.
						if (game.whileactorlist.get(i).ispress) {
							return;
						} else {
							// Entering a new key runs that key's own touchDown (note, stars and
							// clickSongHandle) as if it were tapped. It then sends touchUp to the
							// keys after it up to key 11 and to every key before it.
							ClickListener clickListener = (ClickListener) game.whileactorlist.get(i).getListeners()
									.first();
							clickListener.touchDown(event, x, y, pointer, pointer);
							for (int j = i + 1; j <= 11; j++) {
								ClickListener clickListener2 = (ClickListener) game.whileactorlist.get(j)
										.getListeners().first();
								clickListener2.touchUp(event, x, y, pointer, pointer);
							}
							for (int j = i; ((j - 1) >= 0);) {
								ClickListener clickListener3 = (ClickListener) game.whileactorlist.get(j - 1)
										.getListeners().first();
								clickListener3.touchUp(event, x, y, pointer, pointer);
								j--;
							}
						}
					}
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// On release, only the first key under the finger is released, and only when y is
				// below 250. The base class is then told about the release.
				for (int i = 0; i < game.whileactorlist.size(); i++) {
					if ((x > whitefirstx + i * 77) && (x < whitefirstx + (i + 1) * 77) && (y < 250)) {
						ClickListener clickListener = (ClickListener) game.whileactorlist.get(i).getListeners().first();
						clickListener.touchUp(event, x, y, pointer, pointer);
						break;
					}
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
		// Cleared before use so repeated levels don't stack pulses or click handlers. The button
		// then pulses forever, growing to 1.1 over 0.5 s and shrinking back over 0.5 s.
		game.shengli_again_01.clear();
		game.shengli_again_01.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f),
				Actions.scaleTo(1, 1, HALF))));
		game.shengli_again_01.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				System.out.println("dfdfdfdfd");
				game.shengli_star_01.clear();
				game.shengli_star_02.clear();
				game.shengli_star_03.clear();
				game.bg.clear();
				shenliGroup.addAction(Actions.sequence(Actions.moveTo(2048, 0, 0.5f), Actions.run(new Runnable() {
					@Override
					public void run() {
						songindex = 0;
						beginSong();
						shenliGroup.toBack();
					}
				})));
			}
		});
		game.shengli_next_01.clear();
		game.shengli_next_01.addAction(Actions
				.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1, 1, HALF))));
		// Same slide-out as the again button. Afterwards it advances the level, wrapping 11 back
		// to 0, and rebuilds the whole screen through createSubject.
		game.shengli_next_01.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				System.out.println("dfdfdfdfd");
				game.shengli_star_01.clear();
				game.shengli_star_02.clear();
				game.shengli_star_03.clear();
				game.bg.clear();
				shenliGroup.addAction(Actions.sequence(Actions.moveTo(2048, 0, 0.5f), Actions.run(new Runnable() {
					@Override
					public void run() {
						game.whatguan++;
						if (game.whatguan >= 12)
							game.whatguan = 0;
						songindex = 0;
						createSubject(game.whatguan);
					}
				})));
			}
		});
		// Called last, once the markers exist, so the hint for the first note shows as soon as the
		// level appears.
		beginSong();
	}

	/**
	 * Shows the level-complete overlay. The three stars are reset to scale 0 at fixed spots, the
	 * overlay jumps to x = -1024 and slides into place over 0.5 s, and then the stars grow in
	 * turn.
	 */
	public void shenliPop() {
		game.shengli_star_01.clear();
		game.shengli_star_02.clear();
		game.shengli_star_03.clear();
		game.shengli_star_01.setPosition(344, 384);
		game.shengli_star_02.setPosition(461, 420);
		game.shengli_star_03.setPosition(571, 384);
		game.shengli_star_01.setScale(0);
		game.shengli_star_02.setScale(0);
		game.shengli_star_03.setScale(0);
		game.shengli_star_03.clear();
		shenliGroup.setPosition(-1024, 0);
		// Drops any slide still queued on the overlay, such as a slide-out from the again or next
		// button, so it cannot fight the slide-in added below.
		shenliGroup.clearActions();
		shenliGroup.toFront();
		shenliGroup.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.5f), Actions.run(new Runnable() {
			@Override
			public void run() {
				// Star 1 grows at once. Star 2 first holds at scale 0 for 0.5 s (a scaleTo from 0
				// to 0 acts as a pause), and star 3 holds for 1 s. Each then grows to full size
				// over 0.5 s and pulses forever, so they reach full size 0.5, 1.0 and 1.5 s after
				// the overlay lands.
				game.shengli_star_01.addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 0.5f), Actions
						.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1, 1, HALF)))));
				game.shengli_star_02.addAction(Actions.sequence(Actions.scaleTo(0, 0, 0.5f), Actions.scaleTo(1f, 1f,
						0.5f), Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1, 1,
						HALF)))));
				game.shengli_star_03.addAction(Actions.sequence(Actions.scaleTo(0, 0, 1f), Actions.scaleTo(1f, 1f,
						0.5f), Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1, 1,
						HALF)))));
			}
		})));
	}

	/**
	 * Picker page, 0 or 1. It is shared by the two arrow listeners and reset by show.
	 */
	int whatScreenNumberSelectMusic = 0;
	/**
	 * Notes of the current level as integers. songindex points into this list, and createSubject
	 * refills it for each level.
	 */
	ArrayList<Integer> xiaomaoleList = new ArrayList<Integer>();
	/**
	 * Song picker group. It is reused across levels, and createSubject empties and refills it each
	 * time.
	 */
	Group xuanzegequGroup = new Group();
	int kkk = 0;

	public void hide() {
		// show() makes a new batch and stage each time, so those of this showing are freed here.
		batch.dispose();
		stage.dispose();
	}

	@Override
	public void dispose() {
	}

	/**
	 * Index in xiaomaoleList of the note the player must play next. clickSongHandle wraps it back
	 * to 0 after the last note, so it stays between 0 and the list size minus 1.
	 */
	int songindex = 0;

	/**
	 * Rewinds to the first note, sends every marker to the back, brings the first note's marker
	 * forward and moves game.game.plist.get(0) next to it. For a first note of 5, zlist.get(4)
	 * sits at (464, 180), so the target becomes (game.fx * 499, game.fy * 460). The note list must
	 * hold at least one note.
	 */
	private void beginSong() {
		songindex = 0;
		if (songindex > xiaomaoleList.size()) {
			songindex = 0;
		}
		// Every marker goes behind its siblings first, so only the marker for the current note is
		// brought in front.
		for (int i = 0; i < game.zlist.size(); i++) {
			game.zlist.get(i).toBack();
		}
		System.out.println("size=>" + game.zlist.size());
		game.zlist.get(xiaomaoleList.get(songindex) - 1).toFront();
		game.game.plist.get(0).setPosition(game.fx * (game.zlist.get(xiaomaoleList.get(songindex) - 1).getX() + 35),
				game.fy * (game.zlist.get(xiaomaoleList.get(songindex) - 1).getY() + 280));
	}

	/**
	 * Accepts key i only when it equals the expected note plus 1; any other key still plays its
	 * sound and stars but leaves the hint where it is. For a song starting 1, 1, 5, the player
	 * presses key 2 twice and then key 6.
	 */
	private void clickSongHandle(int i) {
		if (i == xiaomaoleList.get(songindex) + 1) {
			game.zlist.get(xiaomaoleList.get(songindex) - 1).toBack();
			songindex++;
			System.out.println("songindex" + songindex + " size=" + xiaomaoleList.size());
			// After the last note, it plays wrList.get(1), bursts stars over every marker at x =
			// 189 + 77 * j and y = 432, pops the overlay, and wraps songindex so the hint returns
			// to the first note.
			if (songindex >= xiaomaoleList.size()) {
				game.wrList.get(1).play();
				for (int j = 0; j < game.zlist.size(); j++) {
					playStar(whitefirstx + 35 + 154 + j * 77, 432);
				}
				shenliPop();
				songindex = 0;
			}
			// Runs after both advancing and wrapping, so the marker and the plist target always
			// move to the note now expected.
			game.zlist.get(xiaomaoleList.get(songindex) - 1).toFront();
			game.game.plist.get(0).setPosition(
					game.fx * (game.zlist.get(xiaomaoleList.get(songindex) - 1).getX() + 35),
					game.fy * (game.zlist.get(xiaomaoleList.get(songindex) - 1).getY() + 280));
		}
	}

	/**
	 * Autoplay: builds one step for each note index from 0 to 73. Each step waits 0.5 s, then
	 * presses the key for that note through its listener. The steps run as actions on game.bg, so
	 * clearing bg's actions cancels the song part-way through.
	 */
	private void playSong() {
		// The scaleTo over HALF takes 0.5 s and serves as the step's duration. The note is looked
		// up when the step runs, not when it is built, so building all 74 steps for a shorter song
		// does not fail; only as many steps as the level has notes are queued below.
		SequenceAction a0 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(0) + 1)
						.getListeners().first();
				// Calls the key listener directly with a blank event, so an autoplayed note takes
				// the same path as a tap: sound, stars and clickSongHandle. That advances the hint
				// and, on the last note, triggers shenliPop.
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a1 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(1) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a2 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(2) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a3 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(3) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a4 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(4) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a5 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(5) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a6 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(6) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a7 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(7) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a8 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(8) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a9 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(9) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction b0 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(10) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction b1 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(11) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction c0 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(12) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction c1 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(13) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction d0 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(14) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));

		SequenceAction d1 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(15) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction e0 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(16) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction e1 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(17) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));

		SequenceAction a18 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(18) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a19 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(19) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a20 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(20) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a21 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(21) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a22 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(22) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a23 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(23) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a24 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(24) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a25 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(25) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));

		SequenceAction a26 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(26) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a27 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(27) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a28 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(28) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a29 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(29) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a30 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(30) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a31 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(31) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));

		SequenceAction a32 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(32) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a33 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(33) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a34 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(34) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a35 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(35) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a36 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(36) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a37 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(37) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));

		SequenceAction a38 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(38) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a39 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(39) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a40 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(40) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a41 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(41) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a42 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(42) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));

		SequenceAction a43 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(43) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a44 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(44) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a45 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(45) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a46 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(46) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a47 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(47) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));

		SequenceAction a48 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(48) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a49 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(49) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a50 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(50) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a51 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(51) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a52 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(52) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));

		SequenceAction a53 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(53) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a54 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(54) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a55 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(55) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a56 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(56) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a57 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(57) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a58 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(58) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a59 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(59) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));

		SequenceAction a60 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(60) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a61 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(61) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a62 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(62) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a63 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(63) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));

		SequenceAction a64 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(64) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a65 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(65) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a66 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(66) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a67 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(67) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));

		SequenceAction a68 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(68) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a69 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(69) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a70 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(70) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a71 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(71) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a72 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(72) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));
		SequenceAction a73 = Actions.sequence(Actions.scaleTo(1, 1, HALF), Actions.run(new Runnable() {
			@Override
			public void run() {
				ClickListener clickListener = (ClickListener) game.whileactorlist.get(xiaomaoleList.get(73) + 1)
						.getListeners().first();
				clickListener.touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		}));

		// Removes any chain already on bg, so two autoplay runs never interleave.
		game.bg.clear();
		// Final step of every chain: puts the pause button back in its default state once the song
		// has played through.
		RunnableAction action = Actions.run(new Runnable() {
			@Override
			public void run() {
				game.muqing_button_pause.setDefault();
			}
		});
		// The step count in each branch has to equal that level's note count. Level 0 queues 42
		// steps for its 42 notes, which takes 21 s, and level 1 queues 54 steps in 27 s. Level 5
		// uses all 74 steps. A level outside 0 to 11 queues nothing.
		if (game.whatguan == 1) {
			game.bg.addAction(Actions.sequence(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, b0, b1, c0, c1, d0, d1, e0, e1,
					a18, a19, a20, a21, a22, a23, a24, a25, a26, a27, a28, a29, a30, a31, a32, a33, a34, a35, a36, a37,
					a38, a39, a40, a41, a42, a43, a44, a45, a46, a47, a48, a49, a50, a51, a52, a53, action));
		} else if (game.whatguan == 0) {
			game.bg.addAction(Actions.sequence(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, b0, b1, c0, c1, d0, d1, e0, e1,
					a18, a19, a20, a21, a22, a23, a24, a25, a26, a27, a28, a29, a30, a31, a32, a33, a34, a35, a36, a37,
					a38, a39, a40, a41, action));
		} else if (game.whatguan == 2) {
			game.bg.addAction(Actions.sequence(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, b0, b1, c0, c1, d0, d1, e0, e1,
					a18, a19, a20, a21, a22, a23, a24, a25, a26, a27, a28, a29, a30, a31, a32, a33, a34, a35, a36, a37,
					a38, a39, a40, a41, a42, action));
		} else if (game.whatguan == 3) {
			game.bg.addAction(Actions.sequence(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, b0, b1, c0, c1, d0, d1, e0, e1,
					a18, a19, a20, a21, a22, a23, a24, a25, a26, a27, a28, a29, a30, a31, a32, a33, action));
		} else if (game.whatguan == 4) {
			game.bg.addAction(Actions.sequence(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, b0, b1, c0, c1, d0, d1, e0, e1,
					a18, a19, a20, a21, a22, a23, a24, a25, a26, a27, a28, a29, a30, a31, action));
		} else if (game.whatguan == 5) {
			game.bg.addAction(Actions.sequence(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, b0, b1, c0, c1, d0, d1, e0, e1,
					a18, a19, a20, a21, a22, a23, a24, a25, a26, a27, a28, a29, a30, a31, a32, a33, a34, a35, a36, a37,
					a38, a39, a40, a41, a42, a43, a44, a45, a46, a47, a48, a49, a50, a51, a52, a53, a54, a55, a56, a57,
					a58, a59, a60, a61, a62, a63, a64, a65, a66, a67, a68, a69, a70, a71, a72, a73, action));
		} else if (game.whatguan == 6) {
			game.bg.addAction(Actions.sequence(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, b0, b1, c0, c1, d0, d1, e0, e1,
					a18, a19, a20, a21, a22, a23, a24, a25, a26, a27, a28, a29, a30, a31, a32, a33, a34, a35, a36, a37,
					a38, a39, a40, a41, a42, a43, a44, a45, a46, a47, a48, a49, a50, a51, action));
		} else if (game.whatguan == 7) {
			game.bg.addAction(Actions.sequence(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, b0, b1, c0, c1, d0, d1, e0, e1,
					a18, a19, a20, a21, a22, a23, a24, a25, a26, a27, a28, a29, a30, a31, a32, a33, a34, a35, a36, a37,
					a38, a39, a40, a41, a42, a43, a44, action));
		} else if (game.whatguan == 8) {
			game.bg.addAction(Actions.sequence(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, b0, b1, c0, c1, d0, d1, e0, e1,
					a18, a19, a20, a21, a22, a23, a24, a25, a26, a27, a28, a29, a30, a31, a32, a33, a34, a35, a36, a37,
					a38, a39, a40, a41, a42, a43, a44, a45, action));
		} else if (game.whatguan == 9) {
			game.bg.addAction(Actions.sequence(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, b0, b1, c0, c1, d0, d1, e0, e1,
					a18, a19, a20, a21, a22, a23, a24, a25, a26, a27, a28, a29, a30, a31, a32, a33, a34, a35, a36, a37,
					a38, a39, action));
		} else if (game.whatguan == 10) {
			game.bg.addAction(Actions.sequence(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, b0, b1, c0, c1, d0, d1, e0, e1,
					a18, a19, a20, a21, a22, a23, a24, a25, a26, a27, a28, a29, a30, a31, a32, a33, a34, a35, a36, a37,
					a38, a39, a40, action));
		} else if (game.whatguan == 11) {
			game.bg.addAction(Actions.sequence(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, b0, b1, c0, c1, d0, d1, e0, e1,
					a18, a19, a20, a21, a22, a23, a24, a25, a26, a27, a28, a29, a30, a31, a32, a33, a34, a35, a36, a37,
					a38, a39, a40, a41, a42, a43, a44, a45, a46, a47, a48, a49, a50, a51, a52, a53, a54, a55, a56, a57,
					a58, a59, action));
		}
	}

	/**
	 * Bursts 40 pooled star images from (startx, starty). Each one flies off, spins and shrinks
	 * over a random time, then returns to the pool.
	 */
	private void playStar(float startx, float starty) {
		for (int i = 0; i < 40; i++) {
			final Image xingxing = game.poolxingxing.obtain();
			// Stars ignore touches, so they cannot swallow taps and drags on the keys.
			xingxing.setTouchable(Touchable.disabled);
			// Pooled images come back at scale 0 after a previous burst's shrink, so the scale is
			// reset before reuse.
			xingxing.setScale(1);
			// Offset by the origin so the image's origin, rather than its corner, lands on the
			// start point.
			xingxing.setPosition(startx - xingxing.getOriginX(), starty - xingxing.getOriginY());
			float xingxingtime = MyUtil.RandomFloat(0.5f, 1.0f);
			// This one random value is used both as the horizontal distance and as the rotation in
			// degrees; the vertical distance is drawn separately.
			float rotateBy = MyUtil.RandomInt(-200, 200);
			MoveByAction move = Actions.moveBy(rotateBy, MyUtil.RandomInt(-200, 200), xingxingtime);
			ScaleToAction scale = Actions.scaleTo(0, 0, xingxingtime);
			RotateByAction rotate = Actions.rotateBy(rotateBy, xingxingtime);
			// Removed from the stage before being freed, so the next obtain hands out an image
			// that is no longer attached to the stage.
			RunnableAction remove = Actions.run(new Runnable() {
				@Override
				public void run() {
					xingxing.remove();
					game.poolxingxing.free(xingxing);
				}
			});
			// Rotation, movement and shrinking run together over the same random time of 0.5 to
			// 1.0 s, and removal follows only once all three finish.
			xingxing.addAction(Actions.sequence(Actions.parallel(rotate, move, scale), remove));
			stage.addActor(xingxing);
		}
	}

}
