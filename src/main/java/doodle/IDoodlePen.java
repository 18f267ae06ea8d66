/*
 * Pen of a doodle item; each item keeps its own copy, and BaseDrawItem lets its config adjust the
 * Paint last.
 */
package doodle;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface IDoodlePen {
    IDoodlePen copy();
    void config(IDoodleItem item, Paint paint);

    /**
     * Draws pen overlays using the surface context, not a single item.
     */
    void drawHelpers(Canvas canvas, DoodleItem doodleItem);
}
