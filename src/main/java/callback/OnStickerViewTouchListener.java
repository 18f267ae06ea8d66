/*
 * Touch-down callback; the sticker argument is null when no sticker was hit.
 */
package callback;

import app.sticker2.Sticker;

/**
 * Told on each touch-down on a sticker view, with the sticker under the finger (or null).
 */
public interface OnStickerViewTouchListener {

    void onStickerTouched(Sticker sticker);
}
