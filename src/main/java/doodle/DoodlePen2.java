package doodle;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface DoodlePen2 {
    DoodlePen2 copy();
    void config(DoodleItem2 item, Paint paint);

    /**
     * Draws pen overlays using the surface context, not a single item.
     */
    void drawHelpers(Canvas canvas, DoodleItem doodleItem);
}
