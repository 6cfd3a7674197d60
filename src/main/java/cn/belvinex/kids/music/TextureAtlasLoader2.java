/*
 * Loads a TextureAtlas2 in two calls that share the data field: getDependencies parses the pack
 * file and queues one Texture per page with that page's format, mipmap and filter settings, then
 * load fills each page with its loaded Texture and builds the atlas. The manager must call
 * getDependencies before load for the same file.
 */
package cn.belvinex.kids.music;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.TextureAtlasData;
import com.badlogic.gdx.utils.Array;

/**
 * Loads TextureAtlas2 assets as TextureAtlasLoader does TextureAtlas: the page images are queued
 * as Texture dependencies and handed to the atlas.
 */
public class TextureAtlasLoader2 extends SynchronousAssetLoader<TextureAtlas2, AssetLoaderParameters<TextureAtlas2>> {
    /**
     * Parsed pack data kept from getDependencies for load, so one loader instance handles one
     * atlas at a time.
     */
    TextureAtlasData data;

    public TextureAtlasLoader2(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public TextureAtlas2 load(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<TextureAtlas2> parameter) {
        for (TextureAtlasData.Page page : data.getPages()) {
            // Backslashes become forward slashes so the lookup name has the same form as the
            // queued descriptor's file name.
            page.texture = manager.get(page.textureFile.path().replaceAll("\\\\", "/"), Texture.class);
        }
        TextureAtlas2 atlas = new TextureAtlas2(data);
        // Dropped so the parsed data is not held once the atlas owns it.
        data = null;
        return atlas;
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, AssetLoaderParameters<TextureAtlas2> parameter) {
        // Page images are looked up in the pack file's own folder; false leaves the regions
        // unflipped.
        data = new TextureAtlasData(file, file.parent(), false);
        Array<AssetDescriptor> dependencies = new Array<>();
        for (TextureAtlasData.Page page : data.getPages()) {
            TextureParameter params = new TextureParameter();
            params.format = page.format;
            params.genMipMaps = page.useMipMaps;
            params.minFilter = page.minFilter;
            params.magFilter = page.magFilter;
            dependencies.add(new AssetDescriptor<>(page.textureFile, Texture.class, params));
        }
        return dependencies;
    }
}
