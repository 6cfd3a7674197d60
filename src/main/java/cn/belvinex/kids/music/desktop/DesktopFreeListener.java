package cn.belvinex.kids.music.desktop;

import cn.belvinex.kids.music.game.font.FreeListener;
import cn.belvinex.kids.music.game.font.FreePaint;

import com.badlogic.gdx.graphics.Pixmap;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * Draws a text with java.awt, in the paint's size, colour and weight on a transparent background,
 * and hands it back as a Pixmap.
 */
public class DesktopFreeListener implements FreeListener {
    static {
        // java.awt only draws text into images here; it opens no window of its own.
        System.setProperty("java.awt.headless", "true");
    }

    @Override
    public Pixmap getFontPixmap(String str, FreePaint paint) {
        Font font = new Font(Font.SANS_SERIF, paint.isBold() ? Font.BOLD : Font.PLAIN, paint.getTextSize());
        Graphics2D measure = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        FontMetrics metrics = measure.getFontMetrics(font);
        measure.dispose();
        int width = Math.max(1, metrics.stringWidth(str));
        int height = Math.max(1, metrics.getHeight());
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(font);
        g.setColor(new java.awt.Color(paint.getColor().r, paint.getColor().g, paint.getColor().b, paint.getColor().a));
        g.drawString(str, 0, metrics.getAscent());
        g.dispose();
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        pixmap.setBlending(Pixmap.Blending.None);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int argb = image.getRGB(x, y);
                pixmap.drawPixel(x, y, (argb << 8) | (argb >>> 24));
            }
        }
        return pixmap;
    }
}
