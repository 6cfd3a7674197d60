/*
 * Loads a Texture2 in two steps that share the data field: loadAsync reads and prepares the image
 * data off the render thread, then loadSync builds the GL texture from that data.
 */
package cn.belvinex.kids.music;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.utils.Array;

/**
 * Loads Texture2 assets as TextureLoader does Texture: the file is read off the render thread, the
 * GL texture is made on it.
 */
public class TextureLoader2 extends AsynchronousAssetLoader<Texture2, AssetLoaderParameters<Texture2>> {
    TextureData data;

    public TextureLoader2(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public void loadAsync(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<Texture2> parameter) {
        // false turns mipmap generation off.
        data = TextureData.Factory.loadFromFile(file, false);
        // The image is read here, so loadSync only has to make the texture.
        data.prepare();
    }

    @Override
    public Texture2 loadSync(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<Texture2> parameter) {
        Texture2 texture = new Texture2(data);
        // Cleared so the data is not held after the texture owns it.
        data = null;
        return texture;
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, AssetLoaderParameters<Texture2> parameter) {
        // No dependencies: the texture needs only its own file.
        return null;
    }
}
