/*
 * Contract every doodle item meets so the surface can draw, outline, hit, move, scale, rotate and
 * recolour it, and so listeners can follow its changes.
 */
package doodle;

import android.graphics.Canvas;
import android.graphics.PointF;

/**
 * A single drawn element with its own pen, shape, color, size, scale, rotation and location;
 * getDoodleContext leads back to its surface.
 */
public interface IDoodleItem {
    void addOnChangeListener(OnValueChangeListener onValueChangeListener);

    void removeOnChangeListener(OnValueChangeListener onValueChangeListener);

    void draw(Canvas canvas);

    void drawOutline(Canvas canvas);

    void setScale(float scale);

    float getScale();

    float getSize();

    void setSize(float size);

    IDoodleShape getShape();

    void setColor(IDoodleColor doodleColor2);

    IDoodleColor getColor();

    float getStrokeWidth();

    float getRotation();

    void setRotation(float rotation);

    PointF getLocation();

    /**
     * Takes absolute image coordinates; DoodleSelectionController computes them from the drag
     * delta.
     */
    void moveTo(float x, float y);

    IDoodlePen getPen();

    float getOpacity();

    void select();

    void deselect();

    boolean isVisible();

    boolean isEditing();

    DoodleItem getDoodleContext();
}
