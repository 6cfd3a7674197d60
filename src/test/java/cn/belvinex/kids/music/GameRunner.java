package cn.belvinex.kids.music;

import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.belvinex.kids.music.desktop.DesktopFreeListener;
import cn.belvinex.kids.music.desktop.DesktopLauncher;
import cn.belvinex.kids.music.desktop.DesktopStartEvent;
import cn.belvinex.kids.music.game.MusicGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Starts the real game in a window as DesktopLauncher does, on its own thread, and runs test steps
 * on its render thread. The StartEvent records each call besides printing it.
 */
public class GameRunner implements AutoCloseable {
    public final List<String> calls = new ArrayList<>();
    public int os = 0;
    public MusicGame game;
    /** The screen that create() shows first. */
    public Screen firstScreen;
    final Thread thread;

    public GameRunner() throws Exception {
        CountDownLatch created = new CountDownLatch(1);
        game = new MusicGame(new DesktopFreeListener(), new DesktopStartEvent() {
            @Override
            public void setADLayoutParamsNo() { record("setADLayoutParamsNo"); }
            @Override
            public void setADLayoutParamsTopM150() { record("setADLayoutParamsTopM150"); }
            @Override
            public void setADLayoutParamsBottomM150() { record("setADLayoutParamsBottomM150"); }
            @Override
            public void setChapi() { record("setChapi"); }
            @Override
            public void rateAppSelf() { record("rateAppSelf"); }
            @Override
            public void rateApp() { record("rateApp"); }
            @Override
            public void share() { record("share"); }
            @Override
            public void link(String packageName) { record("link " + packageName); }
            @Override
            public void html(String htmlText) { record("html"); }
            @Override
            public int getOs() { return os; }
        }) {
            @Override
            public void create() {
                super.create();
                firstScreen = getScreen();
                created.countDown();
            }
        };
        thread = new Thread(() -> new Lwjgl3Application(game, DesktopLauncher.config()));
        thread.setDaemon(true);
        thread.start();
        assertTrue(created.await(30, TimeUnit.SECONDS), "game created");
    }

    synchronized void record(String call) {
        calls.add(call);
    }

    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    /** Runs the step on the render thread and returns its result. */
    public <T> T on(Callable<T> step) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        Gdx.app.postRunnable(() -> {
            try {
                result.complete(step.call());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        return result.get(30, TimeUnit.SECONDS);
    }

    public void run(Runnable step) throws Exception {
        on(() -> {
            step.run();
            return null;
        });
    }

    /** Waits, frame by frame, until the condition holds on the render thread. */
    public void until(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            if (on(condition)) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    public void sleep(long millis) throws InterruptedException {
        Thread.sleep(millis);
    }

    /** Taps the actor's centre through its stage, as a player's finger does, once nothing covers it. */
    public void tap(Actor actor) throws Exception {
        until("nothing over " + actor, () -> {
            Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
            Actor hit = actor.getStage().hit(p.x, p.y, true);
            if (hit == null || !hit.isDescendantOf(actor)) {
                return false;
            }
            touch(actor);
            return true;
        });
    }

    /** The same tap, made on the render thread by a step that is already there. */
    public static void touch(Actor actor) {
        Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        touchPath(actor.getStage(), p.x, p.y);
    }

    /** A finger put down at the first stage point (x, y, ...), slid through the others, lifted at the last. */
    public void stroke(Stage stage, float... xy) throws Exception {
        run(() -> touchPath(stage, xy));
    }

    /** The same stroke, on the render thread. */
    public static void touchPath(Stage stage, float... xy) {
        for (int i = 0; i < xy.length; i += 2) {
            Vector2 p = stage.stageToScreenCoordinates(new Vector2(xy[i], xy[i + 1]));
            if (i == 0) {
                stage.touchDown((int) p.x, (int) p.y, 0, Input.Buttons.LEFT);
            } else {
                stage.touchDragged((int) p.x, (int) p.y, 0);
            }
            if (i == xy.length - 2) {
                stage.touchUp((int) p.x, (int) p.y, 0, Input.Buttons.LEFT);
            }
        }
    }

    /** A finger put down on the actor's centre and slid through the stage points xs at height y. */
    public void drag(Actor from, float y, float... xs) throws Exception {
        Vector2 c = from.localToStageCoordinates(new Vector2(from.getWidth() / 2, from.getHeight() / 2));
        float[] xy = new float[2 + 2 * xs.length];
        xy[0] = c.x;
        xy[1] = c.y;
        for (int i = 0; i < xs.length; i++) {
            xy[2 + 2 * i] = xs[i];
            xy[3 + 2 * i] = y;
        }
        stroke(from.getStage(), xy);
    }

    /** Images showing this texture in the group and below it (stars, note signs); call on the render thread. */
    public static int count(Group group, Texture texture) {
        int n = 0;
        for (Actor a : group.getChildren()) {
            if (shows(a, texture)) {
                n++;
            }
            if (a instanceof Group) {
                n += count((Group) a, texture);
            }
        }
        return n;
    }

    /** The actor is an image showing this texture. */
    static boolean shows(Actor a, Texture texture) {
        return a instanceof Image && ((Image) a).getDrawable() instanceof TextureRegionDrawable
                && ((TextureRegionDrawable) ((Image) a).getDrawable()).getRegion().getTexture() == texture;
    }

    /** Once the actor is in reach at stage point (x, y), taps there; returns the stars that burst from that point. */
    public int tapBurst(Stage stage, Actor actor, Texture star, float x, float y) throws Exception {
        until("stage point " + x + "," + y + " in reach", () -> stage.hit(x, y, true) == actor);
        return on(() -> {
            touchPath(stage, x, y);
            int n = 0;
            for (Actor a : stage.getActors()) {
                if (shows(a, star) && Math.abs(a.getX() + a.getOriginX() - x) < 1 && Math.abs(a.getY() + a.getOriginY() - y) < 1) {
                    n++;
                }
            }
            return n;
        });
    }

    /** Runs the actor's actions for 2 s in steps of 0.01 s; returns how often it moved past its rest place on x or y. */
    public static int shakes(Actor a, boolean alongX, float rest) {
        int n = 0;
        boolean out = false;
        for (int i = 0; i < 200; i++) {
            a.act(0.01f);
            float at = alongX ? a.getX() : a.getY();
            if (at > rest && !out) {
                n++;
            }
            out = at > rest;
        }
        return n;
    }

    /** A Sound that records "play NAME" among the calls each time the game plays it. */
    public Sound sound(String name) {
        return (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] {Sound.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("play")) {
                        record("play " + name);
                    }
                    return method.getReturnType() == long.class ? 0L : null;
                });
    }

    /** Reads a field of the game that only its own package sees. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name)) {
                    f.setAccessible(true);
                    return (T) f.get(owner);
                }
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Waits until the menu shows the page. */
    public void untilMenu(int page) throws Exception {
        until("menu page " + page, () -> game.stagemeun != null && game.stagemeun.isload
                && game.getScreen() == field(game.stagemeun, "s" + page));
    }

    /** Waits for the home screen and taps Start, then waits for the menu page it opens. */
    public void openMenu() throws Exception {
        until("home screen", () -> game.stagebegin.isload && game.getScreen() == field(game.stagebegin, "s0"));
        tap(field(game.stagebegin, "shouye_buttom_begin_01"));
        untilMenu(game.whereScreen);
    }

    /** Taps a game's music button twice: the background song plays, then stops. */
    public void tapMusicOnThenOff(Actor button) throws Exception {
        tap(button);
        assertTrue(on(() -> game.musicsong.isPlaying()), "the music button plays the song");
        tap(button);
        assertTrue(on(() -> !game.musicsong.isPlaying()), "the music button stops the song");
    }

    /** From the home screen, opens the menu, turns right to the page and taps the logo there. */
    public void launch(int page, String logo) throws Exception {
        openMenu();
        for (int i = 0; i < page; i++) {
            tap(field(game.stagemeun, "xuanguan_right"));
        }
        untilMenu(page);
        tap(field(game.stagemeun, logo));
    }

    @Override
    public void close() throws Exception {
        Gdx.app.postRunnable(() -> Gdx.app.exit());
        thread.join(30000);
    }
}
