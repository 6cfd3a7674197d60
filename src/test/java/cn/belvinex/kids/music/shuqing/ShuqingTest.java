/*
 * Plays the harp screen from menu page 1. Each of the eight strings in shuqing_xian has a partner
 * image at index i + 8, and the two shake together when the string sounds. Each burst is measured
 * by counting the stars (snow.png) and note signs (piano_sign.png) in the stage tree with
 * GameRunner.count. A tap or a drag across a string plays it, but a second drag within 0.2 s of a
 * dragged note does not, and showing the screen again changes how a tap shakes a string.
 */
package cn.belvinex.kids.music.shuqing;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.belvinex.kids.music.GameRunner;
import cn.belvinex.kids.music.Texture2;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import org.junit.jupiter.api.Test;

class ShuqingTest {

    @Test
    void eightStringsPlayByTapAndDragWithTheRabbitAndTheMusicButton() throws Exception {
        try (GameRunner r = new GameRunner()) {
            r.launch(1, "xuanguan_shuqin_logo");
            r.until("harp screen", () -> r.game.stageShuqing != null && r.game.stageShuqing.isload
                    && r.game.getScreen() == r.game.stageShuqing.screen0);
            ShuqingStage g = r.game.stageShuqing;
            Screen0 s = (Screen0) g.screen0;
            assertSame(s.stage, r.on(() -> g.tuzi.getStage()), "the rabbit is on the harp screen");
            // Both textures come from the asset manager as Texture2, so GameRunner.count can match
            // images by them.
            Texture star = r.on(() -> r.game.am.get("data/music/snow.png", Texture2.class));
            Texture sign = r.on(() -> r.game.am.get("data/music/piano_sign.png", Texture2.class));

            for (int i = 0; i < 8; i++) {
                Image string = g.shuqing_xian.get(i), partner = g.shuqing_xian.get(i + 8);
                float x = s.xylist.get(i).getX(), y = s.xylist.get(i).getY();
                // Waits until the point 20 px into the string's spot hits the string itself, so
                // nothing else covers it.
                r.until("string " + i + " in reach", () -> s.stage.hit(x + 20, y + 20, true) == string);
                // The counts before and after one tap are taken inside a single r.on, so the
                // difference holds only this tap's images.
                int[] added = r.on(() -> {
                    int stars = GameRunner.count(s.stage.getRoot(), star), signs = GameRunner.count(s.stage.getRoot(), sign);
                    GameRunner.touchPath(s.stage, x + 20, y + 20);
                    return new int[] {GameRunner.count(s.stage.getRoot(), star) - stars, GameRunner.count(s.stage.getRoot(), sign) - signs};
                });
                // A tap on each string adds 15 stars and 3 note signs.
                assertArrayEquals(new int[] {15, 3}, added, "stars and note signs from string " + i);
                assertTrue(r.on(() -> string.hasActions() && partner.hasActions()), "string " + i + " shakes");
                // Both images must be back at the string's home position before the next string is
                // played, so one string's shaking does not spill into the next check.
                r.until("string " + i + " at rest", () -> !string.hasActions() && !partner.hasActions()
                        && string.getX() == x && string.getY() == y && partner.getX() == x && partner.getY() == y);
            }

            Image first = g.shuqing_xian.get(0), fourth = g.shuqing_xian.get(3);
            r.until("the drag's start in reach", () -> s.stage.hit(300, 300, true) == g.bg);
            // The drag starts on bg at (300, 300) and ends 15 px into string 1's x, so it crosses
            // that string.
            r.stroke(s.stage, 300, 300, s.xylist.get(0).getX() + 15, 300);
            assertTrue(r.on(() -> first.hasActions()), "a drag across string 1 plays it");
            r.stroke(s.stage, 300, 300, s.xylist.get(3).getX() + 15, 300);
            // This drag comes straight after the first, within 0.2 s of that note, so string 4
            // stays still.
            assertFalse(r.on(() -> fourth.hasActions()), "nothing within 0.2 s of a dragged note");
            // 300 ms is longer than the 0.2 s gap.
            r.sleep(300);
            r.until("the drag's start in reach", () -> s.stage.hit(300, 300, true) == g.bg);
            r.stroke(s.stage, 300, 300, s.xylist.get(3).getX() + 15, 300);
            assertTrue(r.on(() -> fourth.hasActions()), "a drag across string 4 plays it");
            // The tap after a drag still bursts its 15 stars at the string.
            assertEquals(15, r.tapBurst(s.stage, first, star, s.xylist.get(0).getX() + 20, s.xylist.get(0).getY() + 20),
                    "the next tap after a drag bursts its stars at the string");

            r.tapMusicOnThenOff(g.muqing_button_music);

            // shown again, a tap on a string bursts once and shakes it five times
            r.run(() -> {
                // Going through loadscreen makes libGDX hide the harp screen and show it again.
                r.game.setScreen(r.game.loadscreen);
                r.game.setScreen(s);
            });
            float x = s.xylist.get(0).getX(), y = s.xylist.get(0).getY();
            r.until("string 1 at rest", () -> !first.hasActions() && s.stage.hit(x + 20, y + 20, true) == first);
            assertArrayEquals(new int[] {15, 5}, r.on(() -> {
                int stars = GameRunner.count(s.stage.getRoot(), star);
                GameRunner.touchPath(s.stage, x + 20, y + 20);
                return new int[] {GameRunner.count(s.stage.getRoot(), star) - stars, GameRunner.shakes(first, true, x)};
            }), "one burst, then five shakes aside and back");

            r.tap(g.muqing_button_return);
            r.untilMenu(1);
        }
    }
}
