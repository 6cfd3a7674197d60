/*
 * Runs a timing game in which a bar sweeps back and forth across the screen, and a tap on the
 * shared click button scores when the bar lies between two randomly placed markers. show() builds
 * a new stage and batch, and createSubject() fills the stage with shared actors from the
 * RhythmStage. createItem() then starts a round by resetting the score and markers and attaching
 * the tap listener. Each hit moves the markers and restarts the sweep through resetVAction(),
 * which keeps the current direction held in isleft. A miss calls fail(), which saves a new best
 * score in preferences and slides in a win or lose overlay whose again button calls createItem()
 * once more.
 */
package cn.belvinex.kids.music.rhythm;

import cn.belvinex.kids.music.MyUtil;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.Random;

public class Screen0 implements Screen {
    public SpriteBatch batch;
    Stage stage;
    Label scoreLabel;
    Label bestScoreLabel;
    int count;
    float offsetX = 0;
    float offsetY = 0;
    Label.LabelStyle labelStyle;
    Label.LabelStyle labelStyle2;
    int successCount = 0;
    /**
     * Base seconds for one full sweep of the moving bar; createItem() sets it to 2, and
     * resetVAction() lowers it by 0.02 whenever the score is a multiple of 5, so the sweep speeds
     * up as the score grows.
     */
    float v2DisTimeFixture = 1.7f;
    Random random;
    Label playLabel;
    int guan = 0;

    Group group = new Group();
    Group itemGroup = new Group();
    Group successGroup = new Group();
    RhythmStage game;

    float OffsetX = 19;
    float barHeight = 49;
    float barWidth = 145;
    float ballWidth = 12;
    /**
     * The markers and the moving bar sit at baseY + barHeight = 250, and horizontal2 sits barWidth
     * above that, at 395.
     */
    float baseY = 250 - barHeight;
    int historyScore = 0;
    public Screen0(RhythmStage game){
        this.game = game;
    }
    @Override
    public void render(float delta) {
        // Set every frame so input goes to the current stage, which show() replaces each time the
        // screen is shown.
        Gdx.input.setInputProcessor(stage);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        // Advancing the stage runs every action: the bar sweep, the button pulse and the overlay
        // slides all depend on this call.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        batch.end();

        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.begin();

        batch.end();

    }
    @Override
    public void show() {
        System.out.println("show");
        successCount = 0;
        batch = new SpriteBatch();
        // A virtual 1024 by 576 world stretched to the window; the fixed positions, such as 1024
        // for the right edge and 576 for the overlay start, are in these units.
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
        stage = new Stage(viewport);
        random = new Random();
        this.createSubject();
    }

    public void createSubject() {
        // The three groups are fields reused on each show(), so the stage is emptied first and
        // they are added back once; group is emptied too, or the labels of an earlier show stay.
        stage.clear();
        group.clear();
        stage.addActor(group);
        stage.addActor(itemGroup);
        stage.addActor(successGroup);

        // These actors belong to the RhythmStage, and addActor first takes each one out of any
        // group it was in before.
        group.addActor(game.bg);
        group.addActor(game.muqing_button_return);
        group.addActor(game.muqing_button_music);


        labelStyle = new Label.LabelStyle(game.font, Color.WHITE);
        labelStyle2 = new Label.LabelStyle(game.font2, Color.BLACK);

        scoreLabel = new Label("分数：0", labelStyle);
        scoreLabel.setPosition(600, 210);
        group.addActor(scoreLabel);
        bestScoreLabel = new Label("历史最佳：0", labelStyle);
        bestScoreLabel.setPosition(150, 210);
        playLabel = new Label("玩法：当绿色的竖条在两个白色的竖条中间就按点击按钮，就可以得分", labelStyle2);
        group.addActor(playLabel);
        playLabel.setPosition(0, 0);
        // Untouchable, so taps over the instruction text reach the actors below it.
        playLabel.setTouchable(Touchable.disabled);
        group.addActor(bestScoreLabel);

        createItem();

    }

    private void createItem() {
        // The best score is read back from preferences on each round, so a record saved by fail()
        // shows at once.
        isflag = false;
        isleft = true;
        int integer = game.preferences.getInteger("best", 0);
        bestScoreLabel.setText("历史最佳：" + integer);
        scoreLabel.setText("分数：0");
        score = 0;
        v2DisTimeFixture = 2f;
        itemGroup.clear();
        successGroup.clear();

        itemGroup.addActor(game.vertical1);
        itemGroup.addActor(game.vertical3);
        itemGroup.addActor(game.vertical2);
        itemGroup.addActor(game.horizontal2);
        // vertical2 starts at 1024 - ballWidth = 1012 while isleft is true, so the first sweep
        // heads left.
        game.horizontal2.setPosition(-20, baseY + barHeight + barWidth);
        game.vertical2.setPosition(1024 - ballWidth, baseY + barHeight);
        group.addActor(game.click_click);
        game.click_click.setPosition((1024 - game.click_click.getWidth()) / 2, 50);
        // With the score at 0 this also lowers v2DisTimeFixture from 2 to 1.98, since 0 % 5 == 0.
        resetVAction();


        // Actor.clear() drops both actions and listeners, so the tap listener from an earlier
        // round, or none after fail(), is gone before the new one is added.
        game.click_click.clear();

        game.click_click.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                System.out.println("clicked " + isflag);
                if (!isflag) {
                    game.click_click.setScale(1);
                    game.click_click.clearActions();
                    // Scale and pending actions are reset first, so quick taps restart the pulse
                    // from 1 instead of stacking.
                    game.click_click.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f), Actions.scaleTo(1f, 1f, 0.1f)));
                    isflag = true;
                    // Stops the bar where it is, so the hit test below reads its X at the moment
                    // of the tap.
                    game.vertical2.clear();

                    // Compares left edges with strict bounds: with markers at 300 and 400, an X of
                    // 350 scores, while exactly 300 or 400 fails.
                    if (game.vertical2.getX() > game.vertical1.getX() && game.vertical2.getX() < game.vertical3.getX()) {
                        score++;
                        game.clickSound.play();
                        scoreLabel.setText("分数：" + score);
                        // New markers and a new sweep start from where the bar stopped, and isleft
                        // decides the direction.
                        resetVAction();
                    } else {
                        fail();

                    }
                    isflag = false;
                }
            }
        });
    }

    private void fail() {
        // Each overlay piece starts at y 576, just above the 576-high world, so it can slide down
        // into view.
        game.bg_half.setPosition(0, 576);
        game.click_again.setPosition((1024 - game.click_again.getWidth()) / 2, 576);
        game.click_lose.setPosition((1024 - game.click_lose.getWidth()) / 2, 576);
        game.click_win.setPosition((1024 - game.click_win.getWidth()) / 2, 576);
        // Removes the tap listener, so further taps do nothing until createItem() attaches a new
        // one.
        game.click_click.clear();
        game.wrongSound.play();
        // Only a strictly higher score counts as a record: a tie takes the lose branch, and
        // nothing is written.
        if (game.preferences.getInteger("best", 0) < score) {
            game.preferences.putInteger("best", score);
            game.preferences.flush();
            successGroup.addActor(game.bg_half);
            successGroup.addActor(game.click_again);
            successGroup.addActor(game.click_win);
            game.bg_half.clearActions();
            // The background slides to 0 in 0.5 s, and only after that do the buttons drop in and
            // get their listener.
            game.bg_half.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.5f, Interpolation.circleIn), Actions.run(new Runnable() {
                @Override
                public void run() {
                    // clear() removes the listener added on an earlier failure, so one tap runs
                    // createItem() only once.
                    game.click_again.clear();

                    // Starting from 576, the again button ends at 256 and the win image at 336.
                    game.click_again.addAction(Actions.sequence(Actions.moveBy(0, -320, 1f, Interpolation.circleIn)));
                    game.click_win.clear();
                    game.click_win.addAction(Actions.sequence(Actions.moveBy(0, -240, 0.8f, Interpolation.circleIn)));
                    game.click_again.addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            // createItem() also clears successGroup, which takes the overlay off
                            // the screen.
                            createItem();
                        }
                    });
                }
            })));
        } else {
            successGroup.addActor(game.bg_half);
            successGroup.addActor(game.click_again);
            successGroup.addActor(game.click_lose);
            game.bg_half.clearActions();
            // Runs the same sequence as the record branch, with the lose image in place of the win
            // image.
            game.bg_half.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.5f, Interpolation.circleIn), Actions.run(new Runnable() {
                @Override
                public void run() {
                    game.click_again.clear();

                    game.click_again.addAction(Actions.sequence(Actions.moveBy(0, -320, 1f, Interpolation.circleIn)));
                    game.click_lose.clear();
                    game.click_lose.addAction(Actions.sequence(Actions.moveBy(0, -240, 0.8f, Interpolation.circleIn)));
                    game.click_again.addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            createItem();
                        }
                    });
                }
            })));

        }
    }

    private void resetVAction() {
        // The left marker X runs from 0 to 863 and the gap from 98 to 157, so the right marker
        // lands at 1020 at most, inside the 1024-wide world.
        int x = random.nextInt(864);
        int gap = random.nextInt(60) + 98;
        game.vertical1.setPosition(x, baseY + barHeight);
        game.vertical3.setPosition(x + gap, baseY + barHeight);
        if (score % 5 == 0) {
            v2DisTimeFixture = v2DisTimeFixture - 0.02f;
        }
        // The full-sweep time adds 0 to 0.49 s of random slack: with the fixture at 1.98 and a
        // draw of 20, disTime is 2.18 s.
        float disTime = random.nextInt(50) * 0.01f + v2DisTimeFixture;
        float moveTime = 0;
        // isleft true means the bar is heading left, and each branch keeps that direction so a hit
        // does not reverse the bar.
        if (!isleft) {
            // The time is scaled to the distance that remains: from X 512 with disTime 2, the bar
            // reaches 1024 in 1 s, then loops between ballWidth and 1024 at disTime per leg.
            moveTime = (1024 - game.vertical2.getX()) * (disTime / 1024);
            game.vertical2.clear();
            game.vertical2.addAction(Actions.sequence(Actions.moveTo(1024, baseY + barHeight, moveTime),
                    Actions.forever(Actions.sequence(Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            isleft = true;
                        }
                    }), Actions.moveTo(ballWidth, baseY + barHeight, disTime), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            isleft = false;
                        }
                    }), Actions.moveTo(1024, baseY + barHeight, disTime)))));
        } else {
            // Here the distance is divided by 1000 rather than 1024: from X 500 with disTime 2,
            // the leg to 0 takes 1 s.
            moveTime = game.vertical2.getX() * (disTime / 1000);
            game.vertical2.clear();
            game.vertical2.addAction(Actions.sequence(Actions.moveTo(0, baseY + barHeight, moveTime),
                    Actions.forever(Actions.sequence(Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            isleft = false;
                        }
                    }), Actions.moveTo(1024, baseY + barHeight, disTime), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            isleft = true;
                        }
                    }), Actions.moveTo(ballWidth, baseY + barHeight, disTime)))));
        }

    }

    /**
     * Bursts 15 pooled star images from (x, y); each moves by a random offset while shrinking to
     * zero and spinning, then removes itself and goes back to the pool.
     */
    private void playStar(float x, float y) {

        for (int i = 0; i < 15; i++) {
            final Image star = game.poolxingxing.obtain();
            // Stars come back from the pool scaled to 0 after their last burst, so the scale is
            // reset first.
            star.setScale(1f);
            // Subtracting the origin places each star's origin point on (x, y).
            star.setPosition(x - star.getOriginX(), y - star.getOriginY());
            float durtion = MyUtil.RandomFloat(0.3f, 0.6f);
            // the same random value drives both the horizontal move and the rotation
            float offset = MyUtil.RandomInt(-200, 200);
            MoveByAction e = Actions.moveBy(offset, MyUtil.RandomInt(-200, 200), durtion);
            ScaleToAction e1 = Actions.scaleTo(0, 0, durtion);
            RotateByAction e2 = Actions.rotateBy(offset, durtion);
            RunnableAction e3 = Actions.run(new Runnable() {
                @Override
                public void run() {
                    star.remove();
                    game.poolxingxing.free(star);
                }
            });
            star.addAction(Actions.sequence(Actions.parallel(e2, e, e1), e3));
            stage.addActor(star);
        }


    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // show() makes these again on the next showing.
        batch.dispose();
        stage.dispose();
    }


    @Override
    public void dispose() {

    }

    /**
     * True while the bar heads left; resetVAction() reads it to keep the direction, and the sweep
     * runnables set it.
     */
    boolean isleft = true;
    /**
     * Hits in the current round; createItem() resets it, and fail() compares it with the stored
     * best.
     */
    int score = 0;
    boolean isflag = false;

}
