/*
 * Drives the xylophone stage through a GameRunner and checks what free play, the song picker, song
 * mode and the home and music buttons leave on screen. open launches the game into the stage and
 * waits for its free-play screen. pick moves from there into a chosen song, and playToEnd presses
 * that song's keys until the win panel shows. Game fields are read through r.on, and every wait
 * goes through r.until.
 */
package cn.belvinex.kids.music.xylo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.belvinex.kids.music.GameRunner;

import org.junit.jupiter.api.Test;

class XyloTest {

    /**
     * Waits until stageXylo exists, is loaded and its s0 is the current screen, so callers can
     * safely cast s0 to Screen0.
     */
    static XyloStage open(GameRunner r) throws Exception {
        r.launch(0, "music_xylo_logo");
        r.until("xylophone", () -> r.game.stageXylo != null && r.game.stageXylo.isload
                && r.game.getScreen() == r.game.stageXylo.s0);
        return r.game.stageXylo;
    }

    /** Opens the picker from free play, turns to its second page and taps tile (8..11). */
    static Screen1 pick(GameRunner r, XyloStage x, int tile) throws Exception {
        // From the picker's first page the left arrow must bring tiles 8..11 into view; the
        // assertSame below fails if the tile tap did not start a song.
        r.tap(x.muqing_button_choice);
        r.tap(x.left);
        r.tap(x.xuanzegequ_bottomList.get(tile));
        assertSame(x.s1, r.game.getScreen());
        return (Screen1) x.s1;
    }

    static void playToEnd(GameRunner r, XyloStage x, Screen1 s) throws Exception {
        // Starts from the current songindex, so it also finishes a song that is partly played.
        // Each xiaomaoleList entry is a key number counted from 1, so note 5 presses xyloactorlist
        // index 4.
        for (int i = r.on(() -> s.songindex); i < s.xiaomaoleList.size(); i++) {
            // no wait for the last key's stars to fly off: quick taps count
            XyloActor3 key = x.xyloactorlist.get(s.xiaomaoleList.get(i) - 1);
            r.run(() -> GameRunner.touch(key));
            // Each right key must advance songindex by exactly one at once.
            assertEquals(i + 1, (int) r.on(() -> s.songindex), "quick tap " + (i + 1));
        }
        // The win panel counts as shown once shenliGroup sits at x 0 and above group.
        r.until("win panel", () -> s.shenliGroup.getX() == 0 && s.shenliGroup.getZIndex() > s.group.getZIndex());
    }

    @Test
    void freePlayOpensWithTheScaleThenKeysSoundByTapAndDragAndBalloonsPop() throws Exception {
        try (GameRunner r = new GameRunner()) {
            XyloStage x = open(r);
            Screen0 s = (Screen0) x.s0;
            assertTrue(x.muqing_button_free.ispress);
            AutoBalloonActor3 balloon = s.aba3;
            r.tap(balloon);
            assertTrue(balloon.ispress, "a tapped balloon pops");
            assertFalse(balloon.hasActions(), "and stops rising");
            r.until("pop over", () -> balloon.isfinsh);
            // A newer pair comes while the older one still rises (sooner on a screen of more frames).
            AutoBalloonActor older = r.on(() -> s.aba);
            // Raising kkk to 399 hurries the newer pair. The older balloon must still pop when
            // tapped while the newest keeps rising.
            r.run(() -> s.kkk = 399);
            r.until("a newer pair", () -> s.aba != older);
            r.tap(older);
            assertTrue(older.ispress, "the tapped older balloon pops");
            assertFalse(r.on(() -> s.aba.ispress), "the newest one rises on");

            // Free play opens by running the scale up to the eighth key (index 7), and bg keeps
            // actions until it ends, so the taps wait for both.
            r.until("the scale reaches the top key", () -> x.xyloactorlist.get(7).ispress);
            r.until("the scale is over", () -> !x.bg.hasActions());

            r.tap(x.xyloactorlist.get(2));
            assertTrue(x.xyloactorlist.get(2).ispress);
            r.sleep(500);
            // The drag crosses y 100+90*3+50 = 420 and 100+90*5+50 = 600, the middles of keys 3
            // and 5; key 4 between them must stay unpressed.
            r.drag(x.xyloactorlist.get(0), 140, 100 + 90 * 3 + 50, 100 + 90 * 5 + 50);
            assertTrue(x.xyloactorlist.get(3).ispress, "dragged over key 3");
            assertTrue(x.xyloactorlist.get(5).ispress, "dragged over key 5");
            assertFalse(x.xyloactorlist.get(4).ispress);
        }
    }

    @Test
    void pickerShowsTwelveSongsOnTwoPagesAndATileStartsItsSong() throws Exception {
        try (GameRunner r = new GameRunner()) {
            XyloStage x = open(r);
            Screen0 s0 = (Screen0) x.s0;
            r.tap(x.muqing_button_choice);
            assertTrue(r.on(() -> s0.xuanzegequGroup.getZIndex() > s0.group.getZIndex()), "picker in front");
            assertSame(s0.xuanzegequGroup, x.xuanzegequ_bottomList.get(7).getParent());
            // The first page holds tiles 0..7, so tile 8 has no parent until the right arrow swaps
            // pages.
            assertNull(x.xuanzegequ_bottomList.get(8).getParent());
            r.tap(x.right);
            assertNull(x.xuanzegequ_bottomList.get(7).getParent());
            assertSame(s0.xuanzegequGroup, x.xuanzegequ_bottomList.get(11).getParent());

            r.tap(x.xuanzegequ_bottomList.get(8));
            Screen1 s = (Screen1) x.s1;
            assertSame(s, r.game.getScreen());
            assertEquals(8, x.whatguan);
            assertEquals(46, s.xiaomaoleList.size());
            // The first five notes, 5-5-3-3-5, are on the balloons.
            assertSame(s.ba1.numList.get(4), s.ba1.getNumTr());
            assertSame(s.ba3.numList.get(2), s.ba3.getNumTr());
            assertTrue(x.muqing_button_choice.ispress);

            // Going back to free play and reopening the picker must reset it to page one.
            r.tap(x.muqing_button_free);
            r.tap(x.muqing_button_choice);
            assertNull(x.xuanzegequ_bottomList.get(8).getParent(), "free play's picker opens on its first page");
        }
    }

    @Test
    void songModeRightKeyPopsTheBalloonEndWinsAgainReplaysNextWrapsToSongOne() throws Exception {
        try (GameRunner r = new GameRunner()) {
            XyloStage x = open(r);
            Screen1 s = pick(r, x, 11);
            assertEquals(11, x.whatguan);
            assertEquals(5, s.xiaomaoleList.get(0));

            // Song 12 starts on note 5, so key 0 is wrong and key 4 is right.
            r.tap(x.xyloactorlist.get(0));
            assertEquals(0, (int) r.on(() -> s.songindex), "a wrong key only sounds");
            assertFalse(s.ba1.ispress);
            r.tap(x.xyloactorlist.get(4));
            assertEquals(1, (int) r.on(() -> s.songindex));
            assertTrue(s.ba1.ispress, "the numbered balloon pops");

            playToEnd(r, x, s);
            r.tap(x.shengli_again_01);
            r.until("replay", () -> s.shenliGroup.getZIndex() < s.group.getZIndex());
            assertEquals(0, (int) r.on(() -> s.songindex));
            assertEquals(11, x.whatguan);
            assertFalse(s.ba1.ispress);

            playToEnd(r, x, s);
            r.tap(x.shengli_next_01);
            // Next after the last song wraps to whatguan 0, whose 42-note song starts on note 1.
            r.until("song 1 after song 12", () -> x.whatguan == 0 && s.xiaomaoleList.size() == 42);
            assertSame(s.ba1.numList.get(0), s.ba1.getNumTr());
        }
    }

    @Test
    void musicButtonTogglesTheSongAndHomeGoesBackToTheMenu() throws Exception {
        try (GameRunner r = new GameRunner()) {
            XyloStage x = open(r);
            // Music starts off, and tapMusicOnThenOff checks that the button turns it on and off
            // again.
            assertFalse(r.on(() -> r.game.musicsong.isPlaying()));
            r.tapMusicOnThenOff(x.muqing_button_music);

            r.tap(x.homeImage);
            r.untilMenu(0);
        }
    }
}
