/*
 * Opens the ABC screen from menu page 3 and checks that its song plays, that 26 letters are listed
 * and that the corner actors move. It then taps stop, play and exit in turn, checking the song,
 * the letters and the buttons after each tap.
 */
package cn.belvinex.kids.music.abc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.belvinex.kids.music.GameRunner;

import org.junit.jupiter.api.Test;

/** The ABC song screen, started from its logo on menu page 3. */
class AbcTest {

    @Test
    void songLettersStopPlayAndExit() throws Exception {
        try (GameRunner r = new GameRunner()) {
            r.launch(3, "xuanguan_abc_logo");
            r.until("abc screen", () -> r.game.stageAbc != null && r.game.stageAbc.isload
                    && r.game.getScreen() == r.game.stageAbc.s0);
            AbcStage abc = r.game.stageAbc;
            assertEquals(26, abc.abcList.size());
            assertTrue(r.on(() -> abc.abc.isPlaying()));
            assertTrue(r.on(() -> abc.alist1.get(0).hasActions()), "corner actors circle");

            r.tap(abc.stop);
            assertFalse(r.on(() -> abc.abc.isPlaying()));
            // Stop lets the letters slide away over several frames, so the test polls until the
            // last letter rests at x 1125 and play is attached.
            r.until("letters parked", () -> abc.abcList.get(25).getX() == 1125 && abc.play.hasParent());

            r.tap(abc.play);
            assertTrue(r.on(() -> abc.abc.isPlaying()));
            assertTrue(r.on(() -> abc.abcList.get(0).hasActions() && abc.stop.hasParent()));

            r.tap(abc.exit);
            r.untilMenu(3);
        }
    }
}
