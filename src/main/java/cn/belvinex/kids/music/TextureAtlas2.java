package cn.belvinex.kids.music;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * A TextureAtlas of its own type, loaded by TextureAtlasLoader2.
 */
public class TextureAtlas2 extends TextureAtlas {

    public TextureAtlas2(FileHandle packFile) {
        super(packFile);
    }

    public TextureAtlas2(TextureAtlasData data) {
        super(data);
    }
}
