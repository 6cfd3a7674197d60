/*
 * Sets up the radish-picking stage in two phases. The constructor fixes a 1024x576 stretched
 * viewport, and create queues every texture and sound on the shared asset manager and builds
 * Screen3 around this stage. Once loading has finished, init turns the loaded assets into images,
 * digit lists, sound lists, buttons and two object pools, then switches the game to that screen.
 * Other actors reach back into this stage for shared objects: GuActor takes star images from
 * poolxingxing, and each Radish pool entry wraps a RadishActor built with this stage. The return
 * button tears the stage down and hands control to a new menu stage.
 */
package cn.belvinex.kids.music.pick_radish;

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
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;
import java.util.Random;

public class PickRadishStage extends StageP {
     public SpriteBatch batch;
     public Stage stage;
     public Image bg;
     Image jianluobo_bg_01,jianluobo_bg_02,jianluobo_bg_03,jianluobo_bg_04,jianluobo_bottom,jianluobo_number_jia,play_05,
    muqing_button_return,muqing_pattern08,muqing_pattern09;

    ManualChangeStateXyloActor muqing_button_music;
    ManualChangeStateXyloActor muqing_button_choice;
     Sound frameworkSound;
    public Pool<Image> poolxingxing;
    Image bantouming,shengli_again_01,shengli_light,shengli_light2,shengli_star_01,shengli_star_02,shengli_star_03;

     /**
      * Ratio of the real screen size to the 1024x576 virtual size on each axis.
      */
     float fx,fy;
    boolean isclose = false;
    Screen s0, s1;
    Random r = new Random();
    public Pool<Radish> poolRadish;
    ManualChangeStateXyloActor muqing_button_free;
    int mode = 1 ;
    /**
     * Each list holds ten digit images indexed 0 to 9, and each copy is a separate set of actors,
     * because one actor can be shown at only one position at a time. The numberlists sets hold
     * cells of the score sheet instead of the separate digit files.
     */
    ArrayList<Image> numberlist1 = new ArrayList<>(), numberlist2 = new ArrayList<>(), numberlist3 = new ArrayList<>(),
    numberlists1=new ArrayList<>(),numberlists2=new ArrayList<>(),numberlists3=new ArrayList<>();
    /**
     * soundlist indices 0 to 7 hold white1 to white8; wrList index 0 is wrong.mp3 and index 1 is
     * duile.wav.
     */
    ArrayList<Sound> soundlist = new ArrayList<>(),wrList=new ArrayList<>();
    boolean isLoadSuccess = false,xx=true;

    public PickRadishStage(MusicGame game) {
        this.game = game;

        // Scaling.stretch maps the 1024x576 world onto the whole window without keeping the aspect
        // ratio, so every position below is in those virtual units.
        setViewport(new ScalingViewport(Scaling.stretch, 1024, 576,
                               new OrthographicCamera()));
        // Passing true centres the camera on the virtual area, which puts (0,0) at the bottom-left
        // corner.
        getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);

        create();
    }

    public void create() {
        // A 2048x1152 screen gives fx = fy = 2.
        float screenw = Gdx.graphics.getWidth();
        float screenh = Gdx.graphics.getHeight();
        fx = screenw / 1024;
        fy = screenh / 576;

        mode = 1 ;
        batch=new SpriteBatch();
        // The Texture2 loader has to be registered before load queues any Texture2 asset, or the
        // asset manager would have no loader for that type.
        game.am.setLoader(Texture2.class, new TextureLoader2(new InternalFileHandleResolver()));
         // Screen3 is built here but is only shown at the end of init.
         s0 = new Screen3(this);
        isclose = false;
        // load only queues the assets; nothing can be fetched until the asset manager has finished
        // loading, which is why init is a separate step.
        load();
    }

    private void load(){
        // Every path that init fetches with get must be queued here, since get on an asset that is
        // not loaded throws.
        game.am.load("data/muqing/muqing_bg.png", Texture2.class);

        game.am.load("particles/framework.mp3",Sound.class);
        game.am.load("data/duile.wav",Sound.class);
        game.am.load("data/wrong.mp3",Sound.class);
        game.am.load("data/xingxing.png", Texture2.class);
        game.am.load("data/music/play_05.png", Texture2.class);
        game.am.load("data/muqing/muqing_button_return.png",Texture2.class);
        game.am.load("data/muqing/muqing_button_music_01.png",Texture2.class);
        game.am.load("data/muqing/muqing_button_music_02.png",Texture2.class);


        game.am.load("data/piano/dongwugangqing_papaw_01.png", Texture2.class);
        game.am.load("data/piano/dongwugangqing_papaw_02.png", Texture2.class);
        game.am.load("data/piano/dongwugangqing_papaw_03.png", Texture2.class);
        game.am.load("data/piano/dongwugangqing_papaw_04.png", Texture2.class);
        game.am.load("data/music/jianluobo_bg_01.png", Texture2.class);
        game.am.load("data/music/jianluobo_bottom.png", Texture2.class);
        game.am.load("data/music/jianluobo_luobo_red_01.png", Texture2.class);
        game.am.load("data/music/jianluobo_luobo_yellow_01.png", Texture2.class);
        game.am.load("data/music/jianluobo_luobo_red_02.png", Texture2.class);
        game.am.load("data/music/jianluobo_luobo_yellow_02.png", Texture2.class);
        // Queues white1.mp3 to white8.mp3; init reads them back in the same order into soundlist.
        for (int i =1;i <=8;i++){
            game.am.load("data/music/white"+i+".mp3",Sound.class);
        }
        for (int i =0;i<=9;i++) {
            game.am.load("data/music/jianluobo_number"+i+".png", Texture2.class);
        }
        game.am.load("data/music/jianluobo_number_jia.png", Texture2.class);
        game.am.load("data/music/jianluobo_sports_01.png", Texture2.class);
        game.am.load("data/music/jianluobo_sports_02.png", Texture2.class);
        game.am.load("data/muqing/muqing_button_free_01.png",Texture2.class);
        game.am.load("data/muqing/muqing_button_free_02.png",Texture2.class);
        game.am.load("data/music/muqing_pattern08.png",Texture2.class);
        game.am.load("data/music/muqing_pattern09.png",Texture2.class);
        game.am.load("data/muqing/bantouming.png",Texture2.class);
        game.am.load("data/muqing/shengli_light3.png",Texture2.class);
        game.am.load("data/muqing/shengli_again_01.png",Texture2.class);
        game.am.load("data/muqing/shengli_star_01.png",Texture2.class);
        game.am.load("data/muqing/shengli_star_02.png",Texture2.class);
        game.am.load("data/muqing/shengli_star_03.png",Texture2.class);
        game.am.load("data/muqing/shengli_light2.png",Texture2.class);
        game.am.load("data/music/shengli_score_number.png",Texture2.class);

    }

    public void init() {
        game.setLoadTrue();
        frameworkSound = game.am.get("particles/framework.mp3",Sound.class);

        // All four background images share one texture, which is loaded only once.
        jianluobo_bg_01 = new Image(game.am.get("data/music/jianluobo_bg_01.png",  Texture2.class));
        jianluobo_bg_02 = new Image(game.am.get("data/music/jianluobo_bg_01.png",  Texture2.class));
        jianluobo_bg_03 = new Image(game.am.get("data/music/jianluobo_bg_01.png",  Texture2.class));
        jianluobo_bg_04 = new Image(game.am.get("data/music/jianluobo_bg_01.png",  Texture2.class));

        jianluobo_bottom = new Image(game.am.get("data/music/jianluobo_bottom.png",  Texture2.class));

        for (int i =0;i<=9;i++) {
            numberlist1.add(new Image(game.am.get("data/music/jianluobo_number"+i+".png",  Texture2.class)));
            numberlist2.add(new Image(game.am.get("data/music/jianluobo_number"+i+".png",  Texture2.class)));
            numberlist3.add(new Image(game.am.get("data/music/jianluobo_number"+i+".png",  Texture2.class)));
        }


        jianluobo_number_jia = new Image(game.am.get("data/music/jianluobo_number_jia.png",  Texture2.class));
        play_05 = new Image(game.am.get("data/music/play_05.png",  Texture2.class));

            for (int i = 1; i <= 8; i++) {
                soundlist.add(game.am.get("data/music/white" + i + ".mp3", Sound.class));
            }
            wrList.add(game.am.get("data/wrong.mp3", Sound.class));
            wrList.add(game.am.get("data/duile.wav", Sound.class));

        TextureRegion trs[][] ;
        final Texture2 t=game.am.get("data/music/shengli_score_number.png", Texture2.class);
        // Splitting the sheet into ten equal columns gives one region per cell; a 500 px wide
        // sheet yields 50 px cells, and trs[0][i] is the i-th cell from the left. Integer division
        // drops any leftover width.
        trs = TextureRegion.split(t, t.getWidth()/10, t.getHeight());
        for (int i=0;i<=9;i++) {
            numberlists1.add(new Image(trs[0][i]));
            numberlists2.add(new Image(trs[0][i]));
            numberlists3.add(new Image(trs[0][i]));
        }



        muqing_button_return = new Image(game.am.get("data/muqing/muqing_button_return.png", Texture2.class));
        // This is in virtual coordinates, which places the button near the top-right corner.
        muqing_button_return.setPosition(928,480);
        muqing_button_return.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Clearing the asset manager unloads every asset this stage loaded, so no image or
                // sound built in init may be used after this point.
                game.am.clear();
                game.plist.clear();

                game.stagePick.clear();
                game.stagePick.dispose();
                game.setScreen(game.loadscreen);

                // Each return builds a new menu stage instead of reusing an earlier one.
                game.stagemeun=new BaseMenuStage(game);

            }
        });
        Texture2 texture1 = game.am .get("data/muqing/muqing_button_music_01.png", Texture2.class);
        // Splitting with the full texture size yields a single region that covers the whole image.
        TextureRegion eras1 = TextureRegion.split(texture1,texture1.getWidth(),texture1.getHeight())[0][0];
        Texture2 texture2 = game.am .get("data/muqing/muqing_button_music_02.png", Texture2.class);
        TextureRegion eras2 = TextureRegion.split(texture2,texture2.getWidth(),texture2.getHeight())[0][0];
        muqing_button_music  =new ManualChangeStateXyloActor(texture1,eras2,eras1);
        muqing_button_music.setPosition(927,384);
        // Background music starts at 0.6 volume whenever init runs, while the music button starts
        // unpressed, so unpressed matches music playing.
        game.musicsong.play();
        game.musicsong.setVolume(0.6f);

        muqing_button_music.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {

                // Pressed means paused: a click on a pressed button restores the default look and
                // resumes the music, while any other click marks the button pressed and pauses it.
                if(muqing_button_music.ispress){
                    muqing_button_music.setDefault();
                    game.musicsong.play();
                }else{
                    muqing_button_music.setPress();
                    game.musicsong.pause();
                }
            }
        });
        muqing_pattern08 =new Image(MyUtil.setFilter(game.am.get("data/music/muqing_pattern08.png", Texture2.class)));
        // Setting y to 576 minus the height pins the pattern's top edge to the top of the virtual
        // screen; a 100 px tall pattern gets y = 476.
        muqing_pattern08.setPosition(0,576-muqing_pattern08.getHeight());
        muqing_pattern09 =new Image(MyUtil.setFilter(game.am.get("data/music/muqing_pattern09.png", Texture2.class)));
        muqing_pattern09.setPosition(0,576-muqing_pattern09.getHeight());

        Texture2 jkrs_01 = game.am .get("data/music/jianluobo_sports_01.png", Texture2.class);
        TextureRegion jkGuonormal = TextureRegion.split(jkrs_01,jkrs_01.getWidth(),jkrs_01.getHeight())[0][0];
        Texture2 jkrs_02 = game.am .get("data/music/jianluobo_sports_02.png", Texture2.class);
        TextureRegion jkGuopress = TextureRegion.split(jkrs_02,jkrs_02.getWidth(),jkrs_02.getHeight())[0][0];
          muqing_button_choice  =new ManualChangeStateXyloActor(jkrs_01,jkGuopress,jkGuonormal);
         muqing_button_choice.setPosition(854,130);

        Texture2 rs_01 = game.am .get("data/muqing/muqing_button_free_01.png", Texture2.class);
        TextureRegion djfF1 = TextureRegion.split(rs_01,rs_01.getWidth(),rs_01.getHeight())[0][0];
        Texture2 rs_02 = game.am .get("data/muqing/muqing_button_free_02.png", Texture2.class);
        TextureRegion djfF2 = TextureRegion.split(rs_02,rs_02.getWidth(),rs_02.getHeight())[0][0];

        muqing_button_free  =new ManualChangeStateXyloActor(rs_01,djfF2,djfF1);
        muqing_button_free.setPosition(854,50);


        bantouming=new Image(game.am.get("data/muqing/bantouming.png", Texture2.class));
        shengli_light=new Image(game.am.get("data/muqing/shengli_light3.png", Texture2.class));
        shengli_light2=new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_light2.png", Texture2.class)));
        // Spins 360 degrees every 6 s forever; the origin set below makes it turn about its
        // centre.
        shengli_light2.addAction(Actions.forever(Actions.rotateBy(360,6)));
        shengli_again_01=new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_again_01.png", Texture2.class)));
        shengli_star_01=new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_star_01.png", Texture2.class)));
        shengli_star_02=new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_star_02.png", Texture2.class)));
        shengli_star_03=new Image(MyUtil.setFilter(game.am.get("data/muqing/shengli_star_03.png", Texture2.class)));

        // All three stars take their origin from the size of shengli_star_03.
        shengli_star_03.setOrigin(shengli_star_03.getWidth()/2,shengli_star_03.getHeight()/2);
        shengli_star_02.setOrigin(shengli_star_03.getWidth()/2,shengli_star_03.getHeight()/2);
        shengli_star_01.setOrigin(shengli_star_03.getWidth()/2,shengli_star_03.getHeight()/2);
        shengli_again_01.setOrigin(shengli_again_01.getWidth()/2,shengli_again_01.getHeight()/2);
        shengli_light2.setOrigin(shengli_light2.getWidth()/2,shengli_light2.getHeight()/2);

        bg = new Image(game.am.get("data/muqing/muqing_bg.png", Texture2.class));

        // The pool keeps at most 100 freed stars; it starts empty and creates new images on demand
        // through newObject.
        poolxingxing = new Pool<Image>(50, 100) {
            @Override
            protected Image newObject() {
                Image s = new Image(game.am.get("data/xingxing.png",  Texture2.class));
                s.setSize(50, 50);
                s.setOrigin(s.getWidth() / 2, s.getHeight() / 2);
                // The tint is chosen once per new image: each channel is 0.7 plus a random amount
                // below 0.4. It stays the same when the star is reused, because freeing does not
                // reset it.
                s.setColor((float) (Math.random() * 0.4f) + 0.7f,
                        (float) (Math.random() * 0.4f) + 0.7f,
                        (float) (Math.random() * 0.4f) + 0.7f, 1);
                return s;
            }
        };
        // Up to 20 freed radishes are kept. Each new one gets a RadishActor whose boolean is
        // picked by a coin flip, and it starts in state 0; a reused radish keeps the boolean it
        // was built with.
        poolRadish = new Pool<Radish>(10,20){
            @Override
            protected Radish newObject() {
                if (r.nextBoolean()) {
                    return new Radish(new RadishActor(PickRadishStage.this, true), 0);
                } else {
                    return new Radish(new RadishActor(PickRadishStage.this, false), 0);
                }
            }
        };


        // Switching screens is the last step, so Screen3 only ever sees a fully built stage.
        game.setScreen(s0);



    }

    /**
     * Leaving the game disposes this stage; the extra batch made in create() goes with it.
     */
    @Override
    public void dispose() {
        // batch is made in create, which the constructor always calls, so it is set by the time
        // dispose runs.
        batch.dispose();
        super.dispose();
    }
}
