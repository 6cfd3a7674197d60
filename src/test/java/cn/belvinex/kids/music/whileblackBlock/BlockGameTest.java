/*
 * Plays the white/black block game from menu page 3 with its sounds swapped for recorded ones, so
 * r.calls lists what each tap played. Screen0 steps through its notes array: the black tile of row
 * 0 is the one to tap, pos counts progress, and after the last note pos goes back to 0 with a
 * cheer. The second test covers the fruit_b song screen, free play on s4 and the home button.
 */
package cn.belvinex.kids.music.whileblackBlock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import cn.belvinex.kids.music.GameRunner;
import cn.belvinex.kids.music.Texture2;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The white/black block game, started from its logo on menu page 3. */
class BlockGameTest {

    static BaseWbBlockPuzzle open(GameRunner r) throws Exception {
        r.launch(3, "xuanguan_wbblock_logo");
        r.until("block game", () -> r.game.stageWBblock != null && r.game.stageWBblock.isload
                && r.game.getScreen() == r.game.stageWBblock.s0);
        BaseWbBlockPuzzle b = r.game.stageWBblock;
        // Each sound is replaced by a recorder named after it, with note1 to note8 at slist
        // indices 0 to 7.
        b.dsound = r.sound("d");
        b.wrongRightSound.set(0, r.sound("cheer"));
        for (int i = 0; i < 8; i++) {
            b.slist.set(i, r.sound("note" + (i + 1)));
        }
        // Clearing the record drops anything played during launch, so each test sees only its own
        // taps.
        r.calls.clear();
        return b;
    }

    @Test
    void rightTileAdvancesWhiteTileDoesNotAndTheSongRestarts() throws Exception {
        try (GameRunner r = new GameRunner()) {
            BaseWbBlockPuzzle b = open(r);
            Screen0 s = (Screen0) b.s0;
            int note = s.notes[0];
            // Row 0's seq is the current note minus one.
            assertEquals(note - 1, s.rows.get(0).getSeq());
            // A white tile of the active row, picked by note % 8, does not advance pos, and
            // neither does the black tile of row 1.
            r.tap(s.rows.get(0).getWlist().get(note % 8));
            assertEquals(0, s.pos);
            r.tap(s.rows.get(1).getBlackImage());
            assertEquals(0, s.pos);
            r.tap(s.rows.get(0).getBlackImage());
            assertEquals(1, s.pos);
            assertEquals("1/" + s.notes.length, s.label.getText().toString());
            // After these three taps the whole record is play d followed by the note's sound.
            assertEquals(List.of("play d", "play note" + note), r.calls());

            for (int i = 1; i < s.notes.length; i++) {
                assertEquals(s.notes[i] - 1, s.rows.get(0).getSeq());
                r.tap(s.rows.get(0).getBlackImage());
            }
            // After the last note pos wraps to 0, and the cheer is the last call.
            assertEquals(0, s.pos);
            assertEquals("play cheer", r.calls().get(r.calls().size() - 1));
        }
    }

    @Test
    void columnSelectsSongsAndFreePlayAndHomeReturns() throws Exception {
        try (GameRunner r = new GameRunner()) {
            BaseWbBlockPuzzle b = open(r);
            // fruit_b switches to s1, whose first black tile plays that screen's own first note.
            r.tap(b.fruit_b);
            assertSame(b.s1, r.game.getScreen());
            Screen0 s1 = (Screen0) b.s1;
            r.tap(s1.rows.get(0).getBlackImage());
            assertEquals("play note" + s1.notes[0], r.calls().get(0));

            // The music button draws the k14.png texture.
            assertSame(r.game.am.get("data/k14.png", Texture2.class),
                    ((TextureRegionDrawable) b.musicImage.getDrawable()).getRegion().getTexture());
            r.tap(b.musicImage);
            assertSame(b.s4, r.game.getScreen());
            // On the free play screen s4, wlist3 index 6 plays note7.
            r.tap(b.wlist3.get(6));
            assertEquals("play note7", r.calls().get(1));

            r.tap(b.homeImage);
            r.untilMenu(3);
        }
    }
}
