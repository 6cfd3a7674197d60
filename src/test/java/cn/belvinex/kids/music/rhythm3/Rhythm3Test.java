package cn.belvinex.kids.music.rhythm3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.belvinex.kids.music.GameRunner;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.jupiter.api.Test;

class Rhythm3Test {

    private static Screen0 open(GameRunner r) throws Exception {
        r.launch(3, "rhythm_icon");
        r.until("rhythm 3 shown", () -> r.game.stageRhythm3 != null && r.game.stageRhythm3.isload
                && r.game.getScreen() == r.game.stageRhythm3.s0);
        return (Screen0) r.game.stageRhythm3.s0;
    }

    /**
     * Moves row 1 on, as seconds of waiting would, until the head at {@code headX} in the row reaches the zone
     * (x 72..174), then waits for the frame that judges it. (Row 1 needs 8 s to bring its first head there; the
     * placeholder songs last 30 s.)
     */
    private static int headInZone(GameRunner r, Screen0 s, float headX, int left) throws Exception {
        r.run(() -> {
            while (s.subjectGroup1.getX() + headX > 170) {
                s.subjectGroup1.act(0.05f);
            }
        });
        r.until("head in the zone", () -> s.current >= 0 && s.game.subjectList.size() == left);
        return r.on(() -> s.current);
    }

    /** Taps one of the four buttons. */
    private static void tap(GameRunner r, Screen0 s, int button) throws Exception {
        r.run(() -> GameRunner.touch(s.game.buttonlist.get(button)));
    }

    @Test
    void matchingButtonScoresHeadInZoneAndSongEndBringsVictory() throws Exception {
        try (GameRunner r = new GameRunner()) {
            Screen0 s = open(r);
            assertTrue(r.on(() -> s.game.musicList.get(0).isPlaying()));
            float x = r.on(() -> s.subjectGroup1.getX());
            r.until("row 1 scrolls left", () -> s.subjectGroup1.getX() < x);

            int head = headInZone(r, s, 0, 10);
            tap(r, s, (head + 1) % 4);
            assertEquals(0, r.on(() -> s.result));
            tap(r, s, head);
            assertEquals(1, r.on(() -> s.result));
            assertEquals("分数：1", r.on(() -> s.resultLabel.getText().toString()));
            assertEquals(9, r.on(() -> s.game.subjectList.size()));
            tap(r, s, head);
            assertEquals(1, r.on(() -> s.result));

            // the track ends (stopped here so the test does not wait out the song)
            r.run(() -> s.game.musicList.get(0).stop());
            r.until("victory panel", () -> s.shenliGroup.getZIndex() == s.game.getActors().size - 1
                    && s.shenliGroup.getX() == 0 && !s.shenliGroup.hasActions());
            assertTrue(r.on(() -> {
                Actor b = s.game.buttonlist.get(head);
                Vector2 c = b.localToStageCoordinates(new Vector2(b.getWidth() / 2, b.getHeight() / 2));
                return !s.game.hit(c.x, c.y, true).isDescendantOf(b);
            }), "the victory panel covers the buttons");
            r.tap(s.game.shengli_next_01);
            r.until("song 2", () -> s.game.musicList.get(1).isPlaying() && s.result == 0);
            r.run(() -> s.game.musicList.get(1).stop());
            r.until("victory panel again", () -> s.shenliGroup.getZIndex() == s.game.getActors().size - 1
                    && s.shenliGroup.getX() == 0 && !s.shenliGroup.hasActions());
            r.tap(s.game.shengli_again_01);
            r.until("song 2 again", () -> s.game.musicList.get(1).isPlaying());

            r.tap(s.game.muqing_button_return);
            r.untilMenu(3);
        }
    }

    @Test
    void lastHeadOfARowScoresOnce() throws Exception {
        try (GameRunner r = new GameRunner()) {
            Screen0 s = open(r);
            int head = headInZone(r, s, 918, 1);
            // meanwhile row 2 has been filled and sent in
            assertTrue(r.on(() -> s.subjectGroup2.getChildren().size == 10 && s.subjectGroup2.hasActions()));
            // tapped twice before the next frame
            r.run(() -> {
                GameRunner.touch(s.game.buttonlist.get(head));
                GameRunner.touch(s.game.buttonlist.get(head));
            });
            assertEquals(1, r.on(() -> s.result));
            // a frame judges the row, now empty: no head in the zone
            assertEquals(-1, r.on(() -> s.current));
            tap(r, s, head);
            assertEquals(1, r.on(() -> s.result));
        }
    }
}
