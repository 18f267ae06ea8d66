/*
 * Bottom toolbar that drives a WebView supplied through setWebView, offering back, forward, text
 * zoom up and down, print and reload. onInit looks up the icons and attaches this view as click
 * listener to the six row layouts. onClick drops fast repeat clicks and does nothing until a
 * WebView is set. Back and forward report the WebView's URL to the print listener, and the print
 * row calls it too. The zoom level is kept in this view rather than read back from the WebView.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmelio.peripage.R;

import click.ClickUtils;

/**
 * WPS文件底部Tab导航栏
 */
public class WpsBottomTabView extends MBaseView implements View.OnClickListener {

    private ImageView backButton, nextButton, printButton;
    private ImageView fontMinusButton, fontAddButton;
    /**
     * Zoom percent last applied by this view: it starts at 100 and stays between 50 and 200
     * through onClick, and any zoom set elsewhere is overwritten on the next click.
     */
    private int textZoom = 100;
    private LinearLayout bigLayout, smallLayout;
    private View backLayout, nextLayout;
    private WebView webView;
    private WebPrintClickListener printListener;

    public WpsBottomTabView(@NonNull Context context) {
        super(context);
    }

    public WpsBottomTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WpsBottomTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onInit(Context context, AttributeSet attrs) {
        backButton = findViewById(R.id.ivBack);
        nextButton = (ImageView) findViewById(R.id.ivNext);
        printButton = (ImageView) findViewById(R.id.ivWebPrint);
        fontAddButton = (ImageView) findViewById(R.id.ivFontAdd);
        fontMinusButton = findViewById(R.id.ivFontMinus);
        bigLayout = findViewById(R.id.llWebBig);
        smallLayout = (LinearLayout) findViewById(R.id.llWebSmall);

        // Back and next rows are kept as fields so updateNavigationState can switch their
        // clickability; the other rows only receive the listener.
        backLayout = findViewById(R.id.llWebBack);
        backLayout.setOnClickListener(this);
        nextLayout = findViewById(R.id.llWebNext);
        nextLayout.setOnClickListener(this);

        findViewById(R.id.llWebBig).setOnClickListener(this);
        findViewById(R.id.llWebSmall).setOnClickListener(this);
        findViewById(R.id.llWebPrint).setOnClickListener(this);
        findViewById(R.id.llWebRefresh).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.web_bottom_tab;
    }

    /**
     * 根据URL更新按钮状态
     *
     * @param url 当前URL
     */
    public void updateButtonsForUrl(String url) {
        // Matches either scheme of one preview prefix, where the zoom icons are dimmed to 0.3 and
        // their rows made unclickable; any other URL restores both, and a null URL throws here.
        if (url.startsWith("https://drive.wps.cn/view") || url.startsWith("http://drive.wps.cn/view")) {
            // WPS预览页面：禁用字体调整按钮
            fontAddButton.setAlpha(0.3f);
            fontMinusButton.setAlpha(0.3f);
            bigLayout.setClickable(false);
            smallLayout.setClickable(false);
        } else {
            // 普通页面：启用字体调整按钮
            fontAddButton.setAlpha(1.0f);
            fontMinusButton.setAlpha(1.0f);
            bigLayout.setClickable(true);
            smallLayout.setClickable(true);
        }
    }

    /**
     * Only dims the icons; unlike updateButtonsForUrl, it leaves the zoom rows clickable, so taps
     * still change the zoom.
     */
    public void disableFontButtons() {
        fontAddButton.setAlpha(0.3f);
        fontMinusButton.setAlpha(0.3f);
    }

    /**
     * Back gets full alpha whenever the WebView is shown, while forward also needs canGoForward;
     * both rows' clickability follows isShown alone. It also resets the print and zoom icons to
     * full alpha, undoing earlier dimming, but not the zoom rows' clickability.
     */
    public void updateNavigationState() {
        if (null != webView) {
            // 更新导航按钮状态
            backButton.setAlpha(webView.isShown() ? 1.0f : 0.3f);
            nextButton.setAlpha(webView.isShown() && webView.canGoForward() ? 1.0f : 0.3f);
            backLayout.setClickable(webView.isShown());
            nextLayout.setClickable(webView.isShown());

            // 恢复按钮透明度
            printButton.setAlpha(1.0f);
            fontAddButton.setAlpha(1.0f);
            fontMinusButton.setAlpha(1.0f);
        }
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onClick(View v) {
        // The fast-click check, keyed by view id, runs before the null WebView check.
        if (ClickUtils.isFastClick(v.getId())) return;
        int id = v.getId();
        if (webView == null) {
            return;
        }
        if (id == R.id.llWebBack) {
            // 返回按钮
            webView.goBack();
            // Back always calls goBack, while forward navigates only if canGoForward; both report
            // getUrl to the listener either way.
            if (null != printListener) {
                printListener.onUrlChanged(webView.getUrl());
            }
        } else if (id == R.id.llWebNext) {
            // 前进按钮
            if (webView.canGoForward()) {
                webView.goForward();
            }
            if (null != printListener) {
                printListener.onUrlChanged(webView.getUrl());
            }
        } else if (id == R.id.llWebBig) {
            // 放大字体
            if (webView.isShown()) {
                // Example: from 100, four taps give 140; at 200, further taps do nothing, and taps
                // are ignored while the WebView is hidden.
                if (textZoom < 200) {
                    textZoom += 10;
                    webView.getSettings().setTextZoom(textZoom);
                }
            }
        } else if (id == R.id.llWebSmall) {
            // 缩小字体
            if (webView.isShown()) {
                if (textZoom > 50) {
                    textZoom -= 10;
                    webView.getSettings().setTextZoom(textZoom);
                }
            }
        } else if (id == R.id.llWebPrint) {
            // 打印功能
            if (webView.isShown()) {
                printButton.setAlpha(1.0f);
            }
            if (null != printListener) {
                printListener.onPrintClicked();
            }
        } else if (id == R.id.llWebRefresh) {
            // 刷新功能
            if (webView.isShown()) {
                webView.reload();
            }
        }
    }

    public void setOnWebBottomClickListener(WebBottomClickListener listener) {

    }

    /**
     * Holds a single listener: a later call replaces it, and null stops the callbacks.
     */
    public void setOnWebPrintClickListener(WebPrintClickListener listener) {
        this.printListener = listener;
    }

    /**
     * Applies the button state at once; passing null leaves the buttons as they were, since
     * updateNavigationState skips a null WebView.
     */
    public void setWebView(WebView webView) {
        this.webView = webView;
        // 初始化按钮状态
        updateNavigationState();
    }


    /**
     * Web页面底部Tab导航栏点击监听
     */
    public interface WebBottomClickListener {

    }

    /**
     * Web页面底部Tab导航栏点击监听
     */
    public interface WebPrintClickListener {
        /**
         * Called from onClick for the print row, and onUrlChanged after back and forward taps;
         * this view ignores both return values.
         */
        boolean onPrintClicked();
        boolean onUrlChanged(String url);
    }

}
