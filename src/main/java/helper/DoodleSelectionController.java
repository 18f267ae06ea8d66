/*
 * Keeps the gesture state of one DoodleView between events: the stroke being drawn, whether the
 * selected item is being dragged, and the last touch point. Screen points are turned into image
 * pixels first, so strokes and hit tests hold at any zoom or pan. onDown decides what a gesture
 * does, onMove applies it by deltas, and onUp or onCancel ends it, so calls must come in that
 * order. Taps find the topmost selectable item and report selection changes and blank taps to the
 * SelectionCallback.
 */
package helper;

import com.welmelio.peripage.mvp.ui.weight.doodle.DoodlePath;
import com.welmelio.peripage.mvp.ui.weight.doodle.DoodlePen;
import com.welmelio.peripage.mvp.ui.weight.doodle.DoodleView;

import java.util.List;

import doodle.DoodleItem;
import doodle.IDoodleItem;
import doodle.SelectableDoodleItem;

/**
 * Turns the gestures of a DoodleTouchDetector into work on a DoodleView: a drag draws a stroke
 * with the current pen and shape, or moves the selected item in edit mode; a tap selects the item
 * under it (in edit mode, or items of the TEXT and BITMAP pens) and reports taps on empty space;
 * two fingers zoom and move the image.
 */
public class DoodleSelectionController {
    private final DoodleView doodle;
    private final SelectionCallback callback;
    /**
     * Only taps consult this; turning it off also drops the current selection without calling the
     * callback.
     */
    private boolean selectionEnabled = true;
    private SelectableDoodleItem selectedItem;
    /**
     * Non-null only between an onDown that started a stroke and the onUp or onCancel that ends it.
     */
    private DoodlePath drawingPath;
    private boolean moving;
    /**
     * The previous touch in image pixels, so drags move by the difference and not to the absolute
     * position.
     */
    private float lastX;
    private float lastY;

    public interface SelectionCallback {
        /**
         * An item was selected (selected true) or let go (false).
         */
        void onItemSelected(DoodleItem doodle, SelectableDoodleItem item, boolean selected);

        /**
         * A tap hit no item; x and y are image pixels.
         */
        void onBlankTap(DoodleItem doodle, float x, float y);
    }

    public DoodleSelectionController(DoodleView doodle, SelectionCallback callback) {
        this.doodle = doodle;
        this.callback = callback;
    }

    public void setSelectionEnabled(boolean enabled) {
        selectionEnabled = enabled;
        if (!enabled) {
            setSelectedItem(null);
        }
    }

    public SelectableDoodleItem getSelectedItem() {
        return selectedItem;
    }

    /**
     * Clears the old item's flag before setting the new one, then redraws; passing the same item
     * or null is allowed.
     */
    public void setSelectedItem(SelectableDoodleItem item) {
        if (selectedItem != null) {
            selectedItem.setSelected(false);
        }
        selectedItem = item;
        if (item != null) {
            item.setSelected(true);
        }
        doodle.invalidate();
    }

    /**
     * Stops any move of the selected item that is under way.
     */
    public void exitEditMode() {
        moving = false;
    }

    // ----- gestures, in screen coordinates

    public void onDown(float x, float y) {
        float imageX = doodle.toX(x);
        float imageY = doodle.toY(y);
        lastX = imageX;
        lastY = imageY;
        if (doodle.isEditMode()) {
            // A drag in edit mode moves the item only if it starts inside the selected item;
            // otherwise the gesture does nothing.
            moving = selectedItem != null && selectedItem.containsPoint(imageX, imageY);
        } else if (DoodlePen.draws(doodle.getPen()) && (doodle.isDrawableOutside() || doodle.isInsideImage(imageX, imageY))) {
            // A stroke starts only when the pen draws and the point is inside the image, or
            // drawing outside is allowed.
            drawingPath = new DoodlePath(doodle, imageX, imageY);
            doodle.setDrawingItem(drawingPath);
        }
    }

    public void onMove(float x, float y) {
        float imageX = doodle.toX(x);
        float imageY = doodle.toY(y);
        if (moving) {
            // Moves by the change since the last event: at location x 50, last x 100 and new x
            // 110, the item goes to 60.
            selectedItem.moveTo(selectedItem.getLocation().x + imageX - lastX,
                    selectedItem.getLocation().y + imageY - lastY);
            doodle.invalidate();
        } else if (drawingPath != null) {
            drawingPath.lineTo(imageX, imageY);
            doodle.invalidate();
        }
        lastX = imageX;
        lastY = imageY;
    }

    public void onUp() {
        moving = false;
        if (drawingPath != null) {
            // The finished path leaves the drawing slot and is added as a lasting item; onCancel
            // drops it instead.
            doodle.setDrawingItem(null);
            doodle.addItem(drawingPath);
            drawingPath = null;
        }
    }

    /**
     * A second finger came down: the stroke being drawn is dropped.
     */
    public void onCancel() {
        moving = false;
        if (drawingPath != null) {
            drawingPath = null;
            doodle.setDrawingItem(null);
        }
    }

    public void onTap(float x, float y) {
        float imageX = doodle.toX(x);
        float imageY = doodle.toY(y);
        SelectableDoodleItem hit = selectionEnabled ? findItem(imageX, imageY) : null;
        if (hit != null) {
            // Tapping the already selected item skips reselection but still reports it as
            // selected.
            if (hit != selectedItem) {
                setSelectedItem(hit);
            }
            callback.onItemSelected(doodle, hit, true);
            return;
        }
        // A tap on empty space first lets go of the current item, reporting it as deselected, and
        // then reports the blank tap.
        if (selectedItem != null) {
            SelectableDoodleItem old = selectedItem;
            setSelectedItem(null);
            callback.onItemSelected(doodle, old, false);
        }
        callback.onBlankTap(doodle, imageX, imageY);
    }

    public void onScale(float factor, float focusX, float focusY) {
        doodle.zoom(factor, focusX, focusY);
    }

    public void onScroll(float dx, float dy) {
        doodle.translate(dx, dy);
    }

    // The topmost item under the point that may be selected now.
    private SelectableDoodleItem findItem(float x, float y) {
        // Walks from the end of the list so the item added last wins where items overlap; outside
        // edit mode, items whose pen draws are skipped.
        List<IDoodleItem> items = doodle.getAllItem();
        for (int i = items.size() - 1; i >= 0; i--) {
            IDoodleItem item = items.get(i);
            if (item instanceof SelectableDoodleItem
                    && (doodle.isEditMode() || !DoodlePen.draws(item.getPen()))
                    && ((SelectableDoodleItem) item).containsPoint(x, y)) {
                return (SelectableDoodleItem) item;
            }
        }
        return null;
    }
}
