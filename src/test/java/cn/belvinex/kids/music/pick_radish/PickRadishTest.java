/*
 * Drives the radish-picking game through GameRunner. Each test opens it from menu page 1, taps the
 * radish whose state is 1, and checks the tap count, the three-digit counter, the scroll of
 * bgGroup and the result panel shenliGroup. The helpers read game state inside r.on, change it
 * inside r.run, and wait on a labelled condition with r.until. Challenge mode (mode 1) ends a
 * round once the taps stop. Free mode (mode 0) scrolls one 144-pixel row per tap and never ends.
 * Showing a screen again through loadscreen starts its round over.
 */
package cn.belvinex.kids.music.pick_radish;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.belvinex.kids.music.GameRunner;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Group;

import org.junit.jupiter.api.Test;

import java.util.List;

class PickRadishTest {

    /**
     * Launches from the logo on menu page 1, then waits until the stage has loaded and its s0 is
     * the current screen; the cast to Screen3 relies on s0 being of that class.
     */
    private static Screen3 open(GameRunner r) throws Exception {
        r.launch(1, "music_whiteblack_logo");
        r.until("pick the radish shown", () -> r.game.stagePick != null && r.game.stagePick.isload
                && r.game.getScreen() == r.game.stagePick.s0);
        return (Screen3) r.game.stagePick.s0;
    }

    /** Taps the radish that is active now. */
    private static void tapActive(GameRunner r, Screen3 s) throws Exception {
        tapActive(r, s.radishList, 1);
    }

    /** Taps the active radish of the list, then the next one, n taps in all within one frame. */
    private static void tapActive(GameRunner r, List<Radish> radishes, int n) throws Exception {
        // All n taps run in one r.run call, so no frame passes between them. After each touch the
        // search starts again from the head of the list, so it finds whichever radish became
        // active; if no radish has state 1, that pass taps nothing.
        r.run(() -> {
            for (int t = 0; t < n; t++) {
                for (Radish radish : radishes) {
                    if (radish.getState() == 1) {
                        GameRunner.touch(radish.getActor());
                        break;
                    }
                }
            }
        });
    }

    /** The 3-digit counter as drawn: the digit images in the number group, read by list index. */
    private static int counter(Screen3 s) {
        PickRadishStage g = s.game;
        // Each child of numberGroup is one of the stage's digit images, and its index in the
        // matching list is the digit; for example, children at indices 0, 1 and 2 read as 0*100 +
        // 1*10 + 2 = 12.
        return g.numberlist1.indexOf(s.numberGroup.getChild(0)) * 100 + g.numberlist2.indexOf(s.numberGroup.getChild(1)) * 10
                + g.numberlist3.indexOf(s.numberGroup.getChild(2));
    }

    @Test
    void challengeFirstTapScrollsTapsCountAndFallingRadishEndsRoundThenAgain() throws Exception {
        try (GameRunner r = new GameRunner()) {
            Screen3 s = open(r);
            PickRadishStage g = r.game.stagePick;
            assertEquals(1, g.mode);
            // After 300 ms nothing has scrolled and the counter reads 0, so the round is still
            // waiting for its first tap.
            r.sleep(300);
            assertTrue(r.on(() -> s.bgGroup.getY() == 0 && !s.bgGroup.hasActions() && counter(s) == 0));
            tapActive(r, s);
            // The first tap passes the active state to radish 1 and starts the scroll action on
            // bgGroup.
            assertTrue(r.on(() -> s.count == 1 && counter(s) == 1 && s.radishList.get(1).getState() == 1
                    && s.bgGroup.hasActions()));
            tapActive(r, s);
            assertTrue(r.on(() -> s.count == 2 && counter(s) == 2 && s.radishList.get(2).getState() == 1));

            // the player stops: the active radish falls away and the result panel shows the count
            r.until("result panel", () -> !s.isgo && s.shenliGroup.getZIndex() == s.stage.getActors().size - 1
                    && s.shenliGroup.getX() == 0 && !s.shenliGroup.hasActions());
            // Once the round is over the scroll has stopped, and the result panel holds units
            // digit image 2, matching the two taps.
            assertTrue(r.on(() -> !s.bgGroup.hasActions()
                    && s.numberShengliGroup.getChildren().contains(g.numberlists3.get(2), true)));

            r.tap(g.shengli_again_01);
            // The again button starts a new round: the count resets, the panel drops back below
            // bg, the scroll returns to 0 and radish 0 is active again.
            r.until("new round", () -> s.isgo && s.count == 0 && s.shenliGroup.getZIndex() < g.bg.getZIndex()
                    && s.bgGroup.getY() == 0 && s.radishList.get(0).getState() == 1);

            r.tap(g.muqing_button_return);
            r.untilMenu(1);
        }
    }

    @Test
    void shownAgainANewRoundEndsAndAQuickSecondTapKeepsTheFirstRadishInItsRow() throws Exception {
        try (GameRunner r = new GameRunner()) {
            Screen3 s = open(r);
            tapActive(r, s);
            r.until("round over", () -> !s.isgo);
            // Switching to loadscreen and back makes libGDX call hide and then show on this
            // screen, which starts a new round.
            r.run(() -> {
                r.game.setScreen(r.game.loadscreen);
                r.game.setScreen(s);
            });
            assertTrue(r.on(() -> s.isgo && s.count == 0), "a new round is on");

            // Two taps in one frame: the second one hits radish 1 while radish 0 is still moving
            // into place.
            tapActive(r, s.radishList, 2);
            r.until("radish 0 placed", () -> !s.radishList.get(0).getActor().hasActions());
            // The expected y is one 144-pixel row plus 576, that is 720, the row radish 0 had at
            // its own tap, not one shifted by the second tap.
            assertEquals(1 * 144 + 576, r.on(() -> s.radishList.get(0).getActor().getY()), "radish 0 in the row of its own tap");
            r.until("result panel", () -> !s.isgo && s.shenliGroup.getZIndex() == s.stage.getActors().size - 1
                    && s.shenliGroup.getX() == 0 && !s.shenliGroup.hasActions());
        }
    }

    @Test
    void spareRadishScreensShownAgainStartOverAndCountPast99() throws Exception {
        try (GameRunner r = new GameRunner()) {
            open(r);
            PickRadishStage g = r.game.stagePick;
            // The three spare screens are built inside r.on, like every other access to game state
            // in these tests.
            Screen[] screens = r.on(() -> new Screen[] {new Screen0(g), new Screen1(g), new Screen2(g)});
            for (Screen screen : screens) {
                // GameRunner.field reads a field by name, so the same code reaches radishList and
                // bgGroup on each of the three classes.
                List<Radish> radishes = GameRunner.field(screen, "radishList");
                Group field = GameRunner.field(screen, "bgGroup");
                r.run(() -> r.game.setScreen(screen));
                tapActive(r, radishes, 3);
                r.run(() -> {
                    r.game.setScreen(r.game.loadscreen);
                    r.game.setScreen(screen);
                });
                // Five radishes again, plus three other children in the group, with no scroll: the
                // three taps made before are undone by showing the screen again.
                assertTrue(r.on(() -> radishes.size() == 5 && field.getY() == 0 && !field.hasActions()
                        && field.getChildren().size == 3 + 5), screen + " starts over: five radishes, no scroll");
            }

            Screen1 s1 = (Screen1) screens[1];
            r.run(() -> r.game.setScreen(s1));
            // 25 passes of 4 same-frame taps make 100 taps, and after each pass the loop waits for
            // the bgGroup scroll to finish.
            for (int taps = 0; taps < 100; taps += 4) {
                tapActive(r, s1.radishList, 4);
                r.until("rows scrolled", () -> !s1.bgGroup.hasActions());
            }
            assertEquals(100, r.on(() -> s1.count));
            // The digits read 1, 0, 0, so past 99 the counter carries into the hundreds image.
            assertTrue(r.on(() -> s1.numberGroup.getChild(0) == g.numberlist1.get(1)
                    && s1.numberGroup.getChild(1) == g.numberlist2.get(0) && s1.numberGroup.getChild(2) == g.numberlist3.get(0)), "100 shown");
        }
    }

    @Test
    void freeModeScrollsOneRowPerTapAndNeverEndsModeButtonsSwitch() throws Exception {
        try (GameRunner r = new GameRunner()) {
            Screen3 s = open(r);
            PickRadishStage g = r.game.stagePick;
            r.tap(g.muqing_button_free);
            assertTrue(r.on(() -> g.mode == 0 && g.muqing_button_free.ispress && g.muqing_pattern08.getStage() != null));
            tapActive(r, s);
            // In free mode one tap moves bgGroup down exactly one 144-pixel row and two taps move
            // it 288; Math.round absorbs any float rest left by the action.
            r.until("one row down", () -> Math.round(s.bgGroup.getY()) == -144 && !s.bgGroup.hasActions());
            tapActive(r, s);
            r.until("two rows down", () -> Math.round(s.bgGroup.getY()) == -288 && !s.bgGroup.hasActions());
            assertEquals(2, r.on(() -> counter(s)));
            // After 1.5 s without a tap nothing has moved and the panel is still below bg, so free
            // mode does not end a round.
            r.sleep(1500);
            assertTrue(r.on(() -> Math.round(s.bgGroup.getY()) == -288 && s.shenliGroup.getZIndex() < g.bg.getZIndex()));

            // Switching back to challenge mode resets the count and the scroll, and the next tap
            // starts the scroll action again.
            r.tap(g.muqing_button_choice);
            assertTrue(r.on(() -> g.mode == 1 && g.muqing_button_choice.ispress && !g.muqing_button_free.ispress
                    && g.muqing_pattern09.getStage() != null && s.count == 0 && s.bgGroup.getY() == 0));
            tapActive(r, s);
            assertTrue(r.on(() -> s.bgGroup.hasActions()));
        }
    }
}
