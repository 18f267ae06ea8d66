/*
 * Reads barcodes and QR codes in two ways: live from the camera through the ScanView callback
 * onScanSuccess, or from an album image. An album image is passed to commonPresenter.compress, and
 * onListUpdated decodes the first file of the list it receives with BarcodeReader on a worker
 * thread. On success both paths store the text, plus a numeric format type for non-QR codes, in
 * preferences. They then either start a new BusinessLabelEditActivity sized from stored label
 * settings, or post MessageEvent 10226 with the text if an edit activity is already open, and
 * finish. The camera is opened in onResume and closed in onPause, and scanning is paused while the
 * album is in use.
 */
package com.welmelio.peripage.mvp.ui.activity.businessLabel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityBusinessLabelScanBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelScanPresenter;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ImagePickerHelper;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import log.Logger;

import com.jess.arms.di.component.AppComponent;

import app.di.BusinessLabelScanComponent;

import click.ClickUtils;

import callback.ItemClickListener;

import contract.BusinessLabelScanView;
import contract.CallbackView;

import com.jess.arms.integration.AppManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.devilsen.czxing.code.BarcodeFormats;
import me.devilsen.czxing.code.BarcodeReader;
import me.devilsen.czxing.code.CodeResult;
import me.devilsen.czxing.view.ScanListener;
import me.devilsen.czxing.view.ScanView;
import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

public class BusinessLabelScanActivity extends BaseBindingActivity<BusinessLabelScanPresenter,ActivityBusinessLabelScanBinding> implements BusinessLabelScanView, ScanListener, CallbackView {

    /**
     * Bound in initView from the binding; initData(Bundle) uses rootView and scanView, so initView
     * must run before it.
     */
    private View rootView;
    private ImageView albumButton;
    private ScanView scanView;
    /**
     * Holds the latest live-scan result and is reset to empty when a scan yields no text; it is
     * written here but not read.
     */
    private String scannedText;

    /**
     * Package-visible so BusinessLabelScanActivityInjector can assign it; it compresses picked
     * images before they are decoded.
     */
    CommonPresenter commonPresenter;

    public static void start(Context context){
        Intent intent= new Intent(context, BusinessLabelScanActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        BusinessLabelScanComponent.builder().appComponent(appComponent)
                .addressView(this)
                .callbackView(this)
                .build().inject(this);
    }

    @Override
    protected void initView() {
        rootView=binding.rootActionbar;
        albumButton=binding.imgAlbum;
        scanView=binding.surfaceViewScan;

    }

    @Override
    protected void initData() {
        binding.imgClose.setOnClickListener(this::onViewAntiShakeClick);
        binding.imgAlbum.setOnClickListener(this::onViewAntiShakeClick);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Draws content behind a transparent status bar with light icons, so the action bar is
        // pushed down by hand below.
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 1.0f)
                .fitsSystemWindows(false)
                .init();

        // Offsets the top bar by the status-bar height so it is not hidden under the status bar;
        // other margins are zeroed.
        int statusBarHeight =  ScreenUtils.getStatusBarHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(rootView.getLayoutParams());
        params.setMargins(0, statusBarHeight, 0, 0);
        rootView.setLayoutParams(params);

        // The presenter sets up the scanner on this view; the camera itself is opened later in
        // onResume.
        presenter.initScanView(this,scanView);
    }

    @Override
    public void onListUpdated(List files) {
        // A null or empty list does nothing and leaves the loading dialog and the paused scanner
        // as they are.
        if (files != null && files.size() > 0) {
            showLoading();
            // decode the first compressed image off the UI thread
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = BitmapUtils.getBitmapFromFile((File) files.get(0));
                    CodeResult result = BarcodeReader.getInstance().read(bitmap);
                    // No code found in the image: back on the UI thread the loading dialog is
                    // dismissed, a failure toast is shown and live scanning restarts.
                    if (result == null) {
                        Logger.debug("Scan >>> no code");
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                ToastUtils.showText(getResources().getString(R.string.str_business_label_label_menu_scan_failed_hint));
                                scanView.startScan();
                            }
                        });
                    } else {
                        String text = result.getText();
                        BarcodeFormats format = result.getFormat();
                        Logger.info("Scan >>> " + text + "，format = " + format);
                        // QR codes skip this block, so an earlier stored format value stays in
                        // preferences. Every other format maps to a number, and unlisted ones such
                        // as CODE_128 fall back to 4. For example EAN_13 stores 7 and CODABAR
                        // stores 1.
                        if(format != BarcodeFormats.QR_CODE){
                            int format_type = 4;// barcode type
                            if(format == BarcodeFormats.CODE_39){
                                format_type = 2;
                            }else if(format == BarcodeFormats.CODABAR){
                                format_type = 1;
                            }else if(format == BarcodeFormats.ITF) {
                                format_type = 8;
                            }else if(format == BarcodeFormats.UPC_A) {
                                format_type = 14;
                            }else if(format == BarcodeFormats.EAN_8) {
                                format_type = 6;
                            }else if(format == BarcodeFormats.EAN_13) {
                                format_type = 7;
                            }
                            PreferencesUtils.putInt("KEY_NAME_LABEL_SCAN_BARCODE_FORMAT",format_type);
                        }
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Stores the decoded text under the key the label editor is
                                // expected to read back.
                                PreferencesUtils.putString("KEY_NAME_LABEL_SCAN_CALLBACK_TXT", text);
                                hideLoading();

                                // With no edit screen open, a fresh label is started; otherwise
                                // the text goes to the open editor by event, and its data keys are
                                // left alone.
                                if(AppManager.getAppManager().findActivity(BusinessLabelEditActivity.class)==null){
                                    // Clears the saved label data and background only for the
                                    // new-label case, so the new editor does not start from a
                                    // previous label.
                                    PreferencesUtils.putString("KEY_NAME_BUSINESS_LABEL_DATA_JSON","");
                                    PreferencesUtils.putString("KEY_NAME_BUSINESS_LABEL_BACKGROUND_RES","");
                                    int paper_style=PreferencesUtils.getInt("KEY_NAME_LABEL_PAPER_STYLE",2);
                                    int device_type = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE",0);
                                    // Default size depends on device type: type 1 gives 100×150,
                                    // any other type gives 50×30, used only if no width or height
                                    // is stored.
                                    int defWidth=device_type==1?100:50;
                                    int defHeight=device_type==1?150:30;
                                    String shape_type = PreferencesUtils.getString("KEY_NAME_LABEL_SHAPE_TYPE","rectangle");
                                    int width,height;
                                    // An oval label uses the stored diameter for both sides,
                                    // default 50, so a missing diameter gives 50×50; any other
                                    // shape uses the stored width and height.
                                    if(shape_type.equals("oval")){
                                        width=PreferencesUtils.getInt("KEY_NAME_LABEL_DIAMETER",50);
                                        height=width;
                                    }else{
                                        width=PreferencesUtils.getInt("KEY_NAME_LABEL_WIDTH",defWidth);
                                        height=PreferencesUtils.getInt("KEY_NAME_LABEL_HEIGHT",defHeight);
                                    }
                                    // Opens the editor with the computed size, the "created new"
                                    // title and paper style (default 2). The trailing 0L and false
                                    // are passed as given.
                                    BusinessLabelEditActivity.start(BusinessLabelScanActivity.this,width,height,
                                            getResources().getString(R.string.str_business_label_created_new),
                                            paper_style,0L,false);
                                }else{
                                    EventBus.getDefault().post(new MessageEvent(10226,text));
                                }
                                // Finishes in both branches, so the scanner closes once a code has
                                // been handed on.
                                finish();
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    protected ActivityBusinessLabelScanBinding createViewBinding() {
        return ActivityBusinessLabelScanBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1001 and 1002 belong to ImagePickerHelper, which handles the result itself; 188 is
        // the PictureSelector result handled below.
        if (requestCode == 1001||requestCode == 1002)
        {
            ImagePickerHelper.getInstance().handleActivityResult(this, requestCode, resultCode, data);
        }
        else if (requestCode == 188){
            CommonUtil.getInstance().attach(this);
            // Reopens the camera on return from the picture selector whether or not anything was
            // picked.
            scanView.openCamera();
            if (data != null && resultCode == RESULT_OK) {
                // 选择的多媒体数据回调。
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);

                if(selectList.size() > 0){

                    List<String > imagePathList = new ArrayList<>();
                    for(LocalMedia media: selectList){
                        // Prefers the media's real file path and falls back to getPath when it is
                        // empty.
                        String imagePath = media.getRealPath();
                        if(TextUtils.isEmpty(imagePath)){
                            imagePath = media.getPath();
                        }
                        imagePathList.add(imagePath);
                    }
                    // Only the compressed files reach onListUpdated for decoding; the full path
                    // list is passed in selection order.
                    commonPresenter.compress(imagePathList);
                }

            }

        }
    }

    @Override
    protected void onDestroy() {
        // Scanner teardown errors are caught so that super.onDestroy still runs.
        try {
            scanView.stopScan();
            scanView.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public void onOpenCameraError() {
        Logger.debug("onOpenCameraError");
    }

    @Override
    public void onPause() {
        super.onPause();

        Logger.debug("onPause");
        // Stops scanning and releases the camera whenever the screen leaves the foreground;
        // onResume reverses both steps.
        try {
            scanView.stopScan();
            scanView.closeCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Opens the camera before starting the scan, since scanning needs an open camera;
            // failures are only logged.
            scanView.openCamera();
            scanView.startScan();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScanSuccess(String result, BarcodeFormats format) {

        Logger.debug("result = " + result + "，format = " + format);
        scannedText=result;

        try {
            // Vibration feedback is wrapped so that a failure there cannot block handling of the
            // result.
            presenter.vibrate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result is handled on the UI thread because it shows dialogs, changes views and
        // starts activities.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading();

                // Stops scanning at once so that the same code is not reported again while this
                // result is handled.
                scanView.stopScan();

                // An empty result counts as a failed scan: scanning restarts, scannedText is
                // cleared and a failure toast appears.
                if(!TextUtils.isEmpty(result)){

                    // Same format mapping as onListUpdated: non-QR codes store a format type,
                    // defaulting to 4, and QR codes leave the stored value untouched.
                    if(format != BarcodeFormats.QR_CODE){
                        int format_type = 4;// barcode type
                        if(format == BarcodeFormats.CODE_39){
                            format_type = 2;
                        }else if(format == BarcodeFormats.CODABAR){
                            format_type = 1;
                        }else if(format == BarcodeFormats.ITF) {
                            format_type = 8;
                        }else if(format == BarcodeFormats.UPC_A) {
                            format_type = 14;
                        }else if(format == BarcodeFormats.EAN_8) {
                            format_type = 6;
                        }else if(format == BarcodeFormats.EAN_13) {
                            format_type = 7;
                        }
                        PreferencesUtils.putInt("KEY_NAME_LABEL_SCAN_BARCODE_FORMAT",format_type);
                    }

                    PreferencesUtils.putString("KEY_NAME_LABEL_SCAN_CALLBACK_TXT", result);
                    hideLoading();

                    // Same routing as the album path: a new label sized from preferences when no
                    // editor is open, otherwise MessageEvent 10226 with the text.
                    if(AppManager.getAppManager().findActivity(BusinessLabelEditActivity.class)==null){
                        int paper_style=PreferencesUtils.getInt("KEY_NAME_LABEL_PAPER_STYLE",2);
                        int device_type = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE",0);
                        int defWidth=device_type==1?100:50;
                        int defHeight=device_type==1?150:30;
                        String shape_type = PreferencesUtils.getString("KEY_NAME_LABEL_SHAPE_TYPE","rectangle");
                        int width,height;
                        if(shape_type.equals("oval")){
                            width=PreferencesUtils.getInt("KEY_NAME_LABEL_DIAMETER",50);
                            height=width;
                        }else{
                            width=PreferencesUtils.getInt("KEY_NAME_LABEL_WIDTH",defWidth);
                            height=PreferencesUtils.getInt("KEY_NAME_LABEL_HEIGHT",defHeight);
                        }

                        PreferencesUtils.putString("KEY_NAME_BUSINESS_LABEL_DATA_JSON","");
                        PreferencesUtils.putString("KEY_NAME_BUSINESS_LABEL_BACKGROUND_RES","");
                        BusinessLabelEditActivity.start(BusinessLabelScanActivity.this,width,height,
                                getResources().getString(R.string.str_business_label_created_new),
                                paper_style,0L,false);
                    }else{
                        EventBus.getDefault().post(new MessageEvent(10226,result));
                    }
                    finish();
                }else{
                    scanView.startScan();
                    scannedText="";
                    hideLoading();

                    ToastUtils.showText(getResources().getString(R.string.str_business_label_label_menu_scan_failed_hint));
                }

            }
        });

    }
    /**
     * Handles the album and close buttons; rapid repeat taps are dropped by
     * ClickUtils.isFastClick.
     */
    public void onViewAntiShakeClick(View view) {
        if (ClickUtils.isFastClick(view)) return;
        int id = view.getId();
        if(id== R.id.imgAlbum){

            PermissionHelper.getInstance().notifyGranted(this, new ItemClickListener() {
                @Override
                public void onCustomItemClick(boolean granted) {
                    // Scanning stops only after permission is granted. When permission is refused
                    // nothing changes and the camera keeps scanning.
                    if(granted){
                        scanView.stopScan();

                        ImagePickerHelper.getInstance().startSingleImagePick(BusinessLabelScanActivity.this, new ImagePickerHelper.PickListener() {
                            @Override
                            public void onImagesPicked(List<String> imagePaths) {
                                Logger.debug("imagePaths = " + imagePaths);

                                // An empty pick does nothing and leaves scanning stopped; error
                                // and cancel restart it instead.
                                if (!imagePaths.isEmpty()) {
                                    // Copies the picked paths into a new ArrayList for compress;
                                    // the decoded result arrives through onListUpdated.
                                    ArrayList paths = new ArrayList<String>(imagePaths);
                                    commonPresenter.compress(paths);
                                }
                            }
                            @Override
                            public void onError(String error) {
                                scanView.startScan();
                            }

                            @Override
                            public void onCancel() {
                                scanView.startScan();
                            }
                        });
                    }
                }
            });


        }else if(id==R.id.imgClose){

            finish();
        }
    }

    @Override
    public void showLoading() {
        // Both loading methods delegate to the base activity's dialog helpers; they are also
        // called from the scan and decode flows above.
        showLoading2(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }
}
