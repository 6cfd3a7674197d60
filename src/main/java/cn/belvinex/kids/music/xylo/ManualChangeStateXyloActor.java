package cn.belvinex.kids.music.xylo;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * An image that shows one drawable when its ispress flag is set and another when it is not.
 * Callers set the flag with setPress and setDefault, and draw applies it.
 */
public class ManualChangeStateXyloActor extends Image {
    public boolean ispress = false;
    TextureRegionDrawable pressDrawable;
    TextureRegionDrawable defaultDrawable;

    /**
     * Both states wrap the same whole texture, so with this constructor a press shows no visible
     * change.
     */
    public ManualChangeStateXyloActor(Texture texture) {
        this(texture, new TextureRegion(texture), new TextureRegion(texture));
    }



    /**
     * Shows t1 when pressed and t2 otherwise. Until the first draw applies defaultDrawable, the
     * image shows the full texture passed in.
     */
    public ManualChangeStateXyloActor(Texture texture,TextureRegion t1,TextureRegion t2) {
        super(texture);
        pressDrawable = new TextureRegionDrawable(t1);
        defaultDrawable = new TextureRegionDrawable(t2);
        ispress = false;
    }

    public void setDefault() {
        ispress = false;
    }

    public void setPress() {
        ispress = true;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The drawable is swapped after drawing, so a state change appears one frame later.
        super.draw(batch, parentAlpha);
        if(!ispress) {
            this.setDrawable(defaultDrawable);
        } else {
            this.setDrawable(pressDrawable);
        }

    }
}
