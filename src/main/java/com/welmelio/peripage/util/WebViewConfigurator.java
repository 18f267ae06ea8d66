/*
 * Applies one fixed set of WebSettings and view options to a caller's WebView, through a lazily
 * created singleton. configure returns the same WebView. configureAndGetSettings applies the same
 * options plus file access and returns the WebSettings instead. Both pick a default zoom from the
 * screen density and swallow any exception, so the caller may get back a view or settings that are
 * only partly configured.
 */
package com.welmelio.peripage.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewConfigurator {

    private static WebViewConfigurator instance;

    private WebViewConfigurator() {
    }

    public static synchronized WebViewConfigurator getInstance() {
        if (instance == null) {
            instance = new WebViewConfigurator();
        }
        return instance;
    }

    public WebView configure(Context context, WebView webView) {
        try {
            WebSettings adWebSettings = webView.getSettings();

            adWebSettings.setAllowContentAccess(true);

            adWebSettings.setBuiltInZoomControls(false);

            adWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

            adWebSettings.setJavaScriptEnabled(true);

            adWebSettings.setDomStorageEnabled(true);

            // 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, so pages served over HTTPS may load
            // HTTP resources.
            adWebSettings.setMixedContentMode(0);

            webView.setHorizontalScrollBarEnabled(false);

            webView.setVerticalScrollBarEnabled(false);

            // The WebView itself takes focus before any of its descendants can.
            webView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

            int scaleDensity = context.getResources().getDisplayMetrics().densityDpi;
            WebSettings.ZoomDensity scaleValue = WebSettings.ZoomDensity.MEDIUM;
            // Only exact densities match: 160 gives MEDIUM, 120 gives CLOSE, and any other, e.g.
            // 480, gives FAR, so the MEDIUM starting value above is always replaced.
            switch (scaleDensity) {
                case 160:
                    scaleValue = WebSettings.ZoomDensity.MEDIUM;
                    break;
                case 120:
                    scaleValue = WebSettings.ZoomDensity.CLOSE;
                    break;
                default:
                    scaleValue = WebSettings.ZoomDensity.FAR;
            }
            adWebSettings.setDefaultZoom(scaleValue);

            webView.setLongClickable(true);
            // Returning true consumes every long press, so the WebView's own long-press handling,
            // such as text selection, does not run.
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return webView;
    }

    public WebSettings configureAndGetSettings(Context context, WebView webView) {
        // Stays null only if getSettings itself throws; a later failure returns the settings with
        // the earlier steps already applied.
        WebSettings adWebSettings = null;
        try {
            adWebSettings = webView.getSettings();

            adWebSettings.setAllowContentAccess(true);

            adWebSettings.setBuiltInZoomControls(false);

            adWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

            adWebSettings.setJavaScriptEnabled(true);

            adWebSettings.setDomStorageEnabled(true);

            // This is the one setting that configure does not make.
            adWebSettings.setAllowFileAccess(true);

            adWebSettings.setMixedContentMode(0);

            webView.setHorizontalScrollBarEnabled(false);

            webView.setVerticalScrollBarEnabled(false);

            webView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

            int scaleDensity = context.getResources().getDisplayMetrics().densityDpi;
            WebSettings.ZoomDensity scaleValue = WebSettings.ZoomDensity.MEDIUM;
            switch (scaleDensity) {
                case 160:
                    scaleValue = WebSettings.ZoomDensity.MEDIUM;
                    break;
                case 120:
                    scaleValue = WebSettings.ZoomDensity.CLOSE;
                    break;
                default:
                    scaleValue = WebSettings.ZoomDensity.FAR;
            }
            adWebSettings.setDefaultZoom(scaleValue);

            webView.setLongClickable(true);
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return adWebSettings;
    }

}
