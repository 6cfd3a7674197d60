/*
 * Picks a pair of textures from the asset manager by a type code from 0 to 9 and gives both linear
 * filtering. draw() applies the actor's origin, scale and rotation to whichever region it shows,
 * so scale and rotate actions on the button take effect.
 */
package cn.belvinex.kids.music.rhythm2;

import cn.belvinex.kids.music.Texture2;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Image that draws one of two textures sized to the normal one. When notArrived is true the normal
 * texture is drawn, when false the pressed one.
 */
public class ClickButton extends Image {
    Texture normalTexture;
    Texture pressedTexture;
    boolean notArrived = true;
    TextureRegion normalRegion;
    TextureRegion pressedRegion;
    boolean isclick = false;

    public ClickButton(int type, Rhythm2Stage stage) {
        // Codes 0 to 2 use the animal images, 3 to 6 the flower images and 7 to 9 the note images;
        // codes 3 and 4 share one pressed texture, and so do 5 and 6.
        if (type == 0) {
            normalTexture = stage.game.am.get("data/rhy2/rhythm_button_3_bear_1.png", Texture2.class);
            pressedTexture = stage.game.am.get("data/rhy2/rhythm_button_3_bear_2.png", Texture2.class);
        } else if (type == 1) {
            normalTexture = stage.game.am.get("data/rhy2/rhythm_button_3_dinosaur_1.png", Texture2.class);
            pressedTexture = stage.game.am.get("data/rhy2/rhythm_button_3_dinosaur_2.png", Texture2.class);
        } else if (type == 2) {
            normalTexture = stage.game.am.get("data/rhy2/rhythm_button_3_pig_1.png", Texture2.class);
            pressedTexture = stage.game.am.get("data/rhy2/rhythm_button_3_pig_2.png", Texture2.class);
        } else if (type == 3) {
            normalTexture = stage.game.am.get("data/rhy2/rhythm_button_3_flower_1.png", Texture2.class);
            pressedTexture = stage.game.am.get("data/rhy2/rhythm_button_3_flower_2.png", Texture2.class);

        } else if (type == 4) {
            normalTexture = stage.game.am.get("data/rhy2/rhythm_button_3_flower_3.png", Texture2.class);
            pressedTexture = stage.game.am.get("data/rhy2/rhythm_button_3_flower_2.png", Texture2.class);

        } else if (type == 5) {
            normalTexture = stage.game.am.get("data/rhy2/rhythm_button_3_flower_4.png", Texture2.class);
            pressedTexture = stage.game.am.get("data/rhy2/rhythm_button_3_flower_6.png", Texture2.class);

        } else if (type == 6) {
            normalTexture = stage.game.am.get("data/rhy2/rhythm_button_3_flower_5.png", Texture2.class);
            pressedTexture = stage.game.am.get("data/rhy2/rhythm_button_3_flower_6.png", Texture2.class);

        } else if (type == 7) {
            normalTexture = stage.game.am.get("data/rhy2/rhythm_button_3_note_1.png", Texture2.class);
            pressedTexture = stage.game.am.get("data/rhy2/rhythm_button_3_note_2.png", Texture2.class);
        } else if (type == 8) {
            normalTexture = stage.game.am.get("data/rhy2/rhythm_button_3_note_3.png", Texture2.class);
            pressedTexture = stage.game.am.get("data/rhy2/rhythm_button_3_note_4.png", Texture2.class);
        } else if (type == 9) {
            normalTexture = stage.game.am.get("data/rhy2/rhythm_button_3_note_5.png", Texture2.class);
            pressedTexture = stage.game.am.get("data/rhy2/rhythm_button_3_note_6.png", Texture2.class);
        }
        // Any code outside 0 to 9 leaves both textures null, so this line throws
        // NullPointerException.
        setSize(normalTexture.getWidth(), normalTexture.getHeight());
        // The filter is set on the textures the asset manager hands out, so it also holds for
        // other users of the same assets.
        normalTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        pressedTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        normalRegion = new TextureRegion(normalTexture);
        pressedRegion = new TextureRegion(pressedTexture);

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (notArrived) {
            // Both regions are drawn at getWidth() and getHeight(), so a pressed texture of
            // another size is stretched to the normal size.
            batch.draw(normalRegion, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        } else {
            batch.draw(pressedRegion, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        }

    }
}
