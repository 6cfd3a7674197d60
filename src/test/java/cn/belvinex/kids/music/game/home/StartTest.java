/*
 * Starts the game and checks that create() first shows the game's own s0, that the home stage's s0
 * follows once loaded, and that the song is playing there.
 */
package cn.belvinex.kids.music.game.home;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.belvinex.kids.music.GameRunner;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void loadingScreenHandsOverToHomeScreen() throws Exception {
        try (GameRunner r = new GameRunner()) {
            assertSame(r.game.s0, r.firstScreen);
            r.until("home screen", () -> r.game.stagebegin.isload && r.game.getScreen() == r.game.stagebegin.s0);
            assertTrue(r.on(() -> r.game.musicsong.isPlaying()));
        }
    }
}
