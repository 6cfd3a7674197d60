package cn.belvinex.kids.music.guzhen;

import cn.belvinex.kids.music.GameRunner;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/** A player's finger on a screen's stage, at stage (1024x576) points; shared by this game tests. */
public final class Finger {
    private Finger() {
    }

    /** Touches down at the first point, drags through the others and lifts at the last one. */
    public static void stroke(GameRunner r, Stage s, float... xy) throws Exception {
        r.run(() -> stroke(s, xy));
    }

    /** The same stroke, on the render thread. */
    public static void stroke(Stage s, float... xy) {
        for (int i = 0; i < xy.length; i += 2) {
            Vector2 p = s.stageToScreenCoordinates(new Vector2(xy[i], xy[i + 1]));
            if (i == 0) {
                s.touchDown((int) p.x, (int) p.y, 0, Input.Buttons.LEFT);
            } else {
                s.touchDragged((int) p.x, (int) p.y, 0);
            }
            if (i == xy.length - 2) {
                s.touchUp((int) p.x, (int) p.y, 0, Input.Buttons.LEFT);
            }
        }
    }

    /** Images showing this texture in the group and below it (stars, note signs); call on the render thread. */
    public static int count(Group g, Texture t) {
        int n = 0;
        for (Actor a : g.getChildren()) {
            if (a instanceof Image && ((Image) a).getDrawable() instanceof TextureRegionDrawable
                    && ((TextureRegionDrawable) ((Image) a).getDrawable()).getRegion().getTexture() == t) {
                n++;
            }
            if (a instanceof Group) {
                n += count((Group) a, t);
            }
        }
        return n;
    }
}
