/*
 * Drives the print screen's preview and its parameter dialog. onLoadBitmap clears the preview,
 * shows loading and starts one of three BitmapCache preparations, chosen by the print mode.
 * showPopup opens a dialog whose confirmation is broadcast through the default EventBus, so the
 * screen learns the new values only as an event, not as a return value.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.content.Context;
import android.widget.LinearLayout;

import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomPrintParametersPopup;

import com.jess.arms.mvp.BasePresenter;

import contract.FilterView2;
import contract.IPrintModel;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.EventBus;

import app.printer2.BitmapCache;
import callback.ItemClickListener;

import com.lxj.xpopup.XPopup;

/**
 * Presenter of the shared print screen. It prepares the preview bitmap for the chosen print mode
 * in BitmapCache and shows the print parameter popup; the printing itself is done by the screen.
 */
public class PrintPresenter extends BasePresenter<IPrintModel, FilterView2> {

    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public PrintPresenter(IPrintModel model, FilterView2 rootView) {
        super(model, rootView);
    }

    /**
     * Empties the preview and asks BitmapCache for the bitmap of the print mode: 0 image (the gray
     * bitmap built with flyodType), 1 text (the threshold bitmap built with thresholdType), 2
     * grayscale (the binary bitmap). BitmapCache posts MessageEvent 10037 when the bitmap is ready,
     * and the screen draws the preview from it.
     */
    public void onLoadBitmap(LinearLayout previewContainer, int printModeType, int flyodType, int thresholdType) {
        previewContainer.removeAllViews();
        // Loading is shown here, and nothing in this method hides it.
        mRootView.showLoading();
        // Only 0 and 1 are tested, so any other value, such as 2 or -1, takes the binary branch.
        // flyodType is used only for mode 0 and thresholdType only for mode 1.
        if (printModeType == 0) {
            BitmapCache.getInstance().prepareGray(flyodType);
        } else if (printModeType == 1) {
            BitmapCache.getInstance().prepareDefault(thresholdType);
        } else {
            BitmapCache.getInstance().prepareBinary();
        }
    }

    /**
     * Shows the print parameter popup. The confirmed mode, thickness and copy count are broadcast
     * as MessageEvent 10078.
     */
    public void showPopup(Context context, int printModeType, int thickness, int pageCount) {
        CustomPrintParametersPopup popup = new CustomPrintParametersPopup(context, printModeType, thickness, pageCount, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int printType, int thickness, int pageNum) {
                EventBus.getDefault().post(new MessageEvent(10078, printType, thickness, pageNum));
            }
        });
        // XPopup shows the custom popup, and the method returns without waiting for a choice.
        new XPopup.Builder(context).asCustom(popup).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
