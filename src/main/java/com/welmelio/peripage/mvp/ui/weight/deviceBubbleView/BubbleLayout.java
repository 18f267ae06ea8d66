/*
 * Defines the padding getters and the setter that a bubble view implements to expose its
 * underlying padding.
 */
package com.welmelio.peripage.mvp.ui.weight.deviceBubbleView;

/**
 * A view drawn as a bubble. Its real padding holds the room for the arrow; the padding its
 * callers see excludes it, so the helper reads and writes the real one through these methods.
 */
public interface BubbleLayout {
    int getSuperPaddingLeft();

    int getSuperPaddingTop();

    int getSuperPaddingRight();

    int getSuperPaddingBottom();

    void setSuperPadding(int left, int top, int right, int bottom);
}
