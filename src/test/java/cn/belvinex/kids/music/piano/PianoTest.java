/*
 * Tests the piano launched from menu page 0. In song mode (s1), xiaomaoleList holds the notes of
 * the song chosen by whatguan, and songindex is the next note to play. Each note n is played on
 * key n + 1, and zlist holds one lamp per note, shown when it sits in front of bg. A win panel
 * with again and next buttons follows the last note. Free play (s0) lets every key sound and moves
 * the rabbit. The song grid pages with left and right, the pause button runs a demo, and the music
 * button toggles musicsong.
 */
package cn.belvinex.kids.music.piano;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.belvinex.kids.music.GameRunner;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class PianoTest {

    /**
     * Waits until stagePiano exists, has loaded and is showing s1, so each test starts in song
     * mode.
     */
    static PianoStage open(GameRunner r) throws Exception {
        r.launch(0, "music_piano_logo");
        r.until("piano song screen", () -> r.game.stagePiano != null && r.game.stagePiano.isload
                && r.game.getScreen() == r.game.stagePiano.s1);
        return r.game.stagePiano;
    }

    static Screen1 song(PianoStage p) {
        return (Screen1) p.s1;
    }

    /** The notes (1..8) whose lamp shows, i.e. stands in front of the background. */
    static List<Integer> lamps(GameRunner r, PianoStage p) throws Exception {
        return r.on(() -> {
            List<Integer> on = new ArrayList<>();
            // Lamp i stands for note i + 1, and it counts as on when its z-index is above bg's.
            for (int i = 0; i < p.zlist.size(); i++) {
                if (p.zlist.get(i).getZIndex() > p.bg.getZIndex()) {
                    on.add(i + 1);
                }
            }
            return on;
        });
    }

    /** Plays the rest of the current song on the keys (note n is key n+1). */
    static void playToEnd(GameRunner r, PianoStage p) throws Exception {
        Screen1 s = song(p);
        // Starts at the current songindex and taps key note + 1 for each remaining note; note 1,
        // for example, taps whileactorlist entry 2.
        for (int i = r.on(() -> s.songindex); i < s.xiaomaoleList.size(); i++) {
            r.tap(p.whileactorlist.get(s.xiaomaoleList.get(i) + 1));
        }
    }

    static void waitPanelIn(GameRunner r, PianoStage p) throws Exception {
        Screen1 s = song(p);
        // Being at x 0 is not enough on its own; the panel must also be in front of group.
        r.until("win panel in", () -> s.shenliGroup.getX() == 0
                && s.shenliGroup.getZIndex() > s.group.getZIndex());
    }

    @Test
    void songModeRightKeyAdvancesWrongKeyOnlySoundsLastNoteWinsAgainAndNext() throws Exception {
        try (GameRunner r = new GameRunner()) {
            PianoStage p = open(r);
            Screen1 s = song(p);
            assertEquals(0, p.whatguan);
            // Song 0 starts on note 1, so lamp 1 is on and key 2 is the right key.
            assertEquals(1, s.xiaomaoleList.get(0));
            assertEquals(List.of(1), lamps(r, p));

            // Key 5 still plays, but songindex stays at 0 and the lamp stays on note 1.
            r.tap(p.whileactorlist.get(5));
            assertTrue(p.whileactorlist.get(5).ispress, "a wrong key still plays");
            assertEquals(0, (int) r.on(() -> s.songindex));
            assertEquals(List.of(1), lamps(r, p));

            // Two taps on key 2 move songindex to 2. The third note is 5, so its lamp is the one
            // shown.
            r.tap(p.whileactorlist.get(2));
            assertEquals(1, (int) r.on(() -> s.songindex));
            r.tap(p.whileactorlist.get(2));
            assertEquals(2, (int) r.on(() -> s.songindex));
            assertEquals(List.of(5), lamps(r, p), "the lamp moves to the third note");

            playToEnd(r, p);
            waitPanelIn(r, p);
            // After the last note, songindex is back at 0.
            assertEquals(0, (int) r.on(() -> s.songindex));

            // Again keeps whatguan at 0 and restarts the song on note 1.
            r.tap(p.shengli_again_01);
            r.until("panel gone", () -> s.shenliGroup.getZIndex() < s.group.getZIndex());
            assertEquals(0, p.whatguan, "again replays the same song");
            assertEquals(List.of(1), lamps(r, p));

            playToEnd(r, p);
            waitPanelIn(r, p);
            // Next moves to whatguan 1, a 54-note song that also starts on note 1.
            r.tap(p.shengli_next_01);
            r.until("song 2", () -> p.whatguan == 1 && s.shenliGroup.getZIndex() < s.group.getZIndex());
            assertEquals(54, s.xiaomaoleList.size());
            assertEquals(List.of(1), lamps(r, p));
        }
    }

    @Test
    void songChoiceGridHasTwoPagesAndATileStartsItsSongWhichWrapsToSongOne() throws Exception {
        try (GameRunner r = new GameRunner()) {
            PianoStage p = open(r);
            Screen1 s = song(p);
            r.tap(p.muqing_button_choice);
            assertTrue(r.on(() -> s.xuanzegequGroup.getZIndex() > s.group.getZIndex()), "grid in front");
            // The first page holds tile 7 in xuanzegequGroup, while tile 11 has no parent.
            assertSame(s.xuanzegequGroup, p.xuanzegequ_bottomList.get(7).getParent());
            assertEquals(null, p.xuanzegequ_bottomList.get(11).getParent());

            // Left shows the second page, with tile 11 and without tile 0. Right brings the first
            // page back, and a second right shows the second page again, so tile 11 can be tapped.
            r.tap(p.left);
            assertEquals(null, p.xuanzegequ_bottomList.get(0).getParent());
            assertSame(s.xuanzegequGroup, p.xuanzegequ_bottomList.get(11).getParent());
            r.tap(p.right);
            assertSame(s.xuanzegequGroup, p.xuanzegequ_bottomList.get(0).getParent());
            r.tap(p.right);
            r.tap(p.xuanzegequ_bottomList.get(11));

            // Tile 11 starts song 11, which has 60 notes and starts on note 5, and hides the grid.
            assertEquals(11, p.whatguan);
            assertEquals(60, s.xiaomaoleList.size());
            assertTrue(r.on(() -> s.xuanzegequGroup.getZIndex() < s.group.getZIndex()), "grid gone");
            assertEquals(List.of(5), lamps(r, p));

            playToEnd(r, p);
            waitPanelIn(r, p);
            r.tap(p.shengli_next_01);
            // Next after song 11 wraps back to whatguan 0, whose list has 42 notes.
            r.until("song 1 after song 12", () -> p.whatguan == 0 && s.xiaomaoleList.size() == 42);
            r.tap(p.muqing_button_choice);
            // The grid reopens on its first page even though it was last left on the second.
            assertEquals(null, p.xuanzegequ_bottomList.get(11).getParent(), "the grid opens on its first page");
        }
    }

    @Test
    void freePlayGridOpensOnItsFirstPageAfterASongFromItsSecondPage() throws Exception {
        try (GameRunner r = new GameRunner()) {
            PianoStage p = open(r);
            // In free play the grid belongs to s0. Tile 8, on its second page, starts a song and
            // switches the screen to s1.
            r.tap(p.muqing_button_free);
            r.tap(p.muqing_button_choice);
            r.tap(p.left);
            r.tap(p.xuanzegequ_bottomList.get(8));
            assertSame(p.s1, r.game.getScreen());

            r.tap(p.muqing_button_free);
            r.tap(p.muqing_button_choice);
            // Reopened from free play, the s0 grid is on its first page again.
            assertSame(((Screen0) p.s0).xuanzegequGroup, p.xuanzegequ_bottomList.get(7).getParent());
            assertEquals(null, p.xuanzegequ_bottomList.get(8).getParent(), "no second-page tile over the first page");
        }
    }

    @Test
    void demoPlaysTheSongByItselfAndASecondTapStopsIt() throws Exception {
        try (GameRunner r = new GameRunner()) {
            PianoStage p = open(r);
            Screen1 s = song(p);
            // The demo moves songindex forward by itself. A second tap clears ispress and resets
            // songindex to 0, and nothing moves it during the next 1.2 s.
            r.tap(p.muqing_button_pause);
            assertTrue(p.muqing_button_pause.ispress);
            r.until("the demo plays three notes", () -> s.songindex >= 3);

            r.tap(p.muqing_button_pause);
            assertFalse(p.muqing_button_pause.ispress);
            assertEquals(0, (int) r.on(() -> s.songindex));
            r.sleep(1200);
            assertEquals(0, (int) r.on(() -> s.songindex), "the demo stopped");
        }
    }

    @Test
    void choosingASongDuringTheDemoStopsTheOldSteps() throws Exception {
        try (GameRunner r = new GameRunner()) {
            PianoStage p = open(r);
            Screen1 s = song(p);
            // Picking song 4 mid-demo must leave bg with no actions, and songindex must stay at 0
            // for 1.2 s.
            r.tap(p.muqing_button_pause);
            r.until("the demo plays", () -> s.songindex >= 1);
            r.tap(p.muqing_button_choice);
            r.tap(p.xuanzegequ_bottomList.get(4));

            assertEquals(4, p.whatguan);
            assertFalse(r.on(() -> p.bg.hasActions()), "no demo steps left");
            r.sleep(1200);
            assertEquals(0, (int) r.on(() -> s.songindex));
        }
    }

    @Test
    void freePlayEveryKeySoundsDragPlaysEachAndTheRabbitJumpsToTheKey() throws Exception {
        try (GameRunner r = new GameRunner()) {
            PianoStage p = open(r);
            r.tap(p.muqing_button_free);
            assertSame(p.s0, r.game.getScreen());
            assertTrue(p.muqing_button_free.ispress);

            // All 14 keys sound in free play. The rabbit's expected x is 77 * i - 100, from -100
            // at key 0 to 901 at key 13.
            for (int i = 0; i < 14; i++) {
                r.tap(p.whileactorlist.get(i));
                assertTrue(p.whileactorlist.get(i).ispress, "key " + i);
                assertEquals(77 * i - 100, p.tuzi.getX(), "rabbit over key " + i);
            }

            // The drag starts 20 units into key 1 and passes 40 units into the slots of keys 3 and
            // 6, which are 77 apart. It plays both and leaves the rabbit at 77 * 6 - 100 = 362.
            r.sleep(500);
            Actor key1 = p.whileactorlist.get(1);
            r.drag(key1, 20, 77 * 3 + 40, 77 * 6 + 40);
            assertTrue(p.whileactorlist.get(3).ispress, "dragged over key 3");
            assertTrue(p.whileactorlist.get(6).ispress, "dragged over key 6");
            assertEquals(77 * 6 - 100, p.tuzi.getX());
        }
    }

    @Test
    void musicButtonTogglesTheSongAndReturnGoesBackToTheMenu() throws Exception {
        try (GameRunner r = new GameRunner()) {
            PianoStage p = open(r);
            // musicsong starts paused. The first tap plays it and leaves ispress false; the second
            // pauses it and sets ispress.
            assertFalse(r.on(() -> r.game.musicsong.isPlaying()));

            r.tap(p.muqing_button_music);
            assertTrue(r.on(() -> r.game.musicsong.isPlaying()), "first tap plays");
            assertFalse(p.muqing_button_music.ispress);
            r.tap(p.muqing_button_music);
            assertFalse(r.on(() -> r.game.musicsong.isPlaying()), "second tap pauses");
            assertTrue(p.muqing_button_music.ispress);

            // Return leads back to menu page 0 with plist empty.
            r.tap(p.muqing_button_return);
            r.untilMenu(0);
            assertTrue(r.on(() -> r.game.plist.isEmpty()));
        }
    }
}
