/*
 * Prepares bitmaps for printing from the OpenCV Mat stored in FilterManager's source slot.
 * dealImage converts that Mat to a bitmap and scales it to the printer width times the divider. It
 * then applies a grayscale, enhanced or threshold pass depending on the flags, and dividerBitmap
 * cuts the result into vertical strips. Those strips are added to the caller's list once per copy.
 * showPopup shows a custom print-parameters dialog and reports the user's choice only through an
 * EventBus MessageEvent.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomPrintParametersPopup;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;

import filter.FilterManager;

import app.imaging.ImageEnhancer;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import org.greenrobot.eventbus.EventBus;

import callback.ItemClickListener;

import contract.ImagePrintModel;
import contract.ImagePrintView;

import app.printer2.BitmapProcessor;
import app.printer2.DeviceManager;

import com.lxj.xpopup.XPopup;

public class ImagePrintPresenter extends BasePresenter<ImagePrintModel, ImagePrintView> {
    /**
     * These fields are injected after construction. mApplication must be set before dealImage can
     * report an out-of-memory failure, because the error message is read from its resources.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public ImagePrintPresenter(ImagePrintModel model, ImagePrintView rootView) {
        super(model, rootView);
    }


    /**
     * The previous strips in resultList are recycled and cleared first. The isRecycled check
     * matters because that list holds the same bitmap several times, once per copy.
     */
    private List<Bitmap> dividerBitmap(List<Bitmap> resultList, Bitmap bitmap, int copies, int divider) {

        if (resultList != null) {
            for (Bitmap bmp : resultList) {
                if (bmp != null && !bmp.isRecycled()) {
                    bmp.recycle();
                }
            }
            resultList.clear();
        }

        List<Bitmap> bitmaps = new ArrayList<>();
        for (Bitmap bmp : bitmaps) {
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
        }
        bitmaps.clear();

        if (bitmap != null && !bitmap.isRecycled()) {
            // Strip i starts at x = i * (width / divider), and the first width % divider strips
            // are one pixel wider. For example, width 10 and divider 3 give strips at x 0, 3 and 6
            // with widths 4, 3 and 3.
            int spacingBetweenEachGrid = bitmap.getWidth() / divider;
            int remainingWidthRemovedByPrecision = bitmap.getWidth() % divider;
            int newBitmapHeight = bitmap.getHeight();
            for (int i = 0; i < divider; i++) {
                Bitmap resultBitmap = null;
                if (i < remainingWidthRemovedByPrecision) {
                    resultBitmap = Bitmap.createBitmap(bitmap, i * spacingBetweenEachGrid, 0, spacingBetweenEachGrid + 1, newBitmapHeight);
                } else {
                    resultBitmap = Bitmap.createBitmap(bitmap, i * spacingBetweenEachGrid, 0, spacingBetweenEachGrid, newBitmapHeight);
                }
                bitmaps.add(resultBitmap);
            }

            // The same strip objects are added again for each copy, not duplicated. For example,
            // divider 2 and copies 3 give six list entries that refer to two bitmaps.
            for (int i = 0; i < copies; i++) {
                resultList.addAll(bitmaps);
            }
            // The scaled source bitmap is recycled once the strips are cut, so callers must not
            // use it afterwards.
            bitmap.recycle();
        }

        // Returns one entry per strip; the repeated copies exist only in resultList.
        return bitmaps;
    }


    /**
     * 处理图片
     */
    public List<Bitmap> dealImage(List<Bitmap> resultList, int divider, int copies, boolean grayscale, boolean isHD) {

        // The source Mat must already be stored in FilterManager; ImagePrePrintPresenter.toPrint
        // stores it before launching the print screen.
        try {
            Bitmap newBitmap = ImageEnhancer.matToBitmap(FilterManager.getInstance().getSourceMat());
            if (newBitmap != null && !newBitmap.isRecycled()) {
                float imgWidth = DeviceManager.getInstance().getPrintWidth();
                while (imgWidth < 0) {
                    imgWidth = DeviceManager.getInstance().getPrintWidth();
                }
                // The width is multiplied by the divider so that each strip comes out about one
                // print width wide. For example, a print width of 400 and a divider of 2 give 800.
                imgWidth = imgWidth * divider;
                // HD with grayscale gives a grayscale resize. HD in colour is enhanced, also using
                // the paper width when the device is in reference mode. Without HD, the image goes
                // through a threshold resize.
                if (isHD) {
                    if (grayscale) {
                        newBitmap = ImageEnhancer.toGrayscaleResized(newBitmap, imgWidth);
                    } else {
                        if (DeviceManager.getInstance().isReferenceMode()) {
                            float bitmap = BitmapProcessor.getPaperWidth();
                            newBitmap = ImageEnhancer.enhanceBitmapSized(newBitmap, bitmap, imgWidth);
                        } else {
                            newBitmap = ImageEnhancer.enhanceBitmap(newBitmap, imgWidth);
                        }
                    }
                } else {
                    newBitmap = ImageEnhancer.thresholdResized(newBitmap, imgWidth);
                }

                // The finally block still runs on this early return, so the loading state is
                // hidden here too.
                return dividerBitmap(resultList, newBitmap, copies, divider);
            }
            mRootView.hideLoading();

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            ToastUtils.showText(mApplication.getResources().getString(R.string.loadFailed));
        } finally {
            mRootView.hideLoading();
        }


        // An empty list means the Mat gave no usable bitmap or memory ran out; resultList is left
        // unchanged in that case.
        return new ArrayList<>();
    }


    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the injected references are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    /**
     * The current values seed the popup. The chosen values are not returned; they arrive only
     * through the default EventBus.
     */
    public void showPopup(Context context, int printer, int gray, int thinckness) {

        CustomPrintParametersPopup customPrintParametersPopup = new CustomPrintParametersPopup(context, printer, gray, thinckness, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int printer, int gray, int thinckness) {
                // A subscriber registered on the default EventBus must handle this event code for
                // the new values to take effect.
                EventBus.getDefault().post(new MessageEvent(10078,printer,gray,thinckness));
            }
        });

        // XPopup hosts the custom popup in the given context, which therefore needs to be able to
        // show a window.
        new XPopup.Builder(context).asCustom(customPrintParametersPopup).show();

    }
}
