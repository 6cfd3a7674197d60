/*
 * Opens the garden song game from menu page 1 and drives it with strokes and taps. Flowers grow
 * where the low ground is tapped and go when tapped, balloons pop, and a fruit on the second
 * screen falls into stars and grows back. At most twelve flowers stay alive, and the five songs
 * advance in order. Every read of game state passes through r.on or r.until, so it runs on the
 * render thread.
 */
package cn.belvinex.kids.music.ersong;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.belvinex.kids.music.GameRunner;
import cn.belvinex.kids.music.Texture2;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import org.junit.jupiter.api.Test;

class ErSongTest {

    static ErSongStage open(GameRunner r) throws Exception {
        r.launch(1, "music_song_logo");
        r.until("garden screen", () -> r.game.stageErSong != null && r.game.stageErSong.isload
                && r.game.getScreen() == r.game.stageErSong.s0);
        return r.game.stageErSong;
    }

    /** Flowers planted and not yet sent away (growing or grown). */
    static long alive(Screen0 s) {
        // States 0 and 1 are counted; the tests below show state 2 for a flower sent away and
        // state 3 once it has left its group.
        return s.flowerList.stream().filter(f -> f.state == 0 || f.state == 1).count();
    }

    /** The song now playing is song n (1..5), the only one playing, and its caption is shown. */
    static void playing(GameRunner r, ErSongStage g, Screen0 s, int n) throws Exception {
        // whatSong counts from 0, so song n is index n - 1.
        assertEquals(n - 1, r.on(() -> g.whatSong));
        for (int i = 0; i < 5; i++) {
            int k = i;
            assertEquals(k == n - 1, r.on(() -> g.songlist.get(k).isPlaying()), "song " + (k + 1) + " playing");
            assertEquals(k == n - 1, r.on(() -> g.songmentList.get(k).getParent() == s.songMentGroup), "caption " + (k + 1));
        }
    }

    @Test
    void gardenFlowersBalloonsAndFruitTreeFromTheMenu() throws Exception {
        try (GameRunner r = new GameRunner()) {
            ErSongStage g = open(r);
            Screen0 s = (Screen0) g.s0;
            playing(r, g, s, 1);

            // A stroke of one point is a tap: a touchDown and a touchUp at stage point (500, 200).
            r.stroke(s.stage, 500, 200);
            // linklist holds flowerList indexes, oldest first.
            FlowerActor flower = r.on(() -> s.flowerList.get(s.linklist.getFirst()));
            // The flower stands 87 left of the tap, at x 413, with its y at the tap's 200.
            assertTrue(r.on(() -> flower.state == 0 && flower.getParent() == s.flowerGroup
                    && flower.getX() == 500 - 87 && flower.getY() == 200), "a flower grows where the ground was tapped");
            r.tap(flower);
            assertTrue(r.on(() -> flower.state == 2 && s.linklist.isEmpty()), "tapped flower goes");
            r.until("flower gone", () -> flower.state == 3 && flower.getParent() == null);

            AutoQiQiuActor[] ball = new AutoQiQiuActor[1];
            r.until("a balloon rises", () -> {
                for (Actor a : s.stage.getActors()) {
                    // Only a balloon already above y 40 and left of x 960 is taken, so the tap can
                    // reach it.
                    if (a instanceof AutoQiQiuActor && a.getY() > 40 && a.getX() < 960) {
                        ball[0] = (AutoQiQiuActor) a;
                        return true;
                    }
                }
                return false;
            });
            r.tap(ball[0]);
            assertTrue(r.on(() -> ball[0].ispress && !ball[0].hasActions()), "tapped balloon pops");

            r.tap(g.fruit_buttom_scene_01);
            r.until("fruit tree", () -> r.game.getScreen() == g.s1);
            Screen1 t = (Screen1) g.s1;
            Texture star = r.on(() -> r.game.am.get("data/xingxing.png", Texture2.class));
            Image fruit = g.fruit2list.get(0).getFruit();
            r.tap(fruit);
            r.until("fruit falling", () -> fruit.getY() < 386 && fruit.getX() == 460);
            r.until("fruit lands in stars", () -> fruit.getY() == t.offdorpY
                    && GameRunner.count(t.stage.getRoot(), star) == 40);
            r.until("fruit grows back", () -> fruit.getY() == 386 && g.fruit2list.get(0).state == 0);

            r.tap(g.fruit_buttom_scene_01);
            r.until("garden again", () -> r.game.getScreen() == g.s0);
            assertSame(s.stage, g.bg.getStage());
            // Seeking song 1 to 29.5 s makes it end soon, so the wait sees whatSong move to 1
            // without playing the whole song.
            r.run(() -> g.songlist.get(0).setPosition(29.5f));
            r.until("song 1 ends in the garden", () -> g.whatSong == 1);

            r.tap(g.muqing_button_return);
            r.untilMenu(1);
        }
    }

    @Test
    void flowerCountStaysAtTwelve() throws Exception {
        try (GameRunner r = new GameRunner()) {
            ErSongStage g = open(r);
            Screen0 s = (Screen0) g.s0;
            for (int i = 0; i < 12; i++) {
                // Twelve taps at x 60, 120, ... 720, all at y 100.
                r.stroke(s.stage, 60 + 60 * i, 100);
            }
            FlowerActor oldest = r.on(() -> s.flowerList.get(s.linklist.getFirst()));
            r.until("twelve flowers grown", () -> s.flowerList.stream().filter(f -> f.state == 1).count() == 12);

            r.stroke(s.stage, 500, 450);
            assertEquals(12, r.on(() -> alive(s)), "a tap high up plants nothing");

            // A thirteenth planting sends the oldest flower away (state 2) while twelve stay alive
            // and linklist keeps twelve entries.
            r.stroke(s.stage, 780, 100);
            assertEquals(12, r.on(() -> alive(s)));
            assertEquals(2, r.on(() -> oldest.state), "the oldest goes");
            assertEquals(12, r.on(() -> s.linklist.size()));
            r.until("the oldest is gone", () -> oldest.getParent() == null && s.flowerGroup.getChildren().size == 12);
        }
    }

    @Test
    void songsAdvanceInOrderAsTheyEndAndOnThePlaylistButton() throws Exception {
        try (GameRunner r = new GameRunner()) {
            ErSongStage g = open(r);
            Screen0 s = (Screen0) g.s0;
            playing(r, g, s, 1);
            r.run(() -> g.songlist.get(0).setPosition(29.5f));
            r.until("song 1 ends", () -> g.whatSong == 1);
            playing(r, g, s, 2);
            Image caption = g.songmentList.get(1);
            // This is the caption's rest y; for a caption 100 high it is 576 - 200 + 10 = 386.
            float rest = 576 - caption.getHeight() * 2 + 10;
            r.until("caption 2 drops in", () -> caption.getY() == rest && !caption.hasActions());

            // The playlist button steps through songs 3, 4 and 5, then wraps to 1.
            for (int n : new int[] {3, 4, 5, 1}) {
                r.tap(g.muqing_button_music);
                playing(r, g, s, n);
                Image c = g.songmentList.get(n - 1);
                // Just after the tap, the caption is still above its rest and moving, so it is
                // dropping in.
                assertTrue(r.on(() -> c.getY() > rest && c.hasActions()), "caption " + n + " drops in");
            }
        }
    }
}
