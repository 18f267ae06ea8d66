/*
 * Supplies AgentWeb with a container and a WebView taken from this app's own inflated layout; both
 * are created once in the constructor, so every call to getLayout or getWebView returns the same
 * instances.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.welmelio.peripage.R;
import com.just.agentweb.IWebLayout;

/**
 * 用于提供 WebView, 替换掉AgentWeb的默认实现
 */
public class WebViewLayout implements IWebLayout<WebView, ViewGroup> {

    private WebView webView = null;
    private RelativeLayout layout;
    private Activity activity;

    public WebViewLayout( Activity activity ) {
        this.activity = activity;
        // Inflated without a parent; AgentWeb attaches the layout later, and the WebView is then
        // looked up inside it by id.
        this.layout = ( RelativeLayout ) LayoutInflater.from
                (activity).inflate(R.layout.fragment_twk_web, null);
        this.webView = layout.findViewById(R.id.webView);
    }

    @Override
    public ViewGroup getLayout() {
        return this.layout;
    }

    @Override
    public WebView getWebView() {
        return this.webView;
    }

}
