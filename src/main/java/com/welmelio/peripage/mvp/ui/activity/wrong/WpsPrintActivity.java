/*
 * Shows a cloud document site in a WebView and turns the page on screen into a print job. onCreate
 * configures the WebView and routes some URLs itself: a login scheme is handed to an outside app,
 * and account pages are fetched, stripped of login links, then displayed. It also keeps the bottom
 * tab bar in step with navigation. Printing starts from onPrintClicked or a returning activity
 * result, then goes through a readiness check, a mode popup and, for some device settings, a paper
 * popup. It ends in printPage, which either gives the WebView to the presenter for PDF conversion
 * or draws it into a bitmap placed in shared caches before PrintActivity opens; showLoading and
 * onConvertFinished bracket that work.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityWpsPrintBinding;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.presenter.wrong.WpsPrintPresenter;
import com.welmelio.peripage.mvp.ui.weight.HomeHeaderView;
import com.welmelio.peripage.mvp.ui.weight.WpsBottomTabView;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4SelectPaperPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomWebPrintSelectPopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.WebPageCapturer;
import com.welmelio.peripage.util.WebPageLoader;
import com.welmelio.peripage.util.ToastUtils;

import callback.ItemClickListener;
import callback.StringCallback;
import com.jess.arms.di.component.AppComponent;
import contract.WpsPrintView;
import app.di.WpsPrintComponent;
import app.imaging.ImageEnhancer;
import log.Logger;
import com.lxj.xpopup.XPopup;
import app.printer2.BitmapCache;
import app.printer2.DeviceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WpsPrintActivity extends BaseBindingActivity<WpsPrintPresenter, ActivityWpsPrintBinding> implements WpsPrintView, WpsBottomTabView.WebPrintClickListener {

    /**
     * Header width in pixels, set once after the first layout when device type is 2 and
     * a4DeviceType is 2; it stays 0 otherwise and is only read by the presenter branch of
     * printPage.
     */
    private int contentWidth;
    private HomeHeaderView headerView;
    private WebView webView;
    private ProgressBar progressBar;
    private WebSettings webSettings;
    private WpsBottomTabView bottomTabView;

    private final String homeUrl = "https://account.wps.cn/?qrcode=wxminicode&cb=https://www.kdocs.cn/latest?from=docs";

    /**
     * Starts the activity with no Intent data, so onCreate loads homeUrl rather than a passed-in
     * address.
     */
    public static void launchWebQRScan(Context context) {
        context.startActivity(new Intent(context, WpsPrintActivity.class));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(headerView)
                .statusBarDarkFont(true)
                .init();

        // The same device-type and a4DeviceType test appears in printPage, so the width is only
        // measured when the PDF branch will use it.
        if (CommonUtil.getInstance().getDeviceType() == 2
                && PreferencesUtils.getInt("a4DeviceType", 2) == 2) {
            headerView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener removes itself first so the width is recorded on the
                            // first layout pass only, not on every later relayout.
                            headerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            contentWidth = headerView.getWidth();
                            Logger.info("mFlContentView width is " + contentWidth);
                        }
                    });
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        WpsPrintComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Always returns true whatever URL is given; the string is not examined.
     */
    @Override
    public boolean onUrlChanged(String s) {
        return true;
    }

    @Override
    protected void initView() {
        // These fields come from the view binding; onCreate and printPage use them directly, so
        // they must be assigned before those run or they are null.
        headerView = binding.headView;
        webView = binding.webView;
        progressBar = binding.progressBar;
        bottomTabView = binding.wpsTabView;
    }

    @Override
    protected void initData() {

    }

    /**
     * Dismisses the dialog opened by showLoading; printPage calls it in finally blocks so the
     * dialog closes even when bitmap capture throws.
     */
    @Override
    public void onConvertFinished() {
        dismissLoadingDialog();
    }

    private void showPrintSelectPopup() {

        final CustomWebPrintSelectPopup customWebPrintSelectPopup = new CustomWebPrintSelectPopup(this, false, new CustomWebPrintSelectPopup.PrintSelectListener() {
            @Override
            public void onSelect(boolean isTextMode) {

                // Only device type 2 with a stored a4DeviceType other than 2 gets the extra paper
                // popup; every other case prints straight away with the chosen mode.
                if (CommonUtil.getInstance().getDeviceType() == 2) {
                    int type = PreferencesUtils.getInt("a4DeviceType", 2);
                    if (type == 2) {
                        printPage(isTextMode);
                    } else {
                        CustomA4SelectPaperPopup a4SelectPaperPopup = new CustomA4SelectPaperPopup(WpsPrintActivity.this, false, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean item) {

                                DevInfoEntity devInfoEntity = DeviceManager.getInstance().getDevInfo();
                                if (devInfoEntity != null) {
                                    // The fallback for a4PaperTypePopup depends on a4DeviceType.
                                    // In this branch a4DeviceType is not 2, so the fallback is 3,
                                    // which maps to 2 below: stored 1 gives 0, stored 2 gives 1,
                                    // anything else gives 2.
                                    int paperType = PreferencesUtils.getInt("a4PaperTypePopup",
                                            PreferencesUtils.getInt("a4DeviceType", 2) == 2 ? 0 : 3);
                                    int newPaperType;
                                    if (paperType == 1) {
                                        newPaperType = 0;
                                    } else if (paperType == 2) {
                                        newPaperType = 1;
                                    } else {
                                        newPaperType = 2;
                                    }
                                    // The new paper type is written both to the device info entity
                                    // and to DeviceManager, and print mode is reset to 0. If no
                                    // device info exists, the settings are skipped but printing
                                    // still goes ahead.
                                    devInfoEntity.setA9576(newPaperType);
                                    DeviceManager.getInstance().setPaperType(newPaperType);
                                    DeviceManager.getInstance().setPrintMode(0);
                                }
                                printPage(isTextMode);
                            }
                        });
                        new XPopup.Builder(WpsPrintActivity.this)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .enableDrag(false)
                                .asCustom(a4SelectPaperPopup)
                                .show();
                    }
                } else {
                    printPage(isTextMode);
                }
            }
        });
        // Both popups disable back, outside-touch and drag dismissal, so the user can leave them
        // only through their own controls.
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(customWebPrintSelectPopup)
                .show();
    }

    @Override
    public boolean onPrintClicked() {
        // The readiness check reports -1 when the printer still needs connecting, which shows the
        // connect prompt. Any other value opens the mode popup. The method returns true whatever
        // the check decides.
        CommonUtil.getInstance().checkBeforePrint(this, 7, new ItemClickListener() {

            @Override
            public void onCustomItemClick(int item) {
                if (item == -1) {
                    DeviceManager.getInstance().showConnectPrompt(WpsPrintActivity.this);
                } else {
                    showPrintSelectPopup();
                }
            }
        });
        return true;
    }

    /**
     * 去除登录的元素
     */
    public String removeLoginElements(String html) {
        // Each pattern is compiled and, when it matches at least once, all its matches are removed
        // from the HTML. For example, an HTML string holding one qq anchor and one dingtalk anchor
        // loses both. The lazy quantifiers end each match at the first closing tag after the
        // opening one.
        List<String> allPatterns = getLoginElementPatterns();
        if (allPatterns.size() > 0) {
            for (String pattern : allPatterns) {
                Pattern regex = Pattern.compile(pattern);
                Matcher matcher = regex.matcher(html);
                if (matcher.find()) {
                    html = matcher.replaceAll("");
                }
            }
        }
        // Removes a literal span that the patterns do not cover; text that differs even slightly
        // from it is left in place.
        html = html.replace("<span>微信登录</span>", "");
        return html;
    }


    /***
     * 正则表达式
     * @return list
     */
    public List getLoginElementPatterns() {
        // Each entry matches an element by its opening attribute, followed by any content, up to
        // the nearest closing tag of the same kind; [\s\S] lets the match run across line breaks.
        List list = new ArrayList();
        list.add("<span id=\"wechat\" [\\s\\S]*?>[\\s\\S]*?<\\/span>");
        list.add("<a id=\"qq\" [\\s\\S]*?>[\\s\\S]*?<\\/a>");
        list.add("<a id=\"dingtalk\" [\\s\\S]*?>[\\s\\S]*?<\\/a>");
        list.add("<a data-to=\"moreWrap\" [\\s\\S]*?>[\\s\\S]*?<\\/a>");
        return list;
    }

    @Override
    protected ActivityWpsPrintBinding createViewBinding() {
        return ActivityWpsPrintBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1010 with RESULT_OK reopens the mode popup only when CommonUtil also
        // reports the device ready; cancelled or other results do nothing.
        if (requestCode == 1010) {
            if (resultCode == Activity.RESULT_OK) {
                if (CommonUtil.getInstance().isReadyToPrint(this)) {
                    showPrintSelectPopup();
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bottomTabView.setOnWebPrintClickListener(this);

        // JavaScript, DOM storage and wide viewport with overview mode let the site's scripts run
        // and fit it to the screen; file access is turned off.
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        webView.setVerticalScrollBarEnabled(false);
        // The drawing cache is enabled here so that the text-mode branch of printPage can read the
        // visible area as a bitmap.
        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache();

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar hides only at exactly 100 and shows again for any value below it, so
                // each new page load brings it back.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.debug("url:" + url);
                // This scheme is not loaded in the WebView. It opens as an external intent when
                // some app can handle it; otherwise a toast asks the user to install a browser. It
                // returns true either way so the WebView never tries to load it.
                if (url.startsWith("wtloginmqq://ptlogin/qlogin")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        ToastUtils.showText(getString(R.string.str_install_a_browser_first));
                    }
                    return true;
                }

                // Account pages are downloaded by WebPageLoader rather than by the WebView, so
                // login elements can be stripped first. The original URL is kept as the base URL
                // so relative links still resolve. If the HTML comes back empty, nothing is loaded
                // and the current page stays.
                if (url.startsWith("https://account.wps.cn/v1/")) {
                    WebPageLoader.load(url, new StringCallback() {
                        @Override
                        public void onResult(String html) {
                            if (!TextUtils.isEmpty(html)) {
                                // The load callback's thread is not fixed here, and WebView
                                // methods must run on the UI thread, so the patching and loading
                                // are posted there.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String patchedHtml = removeLoginElements(html);
                                        webView.loadDataWithBaseURL(url, patchedHtml, "text/html", "utf-8", null);
                                    }
                                });
                            }
                        }
                    });
                    return true;
                }

                if (url.startsWith("https://drive.wps.cn/view")) {
                    // Viewer pages disable the font buttons when navigation starts, and again in
                    // onPageFinished, because the tab bar's URL update there could turn them back
                    // on.
                    bottomTabView.disableFontButtons();
                    return super.shouldOverrideUrlLoading(view, url);
                }

                return super.shouldOverrideUrlLoading(view, url);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request-based override adds no routing of its own and defers to the default.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The tab bar updates its buttons and back/forward state from the finished URL; it
                // received the WebView through setWebView below.
                bottomTabView.updateButtonsForUrl(url);
                bottomTabView.updateNavigationState();

                if (url.startsWith("https://drive.wps.cn/view")) {
                    bottomTabView.disableFontButtons();
                }

            }
        });

        bottomTabView.setWebView(webView);

        // A URL passed as Intent data takes precedence; without one the home URL is loaded.
        Intent intent = getIntent();
        if (intent != null && intent.getData() != null) {
            webView.loadUrl(intent.getData().toString());
        } else {
            webView.loadUrl(homeUrl);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the superclass teardown; the null check covers teardown
        // before initView ran.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    public void printPage(boolean isTextMode) {
        // Both branches below call onConvertFinished after their bitmap work; in the presenter
        // branch nothing here dismisses the dialog.
        showLoading();
        if (CommonUtil.getInstance().getDeviceType() == 2
                && PreferencesUtils.getInt("a4DeviceType", 2) == 2) {
            presenter.webViewToPdf(this, webView, isTextMode, contentWidth);
        } else {
            if (isTextMode) {
                // Text mode captures only the visible part of the page from the drawing cache. A
                // mutable copy goes to ImageEnhancer while the cache bitmap goes to BitmapCache
                // with flag true, and the cache is switched off again after PrintActivity is
                // started.
                try {
                    webView.setDrawingCacheEnabled(true);
                    webView.buildDrawingCache();
                    Bitmap bitmap = webView.getDrawingCache();
                    Bitmap newBitmap = bitmap.copy(bitmap.getConfig(), true);
                    ImageEnhancer.setCachedBitmap(newBitmap);
                    BitmapCache.getInstance().setSource(bitmap, true);
                    PrintActivity.start(WpsPrintActivity.this, 1, 4, false, true, 7);
                    webView.setDrawingCacheEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    onConvertFinished();
                }
            } else {
                webView.scrollTo(0, 0);
                // Viewer pages under this path are captured by scrolling with WebPageCapturer into
                // one long image; scrollTo(0, 0) above makes the capture begin at the top. The
                // PrintActivity handoff and the dismissal happen only when a non-null bitmap
                // arrives.
                if (webView.getUrl().startsWith("https://drive.wps.cn/view/p")) {
                    new WebPageCapturer(webView).startScroll(new WebPageCapturer.ScrollListener() {
                        @Override
                        public void onLongImage(Bitmap bitmap) {
                            if (bitmap != null) {
                                PreferencesUtils.putBoolean("text_mode", true);
                                ImageEnhancer.setCachedBitmap(bitmap);
                                BitmapCache.getInstance().setSource(bitmap, false);
                                PrintActivity.start(WpsPrintActivity.this, 1, 4, false, true, 7);
                                onConvertFinished();
                            }
                        }
                    });
                } else {
                    try {
                        PreferencesUtils.putBoolean("text_mode", true);
                        // Page height in pixels is the content height times the current scale,
                        // rounded to the nearest pixel. For example, scale 1.5 and content height
                        // 333 give 499.5, plus 0.5 gives 500.
                        float webContentHeight = webView.getScale() * webView.getContentHeight();
                        int viewHeight = (int) (webContentHeight + 0.5);
                        // The whole page height is drawn into an RGB_565 bitmap the width of the
                        // WebView, which uses two bytes per pixel; a very tall page can still make
                        // the allocation fail, which the catch absorbs.
                        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), viewHeight, Bitmap.Config.RGB_565);
                        Canvas canvas = new Canvas(bitmap);
                        webView.draw(canvas);
                        ImageEnhancer.setCachedBitmap(bitmap);
                        BitmapCache.getInstance().setSource(bitmap, false);
                        PrintActivity.start(WpsPrintActivity.this, 1, 4, false, true, 7);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        onConvertFinished();
                    }
                }
            }
        }
    }

    @Override
    public void showLoading() {
        // Every loading dialog here comes from showLoading2 with false and is closed through
        // onConvertFinished.
        showLoading2(false);
    }

    @Override
    public void onBackPressedSupport() {
        // Back steps through the WebView history first and only leaves the activity once there is
        // no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }


}
