/*
 * Shows a question's detail as generated HTML inside an embedded WebView and keeps a text zoom
 * value saved in preferences. onInit finds the WebView and reads the saved zoom, with 120 as the
 * default. showQuestion records the data and layout mode, then either loads the simple HTML
 * directly or hands off to loadContent. The first loadContent call installs a client whose
 * onPageFinished sets loaded and runs the page's dd function with the zoom. Later calls either
 * rebuild the full-layout HTML or only rerun dd, and setFontAdd and setFontMinus move the zoom in
 * steps of 5 and save it.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.A4History.SearchQuestionsBean;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.QuestionHtmlBuilder;
import com.welmelio.peripage.util.WebViewConfigurator;

import log.Logger;

public class QuestionWebView extends MBaseView {
    private WebView webView;
    /**
     * Holds the zoom passed to dd. The full layout also divides it by 6 when building HTML, and
     * every change is written back under the same preference key.
     */
    private int zoom;
    /**
     * Becomes true only in onPageFinished and is never reset, so once one page has loaded, later
     * loads reuse the path that skips installing the client.
     */
    private boolean loaded;
    private SearchQuestionsBean.DataBean data;
    private boolean fullLayout;

    public QuestionWebView(Context context) {
        super(context);
    }

    public QuestionWebView(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionWebView(Context context,  @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_web_view;
    }

    @Override
    public void onInit(Context context, AttributeSet attrs) {
        webView = findViewById(R.id.web_view);
        WebSettings settings = WebViewConfigurator.getInstance().configureAndGetSettings(context, webView);
        settings.setGeolocationEnabled(true);
        // 启用地理定位
        settings.setGeolocationEnabled(true);
        zoom = PreferencesUtils.getInt("KEY_NAME_ANALYZE_WEB_ZOOM", 120);
        Logger.log("web initUI：zoom = " + zoom);
        // A colour of 0 is fully transparent ARGB, so whatever lies behind the view shows through
        // the page.
        webView.setBackgroundColor(0);
    }

    /**
     * 展示问题详情
     */
    public void showQuestion(boolean fullLayout, SearchQuestionsBean.DataBean data) {
        this.data = data;
        this.fullLayout = fullLayout;
        // After the first page has loaded, a simple-layout question is reloaded straight away. The
        // client installed earlier stays attached, so the zoom is applied again when this page
        // finishes.
        if (loaded && !fullLayout) {
            webView.loadDataWithBaseURL("file:///android_asset/",
                QuestionHtmlBuilder.getInstance().buildSimpleDetailHtml(data).trim(),
                "text/html", "utf-8", null);
        } else {
            loadContent();
        }
        // This runs after either branch, so every question shown gets the single-column layout.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    public void setFontAdd(boolean reload) {
        // The zoom grows by 5 up to 200, so 120 becomes 125. At 200 nothing changes and only the
        // log line runs.
        if (zoom < 200) {
            zoom += 5;
            PreferencesUtils.putInt("KEY_NAME_ANALYZE_WEB_ZOOM", zoom);
            // With reload false, only the saved value changes and the page on screen is left as it
            // is.
            if (reload) loadContent();
        }
        Logger.log("web setFontAdd：zoom = " + zoom);
    }

    public void setFontMinus(boolean reload) {
        // The zoom shrinks by 5 down to 60, so 65 becomes 60 and a further call leaves it at 60.
        if (zoom > 60) {
            zoom -= 5;
            PreferencesUtils.putInt("KEY_NAME_ANALYZE_WEB_ZOOM", zoom);
            if (reload) loadContent();
        }
        Logger.log("web setFontMinus：zoom = " + zoom);
    }

    private void loadContent() {
        if (loaded) {
            // Reads the zoom back from preferences, so the last saved value is used rather than
            // whatever the field held before.
            zoom = (PreferencesUtils.getInt("KEY_NAME_ANALYZE_WEB_ZOOM", 120));
            String zoomFunction = "javascript:dd(" + zoom + ")";
            if (fullLayout) {
                // The full layout rebuilds its HTML with zoom / 6, which is integer division. 120
                // and 125 both give 20 and 130 gives 21, so a single step of 5 may not change the
                // full-layout size.
                webView.loadDataWithBaseURL("file:///android_asset/",
                    fullLayout ? QuestionHtmlBuilder.getInstance().buildPageHtmlNoMath(data, zoom / 6).trim() : QuestionHtmlBuilder.getInstance().buildSimpleDetailHtml(data).trim(),
                    "text/html", "utf-8", null);
            } else {
                // The simple layout keeps the current page and only calls its dd function with the
                // new zoom.
                webView.loadUrl(zoomFunction);
            }

        } else {
            // First load: the HTML is built with the zoom read in onInit, and the client below
            // then applies that zoom through dd.
            webView.loadDataWithBaseURL("file:///android_asset/",
                fullLayout ? QuestionHtmlBuilder.getInstance().buildPageHtmlNoMath(data, zoom / 6).trim() : QuestionHtmlBuilder.getInstance().buildSimpleDetailHtml(data).trim(),
                "text/html", "utf-8", null);
            // This client stays installed after this call returns, so each page that finishes
            // later also sets loaded and reapplies the saved zoom.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    loaded = true;
                    zoom = (PreferencesUtils.getInt("KEY_NAME_ANALYZE_WEB_ZOOM", 120));
                    String zoomFunction = "javascript:dd(" + zoom + ")";
                    webView.loadUrl(zoomFunction);
                }
            });
        }
    }
}
