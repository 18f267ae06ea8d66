/*
 * Doodle item that can be marked as selected and hit-tested against a point.
 */
package doodle;

public interface SelectableDoodleItem extends IDoodleItem {
    void setSelected(boolean selected);

    boolean containsPoint(float x, float y);
}
