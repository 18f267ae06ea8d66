/*
 * Turns the filter pipeline's source image into printable strips and sends one bitmap to the
 * connected printer. dealImage reads the source Mat and scales it so its width equals the paper
 * width times the slice count. It then applies grayscale or brightness enhancement and cuts the
 * result into vertical strips. print sets the print thickness on DeviceManager first and starts
 * printing only from the thickness callback. showPopup returns nothing: the user's choice is
 * posted as an EventBus event.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomPrintParametersPopup;
import com.welmelio.peripage.util.BitmapUtils;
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

import callback.ThicknessCallback;
import callback.ItemClickListener;

import contract.IRecognitionPrintModel;
import contract.RecognitionPrintView;

import app.printer2.DeviceManager;

import com.lxj.xpopup.XPopup;

/**
 * Fields have default access so the injector in this package can assign them after the constructor
 * has run.
 */
public class RecognitionPrintPresenter extends BasePresenter<IRecognitionPrintModel, RecognitionPrintView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    CommonPresenter mCommonPresenter;

    public RecognitionPrintPresenter(IRecognitionPrintModel model, RecognitionPrintView rootView) {
        super(model, rootView);
    }

    // Splits the bitmap into splitNum vertical strips and recycles the source
    private List<Bitmap> dividerBitmap(Bitmap b, int splitNum) {
        List<Bitmap> bitmaps = new ArrayList<>();
        // A null or already recycled source gives an empty list and is not recycled.
        if (b != null && !b.isRecycled()) {
            // When the width does not divide evenly, the first remainder strips are one pixel
            // wider; e.g. width 1001 and splitNum 2 give w 500 and remainder 1, so strip 0 is 501
            // wide from x 0 and strip 1 is 500 wide from x 500.
            int remainder = b.getWidth() % splitNum;
            int w = b.getWidth() / splitNum;
            int h = b.getHeight();
            for (int i = 0; i < splitNum; i++) {
                Bitmap temp;
                if (i < remainder) {
                    temp = Bitmap.createBitmap(b, i * w, 0, w + 1, h);
                } else {
                    temp = Bitmap.createBitmap(b, i * w, 0, w, h);
                }
                bitmaps.add(temp);
            }
            // After this call the source bitmap is recycled, so the caller must not draw or reuse
            // it.
            b.recycle();
        }
        return bitmaps;
    }


    /**
     * Returns sliceNum strips ready to print, or an empty list when the source is missing or
     * memory runs out; the finally block calls hideLoading on every exit, including the early
     * return.
     */
    public List<Bitmap> dealImage(int sliceNum, boolean isSharpen) {
        Bitmap bitmap = null;
        try {
            bitmap = ImageEnhancer.matToBitmap(FilterManager.getInstance().getSourceMat());
            if (bitmap == null || bitmap.isRecycled()) {
                mRootView.hideLoading();
                return new ArrayList<>();
            }
            // Wait until the printer reports a valid paper width
            float paperWidth;
            while ((paperWidth = DeviceManager.getInstance().getPaperWidth2()) < 0) {
            }
            // Both axes use this scale, so the aspect ratio is kept and each strip comes out one
            // paper width wide; e.g. paper width 384, sliceNum 2 and a 1536-pixel-wide image give
            // scale 0.5, a 768-pixel result and two 384-pixel strips.
            float scale = (paperWidth * sliceNum) * 1.0f / bitmap.getWidth();
            Bitmap scaled = BitmapUtils.scaleBitmap(bitmap, scale, scale, true);
            if (isSharpen) {
                bitmap = ImageEnhancer.toGrayscale(scaled);
            } else {
                bitmap = ImageEnhancer.enhanceBrightness(scaled);
            }
            // The scaled intermediate is released once enhancement has produced bitmap;
            // dividerBitmap later releases that enhanced bitmap too.
            if (scaled != null) {
                scaled.recycle();
            }
            return dividerBitmap(bitmap, sliceNum);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            ToastUtils.showText(mApplication.getResources().getString(R.string.loadFailed));
        } finally {
            mRootView.hideLoading();
        }
        return new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    /**
     * Printing is two-step: the thickness from mCurrentTextureProgress is sent first, and the
     * bitmap goes out only inside the callback. modeType 2 uses startPrintBitmapSimple; any other
     * value uses startPrintBitmapWithFlag.
     */
    public void print(Bitmap bitmap, int modeType, int mCurrentTextureProgress) {
        DeviceManager.getInstance().startSetThickness(mCurrentTextureProgress, new ThicknessCallback() {
            @Override
            public void onSetThickness(boolean isSet) {
                if (isSet) {
                    // A null or recycled bitmap is skipped without a toast and without calling
                    // hideLoading.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        if (modeType == 2) {
                            DeviceManager.getInstance().startPrintBitmapSimple(1, bitmap);
                        } else {
                            DeviceManager.getInstance().startPrintBitmapWithFlag(1, bitmap);
                        }
                    }
                } else {
                    // If the thickness could not be set, printing still goes ahead for a connected
                    // device whose paper type, looked up by its name, is "SD".
                    DevInfoEntity entity = DeviceManager.getInstance().getConnectedDevice();
                    if (entity != null) {
                        String tpye = DeviceManager.getInstance().getPaperType(entity.getName());
                        if ("SD".equals(tpye)) {
                            if (modeType == 2) {
                                DeviceManager.getInstance().startPrintBitmapSimple(1, bitmap);
                            } else {
                                DeviceManager.getInstance().startPrintBitmapWithFlag(1, bitmap);
                            }
                        } else {
                            ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.print_failed));
                            mRootView.hideLoading();
                        }
                    } else {
                        // The failure toast and progress dismissal happen when no device is
                        // connected or its paper type is not "SD".
                        ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.print_failed));
                        mRootView.hideLoading();
                    }
                }
            }
        });
    }


    /**
     * Type 0 passes -3 as the popup's anchorY and any other type passes -5.
     */
    public void showPopup(Context mContext, int type, int mCurrentTextureProgress2) {
        int anchorY = 0;
        switch (type) {
            case 0:
                anchorY = -3;
                break;
            case 1:
                anchorY = -5;
                break;
            default:
                anchorY = -5;
                break;
        }

        CustomPrintParametersPopup parametersPopup = new CustomPrintParametersPopup(mContext, anchorY, mCurrentTextureProgress2, -1, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int position, int intensity, int textureProgress) {
                // The picked position and intensity leave as MessageEvent code 10078 for whichever
                // subscriber handles that code; the textureProgress argument is not included in
                // the event.
                EventBus.getDefault().post(new MessageEvent(10078, position, intensity));
            }
        });
        new XPopup.Builder(mContext)
                .asCustom(parametersPopup)
                .show();
    }
}
