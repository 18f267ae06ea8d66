/*
 * Names the four corners that a press in CropOverlayView can grab and drag.
 */
package com.welmelio.peripage.mvp.ui.weight.cropperirregular;

public enum CropPosition {
    TOP_LEFT, TOP_RIGHT,
    BOTTOM_LEFT, BOTTOM_RIGHT
}
