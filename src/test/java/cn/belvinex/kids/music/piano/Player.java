package cn.belvinex.kids.music.piano;

import cn.belvinex.kids.music.GameRunner;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.lang.reflect.Field;

/** What a player does in the keyboard games (piano, piano2, xylo tests share it). */
public final class Player {
    private Player() {
    }

    /** A field of the home or menu stage, which the game packages cannot read. */
    public static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** Home screen, Start, then the named logo on menu page 0. */
    public static void tapLogo(GameRunner r, String logo) throws Exception {
        r.until("home screen", () -> r.game.stagebegin.isload
                && r.game.getScreen() == field(r.game.stagebegin, "s0"));
        r.tap((Actor) field(r.game.stagebegin, "shouye_buttom_begin_01"));
        menuPage0(r);
        r.tap((Actor) field(r.game.stagemeun, logo));
    }

    public static void menuPage0(GameRunner r) throws Exception {
        r.until("menu page 0", () -> r.game.stagemeun != null && r.game.stagemeun.isload
                && r.game.getScreen() == field(r.game.stagemeun, "s0"));
    }

    /** The actor's centre on the screen, or null while something else (a flying star) covers it. */
    static Vector2 uncovered(Actor a) {
        Vector2 p = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
        Actor hit = a.getStage().hit(p.x, p.y, true);
        return hit != null && hit.isDescendantOf(a) ? a.getStage().stageToScreenCoordinates(p) : null;
    }

    /** Taps the actor's centre as soon as nothing covers it, as a player waits to see the key. */
    public static void press(GameRunner r, Actor a) throws Exception {
        r.until("nothing over " + a, () -> {
            Stage s = a.getStage();
            Vector2 p = uncovered(a);
            if (p != null) {
                s.touchDown((int) p.x, (int) p.y, 0, Input.Buttons.LEFT);
                s.touchUp((int) p.x, (int) p.y, 0, Input.Buttons.LEFT);
            }
            return p != null;
        });
    }

    /** A finger put down on the first actor and slid through the stage points xs at height y. */
    public static void drag(GameRunner r, Actor from, float y, float... xs) throws Exception {
        r.until("nothing over " + from, () -> {
            Vector2 p = uncovered(from);
            if (p != null) {
                Stage s = from.getStage();
                s.touchDown((int) p.x, (int) p.y, 0, Input.Buttons.LEFT);
                for (float x : xs) {
                    p = s.stageToScreenCoordinates(new Vector2(x, y));
                    s.touchDragged((int) p.x, (int) p.y, 0);
                }
                s.touchUp((int) p.x, (int) p.y, 0, Input.Buttons.LEFT);
            }
            return p != null;
        });
    }
}
