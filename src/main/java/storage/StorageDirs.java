/*
 * The static block runs on the first use of the class and reads all three paths once from the
 * application instance, which must exist by then. Storage changes made later are not picked up.
 */
package storage;

import android.content.Context;

import com.welmelio.peripage.app.MyApplication;

import java.io.File;

/**
 * The app's storage directories, each ending in "/": internalCacheDir is the app-private cache,
 * externalCacheDir the external one (the internal one when no external storage is mounted), and
 * databaseDir the folder of the app's databases.
 */
public final class StorageDirs {

    public static final String internalCacheDir;
    public static final String externalCacheDir;
    public static final String databaseDir;

    static {
        Context context = MyApplication.getInstance();
        internalCacheDir = context.getCacheDir().getAbsolutePath() + "/";
        File external = context.getExternalCacheDir();
        externalCacheDir = external != null ? external.getAbsolutePath() + "/" : internalCacheDir;
        // The database file need not exist, since getDatabasePath only builds the path and
        // getParent takes its folder.
        databaseDir = context.getDatabasePath("PeriPageLitepal.db").getParent() + "/";
    }

    private StorageDirs() {
    }
}
