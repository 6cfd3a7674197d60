package cn.belvinex.kids.music.game.font;

import com.badlogic.gdx.graphics.Color;

/**
 * How FreeListener is to draw a text: its size in pixels, colour and weight.
 */
public class FreePaint {
    int textSize = 30;
    Color color = new Color(Color.WHITE);
    boolean bold = false;

    public int getTextSize() {
        return textSize;
    }

    public Color getColor() {
        return color;
    }

    public boolean isBold() {
        return bold;
    }
}
