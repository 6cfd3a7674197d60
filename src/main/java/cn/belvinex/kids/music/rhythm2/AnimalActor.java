/*
 * Plays a frame animation chosen by a type string, with frames taken from the game's asset manager
 * and drawn at the actor's position. The three animal types loop without end, while cloud and
 * click play once, then stop drawing and run the FinishToDo callback given to play(). Timing lives
 * in stateTime, which draw() advances, so the animation moves only while the actor is drawn, and
 * play() restarts it from the first frame.
 */
package cn.belvinex.kids.music.rhythm2;

import cn.belvinex.kids.music.MyUtil;
import cn.belvinex.kids.music.Texture2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public class AnimalActor extends Image {
    Animation<TextureRegion> animation;
    boolean isloop = false;
    float stateTime = 0;
    TextureRegion region;
    FinishToDo finishToDo;
    boolean istodo = true;

    public AnimalActor(Rhythm2Stage stage, String type) {
        Array<TextureRegion> textureRegions = new Array<TextureRegion>();
        // Plays once: 6 frames at 0.1 s each, done after 0.6 s.
        if (type.equals("cloud")) {
            textureRegions.add(new TextureRegion(MyUtil.setFilter(stage.game.am.get("data/rhy2/study_change_1.png", Texture2.class))));
            textureRegions.add(new TextureRegion(MyUtil.setFilter(stage.game.am.get("data/rhy2/study_change_2.png", Texture2.class))));
            textureRegions.add(new TextureRegion(MyUtil.setFilter(stage.game.am.get("data/rhy2/study_change_3.png", Texture2.class))));
            textureRegions.add(new TextureRegion(MyUtil.setFilter(stage.game.am.get("data/rhy2/study_change_4.png", Texture2.class))));
            textureRegions.add(new TextureRegion(MyUtil.setFilter(stage.game.am.get("data/rhy2/study_change_5.png", Texture2.class))));
            textureRegions.add(new TextureRegion(MyUtil.setFilter(stage.game.am.get("data/rhy2/study_change_6.png", Texture2.class))));
            animation = new Animation<TextureRegion>(0.1f, textureRegions, Animation.PlayMode.NORMAL);
        } else if (type.equals("click")) {
            // Plays once: 15 frames at 0.05 s each, done after 0.75 s.
            for (int i = 1; i <= 15; i++) {
                textureRegions.add(new TextureRegion(MyUtil.setFilter(stage.game.am.get("data/rhy2/click_" + i + ".png", Texture2.class))));
            }
            animation = new Animation<TextureRegion>(0.05f, textureRegions, Animation.PlayMode.NORMAL);
        } else if (type.equals("bear")) {
            // Loops: 7 frames at 0.3 s each make a 2.1 s cycle, and the dinosaur and pig branches
            // match it.
            for (int i = 1; i <= 7; i++) {
                textureRegions.add(new TextureRegion(MyUtil.setFilter(stage.game.am.get("data/rhy2/rhythm_bear_" + i + ".png", Texture2.class))));
            }
            animation = new Animation<TextureRegion>(0.3f, textureRegions, Animation.PlayMode.LOOP);
            isloop = true;
        } else if (type.equals("dinosaur")) {
            for (int i = 1; i <= 7; i++) {
                textureRegions.add(new TextureRegion(MyUtil.setFilter(stage.game.am.get("data/rhy2/rhythm_dinosaur_" + i + ".png", Texture2.class))));
            }
            animation = new Animation<TextureRegion>(0.3f, textureRegions, Animation.PlayMode.LOOP);
            isloop = true;
        } else if (type.equals("pig")) {
            for (int i = 1; i <= 7; i++) {
                textureRegions.add(new TextureRegion(MyUtil.setFilter(stage.game.am.get("data/rhy2/rhythm_pig_" + i + ".png", Texture2.class))));
            }
            animation = new Animation<TextureRegion>(0.3f, textureRegions, Animation.PlayMode.LOOP);
            isloop = true;
        }
        // Any other type leaves animation null, so this line throws NullPointerException; the
        // actor takes the pixel size of the first frame.
        setSize(animation.getKeyFrame(0).getRegionWidth(), animation.getKeyFrame(0).getRegionHeight());
    }

    public void play(FinishToDo finishToDo) {
        // Resets only the clock; istodo is never set back to true, so the callback runs at most
        // once per actor even if play() is called again.
        this.finishToDo = finishToDo;
        stateTime = 0;
    }

    public void play() {

        stateTime = 0;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        stateTime += Gdx.graphics.getDeltaTime();
        // isAnimationFinished ignores the play mode and turns true after one pass, so the looping
        // types rely on the branch below to keep drawing.
        if (!animation.isAnimationFinished(stateTime)) {
            // Frames are drawn at their own pixel size, without the actor's scale or rotation.
            batch.draw(animation.getKeyFrame(stateTime), getX(), getY());
        } else {
            if (isloop) {
                batch.draw(animation.getKeyFrame(stateTime), getX(), getY());
            } else {
                if (istodo) {
                    // There is no null check here, so an actor that plays once needs finishToDo
                    // set through play(FinishToDo) before its last frame ends, or this throws.
                    finishToDo.todo();
                    istodo = false;
                }
            }

        }
    }
}
