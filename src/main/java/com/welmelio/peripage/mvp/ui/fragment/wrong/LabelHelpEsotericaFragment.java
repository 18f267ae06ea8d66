/*
 * Shows one of three label help documents as HTML in a WebView. On the calibration and learning
 * tabs it also offers a button that runs label learning on the connected device. The tab index
 * arrives through the fragment arguments. initData configures the WebView, prepares a completion
 * popup and asks the presenter for the matching document, which comes back through showHelpDoc.
 * Starting learning shows a loading dialog and posts a delayed timeout message to HelpHandler.
 * Completion arrives either as MessageEvent 10286, which cancels that timeout, or as the timeout
 * itself. Both paths hide the loading dialog, then show the completion popup if the device is
 * still connected or a toast if it is not.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentLabelHelpEsotericaBinding;
import com.welmelio.peripage.mvp.model.entity.LabelHelpDocEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.LabelHelpEsotericaPresenter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomLabelLearnCompletePopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.WebViewConfigurator;
import com.welmelio.peripage.util.ToastUtils;
import click.ClickUtils;
import app.di.LabelHelpEsotericaComponent;
import callback.ItemClickListener;
import contract.LabelHelpDocView;
import contract.PrintPreviewView;
import com.lxj.xpopup.XPopup;
import com.jess.arms.di.component.AppComponent;
import app.printer2.DeviceManager;

import javax.inject.Inject;

public class LabelHelpEsotericaFragment
        extends BaseBindingFragment<LabelHelpEsotericaPresenter, FragmentLabelHelpEsotericaBinding>
        implements LabelHelpDocView, PrintPreviewView {

    private WebView webView;
    private ProgressBar progressBar;
    private LinearLayout learnLayout;
    private HelpHandler handler;
    private CustomLabelLearnCompletePopup completePopup;

    public static LabelHelpEsotericaFragment newInstance(int tabIndex) {
        LabelHelpEsotericaFragment fragment = new LabelHelpEsotericaFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read back in initData.
        bundle.putInt("fragment_tab", tabIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Wide viewport together with overview mode scales each page to fit the WebView width.
        WebSettings webSettings = WebViewConfigurator.getInstance().configureAndGetSettings(context, webView);
        webSettings.setUseWideViewPort(true); // 设定支持viewport
        webSettings.setLoadWithOverviewMode(true);
        // A Handler built with the no-argument constructor uses the current thread's Looper, so
        // the delayed timeout runs on the thread that ran initData. It must exist before
        // onHelpClick or onActivityResult posts to it.
        handler = new HelpHandler();
        //学习完成处理
        if (completePopup == null) {
            // Built only once. Choosing its action finishes the host activity. The builder only
            // configures the popup, with outside taps and back press disabled; it is shown later
            // by the completion paths.
            completePopup = new CustomLabelLearnCompletePopup(activity, new ItemClickListener() {
                @Override
                public void onCustomItemClick(boolean click) {
                    activity.finish();
                }
            });
            new XPopup.Builder(activity)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(completePopup);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (progressBar != null) {
                    // Hidden at 100, so the bar appears only while a page is loading; for example,
                    // a value of 40 shows the bar at 40.
                    progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        // With a WebViewClient set, the default override returns false, so links load inside this
        // WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                //防止加载网页时调起系统浏览器
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        // Tabs 0 to 2 pick the document; any other value loads nothing and leaves the learn layout
        // as inflated.
        int tab = getArguments().getInt("fragment_tab");
        if (tab == 0) { //标签识别
            learnLayout.setVisibility(View.GONE);
            presenter.getLabelRecognitionDoc();
        } else if (tab == 1) { //机器校准
            learnLayout.setVisibility(View.VISIBLE);
            presenter.getLabelDevAdjustDoc();
        } else if (tab == 2) { //自动学习
            learnLayout.setVisibility(View.VISIBLE);
            presenter.getLabelLearnDoc();
        }
    }

    @Override
    protected void initView() {
        learnLayout = binding.llLearn;
        webView = binding.webView;
        progressBar = binding.progressBar;
    }

    @Override
    protected void initData() {
        // The learn button routes to onHelpClick. initData makes it visible only for tabs 1 and 2.
        binding.llLearn.setOnClickListener(this::onHelpClick);
    }

    @Override
    protected FragmentLabelHelpEsotericaBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLabelHelpEsotericaBinding.inflate(getLayoutInflater());
    }

    @Inject
    CommonFragmentPresenter commonPresenter;

    @Override
    public CommonFragmentPresenter getFragmentPresenter() {
        return commonPresenter;
    }

    @Override
    public void showLoading() {
        showLoadingDialog(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    public void onHelpClick(View view) {
        // Fast repeat taps are ignored, and nothing starts if the activity is missing, finishing
        // or destroyed.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // If ensureReady returns false, the method returns before showing the loading dialog
            // or starting learning.
            boolean btConnected = DeviceManager.getInstance().ensureReady(activity);
            if (!btConnected) {
                return;
            } else {
                showLoading();
                DeviceManager.getInstance().startLabelLearning();
                int model = CommonUtil.getInstance().getDeviceType();
                // Timeout in seconds: 12 by default, or 25 for device type 5 when a long wait is
                // required. It is converted to milliseconds before posting, for example 25 * 1000
                // = 25000.
                int time = 12;
                if (model == 5 && DeviceManager.getInstance().isLongWaitRequired()) {
                    time = 25;
                }
                // 超时后由 HelpHandler 处理
                handler.sendEmptyMessageDelayed(4096, time * 1000);
            }
        }
    }

    @Override
    public void showHelpDoc(LabelHelpDocEntity labelHelpDocEntity) {
        // A null document leaves the WebView unchanged. The content is loaded as HTML with no base
        // URL, so relative links inside it have nothing to resolve against.
        if (labelHelpDocEntity != null) {
            webView.loadDataWithBaseURL(null, labelHelpDocEntity.getContent(), "text/html", "utf-8", null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        // Request code 1010 with RESULT_OK starts learning again with a fixed 10-second timeout,
        // provided canStartPrint allows it.
        if (requestCode == 1010 && responseCode == Activity.RESULT_OK) {
            if (CommonUtil.getInstance().canStartPrint(getActivity())) {
                showLoading();
                DeviceManager.getInstance().startLabelLearning();
                handler.sendEmptyMessageDelayed(4096, 10 * 1000);
            }
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        LabelHelpEsotericaComponent.builder()
                .appComponent(appComponent)
                .commonView(this)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy runs.
        if(webView != null){
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        int code = event.getEventCode();
        // 10286 means learning finished. The pending timeout is removed first so the completion
        // handling does not run again when the timer fires.
        if (10286 == code) {
            try {
                handler.removeMessages(4096);
                hideLoading();
                if (DeviceManager.getInstance().isConnected()) { //设备仍旧连接着
                    // The isShow check keeps the popup from being shown a second time.
                    if (completePopup != null && !completePopup.isShow()) {
                        completePopup.show();
                    }
                } else {
                    ToastUtils.showText(getResources().getString(R.string.str_device_not_connected));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Timeout path for label learning. It handles every message the same way as the 10286 event
     * branch, so the user sees a result even if no completion event arrives. As an inner class, it
     * reads completePopup and calls the fragment's hideLoading.
     */
    private class HelpHandler extends Handler {

        HelpHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                hideLoading();
                if (DeviceManager.getInstance().isConnected()) {
                    if (completePopup != null && !completePopup.isShow()) {
                        completePopup.show();
                    }
                } else {
                    ToastUtils.showText(getResources().getString(R.string.str_device_not_connected));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
