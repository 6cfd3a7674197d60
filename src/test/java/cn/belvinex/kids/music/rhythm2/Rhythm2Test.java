/*
 * Plays the second rhythm game from menu page 2. A start tap begins song 0, and icons
 * (ClickButton) slide through buttonGroup towards the target button. A tap counts only when the
 * icon is within its own width of the target. Ending a song by stopping its Music brings up the
 * victory panel, and both its next and again buttons lead to song 1.
 */
package cn.belvinex.kids.music.rhythm2;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.belvinex.kids.music.GameRunner;

import org.junit.jupiter.api.Test;

class Rhythm2Test {

    private static Screen0 openAndStart(GameRunner r) throws Exception {
        r.launch(2, "xuanguan_rhythm_logo");
        r.until("rhythm 2 shown", () -> r.game.stageRhythm2 != null && r.game.stageRhythm2.isload
                && r.game.getScreen() == r.game.stageRhythm2.s0);
        Screen0 s = (Screen0) r.game.stageRhythm2.s0;
        // Before the start tap successGroup holds the start button; the tap empties it and starts
        // the first song.
        assertTrue(r.on(() -> s.successGroup.getChildren().contains(s.game.click_click, true)));
        r.tap(s.game.click_click);
        assertTrue(r.on(() -> s.successGroup.getChildren().isEmpty() && s.game.musicList.get(0).isPlaying()));
        return s;
    }

    /** The first icon sliding towards the target, once it is there. */
    private static ClickButton icon(GameRunner r, Screen0 s) throws Exception {
        r.until("an icon", () -> s.buttonGroup.getChildren().size > 0);
        return r.on(() -> (ClickButton) s.buttonGroup.getChildren().first());
    }

    /** The track ends: stopped here so the test does not hang on the placeholder's length. */
    private static void victoryAfterTheSong(GameRunner r, Screen0 s, int song) throws Exception {
        r.run(() -> s.game.musicList.get(song).stop());
        // Victory means shenliGroup is the topmost actor, sits at x 0 and has finished moving.
        r.until("victory panel", () -> s.shenliGroup.getZIndex() == s.stage.getActors().size - 1
                && s.shenliGroup.getX() == 0 && !s.shenliGroup.hasActions());
    }

    @Test
    void tapNearTargetSpawnsAndSongEndBringsVictoryThenNextSong() throws Exception {
        try (GameRunner r = new GameRunner()) {
            Screen0 s = openAndStart(r);
            ClickButton c = icon(r, s);
            float start = r.on(c::getX);
            r.until("icon near the target", () -> {
                // A tap counts once the icon's x is at most its width left of the target's x; for
                // example, with the target at 500 and a width of 80, any x of 420 or more.
                if (c.getX() >= s.game.button.getX() - c.getWidth()) {
                    GameRunner.touch(c);
                    return true;
                }
                return false;
            });
            // The icon has moved right between the first reading and the tap.
            assertTrue(start < r.on(c::getX));
            // A counted tap marks the icon as clicked and adds a child to subjectGroup.
            assertTrue(r.on(() -> c.isclick && s.subjectGroup.getChildren().size > 0));

            victoryAfterTheSong(r, s, 0);
            r.tap(s.game.shengli_next_01);
            // Next starts song 1 and sends the panel back to the bottom (z index 0).
            r.until("song 2", () -> s.game.musicList.get(1).isPlaying() && s.shenliGroup.getZIndex() == 0);
            victoryAfterTheSong(r, s, 1);
            r.tap(s.game.shengli_again_01);
            r.until("song 2 again", () -> s.game.musicList.get(1).isPlaying());

            r.tap(s.game.muqing_button_return);
            r.untilMenu(2);
        }
    }

    @Test
    void tapFarFromTargetDoesNotCountAndUntappedIconArrivesWrong() throws Exception {
        try (GameRunner r = new GameRunner()) {
            Screen0 s = openAndStart(r);
            ClickButton c = icon(r, s);
            // Tapped at once, the icon is still too far from the target, so the tap neither marks
            // it nor adds anything to subjectGroup.
            r.run(() -> GameRunner.touch(c));
            assertTrue(r.on(() -> c.getX() < s.game.button.getX() - c.getWidth()));
            assertFalse(r.on(() -> c.isclick));
            assertTrue(r.on(() -> s.subjectGroup.getChildren().isEmpty()));
            // arriving untapped, it stops taking hits (that is where the wrong sound plays)
            r.until("icon arrived", () -> !c.notArrived);
            assertTrue(r.on(() -> !c.isclick && s.subjectGroup.getChildren().isEmpty()));
        }
    }
}
