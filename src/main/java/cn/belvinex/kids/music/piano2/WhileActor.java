/*
 * An Image with a press state and two drawables, where each draw picks the drawable and alpha for
 * that state. Each draw paints first and swaps afterward, so a call to setPress or setDefault
 * shows one frame later.
 */
package cn.belvinex.kids.music.piano2;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class WhileActor extends Image {
    // shown while pressed
    TextureRegionDrawable pressDrawable;
    // shown while not pressed
    TextureRegionDrawable defaultDrawable;

    /**
     * Only setPress and setDefault change this flag; they change nothing else.
     */
    boolean ispress = false;

    /**
     * With this constructor both drawables show the whole texture.
     */
    public WhileActor(Texture texture) {
        // Each region here covers the whole texture, so the two states differ only in alpha.
        this(texture, new TextureRegion(texture), new TextureRegion(texture));
    }

    public WhileActor(Texture texture, TextureRegion press, TextureRegion normal) {
        // Until the first draw, the actor shows the whole texture, not either region.
        super(texture);
        pressDrawable = new TextureRegionDrawable(press);
        defaultDrawable = new TextureRegionDrawable(normal);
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
        // This paints with the drawable and color chosen on the previous frame, and only then
        // swaps them for the current state.
        super.draw(batch, parentAlpha);
        if (!ispress) {
            setDrawable(defaultDrawable);
            setColor(1, 1, 1, 1);
        } else {
            // Pressed keys use alpha 0.5; unpressed keys go back to full opacity.
            setColor(1, 1, 1, 0.5f);
            setDrawable(pressDrawable);
        }
    }
}
