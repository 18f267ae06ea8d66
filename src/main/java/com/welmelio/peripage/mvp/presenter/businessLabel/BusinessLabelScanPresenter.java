/*
 * Sets up the camera scan view of the scan-to-label screen and gives a vibration when a code is
 * read. initScanView registers the screen's activity as the scan listener and styles the scan box.
 * vibrate relies on the injected Application.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelScanActivity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.VibrationUtils;

import java.util.Arrays;
import java.util.List;

import me.devilsen.czxing.code.BarcodeReader;
import me.devilsen.czxing.view.ScanBoxView;
import me.devilsen.czxing.view.ScanView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import contract.IBusinessLabelScanModel;
import contract.BusinessLabelScanView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the PB scan-to-label screen: sets up the camera scanner and confirms reads.
 */
public class BusinessLabelScanPresenter extends BasePresenter<IBusinessLabelScanModel, BusinessLabelScanView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public BusinessLabelScanPresenter(IBusinessLabelScanModel model, BusinessLabelScanView rootView) {
        super(model, rootView);
    }

    /**
     * Prepares the camera scanner of the scan-to-label screen: results and camera errors go to the
     * screen, every barcode and QR format is read, and the scan box is drawn in the app colours.
     */
    public void initScanView(BusinessLabelScanActivity activity, ScanView scanView) {
        // The activity itself receives scan results, so it must implement the listener type that
        // setScanListener expects.
        scanView.setScanListener(activity);
        scanView.setScanMode(2);
        // Scan line colours, handed to the scan box as a list in exactly this order.
        List<Integer> colors = Arrays.asList(activity.getResources().getColor(R.color.color00000000),
                activity.getResources().getColor(R.color.color8027D86D), activity.getResources().getColor(R.color.color27D86D));
        ScanBoxView scanBox = scanView.getScanBox();
        scanBox.setMaskColor(activity.getResources().getColor(R.color.color33000000));
        scanBox.setCornerColor(activity.getResources().getColor(R.color.color27D86D));
        scanBox.setBorderColor(activity.getResources().getColor(R.color.color27D86D));
        // 275 dp converted to pixels for this device and used for both width and height, so the
        // frame is square; at a density of 3.0 that is 825 px.
        int size = (int) CommonUtil.getInstance().dpToPx(activity, 275);
        scanBox.setBorderSize(size, size);
        scanBox.setScanLineColor(colors);
        scanBox.invisibleFlashLightIcon();
        scanBox.setScanNoticeText(activity.getResources().getString(R.string.str_scan_print_hint));
        // BarcodeReader is a shared instance, so switching CV detection off here also holds for
        // any other scan view that uses the reader afterwards.
        BarcodeReader.getInstance().enableCVDetect(false);
    }

    /**
     * A short vibration that confirms a read code.
     */
    public void vibrate() {
        // Needs mApplication, which exists only from injection by the factory until onDestroy
        // clears it.
        VibrationUtils.vibrate(mApplication);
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
