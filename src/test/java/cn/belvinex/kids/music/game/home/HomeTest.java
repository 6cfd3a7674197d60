/*
 * Drives the home screen as a player does and checks, through the calls GameRunner records, what
 * the platform side is asked to do. Start opens menu page 0. Rate calls rateApp directly when
 * getOs is 0, but with 1 it toggles a guide that rates only on a long press. The share button and
 * the more-games rows record their calls, and the agreement and privacy texts show until back is
 * tapped.
 */
package cn.belvinex.kids.music.game.home;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.belvinex.kids.music.GameRunner;
import cn.belvinex.kids.music.game.VShapeActor;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The home screen's buttons, driven as a player taps them. */
class HomeTest {

    static Screen0 home(GameRunner r) throws Exception {
        r.until("home screen", () -> r.game.stagebegin.isload && r.game.getScreen() == r.game.stagebegin.s0);
        return (Screen0) r.game.stagebegin.s0;
    }

    @Test
    void startOpensMenuOnPageZeroAndTheSongPlaysOn() throws Exception {
        try (GameRunner r = new GameRunner()) {
            r.openMenu();
            assertSame(GameRunner.field(r.game.stagemeun, "s0"), r.game.getScreen());
            assertTrue(r.on(() -> r.game.musicsong.isPlaying()));
        }
    }

    @Test
    void rateAsksTheStoreOffIosAndShowsTheGuideOnIt() throws Exception {
        try (GameRunner r = new GameRunner()) {
            home(r);
            BaseHomeStage h = r.game.stagebegin;
            r.tap(h.pingfeng_01);
            assertEquals(List.of("rateApp"), r.calls());

            // getOs reads os on each call, so setting it here changes the path the next tap takes.
            r.os = 1;
            r.tap(h.pingfeng_01);
            // The guide shows by moving to the front: its z index becomes that of the last actor.
            assertTrue(r.on(() -> h.pingfeng_02.getZIndex() == h.stage.getActors().size - 1), "guide in front");
            r.tap(h.pingfeng_01);
            // A second tap sends the guide back to z index 0 and asks for nothing.
            assertEquals(0, (int) r.on(() -> h.pingfeng_02.getZIndex()), "guide hidden");
            assertEquals(1, r.calls().size());

            r.run(() -> h.pingfeng_02.toFront());
            hold(r, h.pingfeng_02, 300);
            assertEquals(1, r.calls().size(), "a short press does not rate");
            // A 2300 ms hold rates and a 300 ms hold does not, so the threshold lies between the
            // two.
            hold(r, h.pingfeng_02, 2300);
            assertEquals(List.of("rateApp", "rateApp"), r.calls());
        }
    }

    /** Presses the actor, waits, then lets go. */
    static void hold(GameRunner r, Actor actor, long millis) throws Exception {
        // Stage.touchDown takes screen coordinates, so the actor's centre is converted from stage
        // to screen on the render thread first.
        Vector2 p = r.on(() -> actor.getStage().stageToScreenCoordinates(
                actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2))));
        r.run(() -> actor.getStage().touchDown((int) p.x, (int) p.y, 0, Input.Buttons.LEFT));
        // The wait runs on the test thread, so frames keep rendering while the finger is down.
        r.sleep(millis);
        r.run(() -> actor.getStage().touchUp((int) p.x, (int) p.y, 0, Input.Buttons.LEFT));
    }

    @Test
    void shareButtonIsShownAndShares() throws Exception {
        try (GameRunner r = new GameRunner()) {
            home(r);
            BaseHomeStage h = r.game.stagebegin;
            assertSame(h.stage.getRoot(), h.shouye_buttom_share.getParent());
            r.tap(h.shouye_buttom_share);
            assertEquals(List.of("share"), r.calls());
        }
    }

    @Test
    void homeShownAgainTakesEachTapOnceAndFiresOneFireworkLoop() throws Exception {
        try (GameRunner r = new GameRunner()) {
            Screen0 s = home(r);
            BaseHomeStage h = r.game.stagebegin;
            r.openMenu();
            // Nothing in the game leads back home yet, so the step shows the home screen again as a return would.
            r.run(() -> {
                // The firework sound is swapped for the runner's recording Sound, so each play
                // appears as "play framework" among the calls.
                h.framework = r.sound("framework");
                r.game.setScreen(s);
            });
            long shown = System.currentTimeMillis();
            r.tap(h.shouye_buttom_share);
            // After home is shown a second time, one tap still gives one share call, not two.
            assertEquals(1, Collections.frequency(r.calls(), "share"));
            r.os = 1;
            r.tap(h.moregame);
            assertTrue(r.on(() -> h.moregame_02.getZIndex() == h.stage.getActors().size - 1), "guide in front");
            // Sleeps out the rest of 5.5 s since the screen was shown again; if the taps took 1200
            // ms, it sleeps 4300.
            r.sleep(Math.max(0, 5500 - (System.currentTimeMillis() - shown)));
            assertEquals(1, Collections.frequency(r.calls(), "play framework"), "one burst in 5.5 s");
        }
    }

    @Test
    void moreGamesPanelLinksEachRowAndCloses() throws Exception {
        try (GameRunner r = new GameRunner()) {
            Screen0 s = home(r);
            BaseHomeStage h = r.game.stagebegin;
            r.tap(h.moregame);
            // The panel opens by scaling its group up to 1, and closing takes the scale back to 0.
            r.until("panel open", () -> s.moregameGroup.getScaleX() == 1f);
            for (int i = 0; i < 5; i++) {
                r.tap(h.moregamelist.get(i));
            }
            // The five rows link in list order, each recorded as "link " plus its package name.
            assertEquals(List.of("link cn.belvinex.kids.music", "link cn.belvinex.kids.playschool",
                    "link cn.ytsmwhc.bestmother", "link cn.belvinex.kids.study.android", "link cn.belvinex.puzzle2"),
                    r.calls());
            r.tap(h.moregames_close);
            r.until("panel closed", () -> s.moregameGroup.getScaleX() == 0f);
        }
    }

    @Test
    void agreementAndPrivacyShowTheirTextUntilBack() throws Exception {
        try (GameRunner r = new GameRunner()) {
            Screen0 s = home(r);
            BaseHomeStage h = r.game.stagebegin;
            r.tap(h.shouye_buttom_agreement);
            assertSame(s.topWordGroup, h.user_agreement_word.getParent());
            r.tap(h.back_buttom_transparent);
            assertEquals(0, s.topWordGroup.getChildren().size);

            r.tap(h.shouye_buttom_privacy);
            assertSame(s.topWordGroup, h.privacy_policy_word.getParent());
            r.tap(h.back_buttom_transparent);
            assertEquals(0, s.topWordGroup.getChildren().size);
            assertTrue(r.calls().isEmpty(), "no web page off Android");
        }
    }

    @Test
    void versionSunAndFireworksShow() throws Exception {
        try (GameRunner r = new GameRunner()) {
            Screen0 s = home(r);
            BaseHomeStage h = r.game.stagebegin;
            assertEquals("版本：1.0.0", s.labelVersion.getText().toString());
            assertTrue(r.on(() -> {
                for (Actor a : h.stage.getActors()) {
                    if (a instanceof VShapeActor.SunLight) {
                        return true;
                    }
                }
                return false;
            }), "sun shown");
            int before = r.on(() -> h.stage.getActors().size);
            // A burst adds at least 40 actors to the stage, counted against the size taken before.
            r.until("firework burst of 40 stars", () -> h.stage.getActors().size >= before + 40);
        }
    }
}
