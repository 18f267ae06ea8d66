/*
 * Hosts a WebView screen for subclasses. Views are bound from the layout, then onCreate configures
 * the WebView and loads either a fixed page chosen by the "web_url" extra or raw HTML from
 * "web_content". A chrome client moves HTML5 fullscreen video into a black, touch-swallowing
 * container on the window's decor view and requests landscape. A second path restores the page and
 * requests portrait, and the three custom-view fields are the state those two paths share. A
 * WebView client keeps http(s) links inside the page and hands other schemes to external apps as
 * intents.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityOperationalVideoBinding;
import com.welmelio.peripage.util.WebViewConfigurator;
import com.jess.arms.mvp.BasePresenter;

import java.lang.reflect.Method;

import click.ClickUtils;

public abstract class BaseWebActivity<T extends BasePresenter> extends BaseBindingActivity<T, ActivityOperationalVideoBinding> {
    /**
     * Protected so subclasses can set the title text; its colour is set in initData(Bundle).
     */
    protected TextView titleView;
    private View rootView;
    private WebView webView;
    private FrameLayout videoContainer;
    private ProgressBar progressBar;

    /**
     * A non-null customView means fullscreen video is showing. enterFullscreen sets the container,
     * the view and the callback together; exitFullscreen clears the container and the view and
     * then fires the saved callback.
     */
    private FullscreenContainer customViewContainer;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Black full-screen host for the video view. onTouchEvent returns true, so touches that reach
     * it are consumed instead of falling through to the page underneath.
     */
    static class FullscreenContainer extends FrameLayout {

        public FullscreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(R.color.color000000));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }

    /**
     * Loads markup through loadData. The web_content path in onCreate uses loadDataWithBaseURL
     * with a null base instead.
     */
    public void loadHtml(String html) {
        webView.loadData(html, "text/html", "utf-8");
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Switches the fullscreen window flags with orientation. Landscape clears FORCE_NOT_FULLSCREEN
     * and sets FULLSCREEN; portrait does the reverse. Other orientation values leave the flags as
     * they are.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE://处于横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT://处于竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }

    /**
     * Caches the binding views. webView must be set here before onCreate's initWebView call
     * dereferences it.
     */
    @Override
    protected void initView() {
        rootView = binding.rootActionbar;
        titleView = binding.tvTitle;
        webView = binding.webView;
        videoContainer = binding.flVideoContainer;
        progressBar = binding.progressBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because it reads webView, which must already be bound by then.
        initWebView();
        Intent intent = getIntent();
        // Only the value OperationVideo loads a page. Any other non-empty value matches no case
        // and leaves the WebView blank, and web_content is then not read.
        String parameter = intent.getStringExtra("web_url");
        if (!TextUtils.isEmpty(parameter)) {
            switch (parameter) {
                case "OperationVideo":
                    loadUrl("https://mp.weixin.qq.com/mp/homepage?__biz=YOUR_BIZ_ID&hid=11&sn=YOUR_SN");
                    if (parameter.contains("luckygo.ews.m.jaeapp.com")) {
                        try {
                            String taobaoUrl = "taobao://luckygo.ews.m.jaeapp.com/?i=LHzSDzMBzRFzLDzSEzLDzRJzLIzRGzLGzSC";
                            Intent taobaoIntent = Intent.parseUri(taobaoUrl, Intent.URI_INTENT_SCHEME);
                            taobaoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            taobaoIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                            taobaoIntent.setComponent(null);
                            taobaoIntent.setSelector(null);
                            startActivity(taobaoIntent);
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                    }
                    break;
            }
        } else {
            // Reached only when web_url is null or empty. With a null base URL the page is treated
            // as about:blank.
            parameter = intent.getStringExtra("web_content");
            if (!TextUtils.isEmpty(parameter)) {
                webView.loadDataWithBaseURL(null, parameter, "text/html", "utf-8", null);
            }
        }
    }

    private void initWebView() {

        // Settings come from the shared configurator. A null result skips the reflective step, but
        // both clients below are still installed.
        WebSettings webSettings = WebViewConfigurator.getInstance().configureAndGetSettings(this, webView);
        if (webSettings != null) {
            try {
                // 反射访问 WebSettings 的 setAllowUniversalAccessFromFileURLs 方法
                Method method = webSettings.getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    // 设置为 true（允许跨域访问）
                    method.invoke(webSettings, true);
                }
            } catch (Exception e) {
                e.printStackTrace(); // 捕获可能的异常并打印堆栈信息
            }
        }

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // super runs first, then the view and its callback go to enterFullscreen through
                // the static helper.
                super.onShowCustomView(view, callback);
                showCustomView(BaseWebActivity.this, view, callback);
            }

            @Override
            public void onHideCustomView() {
                // Exit runs before super here, the reverse of the order in onShowCustomView.
                hideFullscreenVideo(BaseWebActivity.this);
                super.onHideCustomView();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar shows while loading and hides at 100. For example, 40 leaves it visible
                // at 40, while 100 hides it and sets it to 100.
                if (getProgressBar(BaseWebActivity.this) != null) {
                    getProgressBar(BaseWebActivity.this).setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                    getProgressBar(BaseWebActivity.this).setProgress(newProgress);
                }
            }

            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(BaseWebActivity.this);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            // The platform default of this overload calls the String overload with the request
            // URL, so the routing below applies to both.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("snssdk")) {// 短视频
                    loadUrl("https://www.iesdouyin.com/");// 跳转到抖音网页
                    return true;
                } else if (url.startsWith("https://mp.weixin.qq.com/mp/profile_ext")) {// 微信
                    return true;
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                try {// 调起外部app
                    // Parsed as an intent URI. Component and selector are cleared and BROWSABLE is
                    // added, so only activities that accept browsable links can receive it, not a
                    // component named in the URL. Returns true whether the launch succeeds or
                    // throws, so the WebView never tries to load a non-web scheme.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    /**
     * Undoes enterFullscreen. webView is made visible even when no custom view exists. Then the
     * video is hidden, FULLSCREEN is cleared, the container is detached and the state nulled. Only
     * after that is the saved callback told the view is gone, and then portrait is requested.
     */
    private void exitFullscreen() {
        webView.setVisibility(View.VISIBLE);

        if (customView == null) {
            return;
        }

        customView.setVisibility(View.GONE);
        setWindowFullscreen(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(customViewContainer);
        customViewContainer = null;

        customView = null;
        // customViewCallback is set whenever customView was, because enterFullscreen assigns both
        // on the same path.
        customViewCallback.onCustomViewHidden();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * An argument of true clears FLAG_FULLSCREEN and false sets it. setFlags(0, FLAG_FULLSCREEN)
     * clears the masked bit; setFlags(FLAG_FULLSCREEN, FLAG_FULLSCREEN) sets it.
     */
    private void setWindowFullscreen(boolean disableFullscreen) {
        int flag = (disableFullscreen) ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;

        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void enterFullscreen(View videoView, WebChromeClient.CustomViewCallback callback) {

        // Only one fullscreen view is shown at a time. A second request is refused by telling its
        // callback the view is already hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        View decorView = getWindow().getDecorView();
        // Add CustomViewContainer to the Activity's DecorView
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        customViewContainer = new FullscreenContainer(this);
        FrameLayout.LayoutParams custom = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        // The video fills the container and the container fills the decor view, so it sits above
        // the whole activity content, title bar included.
        customViewContainer.addView(videoView, custom);
        decor.addView(customViewContainer, custom);
        customView = videoView;

        setWindowFullscreen(false);
        webView.setVisibility(View.GONE);

        // Callback for closing full screen video
        customViewCallback = callback;

        // Pairs with the landscape branch of onConfigurationChanged when the activity receives
        // that configuration change.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy. The null check covers teardown before
        // initView assigned it.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
    }

    @Override
    protected ActivityOperationalVideoBinding createViewBinding() {
        return ActivityOperationalVideoBinding.inflate(getLayoutInflater());
    }

    public void onViewClick(View v) {
        // Repeat clicks that ClickUtils reports as fast are dropped, so close calls finish once.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        if (v.getId() == R.id.close) {
            finish();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Pads the title bar under the status bar with dark status icons, then applies the black
        // title and white header.
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        titleView.setTextColor(getResources().getColor(R.color.color000000));
        rootView.setBackgroundResource(R.color.colorFFFFFF);
    }

    /**
     * These static helpers take the activity explicitly and reach its private members; the
     * anonymous chrome client calls them.
     */
    private static ProgressBar getProgressBar(BaseWebActivity baseWebActivity) {
        return baseWebActivity.progressBar;
    }

    private static void showCustomView(BaseWebActivity baseWebActivity, View view, WebChromeClient.CustomViewCallback callback) {
        baseWebActivity.enterFullscreen(view, callback);
    }

    private static void hideFullscreenVideo(BaseWebActivity baseWebActivity) {
        baseWebActivity.exitFullscreen();
    }
}
