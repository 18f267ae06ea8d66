/*
 * Handles the result of loading the scaled bitmap into the GPU image view. On success it sizes the
 * view, then restores the filter, binary path, light, sharpen and contrast values from the current
 * edit info, or from the saved edit info, or starts a fresh edit with a new binary file. On
 * failure it drops the bitmap and hides the view. It reads the activity, orientation and device
 * type that FilterApplyRunnable captured, so its layout choice matches the scaling
 * BitmapLoadRunnable did.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import callback.ItemClickListener;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.presenter.wrong.TextRecognitionEditPresenter;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ToastUtils;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import app.imaging.ImageEnhancer;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImage;

class FilterApplyCallback implements ItemClickListener {
    /**
     * Gives access to the activity through runnable.loader, and to the orientation and device type
     * recorded when the bitmap was scaled.
     */
    final FilterApplyRunnable runnable;

    FilterApplyCallback(FilterApplyRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onCustomItemClick(boolean success) {
        if (success) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) TextRecognitionEditActivity.getImageView(runnable.loader.activity).getLayoutParams();
            // Same test as in BitmapLoadRunnable, but it uses the captured orientation and device
            // type instead of reading them again. The view height therefore follows the branch the
            // bitmap was scaled in: the page height from the presenter, or else the bitmap's own
            // height.
            if (runnable.orientation == 2 && runnable.deviceType == 2 &&
                    TextRecognitionEditActivity.getSourceType(runnable.loader.activity) != 4 &&
                    TextRecognitionEditActivity.getSourceType(runnable.loader.activity) != 5 &&
                    TextRecognitionEditActivity.getSourceType(runnable.loader.activity) != 6) {
                TextRecognitionEditPresenter presenter = ((TextRecognitionEditPresenter) TextRecognitionEditActivity.getEditPresenter(runnable.loader.activity));
                // getA4Size receives the view width; its third element becomes the height in
                // pixels, truncated to int.
                params.height = (int) presenter.getA4Size(TextRecognitionEditActivity.getImageView(runnable.loader.activity).getWidth())[2];
            } else {
                params.height = TextRecognitionEditActivity.getBitmap(runnable.loader.activity).getHeight();
            }

            TextRecognitionEditActivity.getImageView(runnable.loader.activity).setLayoutParams(params);
            TextRecognitionEditActivity.getImageView(runnable.loader.activity).setScaleType(GPUImage.ScaleType.CENTER_INSIDE);

            // Current edit info wins over saved edit info, and the saved one is read only when the
            // current one is null. Both branches copy the same fields and end in applyEditInfo.
            if (TextRecognitionEditActivity.getCurrentEditInfo(runnable.loader.activity) != null) {
                runnable.loader.activity.showLoading();
                int filterId = TextRecognitionEditActivity.getCurrentEditInfo(runnable.loader.activity).getFilterId();
                // The stored filter id goes through the presenter's getFilterId before it becomes
                // the adapter's selected position.
                TextRecognitionEditActivity.getFilterAdapter(runnable.loader.activity).setSelectedPosition(((TextRecognitionEditPresenter) TextRecognitionEditActivity.getEditPresenter(runnable.loader.activity)).getFilterId(filterId));
                TextRecognitionEditActivity.setBinaryPath(runnable.loader.activity, TextRecognitionEditActivity.getCurrentEditInfo(runnable.loader.activity).getImgBinaryPath());
                TextRecognitionEditActivity.setBitmapLight(runnable.loader.activity, TextRecognitionEditActivity.getCurrentEditInfo(runnable.loader.activity).getBitmapLight());
                TextRecognitionEditActivity.setBitmapSharpen(runnable.loader.activity, TextRecognitionEditActivity.getCurrentEditInfo(runnable.loader.activity).getBitmapSharpen());
                TextRecognitionEditActivity.setBitmapContrast(runnable.loader.activity, TextRecognitionEditActivity.getCurrentEditInfo(runnable.loader.activity).getBitmapContrast());
                TextRecognitionEditActivity.setFilterId(runnable.loader.activity, TextRecognitionEditActivity.getCurrentEditInfo(runnable.loader.activity).getFilterId());
                // A plain GPUImageFilter replaces any filter left on the view before the sketch
                // bitmap is rebuilt from the freshly scaled bitmap and the stored edits are
                // applied.
                TextRecognitionEditActivity.getImageView(runnable.loader.activity).setFilter(new GPUImageFilter());
                TextRecognitionEditActivity.setSketchBitmap(runnable.loader.activity, ImageEnhancer.sketchDefault(TextRecognitionEditActivity.getBitmap(runnable.loader.activity)));
                TextRecognitionEditActivity.applyEditInfo(runnable.loader.activity);
            } else if (TextRecognitionEditActivity.getSavedEditInfo(runnable.loader.activity) != null) {
                runnable.loader.activity.showLoading();
                int filterId = TextRecognitionEditActivity.getSavedEditInfo(runnable.loader.activity).getFilterId();
                TextRecognitionEditActivity.getFilterAdapter(runnable.loader.activity).setSelectedPosition(((TextRecognitionEditPresenter) TextRecognitionEditActivity.getEditPresenter(runnable.loader.activity)).getFilterId(filterId));
                TextRecognitionEditActivity.setBinaryPath(runnable.loader.activity, TextRecognitionEditActivity.getSavedEditInfo(runnable.loader.activity).getImgBinaryPath());
                TextRecognitionEditActivity.setBitmapLight(runnable.loader.activity, TextRecognitionEditActivity.getSavedEditInfo(runnable.loader.activity).getBitmapLight());
                TextRecognitionEditActivity.setBitmapSharpen(runnable.loader.activity, TextRecognitionEditActivity.getSavedEditInfo(runnable.loader.activity).getBitmapSharpen());
                TextRecognitionEditActivity.setBitmapContrast(runnable.loader.activity, TextRecognitionEditActivity.getSavedEditInfo(runnable.loader.activity).getBitmapContrast());
                TextRecognitionEditActivity.setFilterId(runnable.loader.activity, TextRecognitionEditActivity.getSavedEditInfo(runnable.loader.activity).getFilterId());
                TextRecognitionEditActivity.getImageView(runnable.loader.activity).setFilter(new GPUImageFilter());
                TextRecognitionEditActivity.setSketchBitmap(runnable.loader.activity, ImageEnhancer.sketchDefault(TextRecognitionEditActivity.getBitmap(runnable.loader.activity)));
                TextRecognitionEditActivity.applyEditInfo(runnable.loader.activity);
            } else {
                // With no edit info, a new binary file path is recorded and position 2 of the
                // filter list is selected. The view then shows the result bitmap, which is also
                // written as JPEG to the result path.
                File file = FileUtil.createRecognitionBinaryFile();
                TextRecognitionEditActivity.setBinaryPath(runnable.loader.activity, file.getPath());
                TextRecognitionEditActivity.getFilterAdapter(runnable.loader.activity).setSelectedPosition(2);
                TextRecognitionEditActivity.getImageView(runnable.loader.activity).setFilter(new GPUImageFilter());
                TextRecognitionEditActivity.setSketchBitmap(runnable.loader.activity, ImageEnhancer.sketchDefault(TextRecognitionEditActivity.getBitmap(runnable.loader.activity)));
                // The view displays and saves the result bitmap, not the sketch bitmap built just
                // above.
                TextRecognitionEditActivity.getImageView(runnable.loader.activity).setImage(TextRecognitionEditActivity.getResultBitmap(runnable.loader.activity));
                BitmapUtils.saveBitmap(TextRecognitionEditActivity.getResultBitmap(runnable.loader.activity),
                        TextRecognitionEditActivity.getResultPath(runnable.loader.activity),
                        Bitmap.CompressFormat.JPEG, false);
            }
        } else {
            // On failure the bitmap reference is cleared, the view is hidden and the
            // str_picture_2_large text is shown as a toast.
            TextRecognitionEditActivity.setBitmap(runnable.loader.activity, null);
            TextRecognitionEditActivity.getImageView(runnable.loader.activity).setVisibility(View.GONE);
            ToastUtils.showText(runnable.loader.activity.getResources().getString(R.string.str_picture_2_large));
        }
    }
}
