/*
 * Implemented by whoever hosts a doodle view, to learn when it is ready and to receive its saved
 * output.
 */
package doodle;

import android.graphics.Bitmap;

/**
 * Events of a doodle view: ready once the view has laid out its image, and saved with the
 * rendered bitmap; the callback is run when the saving screen is done with the bitmap.
 */
public interface DoodleListener {

    void onReady(DoodleItem doodle);

    void onSaved(DoodleItem doodle, Bitmap bitmap, Runnable callback);
}
