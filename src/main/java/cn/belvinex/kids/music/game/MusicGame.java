/*
 * Runs the libGDX game: create builds a sprite batch and two asset managers, shows the first
 * loading screen, builds the particle pools and queues the startup images and music on loadAm.
 * Each render draws the active screen, advances both managers, and starts the looping background
 * music once loadAm has finished. When both managers are fully loaded, every created stage whose
 * isload is still false has init called, and this repeats each frame until its flag is set, for
 * example by setLoadTrue. Pooled particle effects placed in plist are drawn over the screen in the
 * same frame, and dispose releases the batch and both managers.
 */
package cn.belvinex.kids.music.game;

import cn.belvinex.kids.music.StartEvent;
import cn.belvinex.kids.music.Texture2;
import cn.belvinex.kids.music.TextureAtlas2;
import cn.belvinex.kids.music.TextureAtlasLoader2;
import cn.belvinex.kids.music.TextureLoader2;
import cn.belvinex.kids.music.abc.AbcStage;
import cn.belvinex.kids.music.ersong.ErSongStage;
import cn.belvinex.kids.music.four.MusicMemoryStage;
import cn.belvinex.kids.music.game.font.FreeListener;
import cn.belvinex.kids.music.game.home.BaseHomeStage;
import cn.belvinex.kids.music.game.menu.BaseMenuStage;
import cn.belvinex.kids.music.gu.GuStage;
import cn.belvinex.kids.music.guzhen.GuzhenStage;
import cn.belvinex.kids.music.kouqing.KouqingStage;
import cn.belvinex.kids.music.piano.PianoStage;
import cn.belvinex.kids.music.piano2.PianoStage2;
import cn.belvinex.kids.music.pick_radish.PickRadishStage;
import cn.belvinex.kids.music.rhythm.RhythmStage;
import cn.belvinex.kids.music.rhythm2.Rhythm2Stage;
import cn.belvinex.kids.music.rhythm3.Rhythm3Stage;
import cn.belvinex.kids.music.shuqing.ShuqingStage;
import cn.belvinex.kids.music.susliks.SusliksStage;
import cn.belvinex.kids.music.whileblackBlock.BaseWbBlockPuzzle;
import cn.belvinex.kids.music.xylo.XyloStage;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;

public class MusicGame extends Game {
    public LoadActor load_logo;
    public Music musicsong;
    /**
     * Main manager for game assets; create registers loaders on it for Texture2 and TextureAtlas2.
     */
    public AssetManager am;
    /**
     * Holds the startup assets that load queues; render waits for it to finish before fetching the
     * background music and loading image.
     */
    public AssetManager loadAm;
    public Screen s0;

    public Screen loadscreen;
    public SpriteBatch batch;
    public int gotoChaping = 0;
    public Stage stageLoading;
    /**
     * Sum of both managers' progress, so it ranges from 0 to 2. A value of 2 means every queued
     * asset in both has loaded, and stage initialisation may begin.
     */
    public float program = 0;
    Image load_bg;

    public BaseHomeStage stagebegin;
    public BaseMenuStage stagemeun;
    public ErSongStage stageErSong;
    public PianoStage stagePiano;
    public PianoStage2 stagepiano2;
    public BaseWbBlockPuzzle stageWBblock;
    public PickRadishStage stagePick;
    public GuzhenStage stageGuzhen;
    public XyloStage stageXylo;
    public GuStage stageGu;
    public SusliksStage susliksStage;
    public ShuqingStage stageShuqing;
    public RhythmStage stageRhythm;
    public MusicMemoryStage stageMemory;
    public KouqingStage stageKouqing;
    public Rhythm2Stage stageRhythm2;
    public Rhythm3Stage stageRhythm3;
    public AbcStage stageAbc;
    public int menuguan = 0;
    public int whereScreen = 0;
    boolean xx = true;
    public FreeListener freeListener;
    boolean isclose = false;
    /**
     * Selects which emitter each effect keeps in particleEffects. Nothing in this class assigns
     * it, so it is 0 there unless it is set from outside.
     */
    int index;

    public Array<ParticleEmitter> emitters;
    public Array<ParticleEmitter> emitters2;
    public Array<ParticleEmitter> emitters_piano;
    public Array<ParticleEmitter> emitters_pao;
    public Array<ParticleEmitter> emitters_piano2;
    public ParticleEffectPool pool;
    public ParticleEffectPool pool_pao;
    public ParticleEffectPool pool_piano;
    public ParticleEffectPool pool_piano2;
    public ParticleEffectPool pool2;
    public ParticleEffect dustParticles = new ParticleEffect();
    public ParticleEffect dustParticles2 = new ParticleEffect();
    public ParticleEffect dustParticles_piano = new ParticleEffect();
    public ParticleEffect dustParticles_piano2 = new ParticleEffect();
    public ParticleEffect dustParticles_pao = new ParticleEffect();
    /**
     * Makes the music and loading-image setup in render run once, even though loadAm keeps
     * reporting full progress on later frames.
     */
    boolean loadaminit = false;
    public StartEvent se;

    public MusicGame(FreeListener freeListener) {
        this.freeListener = freeListener;
    }

    public MusicGame(FreeListener freeListener, StartEvent se) {
        this.freeListener = freeListener;
        this.se = se;
    }

    @Override
    public void create() {
        batch = new SpriteBatch();
        am = new AssetManager();
        loadAm = new AssetManager();
        // The custom loaders must be registered before load queues any Texture2 asset, because
        // AssetManager.load throws when no loader exists for the type. Only am gets the
        // TextureAtlas2 loader.
        loadAm.setLoader(Texture2.class, new TextureLoader2(new InternalFileHandleResolver()));
        am.setLoader(Texture2.class, new TextureLoader2(new InternalFileHandleResolver()));
        am.setLoader(TextureAtlas2.class, new TextureAtlasLoader2(new InternalFileHandleResolver()));
        s0 = new LoadSreen(this);
        loadscreen = new LoadSreen2(this);
        // setScreen makes s0 the screen that Game.render draws. load only queues work, which
        // render finishes over later frames.
        setScreen(s0);
        load();
    }


    /**
     * Effects drawn on top of the screen each frame once loading is done; render removes an entry
     * when its effect reports complete.
     */
    public ArrayList<ParticleEffect> plist = new ArrayList<>();

    private void load() {
        isclose = false;
        // Particle files load synchronously here. The queued assets below arrive only as render
        // calls update.
        particleEffects();
        // BaseHomeStage
        stagebegin = new BaseHomeStage(this);
        // Queuing only records the request; nothing is read until loadAm.update runs in render.
        loadAm.load("loadbg0.jpg", Texture.class);
        loadAm.load("data/bgsong.mp3", Music.class);
        loadAm.load("data/shuqing/shuqin_bg.png", Texture2.class);
        loadAm.load("data/menu/xuanguan_shuqin_logo.png", Texture2.class);
        loadAm.load("data/menu/xuanguan_song_logo.png", Texture2.class);
        loadAm.load("data/menu/xuanguan_guzhen_logo.png", Texture2.class);
        loadAm.load("data/menu/xuanguan_piano_logo.png", Texture2.class);
        loadAm.load("data/menu/xuanguan_whiteblack_logo.png", Texture2.class);
        loadAm.load("data/menu/xuanguan_xylophone.png", Texture2.class);
        loadAm.load("data/menu/xuanguan_animal_piano_logo.png", Texture2.class);
        loadAm.load("data/menu/xuanguan_gu.png", Texture2.class);
        loadAm.load("data/menu/xuanguan_rhythm.png", Texture.class);
        loadAm.load("data/menu/xuanguan_memory.png", Texture.class);
        loadAm.load("data/menu/xuanguan_kouqing_logo.png", Texture.class);
        loadAm.load("data/menu/xuanguan_rhythm_logo.png", Texture2.class);
        loadAm.load("data/menu/rhythm_icon.png", Texture2.class);
        loadAm.load("data/menu/xuanguan_abc_logo.png", Texture2.class);
        loadAm.load("data/menu/xuanguan_susliks_logo.png", Texture2.class);
        loadAm.load("data/menu/xuanguan_wbblock_logo.png", Texture2.class);
        loadAm.load("data/menu/tuzishouye_play_01.png", Texture2.class);
        loadAm.load("data/menu/tuzishouye_play_02.png", Texture2.class);
        loadAm.load("data/menu/tuzishouye_play_03.png", Texture2.class);
        loadAm.load("data/menu/tuzishouye_play_04.png", Texture2.class);
        loadAm.load("data/menu/tuzishouye_play_05.png", Texture2.class);
        loadAm.load("data/menu/tuzishouye_play_06.png", Texture2.class);
        loadAm.load("data/menu/xuanguan_right.png", Texture2.class);
        loadAm.load("data/menu/xuanguan_left.png", Texture2.class);
        loadAm.load("data/menu/xuanguan_circular_01.png", Texture2.class);
        loadAm.load("data/menu/xuanguan_circular_02.png", Texture2.class);
        loadAm.load("data/menu/bg_half.png", Texture2.class);

    }

    @Override
    public void render() {
        // super.render draws the active screen first, so the particle effects drawn below appear
        // over it.
        super.render();
        batch.begin();
        if (null != am) {
            am.update();
        }
        loadAm.update();


        // getProgress reaches 1 once every queued asset has loaded. The music and loading image
        // are fetched only then, because get throws for an asset that is not yet loaded.
        if (loadAm.getProgress() >= 1 && !loadaminit) {
            loadaminit = true;

            musicsong = loadAm.get("data/bgsong.mp3", Music.class);
            musicsong.setLooping(true);


            load_bg = new Image(loadAm.get("loadbg0.jpg", Texture.class));
            load_logo = new LoadActor();
            musicsong.play();
        }

        // Example: am at 0.5 and loadAm finished gives 1.5, so no stage is initialised this frame.
        // Only when both reach 1 does program equal 2.
        program = am.getProgress() + loadAm.getProgress();
        // Each existing stage whose isload is false gets init on every frame in which both
        // managers are done. The calls stop for a stage once its isload becomes true, as
        // setLoadTrue does for all of them.
        if (null != stagebegin && program == 2 && !stagebegin.isload) {
            System.out.println("stagebegin render");
            stagebegin.init();
        }
        if (null != stagemeun && program == 2 && !stagemeun.isload) {
            System.out.println("stagemeun render");
            stagemeun.init();
        }
        if (null != stageErSong && program == 2 && !stageErSong.isload) {
            System.out.println("stageAbc render");
            stageErSong.init();
        }
        if (null != stageGuzhen && program == 2 && !stageGuzhen.isload) {
            System.out.println("stageGuzhen render");
            stageGuzhen.init();
        }
        if (null != stagePiano && program == 2 && !stagePiano.isload) {
            System.out.println("stagePiano render");
            stagePiano.init();
        }

        if (null != stagepiano2 && program == 2 && !stagepiano2.isload) {
            System.out.println("stagepiano2 render");
            stagepiano2.init();
        }

        if (null != stagePick && program == 2 && !stagePick.isload) {
            System.out.println("stagePick render");
            stagePick.init();
        }

        if (null != stageWBblock && program == 2 && !stageWBblock.isload) {
            System.out.println("stageWBblock render");
            stageWBblock.init();
        }
        if (null != stageXylo && program == 2 && !stageXylo.isload) {
            System.out.println("stageXylo render");
            stageXylo.init();
        }
        if (null != stageGu && program == 2 && !stageGu.isload) {
            System.out.println("stageGu render");
            stageGu.init();
        }

        if (null != susliksStage && program == 2 && !susliksStage.isload) {
            System.out.println("susliksStage render");
            susliksStage.init();
        }
        if (null != stageShuqing && program == 2 && !stageShuqing.isload) {
            System.out.println("stageShuqing render");
            stageShuqing.init();
        }
        if (null != stageRhythm && program == 2 && !stageRhythm.isload) {
            System.out.println("stageRhythm render");
            stageRhythm.init();
        }

        if (null != stageMemory && program == 2 && !stageMemory.isload) {
            System.out.println("stageMemory render");
            stageMemory.init();
        }

        if (null != stageKouqing && program == 2 && !stageKouqing.isload) {
            System.out.println("stageKouqing render");
            stageKouqing.init();
        }
        if (null != stageRhythm2 && program == 2 && !stageRhythm2.isload) {
            System.out.println("stageRhythm2 render");
            stageRhythm2.init();
        }
        if (null != stageRhythm3 && program == 2 && !stageRhythm3.isload) {
            System.out.println("stageRhythm3 render");
            stageRhythm3.init();
        }
        if (null != stageAbc && program == 2 && !stageAbc.isload) {
            System.out.println("stageAbc render");
            stageAbc.init();
        }
        // Particles are drawn only after loading completes, inside the batch.begin and batch.end
        // pair opened above.
        if (program >= 2) {
            if (plist.size() != 0) {
                for (int i = 0; i < plist.size(); i++) {
                    if (plist.get(i).isComplete()) {
                        plist.remove(i);
                    }
                }
            }
            if (plist.size() != 0) {
                for (int i = 0; i < plist.size(); i++) {
                    // Each effect advances by the frame's delta time as it draws, so it animates
                    // at the same speed whatever the frame rate.
                    plist.get(i).draw(batch, Gdx.graphics.getDeltaTime());
                }
            }
        }
        // isKeyPressed is true on every frame the key is held. Here it only raises isclose, which
        // load resets to false.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            System.out.println("Back Pressed");

            isclose = true;
        }
        batch.end();

    }

    /**
     * For each of the five effect files, it loads the effect, copies its emitters into an Array,
     * then clears the effect's own list and re-adds only the emitter at index. The template
     * effect, and every effect obtained from its pool, therefore carries that single emitter. Each
     * pool starts with capacity 4 and keeps at most 14 freed effects.
     */
    public void particleEffects() {
        // The second argument is the folder from which the effect's image files are read.
        dustParticles.load(Gdx.files.internal("particles/star"), Gdx.files.internal("particles/"));
        emitters = new Array(dustParticles.getEmitters());
        dustParticles.getEmitters().clear();
        dustParticles.getEmitters().add(emitters.get(index));
        pool = new ParticleEffectPool(dustParticles, 4, 14);
        dustParticles.getEmitters().get(0).setAdditive(false);
        dustParticles2.load(Gdx.files.internal("particles/snowp"), Gdx.files.internal("particles/"));
        emitters2 = new Array(dustParticles2.getEmitters());
        dustParticles2.getEmitters().clear();
        dustParticles2.getEmitters().add(emitters2.get(index));
        pool2 = new ParticleEffectPool(dustParticles2, 4, 14);

        dustParticles_piano.load(Gdx.files.internal("particles/piano_star"), Gdx.files.internal("particles/"));
        emitters_piano = new Array(dustParticles_piano.getEmitters());
        dustParticles_piano.getEmitters().clear();
        dustParticles_piano.getEmitters().add(emitters_piano.get(index));
        pool_piano = new ParticleEffectPool(dustParticles_piano, 4, 14);

        dustParticles_piano2.load(Gdx.files.internal("particles/piano_star3"), Gdx.files.internal("particles/"));
        emitters_piano2 = new Array(dustParticles_piano2.getEmitters());
        dustParticles_piano2.getEmitters().clear();
        dustParticles_piano2.getEmitters().add(emitters_piano2.get(index));
        pool_piano2 = new ParticleEffectPool(dustParticles_piano2, 4, 14);

        dustParticles_pao.load(Gdx.files.internal("particles/piano_pao"), Gdx.files.internal("particles/"));
        emitters_pao = new Array(dustParticles_pao.getEmitters());
        dustParticles_pao.getEmitters().clear();
        dustParticles_pao.getEmitters().add(emitters_pao.get(index));
        dustParticles_pao.getEmitters().get(0).setAdditive(false);
        // Each obtained effect emits between 6 and 10 particles. With continuous set, the emitter
        // restarts after each duration, so isComplete stays false unless completion is allowed,
        // and the plist cleanup in render will not drop such an effect on its own.
        dustParticles_pao.getEmitters().get(0).setMinParticleCount(6);
        dustParticles_pao.getEmitters().get(0).setMaxParticleCount(10);
        dustParticles_pao.getEmitters().get(0).setContinuous(true);
        pool_pao = new ParticleEffectPool(dustParticles_pao, 4, 14);


    }


    /**
     * Sets isload to true on every stage that exists. That stops render from calling their init.
     */
    public void setLoadTrue() {
        // setIsload also increments HC.intoAppCount, so with three stages created the counter
        // rises by three on each call of this method.
        if (null != stagebegin) {
            stagebegin.setIsload(true);
        }
        if (null != stagemeun) {
            stagemeun.setIsload(true);
        }
        if (null != stageErSong) {
            stageErSong.setIsload(true);
        }

        if (null != stageGuzhen) {
            stageGuzhen.setIsload(true);
        }

        if (null != stagePiano) {
            stagePiano.setIsload(true);
        }
        if (null != stagepiano2) {
            stagepiano2.setIsload(true);
        }


        if (null != stageWBblock) {
            stageWBblock.setIsload(true);
        }
        if (null != stagePick) {
            stagePick.setIsload(true);
        }
        if (null != stageXylo) {
            stageXylo.setIsload(true);
        }
        if (null != stageGu) {
            stageGu.setIsload(true);
        }
        if (null != susliksStage) {
            susliksStage.setIsload(true);
        }
        if (null != stageShuqing) {
            stageShuqing.setIsload(true);
        }
        if (null != stageRhythm) {
            stageRhythm.setIsload(true);
        }
        if (null != stageMemory) {
            stageMemory.setIsload(true);
        }

        if (null != stageKouqing) {
            stageKouqing.setIsload(true);
        }
        if (null != stageRhythm2) {
            stageRhythm2.setIsload(true);
        }
        if (null != stageRhythm3) {
            stageRhythm3.setIsload(true);
        }
        if (null != stageAbc) {
            stageAbc.setIsload(true);
        }
    }


    /**
     * These empty overrides replace Game's forwarding, so the current screen's pause, resize and
     * resume are not called from here.
     */
    @Override
    public void pause() {

    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        System.out.println(" baseGame dispose");
        // The null checks let dispose run even if create did not get as far as building these
        // objects.
        if (null != batch) {
            batch.dispose();
        }
        if (null != am) {
            am.dispose();
        }
        // Disposing a manager also disposes every asset it loaded, so musicsong and the loading
        // image's texture must not be used after this.
        if (null != loadAm) {
            loadAm.dispose();
        }
    }
}
