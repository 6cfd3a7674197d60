/*
 * Tests the harmonica screen launched from menu page 2. It covers ten holes played by a touch at
 * height 20 with the rabbit moving over the hole, a drag that plays hole 5, the pause after a
 * dragged note, a tap once that pause is over, the music button and the return to the menu. The
 * rabbit's expected x over hole i is i * 80.8 + 88; for example, hole 5 gives 492.
 */
package cn.belvinex.kids.music.kouqing;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import cn.belvinex.kids.music.GameRunner;
import cn.belvinex.kids.music.Texture2;

import com.badlogic.gdx.graphics.Texture;

import org.junit.jupiter.api.Test;

class KouqingTest {

    @Test
    void tenHolesPlayByTapAndDragWithTheRabbitOverTheHole() throws Exception {
        try (GameRunner r = new GameRunner()) {
            r.launch(2, "music_kouqing_logo");
            r.until("harmonica screen", () -> r.game.stageKouqing != null && r.game.stageKouqing.isload
                    && r.game.getScreen() == r.game.stageKouqing.firstScreen);
            KouqingStage g = r.game.stageKouqing;
            Screen0 s = (Screen0) g.firstScreen;
            Texture star = r.on(() -> r.game.am.get("data/music/snow.png", Texture2.class));
            Texture sign = r.on(() -> r.game.am.get("data/music/piano_sign.png", Texture2.class));

            for (int i = 0; i < 10; i++) {
                KouqingActor hole = g.kalist.get(i);
                int[] added = r.on(() -> {
                    int stars = GameRunner.count(s.stage.getRoot(), star), signs = GameRunner.count(s.stage.getRoot(), sign);
                    // Each touch lands 20 units into the hole at height 20 and must add 15 stars
                    // and 3 note signs. State 1 marks a hole that has been played.
                    GameRunner.touchPath(s.stage, hole.getX() + 20, 20);
                    return new int[] {GameRunner.count(s.stage.getRoot(), star) - stars, GameRunner.count(s.stage.getRoot(), sign) - signs};
                });
                assertArrayEquals(new int[] {15, 3}, added, "stars and note signs from hole " + i);
                assertEquals(1, r.on(() -> hole.getState()), "hole " + i + " played");
                assertEquals(i * 80.8f + 88, r.on(() -> g.rabbitActor.getX()), "rabbit over hole " + i);
            }

            // All ten holes must be back at state 0 before the drag, so a hole still showing as
            // played from the taps can't pass for one the drag played.
            r.until("holes at rest", () -> g.kalist.stream().allMatch(h -> h.getState() == 0));
            // The stroke runs from x 142 to 20 units into hole 5 and plays it. The immediate
            // second stroke to hole 8 plays nothing.
            r.stroke(s.stage, 142, 20, g.kalist.get(5).getX() + 20, 20);
            assertEquals(1, r.on(() -> g.kalist.get(5).getState()), "a drag across hole 6 plays it");
            assertEquals(5 * 80.8f + 88, r.on(() -> g.rabbitActor.getX()));
            r.stroke(s.stage, 142, 20, g.kalist.get(8).getX() + 20, 20);
            assertEquals(0, r.on(() -> g.kalist.get(8).getState()), "nothing within 0.2 s of a dragged note");
            // After 300 ms, a tap on hole 7 plays it and moves the rabbit to 7 * 80.8 + 88 =
            // 653.6.
            r.sleep(300);
            r.tap(g.kalist.get(7));
            assertEquals(1, r.on(() -> g.kalist.get(7).getState()), "a tap after a drag plays the tapped hole");
            assertEquals(7 * 80.8f + 88, r.on(() -> g.rabbitActor.getX()));

            r.tapMusicOnThenOff(g.muqing_button_music);

            r.tap(g.muqing_button_return);
            r.untilMenu(2);
        }
    }
}
