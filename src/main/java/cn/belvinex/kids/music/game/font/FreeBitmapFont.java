package cn.belvinex.kids.music.game.font;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.PixmapPacker;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

/**
 * A BitmapFont whose glyphs are drawn by the platform's FreeListener. createText asks for one
 * Pixmap per new character and packs them into the font's page textures; other characters are
 * skipped when drawn. The glyphs carry the paint's colour, so the font's own colour stays white.
 */
public class FreeBitmapFont extends BitmapFont {
    FreeListener listener;
    FreePaint paint = new FreePaint();
    PixmapPacker packer;

    public FreeBitmapFont(FreeListener listener) {
        this(listener, new PixmapPacker(512, 512, Pixmap.Format.RGBA8888, 2, false));
    }

    private FreeBitmapFont(FreeListener listener, PixmapPacker packer) {
        super(new BitmapFontData(), firstPage(packer), true);
        this.listener = listener;
        this.packer = packer;
    }

    /** A font needs one page before its first glyph: the packer's page, holding one blank pixel. */
    private static Array<TextureRegion> firstPage(PixmapPacker packer) {
        Pixmap blank = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        packer.pack("blank", blank);
        blank.dispose();
        Array<TextureRegion> regions = new Array<TextureRegion>();
        packer.updateTextureRegions(regions, Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, false);
        return regions;
    }

    public FreeBitmapFont setBold(boolean bold) {
        paint.bold = bold;
        return this;
    }

    public FreeBitmapFont setSize(int size) {
        paint.textSize = size;
        return this;
    }

    public FreeBitmapFont setTextColor(Color color) {
        paint.color = new Color(color);
        return this;
    }

    public FreeBitmapFont createText(String characters) {
        BitmapFontData data = getData();
        Array<Character> added = new Array<Character>();
        for (int i = 0; i < characters.length(); i++) {
            char c = characters.charAt(i);
            if (data.getGlyph(c) != null || added.contains(c, false) || Character.isWhitespace(c)) {
                continue;
            }
            Pixmap pixmap = listener.getFontPixmap(String.valueOf(c), paint);
            packer.pack(String.valueOf(c), pixmap);
            pixmap.dispose();
            added.add(c);
        }
        packer.updateTextureRegions(getRegions(), Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, false);
        for (char c : added) {
            Rectangle rect = packer.getRect(String.valueOf(c));
            Glyph glyph = new Glyph();
            glyph.id = c;
            glyph.srcX = (int) rect.x;
            glyph.srcY = (int) rect.y;
            glyph.width = (int) rect.width;
            glyph.height = (int) rect.height;
            glyph.yoffset = -glyph.height;
            glyph.xadvance = glyph.width;
            glyph.page = packer.getPageIndex(String.valueOf(c));
            // Pages packed earlier keep their textures, so only the new glyphs need a region.
            data.setGlyphRegion(glyph, getRegions().get(glyph.page));
            data.setGlyph(c, glyph);
            data.lineHeight = Math.max(data.lineHeight, glyph.height);
        }
        if (data.getGlyph(' ') == null) {
            Glyph space = new Glyph();
            space.id = ' ';
            space.xadvance = paint.textSize / 2;
            data.setGlyph(' ', space);
        }
        data.spaceXadvance = data.getGlyph(' ').xadvance;
        data.capHeight = data.lineHeight;
        data.ascent = 0;
        data.descent = 0;
        data.down = -data.lineHeight;
        return this;
    }
}
