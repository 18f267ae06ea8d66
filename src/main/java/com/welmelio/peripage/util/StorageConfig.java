/*
 * Holds the image quality setting and the app's cache directory paths, all under a
 * ".PeriPage/cache/" folder.
 */
package com.welmelio.peripage.util;

import android.os.Environment;

import com.welmelio.peripage.app.MyApplication;

/**
 * 常量配置
 */
public abstract class StorageConfig {

    public static int quality = 70;

    public interface StorageDirs {
        /**
         * Interface fields are static and final and are computed when StorageDirs is first used,
         * so MyApplication must already have an instance by then.
         */
        String internalCacheDir = MyApplication.getInstance().getFilesDir().getAbsolutePath() +
                "/.PeriPage/cache/";
        String externalCacheDir = Environment.getExternalStorageDirectory() +
                "/.PeriPage/cache/";
        String appCacheDir = MyApplication.getInstance().getCacheDir().getAbsolutePath()+
                "/.PeriPage/cache/";
        String databaseDir = Environment.getExternalStorageDirectory()+
                "/.PeriPage/cache/databases/";

        String tempImagePath = externalCacheDir + "temp"+ "/_temp.png";
    }
}
