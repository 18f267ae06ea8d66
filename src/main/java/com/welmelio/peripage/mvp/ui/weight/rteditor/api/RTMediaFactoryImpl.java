/*
 * Chooses the media folder once, at construction, and getMediaDir always returns that same File.
 */
package com.welmelio.peripage.mvp.ui.weight.rteditor.api;

import android.content.Context;

import java.io.File;

/**
 * Says where the editor keeps media files: the app's external files folder when
 * externalStorage is set, else its private files folder.
 */
public class RTMediaFactoryImpl {

    private final File mediaDir;

    public RTMediaFactoryImpl(Context context, boolean externalStorage) {
        // getExternalFilesDir gives null when external storage is unavailable, so the private
        // folder is used then even if externalStorage is set.
        File dir = externalStorage ? context.getExternalFilesDir(null) : null;
        this.mediaDir = dir != null ? dir : context.getFilesDir();
    }

    public File getMediaDir() {
        return mediaDir;
    }
}
