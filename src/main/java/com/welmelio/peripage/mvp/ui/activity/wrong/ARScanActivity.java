/*
 * Runs a camera scan screen built on the EasyAR engine. onCreate takes the AR config cached in
 * AppSession and initializes the engine at once, or else asks the presenter to fetch it;
 * applyConfig stores a delivered config in the session and then initializes. initArEngine loads
 * the native libraries, initializes the engine and checks the camera, image tracker and cloud
 * recognizer before it adds a full-size GLView to the preview container. GLView reports its play
 * state back through onPlayStateChanged, which shows or hides a scanning overlay. Pause and resume
 * are passed on to GLView only once it exists.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.easyar.CameraDevice;
import cn.easyar.CloudRecognizer;
import cn.easyar.Engine;
import cn.easyar.ImageTracker;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.app.config.ARConfig;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityArscanBinding;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ARScanPresenter;
import com.welmelio.peripage.mvp.ui.weight.arScan.ScanView;
import com.welmelio.peripage.mvp.ui.weight.easyar.GLView;
import com.welmelio.peripage.util.ToastUtils;

import javax.inject.Inject;

import callback.ARInitListener;
import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.ConfigPresenterView;
import app.di.ARScanComponentImpl;
import log.Logger;
import app.session.AppSession;

public class ARScanActivity extends BaseBindingActivity<ARScanPresenter, ActivityArscanBinding> implements ConfigPresenterView, ARInitListener, CallbackView {

    /**
     * Stays null when engine setup fails at any step, which is why every lifecycle method checks
     * it before use.
     */
    private GLView glView;

    private LinearLayout scanContainer;
    private ScanView scanView;
    private View actionBarView;
    private ImageView backImage;
    private ImageView arLogoImage;

    /**
     * Counts not-shown reports since the last reset; onPlayStateChanged resets it when content
     * shows or when the count passes 2.
     */
    private int failCount = 0;
    /**
     * Must be non-null before initArEngine runs, since that method reads the SDK key and cloud
     * credentials from it without a check.
     */
    private ARConfig arConfig;
    /**
     * Filled by the component in setupActivityComponent and handed out through getPresenter.
     */
    @Inject
    CommonPresenter commonPresenter;

    /**
     * Starts the screen with no extras; everything it needs comes from AppSession or the
     * presenter.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ARScanActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        backImage.setImageResource(R.mipmap.ic_ar_back_circle);
        arLogoImage.setVisibility(View.VISIBLE);
        actionBarView.setBackgroundResource(R.color.color00000000);

        /*           保持屏幕长亮         */
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Passes this activity as both the callback view and the main view, then injects
        // commonPresenter.
        ARScanComponentImpl.builder()
                .appComponent(appComponent).callbackView(this)
                .view(this)
                .build().inject(this);

    }

    /**
     * 初始化引擎
     */
    private void initArEngine() {
        // Stays false if any Exception is thrown below, so a thrown failure takes the same
        // toast-and-return path as a false result.
        boolean initialized = false;
        try {
            try {
                // Tries the default library load first and retries with the app's explicit native
                // library directory only when that fails to link.
                Engine.loadLibraries();
            } catch (UnsatisfiedLinkError error) {
                Engine.loadLibraries(MyApplication.getInstance().getApplicationInfo().nativeLibraryDir);
            }
            // Uses the variant that skips library loading because the libraries were loaded just
            // above.
            initialized = Engine.initializeWithoutSoLibraryLoad(this,arConfig.getAr_sdk());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!initialized) {
            Logger.error("Initialization Failed.");
            ToastUtils.showText(getResources().getString(R.string.loadFailed));
            return;
        }

        // Each availability check returns early with its own toast, leaving glView null so no
        // preview is ever added.
        if (!CameraDevice.isAvailable()) {
            ToastUtils.showText(getResources().getString(R.string.str_cameraDevice_not_available));
            return;
        }

        if (!ImageTracker.isAvailable()) {
            ToastUtils.showText(getResources().getString(R.string.str_imageTracker_not_available));
            return;
        }

        if (!CloudRecognizer.isAvailable()) {
            ToastUtils.showText(getResources().getString(R.string.str_cloudRecognizer_not_available));
            return;
        }
        // GLView gets the presenter plus the cloud endpoint, key and secret from the config.
        glView = new GLView(presenter, this,arConfig.getAr_client_uri(), arConfig.getAr_key(), arConfig.getAr_secret());

        // Registering this activity as the listener is what routes play-state changes to
        // onPlayStateChanged.
        glView.setOnARInitListener(this);
        ((ViewGroup) findViewById(R.id.preview)).addView(glView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void initView() {
        // initData(Bundle) dereferences these fields, so they must be bound before it runs.
        actionBarView = binding.rootActionbar;
        backImage = binding.closeButton;
        arLogoImage = binding.imgArLogo;
        scanContainer = binding.llScanView;
    }

    /**
     * 在某些情况下，画面上没有三维物体显示时，显示扫图。该参数表示运行状态
     */
    @Override
    public void onPlayStateChanged(boolean show) {
        // Example: three reports of false in a row push the count to 1, 2, then 3; only the third
        // passes the check, resets the count and shows the overlay, while any true hides it at
        // once.
        if (!show) {
            failCount++;
        }


        if (show || failCount > 2) {
            failCount = 0;
            Logger.debug("isPlaying:" + show);
            updateScanView(show);
        }
    }

    @Override
    protected void initData() {
        // Both buttons share onViewClick, which picks the action by view id.
        binding.closeButton.setOnClickListener(this::onViewClick);
        binding.imgHelp.setOnClickListener(this::onViewClick);
    }

    @Override
    public CommonPresenter getPresenter() {
        return commonPresenter;
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected ActivityArscanBinding createViewBinding() {
        return ActivityArscanBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arConfig = AppSession.getInstance().getConfig();

        String version = "6.10.11";
        String[] numbers = version.split("\\.");
        Long longNumer[] = new Long[numbers.length];
        for (int i = 0; i < numbers.length; i++) {
            try {
                longNumer[i] = Long.parseLong(numbers[i]);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        // With no cached config the engine is not started here; applyConfig is where a delivered
        // config starts it.
        if (null != arConfig) {
            initArEngine();
        } else {
            presenter.getArConfig();
        }
    }

    @Override
    protected void onDestroy() {
        // GLView is paused before the overlay container is cleared, and any exception there also
        // finishes the activity before super.onDestroy.
        try {
            if (glView != null) {
                glView.onPause();
            }
            scanContainer.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        try {
            if (glView != null) {
                glView.onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (glView != null) {
            glView.onResume();
        }
    }

    /**
     * Posts to the UI thread so the overlay can be changed safely whichever thread reports the
     * play state.
     */
    private void updateScanView(final boolean state) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The overlay is created once and reused; the container is emptied first so it
                // holds only this view.
                if (scanView == null) {
                    scanView = new ScanView(ARScanActivity.this);
                    scanContainer.removeAllViews();
                    scanContainer.addView(scanView);
                }
                if (state) {
                    // Hiding only happens from STATE_SCANNING, the state set below when the overlay is
                    // shown; any other current state is left as it is.
                    if (scanView.getCurState() == ScanView.STATE_SCANNING) {
                        scanView.setState(ScanView.STATE_STOPPED);
                        scanView.setVisibility(View.GONE);
                    }

                } else {
                    // Not-shown state turns the overlay on in the scanning state, which is the
                    // only state the branch above hides.
                    scanView.setState(ScanView.STATE_SCANNING);
                    scanView.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    public void onViewClick(View view) {
        // Repeated taps within the ClickUtils window are dropped.
        if (ClickUtils.isFastClick(view)) {

            return;
        }
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;

            case R.id.imgHelp:
                // Opens the help video with an empty first argument and the "ar_image" key.
                OperationalVideoActivity.launch(this, "", "ar_image");
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void applyConfig(ARConfig config) {
        // A null config is ignored, so the engine stays uninitialized and no preview appears.
        if (config != null) {
            this.arConfig = config;
            // Caching the config in the session lets the next onCreate skip the fetch.
            AppSession.getInstance().setConfig(arConfig);
            initArEngine();
        }
    }
}
