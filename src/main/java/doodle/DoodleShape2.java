package doodle;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface DoodleShape2 {
    /**
     * Sets up the Paint for this shape; copy yields a separate instance.
     */
    void config(DoodleItem2 doodleItem2, Paint paint);

    DoodleShape2 copy();

    void drawHelpers(Canvas canvas, DoodleItem doodleItem);
}
