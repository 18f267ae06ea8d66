/*
 * Adapts DoodleView for the eraser screens and always turns optimised drawing on. It tells one
 * EraseFinishListener when setDrawingItem starts a stroke and when addItem finishes one.
 * setBitmap, confirmErase and release wrap replaceBitmap, save and clearAll as the screen's own
 * operations. Events that happen before a listener is set are not reported.
 */
package com.welmelio.peripage.mvp.ui.weight.doodle;

import android.content.Context;
import android.graphics.Bitmap;

import doodle.IDoodleItem;
import doodle.DoodleListener;

/**
 * The doodle view of the eraser screens: white strokes over a photo of a page. It tells its
 * EraseFinishListener when a stroke starts and when it is done; confirmErase saves the result.
 */
public class ImageDrawView extends DoodleView {
    private EraseFinishListener eraseFinishListener;

    public interface EraseFinishListener {
        // A stroke was finished, so undo and redo may have changed.
        void onEraserFinish();

        // A stroke was started.
        default void onEraserStart() {
        }
    }

    public ImageDrawView(Context context, Bitmap bitmap, DoodleListener listener) {
        super(context, bitmap, true, listener);
    }

    public void setOnEraserFinishListener(EraseFinishListener listener) {
        eraseFinishListener = listener;
    }

    /**
     * Shows a new version of the page (e.g. after binarising); the strokes stay.
     */
    public void setBitmap(Bitmap bitmap) {
        replaceBitmap(bitmap);
    }

    @Override
    public void setDrawingItem(IDoodleItem item) {
        super.setDrawingItem(item);
        // Only a non-null item counts as a start, so clearing the item in progress with null
        // reports nothing.
        if (item != null && eraseFinishListener != null) {
            eraseFinishListener.onEraserStart();
        }
    }

    @Override
    public void addItem(IDoodleItem item) {
        // The item is added first, so canUndo is already true when the listener hears of it.
        super.addItem(item);
        if (eraseFinishListener != null) {
            eraseFinishListener.onEraserFinish();
        }
    }

    /**
     * Saves the page with the strokes; the DoodleListener gets it in onSaved.
     */
    public void confirmErase() {
        save();
    }

    /**
     * Drops the strokes and the page when the screen goes away.
     */
    public void release() {
        clearAll();
        // Without an image, both onDraw and save return at once.
        replaceBitmap(null);
    }
}
