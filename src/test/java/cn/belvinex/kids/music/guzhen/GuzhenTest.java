/*
 * Tests the guzheng screen launched from menu page 1. It covers six strings played by a touch at
 * their lower edge, drags that play a string, the pause after a dragged note, the music button
 * with and without a song, and a touch after the screen is shown again. For string i the test
 * expects both guzhen_xian images i and i + 6 to move, and it takes the touch point from xylist
 * entry i. Star and note-sign counts are read before and after a touchPath inside one r.on call,
 * so the difference belongs to that single touch.
 */
package cn.belvinex.kids.music.guzhen;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.belvinex.kids.music.GameRunner;
import cn.belvinex.kids.music.Texture2;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import org.junit.jupiter.api.Test;

class GuzhenTest {

    @Test
    void sixStringsPlayByTapAndDragAndTheMusicButton() throws Exception {
        try (GameRunner r = new GameRunner()) {
            r.launch(1, "music_guzhen_logo");
            r.until("guzheng screen", () -> r.game.stageGuzhen != null && r.game.stageGuzhen.isload
                    && r.game.getScreen() == r.game.stageGuzhen.s0);
            GuzhenStage g = r.game.stageGuzhen;
            Screen0 s = (Screen0) g.s0;
            Texture star = r.on(() -> r.game.am.get("data/music/snow.png", Texture2.class));
            Texture sign = r.on(() -> r.game.am.get("data/music/piano_sign.png", Texture2.class));

            for (int i = 0; i < 6; i++) {
                Image string = g.guzhen_xian.get(i), twin = g.guzhen_xian.get(i + 6);
                // The touch point is 20 units right of xylist entry i's x and 2 above its y. The
                // test waits until a hit test there reaches the string image itself.
                float x = s.xylist.get(i).getX() + 20, y = s.xylist.get(i).getY();
                // just above its lower edge, below the string over it, once no star is in the way
                r.until("string " + i + " in reach", () -> s.stage.hit(x, y + 2, true) == string);
                int[] added = r.on(() -> {
                    int stars = GameRunner.count(s.stage.getRoot(), star), signs = GameRunner.count(s.stage.getRoot(), sign);
                    GameRunner.touchPath(s.stage, x, y + 2);
                    return new int[] {GameRunner.count(s.stage.getRoot(), star) - stars, GameRunner.count(s.stage.getRoot(), sign) - signs};
                });
                // Each string touch must add 15 stars and 3 note signs.
                assertArrayEquals(new int[] {15, 3}, added, "stars and note signs from string " + i);
                assertTrue(r.on(() -> string.hasActions() && twin.hasActions()), "string " + i + " wobbles");
                // At rest, both images are back at xylist entry i's y and have no actions left.
                r.until("string " + i + " at rest", () -> !string.hasActions() && !twin.hasActions()
                        && string.getY() == y && twin.getY() == y);
            }

            Image first = g.guzhen_xian.get(0), fourth = g.guzhen_xian.get(3);
            // Each stroke starts on the background at (230, 150) and ends 10 units above the
            // string's xylist y.
            r.until("the drag's start in reach", () -> s.stage.hit(230, 150, true) == g.bg);
            r.stroke(s.stage, 230, 150, 300, s.xylist.get(0).getY() + 10);
            assertTrue(r.on(() -> first.hasActions()), "a drag across string 1 plays it");
            // A second stroke right after the first must leave string 4 still. After a 300 ms
            // sleep, the same stroke plays it.
            r.stroke(s.stage, 230, 150, 300, s.xylist.get(3).getY() + 10);
            assertFalse(r.on(() -> fourth.hasActions()), "nothing within 0.2 s of a dragged note");
            r.sleep(300);
            r.until("the drag's start in reach", () -> s.stage.hit(230, 150, true) == g.bg);
            r.stroke(s.stage, 230, 150, 300, s.xylist.get(3).getY() + 10);
            assertTrue(r.on(() -> fourth.hasActions()), "a drag across string 4 plays it");
            // tapBurst must report 15 new stars for the first tap at string 1 after a drag.
            assertEquals(15, r.tapBurst(s.stage, first, star, s.xylist.get(0).getX() + 20, s.xylist.get(0).getY() + 2),
                    "the next tap after a drag bursts its stars at the string");

            r.tapMusicOnThenOff(g.muqing_button_music);
            // with no song present the button only changes its state
            Music song = r.on(() -> r.game.musicsong);
            // musicsong is cleared for one tap only and then restored, so the rest of the test
            // runs with the song present.
            r.run(() -> r.game.musicsong = null);
            r.tap(g.muqing_button_music);
            assertFalse(r.on(() -> g.muqing_button_music.ispress));
            r.run(() -> r.game.musicsong = song);

            // shown again, a tap on a string bursts once and shakes it five times
            r.run(() -> {
                // Switching to loadscreen and back shows s anew.
                r.game.setScreen(r.game.loadscreen);
                r.game.setScreen(s);
            });
            // The test touches the same string-1 point as before, after waiting for the string to
            // be at rest, so the shakes are counted from y.
            float x = s.xylist.get(0).getX() + 20, y = s.xylist.get(0).getY();
            r.until("string 1 at rest", () -> !first.hasActions() && s.stage.hit(x, y + 2, true) == first);
            assertArrayEquals(new int[] {15, 5}, r.on(() -> {
                int stars = GameRunner.count(s.stage.getRoot(), star);
                GameRunner.touchPath(s.stage, x, y + 2);
                return new int[] {GameRunner.count(s.stage.getRoot(), star) - stars, GameRunner.shakes(first, false, y)};
            }), "one burst, then five shakes up and back");

            r.tap(g.muqing_button_return);
            r.untilMenu(1);
        }
    }
}
