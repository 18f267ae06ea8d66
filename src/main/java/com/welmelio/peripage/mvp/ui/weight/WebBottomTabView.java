/*
 * Connects the six buttons of the browser's bottom bar to one click handler that acts on the
 * WebView passed to setWebView. Forward, text zoom and reload act on that WebView directly, while
 * back and print are handed to the two host listeners. updateNavState dims controls while the
 * WebView is hidden or cannot go forward, and must be called again after navigation for the state
 * to stay current. setUrl records the current page and passes it on to the print listener. Until a
 * WebView is set, every button except back does nothing.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmelio.peripage.R;

import click.ClickUtils;

/**
 * 网页打印底部Tab导航栏: back, forward, text zoom, print and refresh for the in-app browser. Back is
 * left to the host, which decides between WebView history and its bookmark list.
 */
public class WebBottomTabView extends MBaseView implements View.OnClickListener {

    private ImageView backButton, nextButton, printButton;
    private View backLayout, nextLayout;
    private WebView webView;
    private String url;
    /**
     * Text zoom in percent, kept between 50 and 210 in steps of 10.
     */
    private int textZoom = 100;
    private OnWebPrintClickListener printListener;
    private OnWebBottomClickListener bottomListener;

    public WebBottomTabView(@NonNull Context context) {
        super(context);
    }

    public WebBottomTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WebBottomTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onInit(Context context, AttributeSet attrs) {
        backButton = findViewById(R.id.ivBack);
        nextButton = (ImageView) findViewById(R.id.ivNext);
        printButton = (ImageView) findViewById(R.id.ivWebPrint);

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

    public void setWebView(WebView webView) {
        this.webView = webView;
        // Refreshes the buttons at once, so a WebView that is hidden or has no forward history
        // shows dimmed controls from the start.
        updateNavState();
    }

    /**
     * The page last finished; reported to the print listener so the host can react to it.
     */
    public void setUrl(String url) {
        this.url = url;
        if (printListener != null) {
            // The boolean answer is discarded; this view only forwards the page.
            printListener.isUrlAllowed(url);
        }
    }

    public String getUrl() {
        return url;
    }

    public void updateNavState() {
        if (webView == null) {
            return;
        }
        // 1.0 shows a control as active and 0.3 as dimmed. Back and print depend only on whether
        // the WebView is on screen.
        backButton.setAlpha(webView.isShown() ? 1.0f : 0.3f);
        nextButton.setAlpha(webView.isShown() && webView.canGoForward() ? 1.0f : 0.3f);
        // Only the next button's click state changes here; the other buttons stay clickable and
        // instead check isShown in onClick.
        nextLayout.setClickable(webView.isShown());
        printButton.setAlpha(webView.isShown() ? 1.0f : 0.3f);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps on the same button id are dropped before any action runs.
        if (ClickUtils.isFastClick(v.getId())) return;
        int id = v.getId();
        if (id == R.id.llWebBack) {
            // 返回: the host steps back in history or returns to its list
            if (bottomListener != null) {
                bottomListener.onGoBackRequested();
            }
            return;
        }
        // Back has already been handled above because it goes to the host and needs no WebView;
        // every other action needs one.
        if (webView == null) {
            return;
        }
        if (id == R.id.llWebNext) {
            if (webView.canGoForward()) {
                webView.goForward();
            }
            // Called after goForward so the forward button's alpha reflects the new history
            // position.
            updateNavState();
        } else if (id == R.id.llWebBig) {
            // Starting from 100, presses give 110, 120 and so on up to 200; at 200 the check
            // fails, so the zoom grows no further.
            if (webView.isShown() && textZoom < 200) {
                textZoom += 10;
                webView.getSettings().setTextZoom(textZoom);
            }
        } else if (id == R.id.llWebSmall) {
            // Starting from 100, presses give 90, 80 and so on down to 50, where the check stops
            // further shrinking.
            if (webView.isShown() && textZoom > 50) {
                textZoom -= 10;
                webView.getSettings().setTextZoom(textZoom);
            }
        } else if (id == R.id.llWebPrint) {
            // 打印
            if (printListener != null) {
                // This view does nothing more for print; any printing happens in the listener.
                printListener.onCustomBack();
            }
        } else if (id == R.id.llWebRefresh) {
            if (webView.isShown()) {
                webView.reload();
            }
        }
    }

    public void setOnWebPrintClickListener(OnWebPrintClickListener listener) {
        this.printListener = listener;
    }

    public void setOnWebBottomClickListener(OnWebBottomClickListener listener) {
        this.bottomListener = listener;
    }

    /**
     * Print button and page changes.
     */
    public interface OnWebPrintClickListener {
        /**
         * The print button; the return value is not used by this view.
         */
        boolean onCustomBack();

        boolean isUrlAllowed(String url);
    }

    /**
     * The back button.
     */
    public interface OnWebBottomClickListener {
        void onGoBackRequested();
    }
}
