/*
 * Holds an image, a list of finished items, a redo stack and one item in progress, and draws them
 * all through one transform. That transform is the fit from fitImage (centerScale, centerTranX/Y)
 * combined with the user's zoom and move (scale, tranX/Y). onDraw applies translate then scale, so
 * items are stored in image pixels, and toX and toY undo the transform for touches. setDrawingItem
 * shows an item in progress, addItem commits it, and undo and redo move items between the two
 * lists. onReady fires once, at the first non-zero size.
 */
package com.welmelio.peripage.mvp.ui.weight.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import doodle.IDoodleColor;
import doodle.DoodleItem;
import doodle.IDoodleItem;
import doodle.DoodleListener;
import doodle.IDoodlePen;
import doodle.IDoodleShape;
import doodle.TouchHandler;

/**
 * A surface for drawing on an image. The image is fitted into the view and can be zoomed and
 * moved; items (strokes) are kept in image pixels on top of it with undo and redo. Touches go to
 * the touch detector set with setDefaultTouchDetector. save() renders the image with its items
 * at the image's size and hands it to the listener.
 */
public class DoodleView extends FrameLayout implements DoodleItem {
    private final DoodleListener listener;
    private final boolean optimizeDrawing;
    private final List<IDoodleItem> items = new ArrayList<>();
    /**
     * Items taken back by undo, newest last; redo takes from the end, and addItem and clearAll
     * empty it.
     */
    private final List<IDoodleItem> redoItems = new ArrayList<>();
    private Bitmap bitmap;
    private IDoodlePen pen = DoodlePen.BRUSH;
    private IDoodleShape shape = DoodleShape.HAND_WRITE;
    private IDoodleColor color = new DoodleColor(Color.BLACK);
    private float size = 20;
    private float zoomerScale = 2.5f;
    private boolean drawableOutside;
    private float minScale = 0.25f;
    private float maxScale = 5f;
    private boolean editMode;
    /**
     * Turns true at the first non-zero size, so the listener's onReady runs only once.
     */
    private boolean ready;
    private TouchHandler touchDetector;
    private IDoodleItem drawingItem;
    // Fit of the image into the view, and the user's zoom and move on top of it.
    private float centerScale = 1f;
    private float centerTranX;
    private float centerTranY;
    /**
     * The user's zoom relative to the fitted image; 1 shows the image exactly fitted.
     */
    private float scale = 1f;
    private float tranX;
    private float tranY;

    public DoodleView(Context context, Bitmap bitmap, boolean optimizeDrawing, DoodleListener listener) {
        super(context);
        this.bitmap = bitmap;
        this.optimizeDrawing = optimizeDrawing;
        this.listener = listener;
        // FrameLayout skips onDraw by default, and this makes it run.
        setWillNotDraw(false);
    }

    public void setDefaultTouchDetector(TouchHandler touchDetector) {
        this.touchDetector = touchDetector;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a detector, touches go to FrameLayout's own handling and nothing is drawn.
        return touchDetector != null ? touchDetector.onTouchEvent(event) : super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refits on every size change; the user's zoom and move are kept and applied on top of the
        // new fit.
        fitImage();
        if (!ready && w > 0 && h > 0) {
            ready = true;
            if (listener != null) {
                listener.onReady(this);
            }
        }
    }

    private void fitImage() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The smaller ratio wins, so the whole image fits. A 2000×1000 image in a 1000×1000 view
        // gets scale 0.5, an x offset of 0 and a y offset of (1000 - 500) / 2 = 250.
        centerScale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        centerTranX = (getWidth() - bitmap.getWidth() * centerScale) / 2f;
        centerTranY = (getHeight() - bitmap.getHeight() * centerScale) / 2f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        // save and restore keep the transform and clip from leaking into the rest of the view's
        // drawing.
        canvas.save();
        // Translate first, then scale: image point x lands on screen at allTranX + x × allScale,
        // which is the formula toX and toY invert.
        canvas.translate(getAllTranX(), getAllTranY());
        canvas.scale(getAllScale(), getAllScale());
        canvas.drawBitmap(bitmap, 0, 0, null);
        // The clip comes after the image is drawn, so only the items are cut to the image's
        // rectangle.
        if (!drawableOutside) {
            canvas.clipRect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        for (IDoodleItem item : items) {
            item.draw(canvas);
            item.drawOutline(canvas);
        }
        // Drawn last, so the stroke in progress appears above every finished item.
        if (drawingItem != null) {
            drawingItem.draw(canvas);
        }
        canvas.restore();
    }

    /**
     * The image with all items drawn on it, at the image's size.
     */
    public Bitmap render() {
        // Draws onto a mutable ARGB_8888 copy, so the shown image is untouched. No transform is
        // applied, because items are already in image pixels, and the item in progress is left
        // out. Needs a non-null image; save checks this first.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        for (IDoodleItem item : items) {
            item.draw(canvas);
        }
        return result;
    }

    public void save() {
        if (bitmap == null || listener == null) {
            return;
        }
        // The image with the items is handed to the listener together with invalidate as a
        // callback.
        listener.onSaved(this, render(), this::invalidate);
    }

    // ----- items, undo and redo

    /**
     * Adds a finished item; anything undone before can no longer be redone.
     */
    public void addItem(IDoodleItem item) {
        items.add(item);
        redoItems.clear();
        invalidate();
    }

    public List<IDoodleItem> getAllItem() {
        // A copy, so changing the returned list leaves the undo history alone.
        return new ArrayList<>(items);
    }

    /**
     * The stroke being drawn, shown above the items until it is added; null when none.
     */
    public void setDrawingItem(IDoodleItem item) {
        drawingItem = item;
        invalidate();
    }

    public boolean hasContent() {
        return !items.isEmpty();
    }

    @Override
    public boolean canUndo() {
        // Same test as hasContent: any item on the list can be undone.
        return !items.isEmpty();
    }

    @Override
    public boolean canRedo() {
        return !redoItems.isEmpty();
    }

    @Override
    public boolean undo() {
        if (items.isEmpty()) {
            return false;
        }
        // The newest item goes onto the redo stack, so redo brings items back in the reverse order
        // they were undone.
        redoItems.add(items.remove(items.size() - 1));
        invalidate();
        return true;
    }

    public boolean redo() {
        return redo(1);
    }

    @Override
    public boolean redo(int step) {
        boolean redone = false;
        // Stops early when the stack runs out. redo(3) with one undone item restores that one and
        // returns true; a step of 0 or less returns false but still redraws.
        for (int i = 0; i < step && !redoItems.isEmpty(); i++) {
            items.add(redoItems.remove(redoItems.size() - 1));
            redone = true;
        }
        invalidate();
        return redone;
    }

    @Override
    public void clearAll() {
        items.clear();
        redoItems.clear();
        // Also drops the stroke in progress, so nothing drawn before stays on screen.
        drawingItem = null;
        invalidate();
    }

    // ----- image and view transform

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Shows another image of the same kind; the items stay where they are in image pixels.
     */
    protected void replaceBitmap(Bitmap bitmap) {
        // May be null: onDraw then draws nothing, and fitImage keeps the previous fit.
        this.bitmap = bitmap;
        fitImage();
    }

    /**
     * Total image-to-screen scale: the fit times the user's zoom.
     */
    public float getAllScale() {
        return centerScale * scale;
    }

    public float getAllTranX() {
        return centerTranX + tranX;
    }

    public float getAllTranY() {
        return centerTranY + tranY;
    }

    // Screen to image coordinates.
    public float toX(float touchX) {
        // With allTranX 250 and allScale 0.5, a touch at x 300 is image x (300 - 250) / 0.5 = 100.
        return (touchX - getAllTranX()) / getAllScale();
    }

    public float toY(float touchY) {
        return (touchY - getAllTranY()) / getAllScale();
    }

    public boolean isInsideImage(float x, float y) {
        // Edges count as inside; x and y are image pixels, such as those from toX and toY.
        return bitmap != null && x >= 0 && y >= 0 && x <= bitmap.getWidth() && y <= bitmap.getHeight();
    }

    /**
     * Zooms by factor about the screen point (pivotX, pivotY), within the minimum and maximum
     * scale.
     */
    public void zoom(float factor, float pivotX, float pivotY) {
        // Clamps the user's zoom, not the total scale; with a minimum of 0.25 the image can shrink
        // to a quarter of its fitted size.
        float newScale = Math.max(minScale, Math.min(maxScale, scale * factor));
        // The image point under the pivot, taken before the scale changes so it can be kept under
        // the finger.
        float imageX = toX(pivotX);
        float imageY = toY(pivotY);
        scale = newScale;
        // Solves pivotX = centerTranX + tranX + imageX × allScale for tranX, so the same image
        // point stays under the pivot after zooming.
        tranX = pivotX - imageX * getAllScale() - centerTranX;
        tranY = pivotY - imageY * getAllScale() - centerTranY;
        invalidate();
    }

    public void translate(float dx, float dy) {
        tranX += dx;
        tranY += dy;
        invalidate();
    }

    @Override
    public float getDoodleScale() {
        // Only the user's zoom, without the fit.
        return scale;
    }

    @Override
    public void setDoodleMinScale(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void setDoodleMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    /**
     * Image pixels per screen pixel at the fitted scale.
     */
    @Override
    public float getUnitSize() {
        // With centerScale 0.5, one screen pixel covers 2 image pixels; the value stays 1 until
        // the first fit.
        return 1f / centerScale;
    }

    // ----- drawing settings

    @Override
    public IDoodlePen getPen() {
        return pen;
    }

    @Override
    public void setPen(IDoodlePen pen) {
        this.pen = pen;
    }

    @Override
    public IDoodleShape getShape() {
        return shape;
    }

    @Override
    public void setShape(IDoodleShape shape) {
        this.shape = shape;
    }

    @Override
    public IDoodleColor getColor() {
        return color;
    }

    @Override
    public void setColor(IDoodleColor color) {
        this.color = color;
    }

    @Override
    public float getSize() {
        return size;
    }

    @Override
    public void setSize(float size) {
        this.size = size;
    }

    @Override
    public void setZoomerScale(float zoomerScale) {
        this.zoomerScale = zoomerScale;
    }

    @Override
    public void setIsDrawableOutside(boolean drawableOutside) {
        this.drawableOutside = drawableOutside;
        // Redraws because onDraw's clip depends on this flag.
        invalidate();
    }

    public boolean isDrawableOutside() {
        return drawableOutside;
    }

    public boolean isOptimizeDrawing() {
        return optimizeDrawing;
    }

    /**
     * In edit mode touches select and move items instead of drawing.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        invalidate();
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * The only mode this view has is the edit mode.
     */
    @Override
    public boolean isModeEnabled(int mode) {
        // The mode asked for is ignored: every mode reads as enabled exactly when edit mode is on.
        return editMode;
    }
}
