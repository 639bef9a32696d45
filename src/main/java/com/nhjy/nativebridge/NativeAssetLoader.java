/*
 * Opens a named asset through the given AssetManager; the caller closes the stream and handles any
 * IOException.
 */
package com.nhjy.nativebridge;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 assets 中的文件。
 */
public class NativeAssetLoader {

    public static InputStream openAsset(AssetManager assets, String name) throws IOException {
        return assets.open(name);
    }
}
