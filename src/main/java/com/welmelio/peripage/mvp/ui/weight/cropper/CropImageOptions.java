/*
 * Holds the crop size limits handed to the window helper when CropImageView is built; only the
 * on-screen minimum depends on density, e.g. 42 at density 2.5 gives 105 pixels.
 */
package com.welmelio.peripage.mvp.ui.weight.cropper;

/**
 * Size limits of the crop window, read by CropWindowHelper.applyOptions. The window limits are in
 * view pixels; the result limits are in image pixels and become view pixels through the scale.
 */
final class CropImageOptions {
    // Smallest crop window on screen.
    float minCropX;
    float minCropY;
    // Smallest cropped image (CropWindowHelper.getMinX/getMinY read these).
    float maxCropWidth = 40;
    float maxCropHeight = 40;
    // Largest cropped image (CropWindowHelper.getMaxX/getMaxY read these).
    float minCropWidth = 99999;
    float minCropHeight = 99999;

    CropImageOptions(float density) {
        minCropX = 42 * density;
        minCropY = 42 * density;
    }
}
