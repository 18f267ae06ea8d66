/*
 * Colour of a doodle item, copied per item and applied to its Paint.
 */
package doodle;

import android.graphics.Paint;

public interface IDoodleColor {
    IDoodleColor copy();

    /**
     * Applies this color to the Paint used for the given item.
     */
    void config(IDoodleItem doodleItem2, Paint paint);
}
