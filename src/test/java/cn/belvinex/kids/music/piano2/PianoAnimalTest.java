/*
 * Tests the animal piano launched from menu page 0, where rounds of animals fall, each is hit with
 * the key of its number, and 60 hits win. askList holds the round as Number3State entries: num is
 * the animal and its key, state 1 means it can still be hit, and state 4 is seen once one reaches
 * the bottom. successCount counts hits. target waits for a hittable animal or isFinish and returns
 * its key. hitUntil keeps tapping targets until successCount reaches the given count, and inFront
 * reports whether the win or lose panel is shown at x 0 over group.
 */
package cn.belvinex.kids.music.piano2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.belvinex.kids.music.GameRunner;
import cn.belvinex.kids.music.MyUtil;
import cn.belvinex.kids.music.Number3State;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class PianoAnimalTest {

    static PianoStage2 open(GameRunner r) throws Exception {
        r.launch(0, "music_piano_2_logo");
        r.until("animal piano", () -> r.game.stagepiano2 != null && r.game.stagepiano2.isload
                && r.game.getScreen() == r.game.stagepiano2.s0);
        return r.game.stagepiano2;
    }

    /** The key of an animal of this round that can still be hit, or -1 once none is left. */
    static int target(GameRunner r, Screen0 s) throws Exception {
        // If isFinish comes first and no entry is in state 1, the result is -1.
        r.until("a falling animal", () -> s.isFinish || s.askList.stream().anyMatch(a -> a.getState() == 1));
        return r.on(() -> s.askList.stream().filter(a -> a.getState() == 1).mapToInt(Number3State::getNum)
                .findFirst().orElse(-1));
    }

    static void hitUntil(GameRunner r, PianoStage2 p, int count) throws Exception {
        Screen0 s = (Screen0) p.s0;
        while (r.on(() -> s.successCount) < count) {
            r.tap(p.whileactorlist.get(target(r, s)));
        }
    }

    static boolean inFront(Screen0 s, Object panel) {
        // Any panel other than shenliGroup is checked as loseGroup.
        return panel == s.shenliGroup ? s.shenliGroup.getX() == 0 && s.shenliGroup.getZIndex() > s.group.getZIndex()
                : s.loseGroup.getX() == 0 && s.loseGroup.getZIndex() > s.group.getZIndex();
    }

    @Test
    void getRankNumberFromArrayGivesDistinctAnimalsZeroToSevenFalling() {
        Set<Integer> seen = new HashSet<>();
        // n cycles through 3, 4 and 5 over 200 draws. Each draw must hold n distinct animals from
        // 0 to 7, all in state 1, and together the draws must cover all eight.
        for (int i = 0; i < 200; i++) {
            int n = 3 + i % 3;
            List<Number3State> list = MyUtil.getRankNumberFromArray_PianoAnimal(n);
            Set<Integer> nums = new HashSet<>();
            for (Number3State a : list) {
                assertTrue(a.getNum() >= 0 && a.getNum() <= 7);
                assertEquals(1, a.getState());
                nums.add(a.getNum());
            }
            assertEquals(n, nums.size(), "distinct");
            seen.addAll(nums);
        }
        assertEquals(8, seen.size(), "every animal comes up");
    }

    @Test
    void aRoundOfThreeToFiveAnimalsFallsAndTheKeyUnderOneHitsItOnce() throws Exception {
        try (GameRunner r = new GameRunner()) {
            PianoStage2 p = open(r);
            Screen0 s = (Screen0) p.s0;
            int k = target(r, s);
            r.until("falling", () -> p.pianoAnimalList2.get(k).getY() < 446);
            // Once the fall has begun, every asked animal's pianoAnimalList2 image must be in
            // askGroup, and the round must hold 3 to 5 animals.
            Set<Integer> asked = r.on(() -> {
                Set<Integer> nums = new HashSet<>();
                for (Number3State a : s.askList) {
                    assertSame(s.askGroup, p.pianoAnimalList2.get(a.getNum()).getParent());
                    nums.add(a.getNum());
                }
                return nums;
            });
            assertTrue(asked.size() >= 3 && asked.size() <= 5, "round of " + asked.size());

            // free is the lowest key with no asked animal. Since a round has at most 5 of the 8
            // animals, such a key always exists.
            int free = 0;
            while (asked.contains(free)) {
                free++;
            }
            r.tap(p.whileactorlist.get(free));
            assertTrue(p.pianoAnimalList.get(free).hasActions(), "the key's own animal jumps");
            assertEquals(0, (int) r.on(() -> s.successCount), "no animal over that key");

            // Hitting k raises successCount to 1 and sets the progress bar's y scale to 1/60.
            // After the animal has left, another tap on k adds nothing.
            r.tap(p.whileactorlist.get(k));
            assertEquals(1, (int) r.on(() -> s.successCount));
            assertEquals(1 / 60f, p.dongwugangqing_progress_02.getScaleY(), 1e-6);
            r.until("the hit animal leaves", () -> p.pianoAnimalList2.get(k).getParent() == null);

            r.tap(p.whileactorlist.get(k));
            assertEquals(1, (int) r.on(() -> s.successCount), "a hit animal counts once");
        }
    }

    @Test
    void sixtyHitsBringTheWinPanelAndAgainAndNextRestart() throws Exception {
        try (GameRunner r = new GameRunner()) {
            PianoStage2 p = open(r);
            Screen0 s = (Screen0) p.s0;
            // Stopping at 59 hits shows the win panel doesn't come early; the 60th hit brings it.
            hitUntil(r, p, 59);
            assertFalse(r.on(() -> inFront(s, s.shenliGroup)));
            hitUntil(r, p, 60);
            r.until("win panel", () -> inFront(s, s.shenliGroup));

            r.tap(p.shengli_next_01);
            // Next resets successCount and the progress scale to 0, and a new round starts
            // falling.
            r.until("restart", () -> s.successCount == 0 && s.shenliGroup.getZIndex() < s.group.getZIndex());
            assertEquals(0, p.dongwugangqing_progress_02.getScaleY());
            assertTrue(target(r, s) >= 0, "a new round falls");

            // 60 hits were played above; one more round's worth is enough to win again.
            r.run(() -> s.successCount = 59);
            hitUntil(r, p, 60);
            r.until("win panel again", () -> inFront(s, s.shenliGroup));
            r.tap(p.shengli_again_01);
            r.until("restart", () -> s.successCount == 0 && s.shenliGroup.getZIndex() < s.group.getZIndex());
            assertTrue(target(r, s) >= 0);
        }
    }

    @Test
    void anAnimalReachingTheBottomBringsTheLosePanelAndAgainRestarts() throws Exception {
        try (GameRunner r = new GameRunner()) {
            PianoStage2 p = open(r);
            Screen0 s = (Screen0) p.s0;
            // Shorter falls (the game draws 5 to 10 s) for the rounds after this one.
            r.run(() -> s.dropAnimalTimeMin = s.dropAnimalTimeMax = 0.5f);
            // The first round keeps its normal fall time and is hit in full. The next round falls
            // in 0.5 s and is left alone, so an animal reaches state 4 while successCount stays at
            // the first round's size.
            int first = r.on(() -> s.askList.size());
            hitUntil(r, p, first);

            r.until("lose panel", () -> inFront(s, s.loseGroup));
            assertTrue(r.on(() -> s.askList.stream().anyMatch(a -> a.getState() == 4)));
            assertEquals(first, (int) r.on(() -> s.successCount));

            // Again resets successCount and puts every entry back in state 1.
            r.tap(p.lose_again_01);
            r.until("restart", () -> s.successCount == 0 && s.loseGroup.getZIndex() < s.group.getZIndex());
            assertTrue(r.on(() -> s.askList.stream().allMatch(a -> a.getState() == 1)));
        }
    }

    @Test
    void keySevenSendsItsParticleToItsAnimalLikeTheOtherKeys() throws Exception {
        try (GameRunner r = new GameRunner()) {
            PianoStage2 p = open(r);
            Screen0 s = (Screen0) p.s0;
            // Targets are hit until animal 7 is in play, then key 7 is tapped. When the particle's
            // actions end, it must sit at animal 7's x + 20 and y + 30.
            while (!r.on(() -> s.askList.stream().anyMatch(a -> a.getNum() == 7 && a.getState() == 1))) {
                r.tap(p.whileactorlist.get(target(r, s)));
            }
            r.tap(p.whileactorlist.get(7));
            r.until("particle arrived", () -> !p.particle.hasActions());
            assertEquals(p.pianoAnimalList2.get(7).getX() + 20, p.particle.getX());
            assertEquals(p.pianoAnimalList2.get(7).getY() + 30, p.particle.getY());
        }
    }

    @Test
    void theNewBubbleEffectIsTheOnePlaced() throws Exception {
        try (GameRunner r = new GameRunner()) {
            // An effect another screen left running.
            ParticleEffect left = r.on(() -> r.game.pool_pao.obtain());
            r.run(() -> {
                left.setPosition(5, 5);
                r.game.plist.add(left);
            });
            PianoStage2 p = open(r);
            // The last plist entry is the effect added on opening. Its first emitter must be at
            // (p.fx * 100, 0), while the earlier effect keeps x 5.
            ParticleEffect bubbles = r.on(() -> r.game.plist.get(r.game.plist.size() - 1));
            assertEquals(p.fx * 100, bubbles.getEmitters().first().getX());
            assertEquals(0, bubbles.getEmitters().first().getY());
            assertEquals(5, left.getEmitters().first().getX());
        }
    }

    @Test
    void musicButtonTogglesTheSongAndHomeLeavesNoBubblesOverTheMenu() throws Exception {
        try (GameRunner r = new GameRunner()) {
            PianoStage2 p = open(r);
            r.tapMusicOnThenOff(p.muqing_button_music);

            // Home leads back to menu page 0, and plist must be empty there.
            r.tap(p.homeImage);
            r.untilMenu(0);
            assertTrue(r.on(() -> r.game.plist.isEmpty()));
        }
    }
}
