/*
 * Shape of a doodle item; BaseDrawItem applies it to the Paint before the pen, so the pen's
 * settings win.
 */
package doodle;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface IDoodleShape {
    /**
     * Sets up the Paint for this shape; copy yields a separate instance.
     */
    void config(IDoodleItem doodleItem2, Paint paint);

    IDoodleShape copy();

    void drawHelpers(Canvas canvas, DoodleItem doodleItem);
}
