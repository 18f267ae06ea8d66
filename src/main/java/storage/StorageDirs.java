package storage;

import android.content.Context;

import com.welmelio.peripage.app.MyApplication;

import java.io.File;

/**
 * The app's cache directories: internalCacheDir is the app-private cache, externalCacheDir the
 * external one (the internal one when no external storage is mounted).
 */
public final class StorageDirs {

    public static final String internalCacheDir;
    public static final String externalCacheDir;

    static {
        Context context = MyApplication.getInstance();
        internalCacheDir = context.getCacheDir().getAbsolutePath();
        File external = context.getExternalCacheDir();
        externalCacheDir = external != null ? external.getAbsolutePath() : internalCacheDir;
    }

    private StorageDirs() {
    }
}
