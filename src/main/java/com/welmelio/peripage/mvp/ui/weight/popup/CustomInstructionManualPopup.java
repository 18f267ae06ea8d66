/*
 * Shows a bottom sheet, up to 85% of the app height, that renders an HTML string in a WebView
 * under a title. onCreate sets the title, falling back to a string resource when the given one is
 * empty. It configures the WebView settings through WebViewConfigurator and attaches a progress
 * listener that hides the bar at 100. It then wraps the content in a viewport head and loads it
 * with no base URL. Only the close image dismisses, and onDismiss destroys the WebView.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.WebViewConfigurator;

import com.lxj.xpopup.util.XPopupUtils;

import click.ClickUtils;

/**
 * 说明书（webView加载）
 */
public class CustomInstructionManualPopup extends BaseBottomPopupView {


    private String title;
    /**
     * Raw HTML markup, not a URL; it is loaded as data in onCreate.
     */
    private String content;
    private WebView webView;
    private TextView titleView;
    private ProgressBar progressBar;

    public CustomInstructionManualPopup(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.tvTitle);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        // The root view's clicks reach onClick, which acts only on the close image, so they do
        // nothing beyond the fast-click check.
        findViewById(R.id.rootView).setOnClickListener(this::onClick);
        findViewById(R.id.imgClose).setOnClickListener(this::onClick);
        titleView.setText(TextUtils.isEmpty(title) ? getResources().getString(R.string.mine_Instruction_manual) : title);

        WebSettings webSettings = WebViewConfigurator.getInstance().configureAndGetSettings(getContext(), webView);
        //访问页面的尺寸是否适配webview
        webSettings.setUseWideViewPort(true);
        //整个页面放入webview中
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (progressBar != null) {
                    // Example: at 40 the bar is visible and shows 40; at 100 it is hidden.
                    progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // WebViewClient's default returns false, so tapped links load inside this WebView
                // instead of being handed to another app.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        String html = wrapWithViewport(content);
        // With a null base URL, relative links in the content have nothing to resolve against; the
        // text is read as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (webView != null) {
            // Releases the WebView's resources; the view must not be used after this call.
            webView.destroy();
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_instruction_manual_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected int getMaxHeight() {
        // Example: an app height of 2000 px gives a maximum of 1700 px.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.85f);
    }

    public void onClick(View view) {

        int viewId = view.getId();

        // 取消重复点击
        if (ClickUtils.isFastClick(viewId)) {
            return;
        }

        if (viewId == R.id.imgClose) {
            dismiss();
        }
    }

    /**
     * 用 <head><meta name="viewport" content="width=device-width" /> 包裹 html 字符串
     *
     * @param htmlString html 字符串
     * @return 适配手机屏幕的 html 字符串
     */
    private String wrapWithViewport(String htmlString) {
        // The whole content sits inside the head element after the meta tag; for example,
        // "<p>Hi</p>" becomes a head holding the meta tag followed by that paragraph.
        String outString = "<head> <meta  name=\"viewport\" content=\"width=device-width\" /> " + htmlString + "</head>";
        return outString;
    }

}
