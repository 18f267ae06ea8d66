/*
 * Help screen for printing problems, combining a problem list filled by showTasks with a help web
 * page chosen by print mode and language. In mode 1 it also shows a label-learning panel. There
 * the user starts label-gap calibration on a supported device, or gets a machine-switch popup
 * otherwise. After calibration starts, the loading indicator stays up until event 10286 arrives or
 * a delayed message 4096 fires on retryHandler; either one shows the "learning completed" toast
 * and hides loading. Mode 1 also turns DeviceManager off with setEnabled(false), and onDestroy
 * turns it back on.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityPrintCommonProblemBinding;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.PrintCommonProblemPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.PrintProblemListAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSwitchMachinePopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.ToastUtils;
import com.welmelio.peripage.util.WebViewConfigurator;

import app.printer2.DeviceManager;

import app.di.PrintCommonProblemComponentImpl;

import click.ClickUtils;

import com.jess.arms.di.component.AppComponent;

import contract.PrintCommonProblemView;

import com.lxj.xpopup.XPopup;

import log.Logger;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrintCommonProblemActivity extends BaseBindingActivity<PrintCommonProblemPresenter, ActivityPrintCommonProblemBinding> implements PrintCommonProblemView {



    /**
     * printModeType 1 shows the label-learning panel and the first help page; any other value
     * hides the panel and loads the second page, and a missing extra reads as -1.
     */
    public static void launch(Context context, int printModeType) {
        Intent intent = new Intent(context, PrintCommonProblemActivity.class);
        intent.putExtra("print_mode_type", printModeType);
        context.startActivity(intent);
    }

    private RecyclerView problemList;
    private PrintProblemListAdapter problemAdapter;
    /**
     * Created only in mode 1, and it carries the 4096 timeout message for label learning.
     */
    private LearningCompletedHandler retryHandler;
    private int printModeType = -1;
    private LinearLayout printModeLayout;
    private WebView helpWebView;

    @Override
    public void initData(Bundle savedInstanceState) {
        // 设置沉浸式状态栏
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        problemList.setLayoutManager(manager);
        // The adapter starts with no data until showTasks supplies the list.
        problemAdapter = new PrintProblemListAdapter(null);
        problemList.setAdapter(problemAdapter);

        printModeType = getIntent().getIntExtra("print_mode_type", -1);
        if (printModeType == 1) {
            retryHandler = new LearningCompletedHandler();
            // The manager is disabled only in mode 1, but onDestroy re-enables it in every mode.
            DeviceManager.getInstance().setEnabled(false);
        }
        printModeLayout.setVisibility(printModeType == 1 ? View.VISIBLE : View.GONE);

        WebViewConfigurator.getInstance().configureAndGetSettings(this, helpWebView);
        // A fully transparent colour lets the layout background show through.
        helpWebView.setBackgroundColor(Color.TRANSPARENT);
        helpWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        int languageId = LanguageManager.getInstance().getCurrentLanguageId();
        // The language id fills the %d; with id 2 the mode-1 URL ends in
        // "printHelp.html?lang_type=2" before processUrl handles it.
        String template = printModeType == 1 ? "https://www.vendor.example/download/app/printHelp.html?lang_type=%d" : "https://www.vendor.example/download/app/printHelp2.html?lang_type=%d";
        String url = CommonUtil.getInstance().processUrl(String.format(template, languageId));
        Logger.log("url = " + url);

        // Logs the URL after a parse and rebuild through Uri; the loaded URL is the unparsed one.
        Logger.log("encodedUrl = " + Uri.parse(url).buildUpon().build().toString());

        helpWebView.loadUrl(url);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        PrintCommonProblemComponentImpl.builder()
                .appComponent(appComponent)
                .taskListView(this)
                .build()
                .inject(this);

    }



    @Override
    protected void initView() {
        // Binds the panel, web view and list that initData uses.
        this.printModeLayout = this.binding.llLabelTips;
        this.helpWebView = this.binding.webView;
        this.problemList = this.binding.rvProblem;
    }

    @Override
    protected void initData() {
        ((ActivityPrintCommonProblemBinding) binding).close.setOnClickListener(this::onViewClick);
        ((ActivityPrintCommonProblemBinding) binding).tvCopy.setOnClickListener(this::onViewClick);
        ((ActivityPrintCommonProblemBinding) binding).tvService.setOnClickListener(this::onViewClick);
        ((ActivityPrintCommonProblemBinding) binding).tvLabelLearn.setOnClickListener(this::onViewClick);

    }

    @Override
    protected ActivityPrintCommonProblemBinding createViewBinding() {
        return ActivityPrintCommonProblemBinding.inflate(getLayoutInflater());
    }

    @Override
    public void refresh() {
        // Hiding loading here is how the end of a label-learning wait is shown.
        hideLoading();
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result for request code 1010 that came back OK starts calibration.
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            try {
                int connectionType = CommonUtil.getInstance().getConnectionType();
                // Supported devices are standard devices, the A40 series, or new PPG devices on
                // connection type 2; anything else gets the popup.
                if (DeviceManager.getInstance().isStandardDevice() || DeviceManager.getInstance().isCurrentA40Series() || (DeviceManager.getInstance().isNewPpgDevice() && connectionType == 2)) {
                    // Without Bluetooth permission it returns before showing loading or
                    // calibrating.
                    if (!CommonUtil.getInstance().checkBluetoothPermission(this)) return;
                    showLoading();
                    DeviceManager.getInstance().calibrateLabelGap();
                    // The timeout is 25 seconds on connection type 5 with isA4OConnected, and 12
                    // seconds otherwise.
                    if (connectionType == 5 && DeviceManager.getInstance().isA4OConnected()) {
                        retryHandler.sendEmptyMessageDelayed(4096, 25000);
                    } else {
                        retryHandler.sendEmptyMessageDelayed(4096, 12000);
                    }
                } else {
                    // Connection type 2 passes 100 to the popup, and any other type passes 102.
                    int from = connectionType == 2 ? 100 : 102;

                    CustomSwitchMachinePopup popup = new CustomSwitchMachinePopup(this, printModeType, from);
                    new XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .asCustom(popup)
                            .show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        DeviceManager.getInstance().setEnabled(true);
        // Removing the pending 4096 message keeps the timeout from firing after the screen is
        // gone.
        if (retryHandler != null) retryHandler.removeMessages(4096);
        super.onDestroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Event 10286 ends learning early, and removing the pending timeout keeps the toast from
        // appearing a second time.
        if (10286 == event.getEventCode()) {
            try {
                ToastUtils.showText(getResources().getString(R.string.str_learning_completed_try_printing));
                refresh();
                retryHandler.removeMessages(4096);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showTasks(List data) {
        try {
            // Any failure while setting the list is printed and the old list stays.
            problemAdapter.setList(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Treats label learning as finished once the delayed message fires.
    private class LearningCompletedHandler extends Handler {
        /**
         * A Handler built without a Looper attaches to the thread that constructs it, here the one
         * running initData.
         */
        LearningCompletedHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                ToastUtils.showText(getResources().getString(R.string.str_learning_completed_try_printing));
                refresh();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }

        int id = view.getId();
        if (id==R.id.close){
            finish();
        }else if (id==R.id.tvCopy){
            // Copies the support email address; a failed copy is only logged.
            if (CommonUtil.getInstance().copyToClipboard(this, "service@vendor.example")) {
                ToastUtils.showText(getResources().getString(R.string.str_email_copied));
            } else {
                Logger.log("copied failed");
            }
        } else if (id==R.id.tvLabelLearn) {
            try {
                // Nothing happens when ensureReady returns false.
                if (DeviceManager.getInstance().ensureReady(this)) {
                    int connectionType = CommonUtil.getInstance().getConnectionType();
                    if (DeviceManager.getInstance().isStandardDevice() || DeviceManager.getInstance().isCurrentA40Series() || (DeviceManager.getInstance().isNewPpgDevice() && connectionType == 2)) {
                        showLoading();
                        DeviceManager.getInstance().calibrateLabelGap();
                        // This path waits 15 seconds before the timeout fires.
                        retryHandler.sendEmptyMessageDelayed(4096, 15000);
                    } else {
                        int from = connectionType == 2 ? 100 : 102;

                        CustomSwitchMachinePopup popup = new CustomSwitchMachinePopup(this, printModeType, from);
                        new XPopup.Builder(this)
                                .dismissOnTouchOutside(false)
                                .asCustom(popup)
                                .show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == R.id.tvService){
                // Feedback gets the connected device's details when one is connected, and
                // otherwise only the print mode.
                DevInfoEntity devInfoEntity = DeviceManager.getInstance().getConnectedDevice();
                if (devInfoEntity != null) {
                    FeedbackActivity.startWithModeAndDevInfo(this, false, printModeType, devInfoEntity);
                } else {
                    FeedbackActivity.startWithModeType(this, false, printModeType);
                }
            }
    }
}
