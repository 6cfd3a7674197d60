/*
 * Drives the menu through GameRunner and checks four things: arrow taps and swipes that cycle the
 * four page screens and move the indicator dot, the whereScreen value kept for each page, the
 * rebuild that lands back on page 3 after leaving a game, and the platform call counts the runner
 * records over repeated xylophone visits. Each test opens its own GameRunner in
 * try-with-resources, so the runner is closed even when an assertion fails. A swipe is a full
 * press, drag and release at a fixed height on the menu stage.
 */
package cn.belvinex.kids.music.game.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import cn.belvinex.kids.music.GameRunner;
import cn.belvinex.kids.music.game.HC;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Vector2;

import java.util.Collections;

import org.junit.jupiter.api.Test;

/** The menu's pages, its memory of the last page and the platform requests it makes. */
class MenuTest {

    /**
     * The stage-space start and end points at height 200 are converted to screen coordinates
     * first, because Stage.touchDown, touchDragged and touchUp take screen coordinates. The three
     * events are sent inside one r.run call, in press, drag, release order.
     */
    static void swipe(GameRunner r, float fromX, float toX) throws Exception {
        r.run(() -> {
            Vector2 a = r.game.stagemeun.stage.stageToScreenCoordinates(new Vector2(fromX, 200));
            Vector2 b = r.game.stagemeun.stage.stageToScreenCoordinates(new Vector2(toX, 200));
            r.game.stagemeun.stage.touchDown((int) a.x, (int) a.y, 0, Input.Buttons.LEFT);
            r.game.stagemeun.stage.touchDragged((int) b.x, (int) b.y, 0);
            r.game.stagemeun.stage.touchUp((int) b.x, (int) b.y, 0, Input.Buttons.LEFT);
        });
    }

    @Test
    void arrowsAndSwipesTurnThePagesAndTheDotFollows() throws Exception {
        try (GameRunner r = new GameRunner()) {
            r.openMenu();
            BaseMenuStage m = r.game.stagemeun;
            // pages[i % 4] and dot[i % 4] pair each page with the dot's expected x. With i from 1
            // to 4 the right arrow visits s1, s2 and s3, then wraps at i = 4, where 4 % 4 = 0
            // expects s0 and x 490.
            Screen[] pages = {m.s0, m.s1, m.s2, m.s3};
            float[] dot = {490, 540, 590, 640};
            for (int i = 1; i <= 4; i++) {
                r.tap(m.xuanguan_right);
                assertSame(pages[i % 4], r.game.getScreen());
                assertEquals(dot[i % 4], m.xuanguan_circular_01.getX());
            }
            // From s0 the left arrow wraps back to s3. The swipe from x 300 to 500 then moves
            // forward from s3 to s0, as the right arrow would.
            r.tap(m.xuanguan_left);
            assertSame(m.s3, r.game.getScreen());
            swipe(r, 300, 500);
            assertSame(m.s0, r.game.getScreen());
            // A leftward swipe opens the page the left arrow opens, a rightward one the right arrow's.
            for (int i = 1; i <= 4; i++) {
                // Starting from s0, 4 - i gives s3, s2, s1 and then s0 at i = 4, so four leftward
                // swipes go once round the pages backwards.
                swipe(r, 500, 300);
                assertSame(pages[4 - i], r.game.getScreen());
            }
            for (int i = 1; i <= 4; i++) {
                swipe(r, 300, 500);
                assertSame(pages[i % 4], r.game.getScreen());
            }
            // This drag is only 50 units long, and the page stays at s0.
            swipe(r, 500, 450);
            assertSame(m.s0, r.game.getScreen());
        }
    }

    @Test
    void eachPageIsRememberedAsTheOneToReturnTo() throws Exception {
        try (GameRunner r = new GameRunner()) {
            r.openMenu();
            BaseMenuStage m = r.game.stagemeun;
            // Starting from page 0, each right-arrow tap must leave whereScreen equal to the new
            // page index: 1, 2, then 3.
            for (int i = 1; i <= 3; i++) {
                r.tap(m.xuanguan_right);
                assertEquals(i, r.game.whereScreen);
            }
        }
    }

    @Test
    void returningFromAGameRebuildsTheMenuOnItsPage() throws Exception {
        try (GameRunner r = new GameRunner()) {
            // The game is launched from menu page 3. After its return button is tapped, the menu
            // must be rebuilt and show s3 rather than its first page.
            r.launch(3, "rhythm_icon");
            r.until("rhythm 3", () -> r.game.stageRhythm3 != null && r.game.stageRhythm3.isload);
            r.tap(GameRunner.field(r.game.stageRhythm3, "muqing_button_return"));
            // The isload and s3 != null checks come before the screen comparison, since s3 is not
            // set until the rebuilt menu has it.
            r.until("menu rebuilt", () -> r.game.stagemeun.isload && r.game.stagemeun.s3 != null);
            r.until("page 3", () -> r.game.getScreen() == r.game.stagemeun.s3);
        }
    }

    @Test
    void adsAndRatingRequestsFollowTheCounts() throws Exception {
        try (GameRunner r = new GameRunner()) {
            // HC.intoAppCount is reset and the firstRate preference is removed and flushed, so the
            // counts below start from that state rather than from an earlier run.
            HC.intoAppCount = 0;
            r.run(() -> Gdx.app.getPreferences("game").remove("firstRate"));
            r.run(() -> Gdx.app.getPreferences("game").flush());
            r.openMenu();
            // Opening the menu the first time makes no rateAppSelf call.
            assertEquals(0, Collections.frequency(r.calls(), "rateAppSelf"));
            // entry runs from 2 to 5, giving four trips to the xylophone and back. Over those
            // trips the runner must record one rateAppSelf call in all, and four calls each of
            // setChapi and setADLayoutParamsBottomM150.
            for (int entry = 2; entry <= 5; entry++) {
                r.tap(GameRunner.field(r.game.stagemeun, "music_xylo_logo"));
                r.until("xylophone", () -> r.game.stageXylo != null && r.game.stageXylo.isload);
                r.tap(GameRunner.field(r.game.stageXylo, "homeImage"));
                r.until("menu again", () -> r.game.stagemeun.isload && r.game.getScreen() == r.game.stagemeun.s0);
            }
            assertEquals(1, Collections.frequency(r.calls(), "rateAppSelf"));
            assertEquals(4, Collections.frequency(r.calls(), "setChapi"));
            assertEquals(4, Collections.frequency(r.calls(), "setADLayoutParamsBottomM150"));
        }
    }
}
