/*
 * Cuts a bitmap horizontally into equal-height strips that keep the full width. It returns them
 * top to bottom in a list. One lazily created shared instance serves all callers.
 */
package com.welmelio.peripage.util;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import log.Logger;

public class BitmapSplitter {

    private static BitmapSplitter instance;

    public static synchronized BitmapSplitter getInstance() {

        if (instance == null) {
            instance = new BitmapSplitter();
        }

        return instance;
    }

    public List<Bitmap> splitBitmap(Bitmap rawBitmap, int part) {

        // part must be at least 1: a negative value fails when the list is created, and zero fails
        // at the height division.
        List<Bitmap> list = new ArrayList<>(part);

        int perPartWidth;
        int perPartHeight;

        // 横切
        int rawBitmapWidth = rawBitmap.getWidth();
        int rawBitmapHeight = rawBitmap.getHeight();
        Logger.log("rawBitmapWidth=" + rawBitmapWidth + ",rawBitmapHeight=" + rawBitmapHeight);
        // 宽度不变，使用原始大小即可
        perPartWidth = rawBitmapWidth;
        // 高度处理
        perPartHeight = rawBitmapHeight / part;
        Logger.log("perPartWidth=" + rawBitmapWidth + ",perPartHeight=" + perPartHeight);

        // 只横切，所以每块高度相同
        int i;
        // j never changes from 0, so x is always 0 and every strip starts at the left edge.
        int j = 0;
        for (i = 0; i < part; i++) {
            int x = j * perPartWidth;
            int y = i * perPartHeight;
            Logger.log("i=" + i + ",j=" + j + ",x=" + x + ",y=" + y);

            // Integer division drops the leftover rows. A height of 1000 split into 3 gives
            // 333-row strips at y=0, 333 and 666, and the last row is left out.
            Bitmap perBitmap = Bitmap.createBitmap(rawBitmap, x, y, perPartWidth, perPartHeight);

            list.add(perBitmap);
        }

        Logger.log("size = " + list.size());

        return list;

    }


}
