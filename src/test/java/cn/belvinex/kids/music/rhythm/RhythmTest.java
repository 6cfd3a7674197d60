/*
 * Plays the rhythm game from menu page 2. A bar (vertical2) sweeps across, and a tap on
 * click_click counts as a hit only while the bar lies between vertical1 and vertical3. Before
 * launch the best score is seeded through the rhythmBest preferences. The tests then check the
 * score label, the speed-up in v2DisTimeFixture, the win or lose image in successGroup, the saved
 * best and the music toggle.
 */
package cn.belvinex.kids.music.rhythm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.belvinex.kids.music.GameRunner;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

import org.junit.jupiter.api.Test;

class RhythmTest {

    /** Stores the best as the player's earlier games would have left it, then opens rhythm from menu page 2. */
    private static Screen0 open(GameRunner r, int best) throws Exception {
        // Written and flushed before launch so the stage finds this best when it loads.
        r.run(() -> Gdx.app.getPreferences("rhythmBest").putInteger("best", best).flush());
        r.launch(2, "p3Music_rhythm");
        r.until("rhythm shown", () -> r.game.stageRhythm != null && r.game.stageRhythm.isload
                && r.game.getScreen() == r.game.stageRhythm.startScreen);
        return (Screen0) r.game.stageRhythm.startScreen;
    }

    /** Taps the button in the frame the sweeping bar is inside (or well outside) the window. */
    private static void tapWhen(GameRunner r, Screen0 s, boolean inside) throws Exception {
        r.until(inside ? "bar in the window" : "bar outside the window", () -> {
            RhythmStage g = s.game;
            float x = g.vertical2.getX();
            // Inside means more than 2 px clear of both window edges and outside means more than
            // 20 px beyond either one, so neither tap lands near an edge.
            boolean in = x > g.vertical1.getX() + 2 && x < g.vertical3.getX() - 2;
            boolean out = x < g.vertical1.getX() - 20 || x > g.vertical3.getX() + 20;
            if (inside ? in : out) {
                // The touch happens in the same check that read the bar's position, so the bar
                // cannot move between the reading and the tap.
                GameRunner.touch(g.click_click);
                return true;
            }
            return false;
        });
    }

    @Test
    void hitsScoreAndSpeedUpMissEndsRoundNewBestWinsAgainRestarts() throws Exception {
        try (GameRunner r = new GameRunner()) {
            Screen0 s = open(r, 0);
            RhythmStage g = r.game.stageRhythm;
            // the music button shows, in the playing state that matches the music init starts
            assertTrue(r.on(() -> g.muqing_button_music.getStage() != null && !g.muqing_button_music.ispress
                    && r.game.musicsong.isPlaying()));
            r.tap(g.muqing_button_music);
            assertTrue(r.on(() -> g.muqing_button_music.ispress && !r.game.musicsong.isPlaying()));
            // with no song present the button only changes its state
            Music song = r.on(() -> r.game.musicsong);
            // Clearing musicsong exercises the path with no song; the song is put back afterwards
            // so the rest of the test, and the return to the menu, still have it.
            r.run(() -> r.game.musicsong = null);
            r.tap(g.muqing_button_music);
            assertTrue(r.on(() -> !g.muqing_button_music.ispress));
            r.run(() -> r.game.musicsong = song);

            assertEquals(1.98f, r.on(() -> s.v2DisTimeFixture), 0.001f);
            tapWhen(r, s, true);
            assertEquals(1, r.on(() -> s.score));
            assertEquals("分数：1", r.on(() -> s.scoreLabel.getText().toString()));
            // One hit leaves the sweep time at 1.98.
            assertEquals(1.98f, r.on(() -> s.v2DisTimeFixture), 0.001f);
            // Setting the score to 4 makes the next hit the fifth, and at 5 the sweep time drops
            // by 0.02 to 1.96.
            r.run(() -> s.score = 4);
            tapWhen(r, s, true);
            assertEquals(5, r.on(() -> s.score));
            assertEquals(1.96f, r.on(() -> s.v2DisTimeFixture), 0.001f);

            tapWhen(r, s, false);
            // A miss at score 5 against a stored best of 0 shows the win image, and the tap button
            // loses its listeners so no further taps count.
            assertTrue(r.on(() -> s.successGroup.getChildren().contains(g.click_win, true)
                    && !s.successGroup.getChildren().contains(g.click_lose, true)
                    && g.click_click.getListeners().isEmpty()));
            // The new best of 5 is now saved in the preferences.
            assertEquals(5, r.on(() -> Gdx.app.getPreferences("rhythmBest").getInteger("best", 0)));

            // Again can only be tapped once its listener is back and its drop-in action has
            // finished.
            r.until("again dropped in", () -> g.click_again.getListeners().size > 0 && !g.click_again.hasActions());
            r.tap(g.click_again);
            // Again resets the score and the panel, gives the tap button its listener back and
            // shows the saved best of 5 in the best label.
            assertTrue(r.on(() -> s.score == 0 && s.successGroup.getChildren().isEmpty()
                    && g.click_click.getListeners().size > 0
                    && s.bestScoreLabel.getText().toString().equals("历史最佳：5")));

            r.tap(g.muqing_button_return);
            r.untilMenu(2);
        }
    }

    @Test
    void missWithoutBeatingTheBestShowsLosePanelAndKeepsBest() throws Exception {
        try (GameRunner r = new GameRunner()) {
            Screen0 s = open(r, 3);
            RhythmStage g = r.game.stageRhythm;
            tapWhen(r, s, true);
            tapWhen(r, s, false);
            assertTrue(r.on(() -> s.successGroup.getChildren().contains(g.click_lose, true)
                    && !s.successGroup.getChildren().contains(g.click_win, true)));
            // A score of 1 does not beat 3, so the lose image shows and the saved best stays 3.
            assertEquals(3, r.on(() -> Gdx.app.getPreferences("rhythmBest").getInteger("best", 0)));
        }
    }
}
