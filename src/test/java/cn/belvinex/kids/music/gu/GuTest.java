/*
 * Tests the drum screen launched from menu page 0. It covers the rabbit's animation frames and its
 * position at each drum, star bursts, the tap record kept in linklist, replay through the pause
 * button, rising balloons, the music button and the return to the menu. pressesAfter samples every
 * drum's ispress until a deadline and keeps only false-to-true changes. A drum held down across
 * several samples therefore counts once, and the press order during a replay can be compared with
 * linklist.
 */
package cn.belvinex.kids.music.gu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.belvinex.kids.music.GameRunner;
import cn.belvinex.kids.music.Texture2;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

class GuTest {

    /**
     * Waits until stageGu exists, has loaded and is showing s0, so callers can read its fields
     * right away.
     */
    static GuStage open(GameRunner r) throws Exception {
        r.launch(0, "music_gu_logo");
        r.until("drum screen", () -> r.game.stageGu != null && r.game.stageGu.isload
                && r.game.getScreen() == r.game.stageGu.s0);
        return r.game.stageGu;
    }

    /** Taps the button, then lists the drums whose pressed look comes on in the next millis, in order. */
    static List<Integer> pressesAfter(GameRunner r, GuStage g, Actor button, long millis) throws Exception {
        // was starts from each drum's state before the tap, so a drum already pressed is not
        // counted as a new press.
        List<Integer> order = new ArrayList<>();
        boolean[] was = new boolean[4];
        r.run(() -> {
            for (int i = 0; i < 4; i++) {
                was[i] = g.whileactorlist.get(i).ispress;
            }
        });
        r.tap(button);
        long end = System.currentTimeMillis() + millis;
        // Polls through r.run until the deadline. Each pass compares every drum with the previous
        // pass, then stores the new state in was.
        while (System.currentTimeMillis() < end) {
            r.run(() -> {
                for (int i = 0; i < 4; i++) {
                    boolean now = g.whileactorlist.get(i).ispress;
                    if (now && !was[i]) {
                        order.add(i);
                    }
                    was[i] = now;
                }
            });
        }
        return order;
    }

    @Test
    void drumsRabbitBalloonsAndMusicFromTheMenu() throws Exception {
        try (GameRunner r = new GameRunner()) {
            GuStage g = open(r);
            Screen0 s = (Screen0) g.s0;
            // Frame i is sampled at i * 0.5 + 0.25 s, the middle of a 0.5 s slot, with looping on.
            // For example, i = 2 samples 1.25 s and expects play_03.png.
            Texture star = r.on(() -> r.game.am.get("data/xingxing.png", Texture2.class));
            for (int i = 0; i < 4; i++) {
                Texture frame = r.game.am.get("data/music/play_0" + (i + 1) + ".png", Texture2.class);
                assertSame(frame, g.tuzi.animation.getKeyFrame(i * 0.5f + 0.25f, true).getTexture(), "rabbit frame " + (i + 1));
            }
            // rabbitAt[i] holds the rabbit's expected x and y after drum i is tapped.
            float[][] rabbitAt = {{140, 148}, {270, 148}, {600, 168}, {420, 198}};
            for (int i = 0; i < 4; i++) {
                GuActor drum = g.whileactorlist.get(i);
                r.tap(drum);
                assertTrue(r.on(() -> drum.ispress), "drum " + i + " pressed");
                assertEquals(rabbitAt[i][0], r.on(() -> g.tuzi.getX()), "rabbit x at drum " + i);
                assertEquals(rabbitAt[i][1], r.on(() -> g.tuzi.getY()), "rabbit y at drum " + i);
            }
            // Four drums at 40 stars each make 160 stars. Once all of them are on the stage, the
            // check touches drum 3 again before returning true, so the second tap comes as soon
            // after the bursts as the polling allows.
            r.until("a burst of 40 stars from each drum, then a quick second tap", () -> {
                if (GameRunner.count(s.stage.getRoot(), star) != 160) {
                    return false;
                }
                GameRunner.touch(g.whileactorlist.get(3));
                return true;
            });
            // The four taps plus that second touch make five entries in both linklist and
            // gginList.
            assertEquals(5, r.on(() -> s.linklist.size()), "the quick second tap counts");
            assertEquals(5, r.on(() -> s.gginList.size()));
            r.until("pressed look ends", () -> !g.whileactorlist.get(3).ispress);

            r.tapMusicOnThenOff(g.muqing_button_music);

            AutoQiQiuActor[] ball = new AutoQiQiuActor[1];
            // A balloon is picked only if it is not pressed, still has actions, is above y 40 and
            // is the topmost hit at its centre. That makes sure the touch lands on the balloon
            // itself.
            r.until("a balloon rises and is tapped", () -> {
                for (Actor a : s.stage.getActors()) {
                    Vector2 c = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
                    if (a instanceof AutoQiQiuActor && !((AutoQiQiuActor) a).ispress && a.hasActions()
                            && a.getY() > 40 && s.stage.hit(c.x, c.y, true) == a) {
                        ball[0] = (AutoQiQiuActor) a;
                        GameRunner.touch(a);
                        return true;
                    }
                }
                return false;
            });
            // A popped balloon is pressed and has no actions left.
            assertTrue(r.on(() -> ball[0].ispress && !ball[0].hasActions()), "tapped balloon pops");

            r.tap(g.muqing_button_return);
            // The drums were launched from menu page 0, and returning must land on that page.
            r.untilMenu(0);
        }
    }

    @Test
    void replayPlaysWhatWasRecordedAndRecordsNothing() throws Exception {
        try (GameRunner r = new GameRunner()) {
            GuStage g = open(r);
            Screen0 s = (Screen0) g.s0;
            // linklist keeps the newest tap first, so taps on drums 0, 2 and 3 give [3, 2, 0].
            for (int i : new int[] {0, 2, 3}) {
                r.tap(g.whileactorlist.get(i));
            }
            assertEquals(List.of(3, 2, 0), r.on(() -> new ArrayList<>(s.linklist)));
            // The wait lets the pressed looks end, so pressesAfter sees each replayed press as a
            // new change.
            r.until("pressed looks over", () -> !g.whileactorlist.get(0).hasActions()
                    && !g.whileactorlist.get(2).hasActions() && !g.whileactorlist.get(3).hasActions());

            // The replay must press the drums in linklist order, newest first, within 1.8 s. It
            // must add nothing to linklist and must end with both isauto and the pause button off.
            assertEquals(List.of(3, 2, 0), pressesAfter(r, g, g.muqing_button_pause, 1800));
            assertEquals(List.of(3, 2, 0), r.on(() -> new ArrayList<>(s.linklist)), "replay recorded nothing");
            assertFalse(r.on(() -> s.isauto || g.muqing_button_pause.ispress), "replay over");

            // After the replay, a tap is again added at the front of linklist.
            r.tap(g.whileactorlist.get(1));
            assertEquals(List.of(1, 3, 2, 0), r.on(() -> new ArrayList<>(s.linklist)), "taps record again");
        }
    }

    @Test
    void replayWithNoTapsPlaysTheDefaultPatternAndASecondTapCancels() throws Exception {
        try (GameRunner r = new GameRunner()) {
            GuStage g = open(r);
            Screen0 s = (Screen0) g.s0;
            // With nothing recorded, the pause button fills linklist with the pattern 0, 1, 2, 3,
            // 2, 1, 0. Within the first 250 ms only drum 0 is pressed.
            assertEquals(List.of(0), pressesAfter(r, g, g.muqing_button_pause, 250));
            assertEquals(List.of(0, 1, 2, 3, 2, 1, 0), r.on(() -> new ArrayList<>(s.linklist)));

            // A second tap on pause stops the replay, and no drum is pressed in the following
            // second.
            assertEquals(List.of(), pressesAfter(r, g, g.muqing_button_pause, 1000), "no step after the cancel");
            assertFalse(r.on(() -> g.muqing_button_pause.ispress || s.isauto));

            r.tap(g.whileactorlist.get(3));
            // The new tap goes in front of the seven-entry pattern, making eight entries with 3
            // first.
            assertEquals(8, r.on(() -> s.linklist.size()));
            assertEquals(3, r.on(() -> s.linklist.getFirst()), "taps record again after the cancel");
        }
    }
}
