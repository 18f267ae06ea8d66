/*
 * Holds one process-wide map from font id to Typeface: preLoadFonts fills it from every TtfDao row
 * on a worker thread, putNewTTF adds one row after a download, and getTypeface only reads. Both
 * writers go through load, which skips rows whose file is missing and only logs files Typeface
 * cannot read. getTypeface therefore returns null for those ids as well as for ids the preload has
 * not reached yet.
 */
package com.welmelio.peripage.mvp.ui.weight.rteditor.fonts;

import android.graphics.Typeface;
import android.text.TextUtils;

import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.mvp.model.entity.TtfEntity;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.storage.TtfDao;

import log.Logger;

/**
 * Keeps the downloaded fonts (TtfDao) loaded as Typefaces, keyed by font id, so the editors do not
 * read the font files again each time.
 */
public class FontManager {

    /**
     * A ConcurrentHashMap because the preload thread writes while the UI thread may read; loading
     * an id again replaces its Typeface.
     */
    private static final Map<String, Typeface> FONTS = new ConcurrentHashMap<>();

    private FontManager() {
    }

    /**
     * Loads every downloaded font on a background thread; called once when the app starts.
     */
    public static void preLoadFonts() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // findAll returns a raw list and each item is cast to TtfDbEntity; a failing
                    // query or cast ends the whole preload through the catch below.
                    List list = TtfDao.getInstance().findAll();
                    if (list == null) {
                        return;
                    }
                    for (Object item : list) {
                        TtfDbEntity entity = (TtfDbEntity) item;
                        load(String.valueOf(entity.getTtfId()), entity.getLocalFile_ttf());
                    }
                } catch (Exception e) {
                    Logger.error("preLoadFonts failed: " + e.getMessage());
                }
            }
        }).start();
    }

    /**
     * Adds a font that has just been downloaded and saved in TtfDao.
     */
    public static void putNewTTF(TtfEntity ttfEntity) {
        TtfDbEntity entity = TtfDao.getInstance().findFirstById(ttfEntity.getId());
        if (entity != null) {
            load(String.valueOf(entity.getTtfId()), entity.getLocalFile_ttf());
        }
    }

    /**
     * The loaded font with this id, or null when it is not loaded.
     */
    public static Typeface getTypeface(String fontId) {
        return FONTS.get(fontId);
    }

    private static void load(String fontId, String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return;
        }
        try {
            FONTS.put(fontId, Typeface.createFromFile(path));
        } catch (Exception e) {
            Logger.error("font " + fontId + " not loaded: " + e.getMessage());
        }
    }
}
