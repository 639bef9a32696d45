package com.networkbench.agent.impl.util;

import android.content.Context;

/**
 * The app's cache and files directories, where the agent keeps its files.
 */
public class FilePathProvider {

    private final Context context;

    public FilePathProvider(Context context) {
        this.context = context;
    }

    public String getCachePath() {
        return context.getCacheDir().getAbsolutePath();
    }

    public String getFilesPath() {
        return context.getFilesDir().getAbsolutePath();
    }
}
