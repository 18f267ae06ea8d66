package doodle;

import android.graphics.Bitmap;

/**
 * Context an item reaches through getDoodleContext, holding the current pen, color, shape, size,
 * scale bounds and undo/redo state.
 */
public interface DoodleItem {
    Bitmap getBitmap();

    IDoodlePen getPen();

    IDoodleColor getColor();

    float getSize();

    IDoodleShape getShape();

    float getDoodleScale();

    void clearAll();

    void setZoomerScale(float scale);

    void setIsDrawableOutside(boolean drawableOutside);

    boolean isDrawableOutside();

    void setPen(IDoodlePen doodlePen2);

    void setShape(IDoodleShape doodleShape2);

    void setColor(IDoodleColor doodleColor2);

    void setSize(float size);

    void setDoodleMinScale(float minScale);

    void setDoodleMaxScale(float maxScale);

    boolean canUndo();

    /**
     * Takes back the last item; false when there is none.
     */
    boolean undo();

    /**
     * Puts back up to step undone items; false when there is none.
     */
    boolean redo(int step);

    boolean canRedo();

    boolean isModeEnabled(int mode);

    float getUnitSize();
}
