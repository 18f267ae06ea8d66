/*
 * Gives doodle items common drawing, hit testing and change notice: subclasses supply doDraw and
 * getBounds, and this class sets up the Paint and applies location, scale and rotation around
 * them. It tests points against the same transformed bounds. Every setter stores its value and
 * tells the registered OnValueChangeListeners which property changed, while selection only flips a
 * flag that drawOutline and isEditing read. The stroke width comes from size and the surface's
 * unit size, so it follows the surface when that unit changes.
 */
package items;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import doodle.IDoodleColor;
import doodle.DoodleItem;
import doodle.IDoodlePen;
import doodle.IDoodleShape;
import doodle.OnValueChangeListener;
import doodle.SelectableDoodleItem;

/**
 * Base of the items drawn on a doodle: takes the surface's pen, shape, colour and size when it is
 * made, keeps its own copies, and draws itself at its location in image coordinates. The size
 * is in screen pixels at the image's fitted scale.
 */
public abstract class BaseDrawItem implements SelectableDoodleItem {
    // Values passed to OnValueChangeListener for the property that changed.
    public static final int PROPERTY_SIZE = 1;
    public static final int PROPERTY_COLOR = 2;
    public static final int PROPERTY_LOCATION = 3;
    public static final int PROPERTY_SCALE = 4;
    public static final int PROPERTY_ROTATION = 5;

    private final DoodleItem doodle;
    private final List<OnValueChangeListener> listeners = new ArrayList<>();
    private final PointF location = new PointF();
    private final IDoodlePen pen;
    private final IDoodleShape shape;
    private IDoodleColor color;
    private float size;
    private float scale = 1f;
    private float rotation;
    private boolean selected;

    protected BaseDrawItem(DoodleItem doodle) {
        this.doodle = doodle;
        // Copies, so later changes to the surface's pen, shape or colour leave this item as it was
        // drawn.
        pen = doodle.getPen().copy();
        shape = doodle.getShape().copy();
        color = doodle.getColor().copy();
        size = doodle.getSize();
    }

    /**
     * Draws the item with its origin at (0, 0); the canvas is already moved to the location.
     */
    protected abstract void doDraw(Canvas canvas, Paint paint);

    /**
     * The drawn area in the item's own coordinates.
     */
    protected abstract RectF getBounds();

    @Override
    public void draw(Canvas canvas) {
        // A new Paint every draw with stroke defaults; the shape and then the pen may override
        // them, so the pen has the last word.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(getStrokeWidth());
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        shape.config(this, paint);
        pen.config(this, paint);
        canvas.save();
        // Translate, scale, rotate: item coordinates are rotated, then scaled, then moved to the
        // location, the inverse of containsPoint.
        canvas.translate(location.x, location.y);
        canvas.scale(scale, scale);
        canvas.rotate(rotation);
        doDraw(canvas, paint);
        canvas.restore();
    }

    /**
     * A dashed frame around a selected item.
     */
    @Override
    public void drawOutline(Canvas canvas) {
        if (!selected) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        // Stroke and dash lengths are in surface units, and the frame is drawn under the item's
        // transform, so it scales and turns with the item.
        paint.setStrokeWidth(doodle.getUnitSize() * 2);
        paint.setPathEffect(new DashPathEffect(new float[]{doodle.getUnitSize() * 8, doodle.getUnitSize() * 4}, 0));
        RectF bounds = new RectF(getBounds());
        // Grown by the stroke width on every side, the same margin containsPoint uses, so the
        // frame encloses the area that answers taps.
        bounds.inset(-getStrokeWidth(), -getStrokeWidth());
        canvas.save();
        canvas.translate(location.x, location.y);
        canvas.scale(scale, scale);
        canvas.rotate(rotation);
        canvas.drawRect(bounds, paint);
        canvas.restore();
    }

    @Override
    public boolean containsPoint(float x, float y) {
        RectF bounds = new RectF(getBounds());
        bounds.inset(-getStrokeWidth(), -getStrokeWidth());
        // Undoes draw's transform: subtract the location, divide by scale, then rotate back. At
        // location (100, 100), scale 2 and rotation 90, the point (100, 120) maps to (10, 0).
        float dx = (x - location.x) / scale;
        float dy = (y - location.y) / scale;
        double rad = Math.toRadians(-rotation);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        return bounds.contains(dx * cos - dy * sin, dx * sin + dy * cos);
    }

    @Override
    public void addOnChangeListener(OnValueChangeListener listener) {
        // Adding a listener twice keeps one entry, so it is notified once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeOnChangeListener(OnValueChangeListener listener) {
        listeners.remove(listener);
    }

    protected void notifyChange(int property) {
        // Iterates a copy so a listener may add or remove listeners while being notified.
        for (OnValueChangeListener listener : new ArrayList<>(listeners)) {
            listener.onValueChanged(property);
        }
    }

    @Override
    public void setScale(float scale) {
        this.scale = scale;
        notifyChange(PROPERTY_SCALE);
    }

    @Override
    public float getScale() {
        return scale;
    }

    @Override
    public float getSize() {
        return size;
    }

    @Override
    public void setSize(float size) {
        this.size = size;
        notifyChange(PROPERTY_SIZE);
    }

    @Override
    public IDoodleShape getShape() {
        return shape;
    }

    @Override
    public void setColor(IDoodleColor color) {
        this.color = color;
        notifyChange(PROPERTY_COLOR);
    }

    @Override
    public IDoodleColor getColor() {
        return color;
    }

    /**
     * The stroke width in image pixels.
     */
    @Override
    public float getStrokeWidth() {
        // For example, size 6 with a unit size of 1.5 gives 9.
        return size * doodle.getUnitSize();
    }

    @Override
    public float getRotation() {
        return rotation;
    }

    @Override
    public void setRotation(float rotation) {
        this.rotation = rotation;
        notifyChange(PROPERTY_ROTATION);
    }

    @Override
    public PointF getLocation() {
        // The field itself: changing the returned point moves the item without notifying
        // listeners.
        return location;
    }

    @Override
    public void moveTo(float x, float y) {
        // Changes the point in place, so references from getLocation see the new position.
        location.set(x, y);
        notifyChange(PROPERTY_LOCATION);
    }

    @Override
    public IDoodlePen getPen() {
        return pen;
    }

    @Override
    public float getOpacity() {
        return 255;
    }

    @Override
    public void select() {
        setSelected(true);
    }

    @Override
    public void deselect() {
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        // Only the flag changes, with no notice or redraw; the caller must invalidate the view.
        this.selected = selected;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isEditing() {
        return selected;
    }

    @Override
    public DoodleItem getDoodleContext() {
        return doodle;
    }
}
