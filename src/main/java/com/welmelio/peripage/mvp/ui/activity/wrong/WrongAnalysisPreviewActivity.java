/*
 * Renders a question as HTML in two AgentWeb-hosted WebViews and lets the user preview and print
 * it in one of two layouts. In vertical mode the top WebView is shown and captured as it is. In
 * horizontal mode the bottom WebView is narrowed to a width that depends on paper length. Its full
 * content is then drawn into a bitmap and cut on a worker thread into strips of height
 * verticalWidth, with each cut nudged up to a near-blank row, and the strips are stacked in
 * slicesContainer. Orientation, zoom and divider flags live in fields read by the page-load
 * callbacks, and printing hands the capture of whichever mode is active to BitmapCache and
 * PrintActivity.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityWrongAnalysisPreviewBinding;
import com.welmelio.peripage.mvp.model.A4History.OnGetQuestionInfoEntity;
import com.welmelio.peripage.mvp.model.A4History.SearchQuestionsBean;
import com.welmelio.peripage.mvp.model.A4History.StructuredQuestionsBean;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.QuestionBean;
import com.welmelio.peripage.mvp.model.entity.SearchQuestionBean;
import com.welmelio.peripage.mvp.model.entity.TopicData;
import com.welmelio.peripage.mvp.presenter.wrong.WrongAnalysisPreviewPresenter;
import com.welmelio.peripage.mvp.ui.weight.WebViewLayout;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4SelectPaperPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomPaperLengthPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSwitchMachinePopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.QuestionHtmlBuilder;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.Mat;

import app.di.WrongAnalysisPreviewComponent;
import app.imaging.ImageEnhancer;
import callback.ItemClickListener;
import click.ClickUtils;
import contract.WrongAnalysisPreviewView;
import log.Logger;
import com.jess.arms.di.component.AppComponent;
import app.printer2.BitmapCache;
import app.printer2.DeviceManager;
import com.lxj.xpopup.XPopup;

/**
 * Activity whose state (isVerticalOrientation, zoomPercent, hasDivider, paperLength, baseRatio,
 * verticalWidth) is shared by the click handlers, both WebChromeClients and the slicing pipeline;
 * the view fields must be bound by initView before initData(Bundle) touches them.
 */
public class WrongAnalysisPreviewActivity extends BaseBindingActivity<WrongAnalysisPreviewPresenter, ActivityWrongAnalysisPreviewBinding> implements WrongAnalysisPreviewView {


    /**
     * Row holding the divider switch; visible only in horizontal mode.
     */
    private RelativeLayout horizontalLayout;
    private SwitchButton dividerSwitch;
    private ImageView paperLengthIcon;
    /**
     * Receives the sliced strip ImageViews (and optional numbers and dividers) in horizontal mode;
     * it is also the view captured for printing in that mode.
     */
    private LinearLayout slicesContainer;
    /**
     * Parent that AgentWeb attaches the bottom (horizontal) WebView to.
     */
    private LinearLayout bottomWebContainer;
    /**
     * Parent of the top (vertical) WebView; refreshSlices hides it and the vertical branch of the
     * orientation toggle shows it again.
     */
    private LinearLayout topWebContainer;
    private ImageView orientationButton;
    /**
     * Each AgentWeb is built in initWebViews and owns the WebView cached in topWebView or
     * bottomWebView.
     */
    protected AgentWeb agentWebTop;
    protected AgentWeb agentWebBottom;
    private WebView topWebView;
    private WebView bottomWebView;

    /**
     * 基础缩放比例与纸张长度
     */
    private float baseRatio = 4.8f, paperLength = 7f;
    /**
     * Seeded from preferences in initData(Bundle) and flipped by the orientation button; each
     * chrome client reacts to page completion only when this matches its mode.
     */
    private boolean isVerticalOrientation = true;//是否竖版
    /**
     * When true, each strip is followed by a page number and a dotted divider; persisted under
     * QUESTION_HAS_DIVIDER.
     */
    private boolean hasDivider = false;

    //分张切割的基准高度
    private int verticalWidth;
    /**
     * Zoom value from preferences (default 120); passed to the page's dd() script and, divided by
     * 6, to buildFullPageHtml.
     */
    private int zoomPercent;


    /**
     * Opens the preview without the question_print_origin extra, so loadPreviewContent reads it as
     * false and builds section HTML for every data type.
     */
    public static void startPreview(Context context, SearchQuestionsBean.DataBean bean, boolean printTitle, boolean printAnswer
            , boolean printSolution, boolean printTestPoint, boolean printAnalyze, boolean printReviews, boolean isAnalyze) {
        Intent intent = new Intent(context, WrongAnalysisPreviewActivity.class);
        intent.putExtra("question_result_info", bean);
        intent.putExtra("question_print_has_title", printTitle);
        intent.putExtra("question_print_has_answer", printAnswer);
        intent.putExtra("question_print_has_solution", printSolution);
        intent.putExtra("question_print_has_test_point", printTestPoint);
        intent.putExtra("question_print_has_analyze", printAnalyze);
        intent.putExtra("question_print_has_reviews", printReviews);
        intent.putExtra("isAnalyze", isAnalyze);
        context.startActivity(intent);
    }

    /**
     * Same as startPreview but also sets question_print_origin; when true,
     * SearchQuestionsBean.DataBean and StructuredQuestionsBean.DataBean inputs are rendered with
     * buildFullPageHtml instead of buildSectionsHtml.
     */
    public static void startPreviewWithOrigin(Context context, SearchQuestionsBean.DataBean bean, boolean origin, boolean printTitle, boolean printAnswer
            , boolean printSolution, boolean printTestPoint, boolean printAnalyze, boolean printReviews, boolean isAnalyze) {
        Intent intent = new Intent(context, WrongAnalysisPreviewActivity.class);
        intent.putExtra("question_result_info", bean);
        intent.putExtra("question_print_origin", origin);
        intent.putExtra("question_print_has_title", printTitle);
        intent.putExtra("question_print_has_answer", printAnswer);
        intent.putExtra("question_print_has_solution", printSolution);
        intent.putExtra("question_print_has_test_point", printTestPoint);
        intent.putExtra("question_print_has_analyze", printAnalyze);
        intent.putExtra("question_print_has_reviews", printReviews);
        intent.putExtra("isAnalyze", isAnalyze);
        context.startActivity(intent);
    }

    /**
     * Client for the top WebView; it only logs page events under a "Vertical" tag and keeps the
     * default URL handling from super.
     */
    private final WebViewClient topWebViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.log("Vertical : onPageFinished url = " + url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Logger.log("Vertical : onPageStarted url = " + url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Logger.log("Vertical : shouldOverrideUrlLoading");
            return super.shouldOverrideUrlLoading(view, request);
        }
    };
    /**
     * Client for the bottom WebView; logs under a "Horizontal" tag and otherwise defers to super.
     */
    private final WebViewClient bottomWebViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.log("Horizontal : onPageFinished url = " + url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Logger.log("Horizontal : onPageStarted url = " + url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Logger.log("Horizontal : shouldOverrideUrlLoading");
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    /**
     * Must run before loadPreviewContent, since that method loads HTML straight into topWebView
     * and bottomWebView, which exist only after this builds both AgentWeb instances.
     */
    private void initWebViews() {

        // Top WebView fills the container width. go("") only readies the view; the real content
        // arrives later through loadDataWithBaseURL.
        agentWebTop = AgentWeb.with(this).setAgentWebParent(topWebContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                        , LinearLayout.LayoutParams.WRAP_CONTENT))
                .useDefaultIndicator()
                .setWebChromeClient(topChromeClient)
                .setWebViewClient(topWebViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebLayout(new WebViewLayout(this))
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go("");
        topWebView = agentWebTop.getWebCreator().getWebView();
        topWebView.setTransitionGroup(true);
        // Scrollbars are part of what View.draw renders, so turning them off keeps them out of
        // both the screen and the captured bitmaps.
        topWebView.setHorizontalScrollBarEnabled(false);
        topWebView.setVerticalScrollBarEnabled(false);
        // Bottom WebView uses WRAP_CONTENT width because its width is set explicitly later from
        // verticalWidth, paperLength and baseRatio.
        agentWebBottom = AgentWeb.with(this).setAgentWebParent(bottomWebContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                        , LinearLayout.LayoutParams.WRAP_CONTENT))
                .useDefaultIndicator()
                .setWebChromeClient(bottomChromeClient)
                .setWebViewClient(bottomWebViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebLayout(new WebViewLayout(this))
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go("");
        bottomWebView = agentWebBottom.getWebCreator().getWebView();
        bottomWebView.setTransitionGroup(true);
        bottomWebView.setHorizontalScrollBarEnabled(false);
        bottomWebView.setVerticalScrollBarEnabled(false);

    }

    /**
     * Drives the vertical mode: once the top page reports full progress it becomes the visible
     * preview.
     */
    private final WebChromeClient topChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // Progress 100 can be reported for the HTML load and again for the dd() script load;
            // each time it reapplies zoom and hides the loading dialog.
            if (isVerticalOrientation && newProgress == 100) {
                topWebView.setVisibility(View.VISIBLE);
                slicesContainer.setVisibility(View.GONE);
                // dd is a function expected in the loaded page and receives the zoom value;
                // loadUrl with a javascript: URL runs it in the current document.
                String js = "javascript:dd(" + zoomPercent + ")";
                topWebView.loadUrl(js);
                hideLoading();
            }
            Logger.log("vertical:" + newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };
    /**
     * Drives the horizontal mode: when the bottom page finishes loading, it applies zoom and
     * rebuilds the strips from a fresh capture.
     */
    private final WebChromeClient bottomChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Logger.log("horizontal:" + newProgress);
            // Ignored in vertical mode, so the bottom page loads silently in the background until
            // the user switches orientation.
            if (!isVerticalOrientation && newProgress == 100) {
                Logger.log("horizontal:" + newProgress);
                // Zoom is applied before refreshSlices so that the capture, taken 300 ms later,
                // reflects the zoomed layout.
                String js = "javascript:dd(" + zoomPercent + ")";
                bottomWebView.loadUrl(js);
                Logger.log("horizontal:" + newProgress);
                refreshSlices();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    /**
     * 加载预览内容
     */
    private void loadPreviewContent() {
        // Reads the print-option extras and the question payload, then loads identical HTML into
        // both WebViews so either orientation can be shown without reloading.
        Intent intent = getIntent();

        // Loading is shown before any content is set; it is dismissed by the chrome clients or by
        // the slicing callback once rendering completes.
        if (intent != null) {
            showLoading();//开启缓冲动画
            // Every flag defaults to false, so a missing extra leaves that section out of the
            // generated HTML.
            boolean origin = intent.getBooleanExtra("question_print_origin", false);
            boolean hasTitle = intent.getBooleanExtra("question_print_has_title", false);
            boolean hasAnswer = intent.getBooleanExtra("question_print_has_answer", false);
            boolean hasSolution = intent.getBooleanExtra("question_print_has_solution", false);
            boolean hasAnalyze = intent.getBooleanExtra("question_print_has_analyze", false);
            boolean hasReviews = intent.getBooleanExtra("question_print_has_reviews", false);
            boolean hasTestPoint = intent.getBooleanExtra("question_print_has_test_point", false);
            // The payload is dispatched by runtime type; only the first two types honour the
            // origin flag, and a payload matching none of the six types loads no HTML.
            if (intent.getSerializableExtra("question_result_info") instanceof SearchQuestionsBean.DataBean) {
                SearchQuestionsBean.DataBean dataBean = (SearchQuestionsBean.DataBean) intent.getSerializableExtra("question_result_info");
                if (dataBean != null) {
                    // The assets base URL lets relative references in the generated HTML resolve
                    // against the app's bundled assets. Example: zoomPercent 120 passes 20 to
                    // buildFullPageHtml.
                    topWebView.loadDataWithBaseURL("file:///android_asset/", origin ? QuestionHtmlBuilder.getInstance().buildFullPageHtml(dataBean, hasTitle, hasAnswer, hasSolution, hasAnalyze, hasReviews, hasTestPoint, zoomPercent / 6) : QuestionHtmlBuilder.getInstance().buildSectionsHtml(dataBean, hasTitle, hasAnswer, hasSolution, hasAnalyze, hasReviews, hasTestPoint), "text/html", "utf-8", null);
                    bottomWebView.loadDataWithBaseURL("file:///android_asset/", origin ? QuestionHtmlBuilder.getInstance().buildFullPageHtml(dataBean, hasTitle, hasAnswer, hasSolution, hasAnalyze, hasReviews, hasTestPoint, zoomPercent / 6) : QuestionHtmlBuilder.getInstance().buildSectionsHtml(dataBean, hasTitle, hasAnswer, hasSolution, hasAnalyze, hasReviews, hasTestPoint), "text/html", "utf-8", null);
                }
            } else if (intent.getSerializableExtra("question_result_info") instanceof StructuredQuestionsBean.DataBean) {
                StructuredQuestionsBean.DataBean dataBean = (StructuredQuestionsBean.DataBean) intent.getSerializableExtra("question_result_info");
                if (dataBean != null) {
                    topWebView.loadDataWithBaseURL("file:///android_asset/", origin ? QuestionHtmlBuilder.getInstance().buildFullPageHtml(dataBean, hasTitle, hasAnswer, hasSolution, hasAnalyze, hasReviews, hasTestPoint, zoomPercent / 6) : QuestionHtmlBuilder.getInstance().buildSectionsHtml(dataBean, hasTitle, hasAnswer, hasSolution, hasAnalyze, hasReviews, hasTestPoint), "text/html", "utf-8", null);
                    bottomWebView.loadDataWithBaseURL("file:///android_asset/", origin ? QuestionHtmlBuilder.getInstance().buildFullPageHtml(dataBean, hasTitle, hasAnswer, hasSolution, hasAnalyze, hasReviews, hasTestPoint, zoomPercent / 6) : QuestionHtmlBuilder.getInstance().buildSectionsHtml(dataBean, hasTitle, hasAnswer, hasSolution, hasAnalyze, hasReviews, hasTestPoint), "text/html", "utf-8", null);
                }
            } else if (intent.getSerializableExtra("question_result_info") instanceof TopicData) {
                TopicData dataBean = (TopicData) intent.getSerializableExtra("question_result_info");
                if (dataBean != null) {
                    // These four payload types always use section HTML; the string is built once
                    // and reused for both WebViews.
                    String html = QuestionHtmlBuilder.getInstance().buildSectionsHtml(dataBean, hasTitle, hasAnswer, hasSolution, hasAnalyze, hasReviews, hasTestPoint);
                    topWebView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
                    bottomWebView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
                }
            } else if (intent.getSerializableExtra("question_result_info") instanceof OnGetQuestionInfoEntity) {
                OnGetQuestionInfoEntity dataBean = (OnGetQuestionInfoEntity) intent.getSerializableExtra("question_result_info");
                if (dataBean != null) {
                    String html = QuestionHtmlBuilder.getInstance().buildSectionsHtml(dataBean, hasTitle, hasAnswer, hasSolution, hasAnalyze, hasReviews, hasTestPoint);
                    topWebView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
                    bottomWebView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
                }
            } else if (intent.getSerializableExtra("question_result_info") instanceof QuestionBean) {
                QuestionBean dataBean = (QuestionBean) intent.getSerializableExtra("question_result_info");
                if (dataBean != null) {
                    String html = QuestionHtmlBuilder.getInstance().buildSectionsHtml(dataBean, hasTitle, hasAnswer, hasSolution, hasAnalyze, hasReviews, hasTestPoint);
                    topWebView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
                    bottomWebView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
                }
            }
            else if (intent.getSerializableExtra("question_result_info") instanceof SearchQuestionBean) {
                SearchQuestionBean dataBean = (SearchQuestionBean) intent.getSerializableExtra("question_result_info");
                if (dataBean != null) {
                    String html = QuestionHtmlBuilder.getInstance().buildSectionsHtml(dataBean, hasTitle, hasAnswer, hasSolution, hasAnalyze, hasReviews, hasTestPoint);
                    topWebView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
                    bottomWebView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
                }
            }

        }
    }

    /**
     * 截图并打印
     */
    private void printPreview() {
        Bitmap bitmap;
        // Vertical mode captures the live top WebView, while horizontal mode captures the
        // already-sliced strips, so printing reflects whatever layout is on screen.
        if (isVerticalOrientation) {
            bitmap = BitmapUtils.captureView(topWebView);
        } else {
            bitmap = BitmapUtils.captureView(slicesContainer);
        }
        // A null capture means nothing is cached and the print screen is not opened.
        if (bitmap != null) {
            // ImageEnhancer receives its own mutable copy, so changes made through it do not touch
            // the bitmap handed to BitmapCache.
            ImageEnhancer.setCachedBitmap(bitmap.copy(bitmap.getConfig(), true));

            BitmapCache.getInstance().setSource(bitmap, true);
            // Opens the print screen with fixed arguments; the image reaches it through
            // BitmapCache rather than through this call.
            PrintActivity.startPrintActivity(WrongAnalysisPreviewActivity.this, 1, 4, false, true, 1, 18);
        }
    }

    /**
     * 刷新水平方向的分张打印预览
     */
    private void refreshSlices() {
        // Every exit of the slicing path ends in hideLoading on the UI thread, which balances this
        // call.
        showLoading();//刷新分张预览时，开启缓冲动画
        // The 300 ms delay lets pending work, such as a width change to bottomWebView or a
        // just-run dd() call, lay out before the WebView is drawn.
        topWebContainer.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        topWebContainer.setVisibility(View.GONE);
                        slicesContainer.setVisibility(View.VISIBLE);
                        Bitmap bitmap = null;

                        //根据缩放比例计算实际视图高度
                        float scale = bottomWebView.getScale();
                        // Content height is in CSS pixels, so it is multiplied by the WebView
                        // scale and rounded. Example: 1000 at scale 2.0 gives 2000.5, truncated to
                        // 2000.
                        int height = (int) (bottomWebView.getContentHeight() * scale + 0.5);
                        try {
                            // Drawing the full content height relies on
                            // enableSlowWholeDocumentDraw from createViewBinding. If allocation
                            // fails the bitmap stays null and sliceBitmap reports null.
                            bitmap = Bitmap.createBitmap(bottomWebView.getWidth(), height, Bitmap.Config.ARGB_8888);


                            Canvas canvas = new Canvas(bitmap);
                            bottomWebView.draw(canvas);
                        } catch (Exception | OutOfMemoryError e) {
                            e.printStackTrace();
                        }
                        final Bitmap finalBitmap = bitmap;
                        // Ownership of the capture passes to sliceBitmap, which recycles it after
                        // cutting; nothing here may use it afterwards.
                        sliceBitmap(finalBitmap, new SliceCallback() {
                            @Override
                            public void onBitmapsReady(List<Bitmap> bitmaps) {
                                // Null or empty means no strips were produced; the previous strips
                                // stay in place and only the loading dialog is closed.
                                if (bitmaps == null || bitmaps.size() == 0) {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideLoading();
                                        }
                                    });
                                } else {
                                    // The callback can arrive on the worker thread, so all view
                                    // changes are posted to the UI thread.
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // Old strips are removed first, so repeated
                                                // refreshes replace the preview instead of appending
                                                // to it.
                                                slicesContainer.removeAllViews();
                                                slicesContainer.setGravity(Gravity.END);
                                                for (int i = 0; i < bitmaps.size(); i++) {
                                                    // Each strip passes through BitmapUtils.scaleBitmap
                                                    // with 90 before display, and the ImageView shows
                                                    // the returned bitmap.
                                                    Bitmap bitmap = BitmapUtils.scaleBitmap(bitmaps.get(i), 90, true);
                                                    ImageView imageView = new ImageView(WrongAnalysisPreviewActivity.this);
                                                    imageView.setImageBitmap(bitmap);
                                                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                                    lp.gravity = Gravity.END;
                                                    // The 10 px top margin leaves a gap between
                                                    // consecutive strips.
                                                    lp.setMargins(0, 10, 0, 0);
                                                    slicesContainer.addView(imageView, lp);
                                                    // With dividers on, each strip is followed by its
                                                    // 1-based number and a dotted line. Example: three
                                                    // strips give strip, 1, line, strip, 2, line, strip,
                                                    // 3, line.
                                                    if (hasDivider) {
                                                        TextView textView = new TextView(WrongAnalysisPreviewActivity.this);
                                                        textView.setText(String.valueOf(i + 1));
                                                        textView.setTextColor(Color.BLACK);
                                                        textView.setRotation(90);
                                                        LinearLayout.LayoutParams numberParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                                        numberParams.gravity = Gravity.START;
                                                        numberParams.setMarginStart(10);
                                                        slicesContainer.addView(textView, numberParams);
                                                        final ImageView dividerImageView = new ImageView(WrongAnalysisPreviewActivity.this);
                                                        dividerImageView.setImageResource(R.drawable.shape_dotten_line_000000);
                                                        // The divider drawable is drawn with a software
                                                        // layer.
                                                        dividerImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);// 关闭硬件加速

                                                        // getDimension already returns pixels for the
                                                        // current density, so the divider is two
                                                        // density-independent pixels tall.
                                                        int strokeWidth = (int) getResources().getDimension(R.dimen.dp_2); // 转换为像素
                                                        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                strokeWidth);
                                                        dividerParams.setMargins(0, 5, 0, 5);
                                                        slicesContainer.addView(dividerImageView, dividerParams);
                                                    }
                                                }
                                            } catch (Exception | OutOfMemoryError e) {
                                                e.printStackTrace();
                                            }
                                            // This empties this round's slices list after the views
                                            // are built.
                                            bitmaps.clear();//切割的副本集合清空
                                            // Closes the dialog opened at the start of
                                            // refreshSlices once the new strips are laid out.
                                            hideLoading();//预览刷新成功，关闭缓冲动画
                                        }
                                    });
                                }
                            }
                        });
                    }
                },
                300);

    }

    /**
     * 弹窗选择纸张长度
     */
    private void showPaperLengthPopup() {
        // The popup is seeded with the current paperLength; a selection resizes the bottom WebView
        // and re-slices.
        CustomPaperLengthPopup popup = new CustomPaperLengthPopup(WrongAnalysisPreviewActivity.this, paperLength, new CustomPaperLengthPopup.OnLengthSelectedListener() {
            @Override
            public void onLengthSelected(int length) {
                // Neither paperLength nor baseRatio is persisted, so a new activity starts again
                // from 7 and 4.8.
                paperLength = length;
                // baseRatio is replaced by the device's line spacing for its paper width, so the
                // same length can give different widths on different printers.
                float paperWidth = DeviceManager.getInstance().getPaperWidth2();
                float newLineSpacing = DeviceManager.getInstance().getLineSpacing(paperWidth);
                baseRatio = newLineSpacing;
                // Width grows linearly with paper length. Example: verticalWidth 684 px, length 7,
                // ratio 4.8 gives 684 × 7 / 4.8 = 997.5, cast to 997.
                float bottomWebWidth = (verticalWidth * paperLength) / baseRatio;
                // The cast requires the WebView's layout params to be RelativeLayout.LayoutParams;
                // any other type throws ClassCastException.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomWebView.getLayoutParams();
                layoutParams.width = (int) bottomWebWidth;
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                bottomWebView.setLayoutParams(layoutParams);
                refreshSlices();
            }
        });
        new XPopup.Builder(WrongAnalysisPreviewActivity.this)
                .autoOpenSoftInput(Boolean.TRUE)
                .asCustom(popup)
                .show();
    }


    /**
     * Builds the WebViews, restores persisted preferences into the shared fields, sets up both
     * layouts to match, and finally loads content; loading last ensures the chrome clients see the
     * restored orientation and zoom.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses dark status-bar icons and keeps the rootActionbar view clear of the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(R.id.rootActionbar)
                .init();

        initWebViews();

        //根据资源Id获取dp转px像素值
        verticalWidth = (int) getResources().getDimension(R.dimen.dp_342);
        // Zoom defaults to 120, orientation to vertical and dividers to off when nothing is
        // stored.
        zoomPercent = PreferencesUtils.getInt("KEY_NAME_ANALYZE_WEB_ZOOM", 120);
        isVerticalOrientation = PreferencesUtils.getBoolean("QUESTION_WEB_ORIENTATION", true);
        hasDivider = PreferencesUtils.getBoolean("QUESTION_HAS_DIVIDER", false);
        horizontalLayout.setVisibility(isVerticalOrientation ? View.GONE : View.VISIBLE);
        // setChecked runs before the listener is attached, so restoring the switch does not flip
        // hasDivider or trigger a refresh.
        dividerSwitch.setChecked(hasDivider);
        topWebContainer.setVisibility(!isVerticalOrientation ? View.GONE : View.VISIBLE);
        paperLengthIcon.setAlpha(isVerticalOrientation ? 0.3F : 1.0F);
        // Restoring horizontal mode must size the bottom WebView before loading, because its
        // onProgressChanged captures at whatever width it has.
        if (!isVerticalOrientation) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomWebView.getLayoutParams();
            layoutParams.width = (int) ((verticalWidth * paperLength) / baseRatio);
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            bottomWebView.setLayoutParams(layoutParams);
        }

        dividerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is toggled rather than copied from isChecked, so it stays correct only
                // while the switch and hasDivider agree. The later setChecked sets the state the
                // switch already has.
                hasDivider = !hasDivider;
                PreferencesUtils.putBoolean("QUESTION_HAS_DIVIDER", hasDivider);
                dividerSwitch.setChecked(hasDivider);
                refreshSlices();
            }
        });

        // Must come after initWebViews and the preference reads, because the HTML and the dd()
        // call use zoomPercent and the loaded page triggers the mode-specific callbacks.
        loadPreviewContent();
    }


    /**
     * Holds slice bitmaps. Each slicing run now works on its own list and is cleared on the UI
     * thread after display.
     */
    private final List<Bitmap> slices = new ArrayList<>();


    /**
     * 判断该行是否为空行：纯黑像素不超过5个视为空行
     */
    private boolean isRowBlank(Mat mat, int width, int row, byte[] pixel) {
        // Despite its name, this counts pixels that are dark in all three channels; such pixels
        // are treated as content.
        int nonPureBlackCount = 0;

        // 扫描每一列
        for (int col = 0; col < width; col++) {
            // 获取当前像素的RGB值
            mat.get(row, col, pixel);

            // The Mat stores channels as B, G, R, so index 2 is red; pixel must therefore hold at
            // least three bytes, or reading index 2 throws.
            int red = pixel[2] & 0xFF;    // R
            int green = pixel[1] & 0xFF;  // G
            int blue = pixel[0] & 0xFF;   // B

            // 判断是否是纯黑（RGB值都接近0）
            boolean isPureBlack = red < 25 && green < 25 && blue < 25;

            // Every channel must be below 25 for a pixel to count. Example: (10, 10, 30) is not
            // counted because blue is 30.
            if (isPureBlack) {
                nonPureBlackCount++;

                // 纯黑像素太多，提前判定为有内容
                if (nonPureBlackCount > 5) {
                    // Stops at the sixth dark pixel. Example: a row with 3 dark pixels is blank,
                    // while one with 6 returns false here without scanning the rest.
                    return false;
                }
            }
        }

        // 纯黑像素不超过5个，认为没有重要内容
        return nonPureBlackCount <= 5;
    }

    // 回调接口
    private interface SliceCallback {
        /**
         * Receives the strips, or null when there is nothing to show. It runs on the calling
         * thread for a missing source and on the worker thread otherwise.
         */
        void onBitmapsReady(List<Bitmap> bitmaps);
    }

    /**
     * 按verticalWidth高度切割图片，切割处不是空行时向上寻找空行
     */
    private void sliceBitmap(final Bitmap src, final SliceCallback callback) {
        // A null or recycled source, such as a failed capture in refreshSlices, is reported
        // immediately as null, without starting the worker.
        if (src == null || src.isRecycled()) {
            callback.onBitmapsReady(null);
            return;
        }

        // Scanning and cropping run off the UI thread because they touch every pixel of a possibly
        // very tall bitmap.
        ThreadUtils.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        // Each run fills its own list, so an earlier refresh still being shown on
                        // the UI thread keeps its slices untouched.
                        final List<Bitmap> slices = new ArrayList<>();
                        try {
                            // slices is this run's own list, so there is nothing left over to
                            // recycle before it is cleared.
                            if (slices.size() > 0) {
                                for (Bitmap bitmap : slices) {
                                    bitmap.recycle();
                                }
                            }
                            slices.clear();
                            int height = src.getHeight();
                            // A capture no taller than one strip is kept whole as a copy, so
                            // recycling src below does not affect it.
                            if (height <= verticalWidth) {
                                slices.add(src.copy(src.getConfig(), true));
                            } else {
                                // The search depends on verticalWidth being greater than 80, so
                                // that a strip shortened eight times by 10 px still has a positive
                                // height.
                                int sliceSize = verticalWidth;
                                int startY = 0;
                                int tryCount = 0;
                                // With 10 px per step, a cut can move up at most 80 px from its
                                // nominal position.
                                int maxTry = 8; // 最多上下找8次

                                // 转换为OpenCV Mat
                                Mat mat = ImageEnhancer.bitmapToMat(src);

                                // 预计算
                                int channels = mat.channels();
                                int width = mat.cols();
                                byte[] pixel = new byte[channels];

                                // Each pass either shrinks the candidate strip or emits a strip
                                // and advances startY, so the loop ends once the remaining height
                                // fits in one strip.
                                while (startY < height) {
                                    // endY is the row the cut would fall on. Example:
                                    // verticalWidth 684, startY 0 gives endY 684; after two failed
                                    // tries it is 664.
                                    int endY = startY + sliceSize;

                                    // 到底了，这是最后一张
                                    if (endY >= height) {
                                        // The last strip takes whatever height remains. Example:
                                        // height 1500, startY 1348 gives a 152 px strip.
                                        sliceSize = height - startY;
                                        Bitmap slice = BitmapUtils.cropBitmap(src, 0, startY, width, sliceSize);
                                        if (slice != null) {
                                            slices.add(slice);
                                        }
                                        break;
                                    }

                                    // 检查当前位置
                                    boolean isBlank = isRowBlank(mat, width, endY, pixel);

                                    //假如,空行或者向上尝试搜索空行达到最大次数，则执行切割操作
                                    if (isBlank || tryCount == maxTry) {
                                        // After the eighth failed try the strip is cut anyway at
                                        // the shortest size. Example: startY 0 and verticalWidth
                                        // 684 give a 604 px strip.
                                        Bitmap slice = BitmapUtils.cropBitmap(src, 0, startY, width, sliceSize);
                                        if (slice != null) {
                                            slices.add(slice);
                                        }
                                        // The next strip begins exactly at the cut row, so strips
                                        // cover the image without gaps or overlap.
                                        startY = endY;
                                        sliceSize = verticalWidth;
                                        tryCount = 0;
                                    } else {
                                        //不是空行，每次往上寻位10像素，精准寻找空行
                                        sliceSize -= 10;
                                        // Counts the upward steps for the current strip; it is
                                        // reset whenever a strip is emitted.
                                        tryCount++;
                                    }
                                }
                            }
                            // The source is recycled only on success; the crops and the copy are
                            // separate bitmaps that outlive it.
                            src.recycle();
                            // The callback receives this run's slices list itself, not a copy. It
                            // is invoked on the worker thread.
                            callback.onBitmapsReady(slices);//切割完成后，将副本集合回调外部使用或添加到布局中
                        } catch (Exception | OutOfMemoryError e) {
                            e.printStackTrace();
                            // 处理异常及 OOM 错误
                            if (slices != null && slices.size() > 0) {
                                // On failure any strips already cut are still delivered, so a
                                // partial preview can be shown.
                                callback.onBitmapsReady(slices);
                            } else {
                                callback.onBitmapsReady(null);
                            }
                        }
                    }
                });
    }


    /**
     * Injects this activity's dependencies through the generated component, attaching it to the
     * app-wide AppComponent.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        WrongAnalysisPreviewComponent.builder().appComponent(appComponent).activity(this).build().inject(this);
    }

    /**
     * Binds the layout views into fields; this must run before any code that reads those fields.
     */
    @Override
    protected void initView() {
        horizontalLayout = binding.rlHorizontalDivider;
        dividerSwitch = binding.switchButton;
        paperLengthIcon = binding.imgPaperLength;
        slicesContainer = binding.llHorizontalContent;
        bottomWebContainer = binding.llHorizontal;
        topWebContainer = binding.llVertical;
        orientationButton = binding.imgOrientation;
    }

    /**
     * Routes every toolbar click through onViewClick, which dispatches by view id.
     */
    @Override
    protected void initData() {
        binding.imgClose.setOnClickListener(this::onViewClick);
        binding.imgPrint.setOnClickListener(this::onViewClick);
        binding.imgPaperLength.setOnClickListener(this::onViewClick);
        binding.imgOrientation.setOnClickListener(this::onViewClick);

    }


    @Override
    protected ActivityWrongAnalysisPreviewBinding createViewBinding() {
        // WebView.enableSlowWholeDocumentDraw must be called before any WebView is created, which
        // is why it sits before inflation. It lets draw() render the whole document rather than
        // only the visible part, which the full-height capture depends on.
        WebView.enableSlowWholeDocumentDraw();
        return ActivityWrongAnalysisPreviewBinding.inflate(getLayoutInflater());
    }

    /**
     * Shows the base activity's loading dialog; hideLoading dismisses the same dialog.
     */
    @Override
    public void showLoading() {
        showLoading2(false);//缓冲动画
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Repeats the print flow from the print button when the screen started with request code 1010
     * returns RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {

            // A non-zero machine type opens the switch-machine popup instead of printing. Example:
            // 2 maps to 100, and any other non-zero value maps to 103.
            int machineType = CommonUtil.getInstance().getMachineType();
            if (machineType != 0) {
                int entityType = machineType == 2 ? 100 : 103;
                CustomSwitchMachinePopup customSwitchMachinePopup = new CustomSwitchMachinePopup(this, 28,entityType);
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(Boolean.FALSE)
                        .asCustom(customSwitchMachinePopup).show();
            } else {
                // Printing proceeds only when checkConnection reports a connection.
                if (CommonUtil.getInstance().checkConnection(this)) {
                    // These device families first ask for a paper type, and printing happens
                    // inside the popup callback; other devices print at once.
                    if (DeviceManager.getInstance().isCurrentA40Series() || DeviceManager.getInstance().isNewPpgDevice()) {

                        CustomA4SelectPaperPopup customA4SelectPaperPopup = new CustomA4SelectPaperPopup(this, false, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean isClick) {
                                DevInfoEntity deviceEntity =  DeviceManager.getInstance().getConnectedDevice();
                                if(deviceEntity!=null){
                                    // The stored popup choice maps 1 to 0, 2 to 1 and anything
                                    // else to 2. Example: with no stored choice and a4DeviceType 2
                                    // the default 0 maps to 2, and with any other device type the
                                    // default 3 also maps to 2.
                                    int deviceType = PreferencesUtils.getInt("a4DeviceType", 2);
                                    int a4PaperTypePopup = PreferencesUtils.getInt("a4PaperTypePopup", deviceType == 2 ? 0 : 3);
                                    int newPaperType = (a4PaperTypePopup == 1) ? 0 : (a4PaperTypePopup == 2) ? 1 : 2;
                                    deviceEntity.setA9576(newPaperType);
                                    DeviceManager.getInstance().applyA9InchesDefault(newPaperType);
                                    // Paper settings are applied to the connected device before
                                    // capture; with no connected device they are skipped, but the
                                    // page is still printed.
                                    DeviceManager.getInstance().sendPaperType(0);
                                }
                                printPreview();
                            }
                        });
                        new XPopup.Builder(this)
                                .dismissOnTouchOutside(Boolean.FALSE)
                                .dismissOnBackPressed(Boolean.FALSE)
                                .enableDrag(false)
                                .asCustom(customA4SelectPaperPopup).show();
                    } else {
                        printPreview();
                    }
                }
            }
        }
    }

    /**
     * Single entry point for the toolbar buttons; each case reads or updates the shared
     * orientation state.
     */
    public void onViewClick(View v) {
        // Repeated taps within the ClickUtils window are ignored, so a double tap cannot open two
        // print flows or toggle orientation twice.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.imgClose:
                finish();
                break;
            case R.id.imgOrientation:
                try {
                    // Switching to horizontal resizes the bottom WebView, reapplies zoom and
                    // rebuilds the strips. The bottom page already holds the same HTML, so it is
                    // not reloaded.
                    if (isVerticalOrientation) {
                        isVerticalOrientation = false;
                        horizontalLayout.setVisibility(View.VISIBLE);
                        paperLengthIcon.setAlpha(1.0F);
                        // Same width formula as the paper-length popup, using the current
                        // paperLength and baseRatio.
                        float bottomWebWidth = (verticalWidth * paperLength) / baseRatio;
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomWebView.getLayoutParams();
                        layoutParams.width = (int) bottomWebWidth;
                        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        bottomWebView.setLayoutParams(layoutParams);
                        // Runs the page's zoom function again so the capture taken by
                        // refreshSlices matches the vertical preview's zoom.
                        String js = "javascript:dd(" + zoomPercent + ")";
                        bottomWebView.loadUrl(js);
                        refreshSlices();
                    } else {
                        // Switching back to vertical only toggles visibility, since the top
                        // WebView kept its content and zoom.
                        isVerticalOrientation = true;
                        topWebContainer.setVisibility(View.VISIBLE);
                        slicesContainer.setVisibility(View.GONE);
                        horizontalLayout.setVisibility(View.GONE);
                        paperLengthIcon.setAlpha(0.3F);
                    }
                    // Persisting here means the next launch opens in the same orientation through
                    // initData(Bundle).
                    PreferencesUtils.putBoolean("QUESTION_WEB_ORIENTATION", isVerticalOrientation);
                    // The button's selected state is flipped rather than set from the orientation
                    // flag.
                    orientationButton.setSelected(!orientationButton.isSelected());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Paper length affects only the bottom WebView's width, so it can be changed only in
            // horizontal mode.
            case R.id.imgPaperLength:
                if (!isVerticalOrientation)//水平方向才可设置纸张长度
                    showPaperLengthPopup();
                break;
            case R.id.imgPrint:
                try {
                    // Printing starts only when DeviceManager.ensureReady reports the device
                    // ready; the rest mirrors the flow in onActivityResult.
                    if (DeviceManager.getInstance().ensureReady(this)) {
                        int machineType = CommonUtil.getInstance().getMachineType();
                        if (machineType != 0) {
                            int entityType = machineType == 2 ? 100 : 103;
                            CustomSwitchMachinePopup customSwitchMachinePopup = new CustomSwitchMachinePopup(this, 28,entityType);
                            new XPopup.Builder(this)
                                    .dismissOnTouchOutside(Boolean.FALSE)
                                    .asCustom(customSwitchMachinePopup).show();
                        } else {
                            // Devices in these families choose a paper type first; printPreview
                            // then runs from the popup callback.
                            if ((DeviceManager.getInstance().isCurrentA40Series() || DeviceManager.getInstance().isNewPpgDevice())) {

                                CustomA4SelectPaperPopup customA4SelectPaperPopup = new CustomA4SelectPaperPopup(this, false, new ItemClickListener() {
                                    @Override
                                    public void onCustomItemClick(boolean isClick) {
                                        DevInfoEntity deviceEntity =  DeviceManager.getInstance().getConnectedDevice();
                                        if(deviceEntity!=null){
                                            int deviceType = PreferencesUtils.getInt("a4DeviceType", 2);
                                            int a4PaperTypePopup = PreferencesUtils.getInt("a4PaperTypePopup", deviceType == 2 ? 0 : 3);
                                            int newPaperType = (a4PaperTypePopup == 1) ? 0 : (a4PaperTypePopup == 2) ? 1 : 2;
                                            deviceEntity.setA9576(newPaperType);
                                            DeviceManager.getInstance().applyA9InchesDefault(newPaperType);
                                            DeviceManager.getInstance().sendPaperType(0);
                                        }
                                        printPreview();
                                    }
                                });
                                new XPopup.Builder(this)
                                        .dismissOnTouchOutside(Boolean.FALSE)
                                        .dismissOnBackPressed(Boolean.FALSE)
                                        .enableDrag(false)
                                        .asCustom(customA4SelectPaperPopup).show();
                            } else {
                                printPreview();
                            }
                        }
                    }
                } catch (Exception | OutOfMemoryError e) {
                    e.printStackTrace();
                }
                break;
        }
    }

}
