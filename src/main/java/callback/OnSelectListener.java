/*
 * Popup result: the code-type position plus an optional bitmap, which is null when nothing was
 * drawn.
 */
package callback;

import android.graphics.Bitmap;

/**
 * Choice made in the barcode/QR popups: the selected code type and, where one was drawn, its
 * bitmap (null otherwise).
 */
public interface OnSelectListener {

    void onSelect(int position, Bitmap bitmap);
}
