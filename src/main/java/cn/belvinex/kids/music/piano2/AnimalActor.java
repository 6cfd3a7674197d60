/*
 * An Image that toggles between a pressed and a default drawable: setPress and setDefault only
 * flip a flag, and draw turns that flag into the drawable to use.
 */
package cn.belvinex.kids.music.piano2;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class AnimalActor extends Image {
    boolean ispress = false;
    TextureRegionDrawable pressDrawable, defaultDrawable;

    public AnimalActor(Texture texture) {
        this(texture, new TextureRegion(texture), new TextureRegion(texture));

    }

    /**
     * t1 becomes the pressed look and t2 the default one; until the first draw the actor shows the
     * full texture given to super.
     */
    public AnimalActor(Texture texture, TextureRegion t1, TextureRegion t2) {
        super(texture);
        this.pressDrawable = new TextureRegionDrawable(t1);
        this.defaultDrawable = new TextureRegionDrawable(t2);
        ispress = false;

    }

    public void setDefault() {
        this.ispress = false;
    }

    public void setPress() {
        this.ispress = true;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Drawing happens before the drawable is chosen, so the choice made below is shown one
        // frame later.
        super.draw(batch, parentAlpha);
        if (!ispress){
            setDrawable(defaultDrawable);
        }
        else {
            setDrawable(pressDrawable);
        }
    }
}
