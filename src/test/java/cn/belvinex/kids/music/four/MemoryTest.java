/*
 * Opens the memory game from menu page 2 with a chosen stored best and plays it. Each round the
 * sequence grows by one item and the player taps it back. A wrong tap ends the game, and the best
 * in the "music_four" preferences is raised only when the score beats it. The score is read from
 * its two digits, and the isclick flag is read by reflection to tell when taps count.
 */
package cn.belvinex.kids.music.four;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.belvinex.kids.music.GameRunner;

import com.badlogic.gdx.Gdx;

import org.junit.jupiter.api.Test;

class MemoryTest {

    /** Stores the best as earlier games would have left it, then opens memory from menu page 2. */
    private static Screen0 open(GameRunner r, int best) throws Exception {
        // The best is written and flushed before the launch, so the stage shows it when it loads.
        r.run(() -> Gdx.app.getPreferences("music_four").putInteger("best", best).flush());
        r.launch(2, "music_memory");
        r.until("memory shown", () -> r.game.stageMemory != null && r.game.stageMemory.isload
                && r.game.getScreen() == r.game.stageMemory.gameScreen);
        return (Screen0) r.game.stageMemory.gameScreen;
    }

    private static int shown(ScoreImage digits) {
        // Two digits make the score: tens 1 and ones 2 show 12.
        return digits.tensDigit * 10 + digits.onesDigit;
    }

    private static boolean clickable(Screen0 s) throws Exception {
        return (Boolean) GameRunner.field(s, "isclick");
    }

    /** Taps the whole sequence back, as the player heard it. */
    private static void repeat(GameRunner r, Screen0 s) throws Exception {
        int n = r.on(() -> s.subjectList.size());
        for (int i = 0; i < n; i++) {
            int k = i;
            // subjectList holds indexes into fourlist, and each pad is tapped in the order it was
            // played.
            r.tap(r.on(() -> s.game.fourlist.get(s.subjectList.get(k))));
        }
    }

    /** Waits until the next, longer sequence has been played and taps count again. */
    private static void nextRound(GameRunner r, Screen0 s, int length) throws Exception {
        // The replay of a sequence of length n ends with replayStep at n - 1 and isclick true
        // again.
        r.until("sequence of " + length + " played", () -> s.subjectList.size() == length && s.replayStep == length - 1
                && clickable(s));
    }

    @Test
    void sequenceGrowsByOneAndWrongTapEndsGameKeepingNewBest() throws Exception {
        try (GameRunner r = new GameRunner()) {
            Screen0 s = open(r, 0);
            MusicMemoryStage g = r.game.stageMemory;
            // music button: paused on entry, a tap plays the music
            assertTrue(r.on(() -> g.muqing_button_music.getStage() != null && g.muqing_button_music.ispress
                    && !r.game.musicsong.isPlaying()));
            r.tap(g.muqing_button_music);
            assertTrue(r.on(() -> !g.muqing_button_music.ispress && r.game.musicsong.isPlaying()));

            r.tap(g.begin);
            // Begin hides itself and starts a one-item sequence whose pad is shown pressed.
            assertTrue(r.on(() -> !g.begin.isVisible() && s.subjectList.size() == 1
                    && g.fourlist.get(s.subjectList.get(0)).ispress));
            int first = r.on(() -> s.subjectList.get(0));
            repeat(r, s);
            assertEquals(1, r.on(() -> shown(g.currentScore)));
            nextRound(r, s, 2);
            // The first item survives the round, so each round appends to the sequence rather than
            // starting afresh.
            assertEquals(first, r.on(() -> s.subjectList.get(0)));
            repeat(r, s);
            assertEquals(2, r.on(() -> shown(g.currentScore)));
            nextRound(r, s, 3);

            // Adding 1 modulo 4 gives a different pad: for example, 3 becomes 0.
            int wrong = r.on(() -> (s.subjectList.get(0) + 1) % 4);
            r.tap(r.on(() -> g.fourlist.get(wrong)));
            assertTrue(r.on(() -> g.begin.isVisible() && !clickable(s)));
            // The score before the wrong tap, 2, beat the stored 0 and is written as the new best.
            assertEquals(2, r.on(() -> g.preferences.getInteger("best", 0)));
            assertEquals(2, r.on(() -> shown(g.bestScore)));

            r.tap(g.muqing_button_return);
            r.untilMenu(2);
        }
    }

    @Test
    void wrongTapBelowTheBestKeepsItAndIgnoresFurtherTaps() throws Exception {
        try (GameRunner r = new GameRunner()) {
            Screen0 s = open(r, 5);
            MusicMemoryStage g = r.game.stageMemory;
            assertEquals(5, r.on(() -> shown(g.bestScore)));
            r.tap(g.begin);
            repeat(r, s);
            nextRound(r, s, 2);
            int wrong = r.on(() -> (s.subjectList.get(0) + 1) % 4);
            r.tap(r.on(() -> g.fourlist.get(wrong)));
            assertEquals(5, r.on(() -> Gdx.app.getPreferences("music_four").getInteger("best", 0)));
            assertEquals(5, r.on(() -> shown(g.bestScore)));
            // The score stays at the one round won, and the stored 5 is untouched.
            assertEquals(1, r.on(() -> shown(g.currentScore)));
            // the game is over: a right tap no longer counts
            r.tap(r.on(() -> g.fourlist.get(s.subjectList.get(0))));
            assertFalse(r.on(() -> clickable(s)));
            assertEquals(0, r.on(() -> s.successCount));
        }
    }
}
