package cn.belvinex.kids.music.abc;

import cn.belvinex.kids.music.Texture2;
import cn.belvinex.kids.music.TextureLoader2;
import cn.belvinex.kids.music.game.MusicGame;
import cn.belvinex.kids.music.game.StageP;
import cn.belvinex.kids.music.game.font.FreeBitmapFont;
import cn.belvinex.kids.music.game.menu.BaseMenuStage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

/**
 * ABC song stage. The constructor only queues assets; init() builds the actors that Screen0 reads
 * and may run only after game.am has finished loading them.
 */
public class AbcStage extends StageP {
    /** The looping ABC song. Screen0 restarts its letter timetable at 68.1-70 s of it. */
    public Music abc;
    /** The 26 letters a..z, in that order. */
    public ArrayList<Image> abcList = new ArrayList<>();
    /** The four actors that circle the screen corners. */
    public ArrayList<Image> alist1 = new ArrayList<>();
    public Image bg, exit, stop, play;
    public Pool<Image> poolxingxing;
    public Label.LabelStyle labelStyle;

    Screen s0;

    public AbcStage(MusicGame game) {
        this.game = game;
        // Virtual size is 1024x576, stretched to the window; Screen0 positions are in these units.
        setViewport(new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera()));
        getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        create();
    }

    public void create() {
        // The Texture2 loader must be registered before load() queues Texture2 assets, or the
        // manager has no loader for that type.
        game.am.setLoader(Texture2.class, new TextureLoader2(new InternalFileHandleResolver()));
        s0 = new Screen0(this);
        load();
    }

    /**
     * This only queues the assets. Nothing here is usable until game.am finishes loading.
     */
    private void load() {
        game.am.load("data/abc/abc_bg.png", Texture2.class);
        game.am.load("data/abc/abc.mp3", Music.class);
        // a.png .. z.png
        for (int i = 0; i < 26; i++) {
            game.am.load("data/abc/" + (char) ('a' + i) + ".png", Texture2.class);
        }
        for (int i = 1; i <= 4; i++) {
            game.am.load("data/abc/abc_corner_" + i + ".png", Texture2.class);
        }
        game.am.load("data/music/snow.png", Texture2.class);
        game.am.load("data/muqing/muqing_button_return.png", Texture2.class);
        game.am.load("data/muqing/muqing_button_music_01.png", Texture2.class);
        game.am.load("data/muqing/muqing_button_music_02.png", Texture2.class);
    }

    /**
     * Call only after game.am has loaded everything from load(). Screen0 adds the actors to its
     * own stage and wires stop and play; exit gets its listener here.
     */
    public void init() {
        game.setLoadTrue();
        abc = game.am.get("data/abc/abc.mp3", Music.class);

        FreeBitmapFont font = new FreeBitmapFont(game.freeListener);
        font.setBold(true).setSize(36).setTextColor(Color.BLACK).createText("小毛驴");
        labelStyle = new Label.LabelStyle(font, font.getColor());

        bg = new Image(game.am.get("data/abc/abc_bg.png", Texture2.class));
        for (int i = 0; i < 26; i++) {
            abcList.add(new Image(game.am.get("data/abc/" + (char) ('a' + i) + ".png", Texture2.class)));
        }
        for (int i = 1; i <= 4; i++) {
            alist1.add(new Image(game.am.get("data/abc/abc_corner_" + i + ".png", Texture2.class)));
        }

        // Starts with room for 50 and keeps at most 100 freed stars.
        poolxingxing = new Pool<Image>(50, 100) {
            @Override
            protected Image newObject() {
                Image image = new Image(game.am.get("data/music/snow.png", Texture2.class));
                image.setSize(50, 50);
                image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
                // Each channel is 0.7 to 1.1; Color clamps values above 1.
                image.setColor(0.7f + (float) (Math.random() * 0.4f), 0.7f + (float) (Math.random() * 0.4f),
                        0.7f + (float) (Math.random() * 0.4f), 1);
                return image;
            }
        };

        // stop is shown while the song plays, play while it is stopped (music on / music off
        // looks). Screen0 positions them and adds their listeners.
        stop = new Image(game.am.get("data/muqing/muqing_button_music_01.png", Texture2.class));
        play = new Image(game.am.get("data/muqing/muqing_button_music_02.png", Texture2.class));

        // 菜单
        exit = new Image(game.am.get("data/muqing/muqing_button_return.png", Texture2.class));
        exit.setPosition(928, 480);
        exit.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Clearing game.am unloads (and so stops) the song with the other assets; this
                // stage is then disposed before the loading screen and a fresh menu take over.
                game.am.clear();
                game.plist.clear();
                AbcStage.this.clear();
                AbcStage.this.dispose();
                game.setScreen(game.loadscreen);
                game.stagemeun = new BaseMenuStage(game);// 刷新菜单界面
            }
        });

        game.setScreen(s0);
    }
}
