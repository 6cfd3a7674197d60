package cn.belvinex.kids.music;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;

/**
 * A Texture of its own type, so the asset managers can hold it apart from Texture. The image is
 * read as it is, PNG or JPEG by its content, whatever the file's ending.
 */
public class Texture2 extends Texture {

    public Texture2(FileHandle file) {
        super(file);
    }

    public Texture2(TextureData data) {
        super(data);
    }
}
