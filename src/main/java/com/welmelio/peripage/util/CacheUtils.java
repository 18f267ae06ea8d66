/*
 * Adds up the bytes on disk behind the settings page's cache item. sizeOf walks a folder tree, the
 * two getters point it at the font folders and at the database folder, and formatSize turns a
 * total into display text.
 */
package com.welmelio.peripage.util;

import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.FileEntity;

import java.io.File;

/**
 * Sizes shown on the settings page's cache item: downloaded fonts and the app's databases.
 */
public abstract class CacheUtils {

    /**
     * Recurses into folders and sums the plain files under them. A missing or null path counts as
     * 0, so a font list that was never downloaded adds nothing.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0L;
        // listFiles gives null for a folder that cannot be read; that folder then counts as 0
        // instead of failing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Bytes of downloaded fonts (both font lists).
     */
    public static long getFontCacheSize() {
        // Index 0 only serves to reach each font list's folder. The whole parent folder is summed,
        // so every file in it is counted, not just that one font.
        return sizeOf(FileUtil.getFontFile(0).getParentFile()) + sizeOf(FileUtil.getScanPlpFontFile(0).getParentFile());
    }

    /**
     * Bytes of the app's databases.
     */
    public static long getDatabaseSize() {
        return sizeOf(MyApplication.getInstance().getDatabasePath("PeriPageLitepal.db").getParentFile());
    }

    /**
     * "512B", "12KB", "1.50MB" and so on.
     */
    public static String formatSize(long bytes) {
        return FileEntity.formatSize(bytes);
    }
}
