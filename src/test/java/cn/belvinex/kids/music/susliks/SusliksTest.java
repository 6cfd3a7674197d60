/*
 * Catches the gopher from menu page 3. Each catch must fill the next star slot in startList4 and
 * play the bingo feedback sound once. Filling the last slot must show fish_dialog and hide the
 * gopher.
 */
package cn.belvinex.kids.music.susliks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.belvinex.kids.music.GameRunner;

import org.junit.jupiter.api.Test;

/** The gopher game, started from its logo on menu page 3. */
class SusliksTest {

    @Test
    void catchesFillTheSlotsUntilTheDialogThenQuit() throws Exception {
        try (GameRunner r = new GameRunner()) {
            r.launch(3, "xuanguan_susliks_logo");
            r.until("gopher game", () -> r.game.susliksStage != null && r.game.susliksStage.isload
                    && r.game.getScreen() == r.game.susliksStage.screen1);
            SusliksStage s = r.game.susliksStage;
            Screen1 screen = (Screen1) s.screen1;
            // Feedback sound 2 is swapped for a recorded one, so r.calls shows each time it plays.
            s.feedbackSounds.set(2, r.sound("bingo"));

            float[] start = catchGopher(r, screen);
            assertEquals(1, screen.index);
            // Right after the catch, the slot's star stands at the position of screen.group.
            assertEquals(screen.group.getX(), start[0]);
            assertEquals(screen.group.getY(), start[1]);
            assertTrue(s.startList4.get(0).hasParent(), "first slot filled");
            assertEquals(1, r.calls().stream().filter("play bingo"::equals).count());

            // Jumping index to the last slot makes the next catch fill it.
            screen.index = s.startList3.size() - 1;
            catchGopher(r, screen);
            assertTrue(screen.fish_dialog.hasParent(), "dialog shown when all slots are full");
            assertFalse(screen.frameAnimationPlayer.isVisible());

            r.tap(s.quit);
            r.untilMenu(3);
        }
    }

    /** Waits for the gopher to come up, catches it and gives where its star starts. */
    static float[] catchGopher(GameRunner r, Screen1 screen) throws Exception {
        r.until("gopher up", () -> screen.frameAnimationPlayer.hasParent());
        return r.on(() -> {
            // The slot is read before the touch because a catch moves index on by one, from 0 to 1
            // in the first catch.
            int slot = screen.index;
            GameRunner.touch(screen.frameAnimationPlayer);
            return new float[] {screen.game.startList4.get(slot).getX(), screen.game.startList4.get(slot).getY()};
        });
    }
}
