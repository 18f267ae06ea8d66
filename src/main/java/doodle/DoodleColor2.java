package doodle;

import android.graphics.Paint;

public interface DoodleColor2 {
    DoodleColor2 copy();

    /**
     * Applies this color to the Paint used for the given item.
     */
    void config(DoodleItem2 doodleItem2, Paint paint);
}
