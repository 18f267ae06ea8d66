/*
 * Bottom sheet that shows a question's analysis HTML in a WebView, lets the user change its zoom,
 * and on confirm sends the question on to printing. The seek bar, the minus and plus buttons and
 * the page-load callback all route through setWebZoom. That method calls the page's dd function
 * and saves the value under KEY_NAME_ANALYZE_WEB_ZOOM, so the next popup starts from it. On
 * confirm, A40-series devices whose saved a4DeviceType is not 0 go to A4SearchPrintActivity with
 * the question only. All other cases rasterise the whole page into BitmapCache and open
 * WrongAnalysisPreviewActivity.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.A4History.SearchQuestionsBean;
import com.welmelio.peripage.mvp.ui.activity.a4.A4SearchPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongAnalysisPreviewActivity;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import app.printer2.BitmapCache;
import app.printer2.DeviceManager;

import click.ClickUtils;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomWrongExtrapolationPopup extends BaseBottomPopupView {

    private WebView webView;
    private IndicatorSeekBar seekBar;
    private SearchQuestionsBean.DataBean questionData;
    private String htmlContent;

    public CustomWrongExtrapolationPopup(Context context, SearchQuestionsBean.DataBean data, String html) {
        super(context);
        questionData = data;
        htmlContent = html;
    }

    /**
     * Builds a call to the dd function that the loaded HTML must define; for example, zoom 120
     * becomes javascript:dd(120). It only works once the page has loaded, which is why
     * onPageFinished applies the saved value again.
     */
    private void setWebZoom(int zoom) {
        String javascript = "javascript:dd(" + zoom + ")";
        webView.loadUrl(javascript);
        PreferencesUtils.putInt("KEY_NAME_ANALYZE_WEB_ZOOM", zoom);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        seekBar = findViewById(R.id.seekbar);
        webView = findViewById(R.id.dialog_web_wiki);

        findViewById(R.id.ic_dialog_close).setOnClickListener(this::onDialogButtonClick);
        findViewById(R.id.ic_dialog_sure).setOnClickListener(this::onDialogButtonClick);


        findViewById(R.id.tv_font_minus).setOnClickListener(this::onFontButtonClick);
        findViewById(R.id.tv_font_add).setOnClickListener(this::onFontButtonClick);

        // A transparent background lets the popup's own layout show behind the page; the capture
        // code below paints white to make up for it.
        webView.setBackgroundColor(0);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);//不能缩放
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);//不支持缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);

        // Restores the last saved zoom into the seek bar, defaulting to 120. The page itself
        // receives this value only in onPageFinished.
        int progress = PreferencesUtils.getInt("KEY_NAME_ANALYZE_WEB_ZOOM", 120);
        seekBar.setProgress(progress);

        int currentId = LanguageManager.getInstance().getCurrentLanguageId();
        // Language id 18 is treated as right-to-left, which flips the seek bar's direction.
        boolean isRtl = currentId == 18;
        seekBar.setR2L(isRtl);

        seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

            }

            // Zoom is applied and saved only when the thumb is released, not on every onSeeking
            // step.
            @Override
            public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                int val = indicatorSeekBar.getProgress();
                setWebZoom(val);
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                int defZoom = PreferencesUtils.getInt("KEY_NAME_ANALYZE_WEB_ZOOM", 120);
                setWebZoom(defZoom);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });

        // The asset base URL makes relative references inside the HTML resolve against the app's
        // assets folder.
        webView.loadDataWithBaseURL("file:///android_asset/", htmlContent, "text/html", "utf-8", null);
    }
    public void onDialogButtonClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ic_dialog_close:
                dismiss();
                break;
            case R.id.ic_dialog_sure:
                try {
                    // Only A40-series devices with a saved mode other than 0 skip the bitmap. Mode
                    // 0 and every non-A40 device take the capture path below.
                    if (DeviceManager.getInstance().isCurrentA40Series()) {
                        int lastMode = PreferencesUtils.getInt("a4DeviceType", 2);
                        if (lastMode == 0) {
                            float scale1 = webView.getScale();
                            // Content height is in CSS pixels, so it is multiplied by the current
                            // scale and rounded. For example, 1000 at scale 1.5 gives 1500 px. The
                            // bitmap covers the full page height, which depends on
                            // enableSlowWholeDocumentDraw in getImplLayoutId.
                            int h1 = (int) (webView.getContentHeight() * scale1 + 0.5);
                            Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), h1, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            // White is filled first because the WebView background is transparent;
                            // otherwise uncovered areas would stay transparent in the printed
                            // image.
                            canvas.drawColor(Color.WHITE);
                            webView.draw(canvas);
                            BitmapCache.getInstance().setSource(bitmap, true);
                            WrongAnalysisPreviewActivity.startPreview(getContext(), questionData,
                                    true, false, false, false, false, false, false);
                        } else {
                            A4SearchPrintActivity.startWithQuestion(getContext(), questionData,
                                    "a4_click_wiki_sample_print", true, true, false, false, false, false, false);
                        }
                    } else {
                        float scale1 = webView.getScale();
                        int h1 = (int) (webView.getContentHeight() * scale1 + 0.5);
                        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), h1, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        canvas.drawColor(Color.WHITE);
                        webView.draw(canvas);
                        BitmapCache.getInstance().setSource(bitmap, true);
                        WrongAnalysisPreviewActivity.startPreview(getContext(), questionData,
                                true, false, false, false, false, false, false);
                    }
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Changes the zoom in steps of 5, synced to both the seek bar and the page. Add runs only
     * below 200 and minus only above 50, so from 195 one add gives 200 and further adds do
     * nothing. Unlike the dialog buttons, these have no fast-click guard.
     */
    public void onFontButtonClick(View view) {
        int progress = seekBar.getProgress();
        switch (view.getId()) {
            case R.id.tv_font_add:
                if (progress < 200) {
                    progress = progress + 5;
                    seekBar.setProgress(progress);
                    setWebZoom(progress);
                }
                break;
            case R.id.tv_font_minus:
                if (progress > 50) {
                    progress = progress - 5;
                    seekBar.setProgress(progress);
                    setWebZoom(progress);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public int getImplLayoutId() {
        // Whole-document drawing must be enabled before any WebView is created, so that draw()
        // renders the full page rather than just the visible area. It sits here because the base
        // popup asks for this layout id to inflate the view that holds the WebView.
        WebView.enableSlowWholeDocumentDraw();
        return R.layout.view_custom_wrong_extrapolation_popup;
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.85f);
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }


}
