/*
 * Runs on the UI thread after BitmapLoadRunnable stores the scaled bitmap. It hands that bitmap to
 * GpuFilterProcessor for the activity's image view, with a FilterApplyCallback for the result.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.util.GpuFilterProcessor;

class FilterApplyRunnable implements Runnable {
    final BitmapLoadRunnable loader;
    final int orientation;
    final int deviceType;

    FilterApplyRunnable(BitmapLoadRunnable loader, int orientation, int deviceType) {
        this.loader = loader;
        this.orientation = orientation;
        this.deviceType = deviceType;
    }

    @Override
    public void run() {
        // Nothing happens if the bitmap was never set or has been recycled, so no callback fires.
        if (TextRecognitionEditActivity.getBitmap(loader.activity) == null ||
                TextRecognitionEditActivity.getBitmap(loader.activity).isRecycled()) {
            return;
        }

        // The previous GPU image is deleted first. The load is sized to the view's width and the
        // bitmap's height.
        TextRecognitionEditActivity.getImageView(loader.activity).getGPUImage().deleteImage();
        GpuFilterProcessor.getInstance().loadBitmapIntoCutView(loader.activity,
                TextRecognitionEditActivity.getBitmap(loader.activity),
                TextRecognitionEditActivity.getImageView(loader.activity),
                TextRecognitionEditActivity.getImageView(loader.activity).getWidth(),
                TextRecognitionEditActivity.getBitmap(loader.activity).getHeight(),
                new FilterApplyCallback(this));
    }
}
