/*
 * Draws its own texture after Image's draw, choosing pressed or normal each time; the press is
 * timed by counting draw calls, not seconds, so its length depends on the frame rate.
 */
package cn.belvinex.kids.music.rhythm3;

import cn.belvinex.kids.music.Texture2;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * One of the four answer buttons, type 0 to 3. setIspress(true) shows the pressed texture, which
 * turns back to the normal one by itself after 15 frames.
 */
public class ClickButton extends Image {
    Texture normalTexture;
    Texture pressedTexture;
    boolean ispress = false;
    int pressTicks = 0;

    public ClickButton(Rhythm3Stage stage, int type) {
        // Type t uses images 2t+1 (normal) and 2t+2 (pressed); type 2 takes rhythm_buttom_5 and
        // rhythm_buttom_6.
        normalTexture = stage.game.am.get("data/rhythm3/rhythm_buttom_" + (2 * type + 1) + ".png", Texture2.class);
        pressedTexture = stage.game.am.get("data/rhythm3/rhythm_buttom_" + (2 * type + 2) + ".png", Texture2.class);
        normalTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        pressedTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        setSize(normalTexture.getWidth(), normalTexture.getHeight());
        // The name holds the type as text, e.g. "2".
        setName(type + "");
    }

    public void setIspress(boolean ispress) {
        // Resetting the counter lets a new press restart the full 15 frames.
        this.pressTicks = 0;
        this.ispress = ispress;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (ispress) {
            // Counted only in draw, so the press of a button that is not drawn does not run out.
            pressTicks++;
            if (pressTicks >= 15) {
                ispress = false;
            }
        }
        batch.draw(ispress ? pressedTexture : normalTexture, getX(), getY(), getWidth(), getHeight());
    }
}
