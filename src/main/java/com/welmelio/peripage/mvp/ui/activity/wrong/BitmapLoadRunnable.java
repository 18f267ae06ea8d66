/*
 * Decodes the activity's image file, turns it by 90 degrees when asked, scales it to fit the
 * activity's image view and stores the scaled copy on the activity, then posts a
 * FilterApplyRunnable to the UI thread with the screen orientation and device type it used.
 * Loading is hidden in every outcome, including a null decode or an exception.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;

class BitmapLoadRunnable implements Runnable {
    /**
     * The activity whose image path, rotation, source type, image view and bitmap are read and
     * written through static accessors; FilterApplyRunnable reaches it through this field.
     */
    final TextRecognitionEditActivity activity;

    BitmapLoadRunnable(TextRecognitionEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(TextRecognitionEditActivity.getImagePath(activity));
            // Only a rotation of exactly 90 is applied; any other degree keeps the decoded bitmap
            // as it is. A null decode skips both the rotation and the scaling.
            if (bitmap != null && TextRecognitionEditActivity.getRotationDegree(activity) == 90) {
                bitmap = BitmapUtils.rotateBitmap(bitmap, 90, true);
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                int screenOrientation = CommonUtil.getInstance().getScreenOrientation();
                int deviceType = PreferencesUtils.getInt("a4DeviceType", 2);
                int paperSize = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
                float ratio;
                // The fitted-page branch needs screen orientation 2, a4DeviceType 2 (the default)
                // and a source type other than 4, 5 or 6. Every other case scales the bitmap to
                // the view width, so a 420 px view and a 1000 px bitmap give a ratio of 0.42.
                if (screenOrientation == 2 && deviceType == 2 &&
                        TextRecognitionEditActivity.getSourceType(activity) != 4 &&
                        TextRecognitionEditActivity.getSourceType(activity) != 5 &&
                        TextRecognitionEditActivity.getSourceType(activity) != 6) {
                    float scale;
                    float targetWidth;
                    float targetHeight;
                    // scale is the view width divided by a divisor picked from a4BigPaperTypePopup
                    // (0 gives 210, 4 gives 148, 5 gives 176, any other value 216), or divided by
                    // 210 without big-paper support. A 420 px view with value 0 gives scale 2.
                    if (CommonUtil.getInstance().isBigPaperSupported()) {
                        if (paperSize == 0) {
                            scale = 210.0F;
                        } else if (paperSize == 4) {
                            scale = 148.0F;
                        } else if (paperSize == 5) {
                            scale = 176.0F;
                        } else {
                            scale = 216.0F;
                        }
                        scale = (float) TextRecognitionEditActivity.getImageView(activity).getWidth() / scale;
                    } else {
                        scale = (float) TextRecognitionEditActivity.getImageView(activity).getWidth() / 210.0F;
                    }

                    // Values 1, 2 and 5 give a square box, value 4 gives 210 by 208, and any other
                    // value, or no big-paper support, gives 297 by 291. With scale 2 that is 594
                    // by 582.
                    if (CommonUtil.getInstance().isBigPaperSupported()) {
                        if (paperSize == 1) {
                            targetWidth = (float) 282.6 * scale;
                            targetHeight = targetWidth;
                        } else if (paperSize == 2) {
                            targetWidth = (float) 360.9 * scale;
                            targetHeight = targetWidth;
                        } else if (paperSize == 4) {
                            targetWidth = 210.0F * scale;
                            targetHeight = 208.0F * scale;
                        } else if (paperSize == 5) {
                            targetWidth = 250.0F * scale;
                            targetHeight = targetWidth;
                        } else {
                            targetWidth = 297.0F * scale;
                            targetHeight = 291.0F * scale;
                        }
                    } else {
                        targetWidth = 297.0F * scale;
                        targetHeight = 291.0F * scale;
                    }

                    // The width limit is the view width stretched by the box's aspect. With a 420
                    // px view, a 594×582 box and a 1000×2000 bitmap, widthRatio is about 0.429 and
                    // heightRatio is 0.291, so ratio is 0.291.
                    float widthRatio = (float) TextRecognitionEditActivity.getImageView(activity).getWidth() / targetHeight * targetWidth / (float) bitmap.getWidth();
                    float heightRatio = targetHeight / (float) bitmap.getHeight();
                    ratio = Math.min(widthRatio, heightRatio);
                } else {
                    ratio = (float) TextRecognitionEditActivity.getImageView(activity).getWidth() / bitmap.getWidth();
                }

                TextRecognitionEditActivity.setBitmap(activity, BitmapUtils.scaleBitmap(bitmap, ratio, ratio, false));
                activity.runOnUiThread(new FilterApplyRunnable(this, screenOrientation, deviceType));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            activity.hideLoading();
        }
    }
}
