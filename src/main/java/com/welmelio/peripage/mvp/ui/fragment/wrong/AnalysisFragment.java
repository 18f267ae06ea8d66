/*
 * Shows the worked analysis of one question in a WebView and starts printing of the sections the
 * user picks. onLazyInitView reads the question from the arguments, loads HTML built by
 * QuestionHtmlBuilder, and sets flags telling which sections the question has. print() hands those
 * flags and the last chosen print options to a popup, whose confirmation opens either a preview
 * screen or an A4 print screen. The zoom level is kept in preferences and applied by calling the
 * page script dd once the page has loaded, and zoom changes take effect only while the fragment is
 * visible to the user.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.di.AnalysisComponent;

import app.printer2.DeviceManager;

import callback.PrintOptionsListener;

import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentAnalysisBinding;
import com.welmelio.peripage.mvp.model.A4History.SearchQuestionsBean;
import com.welmelio.peripage.mvp.model.A4History.StructuredQuestionsBean;
import com.welmelio.peripage.mvp.presenter.wrong.AnalysisPresenter;
import com.welmelio.peripage.mvp.ui.activity.a4.A4SearchPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongAnalysisPreviewActivity;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomAnalysisPrintPopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.QuestionHtmlBuilder;

import contract.AnalysisView;

import com.jess.arms.di.component.AppComponent;

import log.Logger;

import com.lxj.xpopup.XPopup;

import java.util.List;

public class AnalysisFragment extends BaseBindingFragment<AnalysisPresenter, FragmentAnalysisBinding> implements AnalysisView {
    /**
     * Section-availability flags; resolveContentFlags only ever sets them to true, and print()
     * passes them to the popup.
     */
    private boolean hasContent;
    private boolean hasAnswer;
    private boolean hasSolution;
    private boolean hasAnalysis;

    private boolean hasComment;
    private boolean hasKnowledgePoints;
    /**
     * Text zoom passed to the page's dd script, loaded from preferences with a default of 120.
     */
    private int zoomLevel;
    private WebView webContent;
    private SearchQuestionsBean.DataBean questionData;
    /**
     * Set in onPageFinished; once true, loadContent only reruns the zoom script instead of
     * reloading the HTML.
     */
    private boolean pageLoaded;
    /**
     * The user's print choices: all start false except hasPrintTopics, which is set when the
     * question has content, and the popup's confirmation overwrites them so reopening it shows the
     * last choice.
     */
    private boolean hasPrintTopics;
    private boolean hasTestPoints;
    private boolean hasPrintAnswer;
    private boolean hasPrintSolution;
    private boolean hasPrintReviews;
    private boolean hasPrintAnalysis;


    @Override
    protected void initView() {
        webContent = binding.webContent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        webContent.setLongClickable(true);
        // Returning true consumes the long press, so the WebView's own long-press handling does
        // not run.
        webContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        WebSettings webSettings = webContent.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // JavaScript must be on for the dd zoom call that loadContent issues.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);

        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        // A wide viewport together with overview mode fits the page to the screen width, and zoom
        // is left entirely to the dd script.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected FragmentAnalysisBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAnalysisBinding.inflate(getLayoutInflater());
    }

    public void print() {
        // In run mode 4 the question data is only logged, not printed
        if (CommonUtil.getInstance().getRunMode() == 4) {
            Logger.debug("打印数据" + JsonUtils.getGson().toJson(questionData));

            return;
        }
        // Note that onConfirm lists analysis before solution, unlike the constructor; the fields
        // are assigned by name, so the order difference does not swap them.
        CustomAnalysisPrintPopup customAnalysisPrintPopup = new CustomAnalysisPrintPopup(context, hasContent, hasAnswer, hasSolution, hasAnalysis, hasComment, hasKnowledgePoints, hasPrintTopics, hasTestPoints, hasPrintAnswer, hasPrintSolution, hasPrintReviews, hasPrintAnalysis, new PrintOptionsListener() {
            @Override
            public void onConfirm(boolean hasPrintTopics, boolean hasTestPoints, boolean hasPrintAnswer, boolean hasPrintAnalysis, boolean hasPrintSolution, boolean hasPrintReviews) {
                AnalysisFragment.this.hasPrintTopics = hasPrintTopics;
                AnalysisFragment.this.hasTestPoints = hasTestPoints;
                AnalysisFragment.this.hasPrintAnswer = hasPrintAnswer;
                AnalysisFragment.this.hasPrintAnalysis = hasPrintAnalysis;
                AnalysisFragment.this.hasPrintSolution = hasPrintSolution;
                AnalysisFragment.this.hasPrintReviews = hasPrintReviews;
                showLoading();
                // Navigation happens only when question data is present.
                if (questionData != null) {

                    if (DeviceManager.getInstance().isA4Printer()) {
                        // The stored A4 device type defaults to 2; only 0 opens the preview
                        // screen, and every other value opens A4SearchPrintActivity tagged
                        // "a4_click_analyze_print".
                        int a4DeviceType = PreferencesUtils.getInt("a4DeviceType", 2);
                        if (a4DeviceType == 0) {
                            WrongAnalysisPreviewActivity.startPreview(context, questionData, hasPrintTopics, hasTestPoints, hasPrintAnswer, hasPrintAnalysis, hasPrintSolution, hasPrintReviews, true);
                        } else {
                            A4SearchPrintActivity.startWithQuestion(context, questionData,
                                    "a4_click_analyze_print", false, hasPrintTopics, hasTestPoints, hasPrintAnswer, hasPrintAnalysis, hasPrintSolution, hasPrintReviews);
                        }
                    } else {
                        // Printers that are not A4 always go to the preview screen.
                        WrongAnalysisPreviewActivity.startPreview(context, questionData, hasPrintTopics, hasTestPoints, hasPrintAnswer, hasPrintAnalysis, hasPrintSolution, hasPrintReviews, true);
                    }
                    hideLoading();
                }
            }
        });
        // The popup cannot be closed by back or an outside touch and is kept rather than destroyed
        // on dismiss.
        new XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).isDestroyOnDismiss(false).asCustom(customAnalysisPrintPopup).show();
    }

    /**
     * The question is stored under "question_result_info", the key onLazyInitView reads.
     */
    public static AnalysisFragment newInstance(SearchQuestionsBean.DataBean questionData) {
        Bundle bundle = new Bundle();
        AnalysisFragment analysisFragment = new AnalysisFragment();
        bundle.putSerializable("question_result_info", questionData);
        analysisFragment.setArguments(bundle);
        return analysisFragment;
    }

    /**
     * The first call loads the built HTML with the asset folder as base URL and installs a client
     * that marks the page loaded and applies the zoom; later calls just run the script, for
     * example "javascript:dd(120)" for a level of 120.
     */
    private void loadContent() {
        if (pageLoaded) {
            String js = "javascript:dd(" + zoomLevel + ")";
            webContent.loadUrl(js);
        } else {
            String html = QuestionHtmlBuilder.getInstance().buildDetailHtml(questionData).trim();
            webContent.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
            webContent.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    pageLoaded = true;
                    String js = "javascript:dd(" + zoomLevel + ")";
                    webContent.loadUrl(js);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }
            });
        }

    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        zoomLevel = PreferencesUtils.getInt("KEY_NAME_ANALYZE_WEB_ZOOM", 120);

        Bundle bundle = getArguments();
        if (bundle != null) {
            questionData = (SearchQuestionsBean.DataBean) getArguments().getSerializable("question_result_info");
            loadContent();
            // The flags are set from the same question that was just rendered, before print() can
            // use them.
            resolveContentFlags();
        }


    }

    /**
     * Answer, solution and analysis count as present when their own text is non-empty or there is
     * at least one sub-question, so an empty answer with two sub-questions still sets hasAnswer;
     * getSubQuestions must return a non-null list, since size() is called on it.
     */
    private void resolveContentFlags() {
        if (!TextUtils.isEmpty(questionData.getContent())) {
            hasContent = true;
            hasPrintTopics = true;
        }
        List<StructuredQuestionsBean.DataBean.SubQuestionsBean> subQuestions = questionData.getSubQuestions();
        if (!TextUtils.isEmpty(questionData.getAnswer()) || subQuestions.size() != 0) {
            hasAnswer = true;
        }
        if (!TextUtils.isEmpty(questionData.getSolution()) || subQuestions.size() != 0) {
            hasSolution = true;
        }
        if (!TextUtils.isEmpty(questionData.getAnalysis()) || subQuestions.size() != 0) {
            hasAnalysis = true;
        }
        if (!TextUtils.isEmpty(questionData.getComment())) {
            hasComment = true;
        }
        // Knowledge points are checked for null before size, unlike the sub-question list.
        if (questionData.getRelationKnowledgePoints() != null && questionData.getRelationKnowledgePoints().size() > 0) {
            hasKnowledgePoints = true;
        }
    }

    /**
     * Stores, persists and re-applies the given zoom level, but only while the fragment is visible
     * to the user, so hidden pages neither change nor overwrite the saved level.
     */
    public void setTextZoom(int mText) {
        if (getActivity() != null) {
            boolean currentVisibleState = isVisible();
            boolean supportVisibleState = isSupportVisible();
            Logger.info("currentFragmentVisible = " + currentVisibleState + "，supportVisible = " + supportVisibleState);
            if (supportVisibleState) {
                zoomLevel = mText;
                PreferencesUtils.putInt("KEY_NAME_ANALYZE_WEB_ZOOM", zoomLevel);
                loadContent();
            }
        }
    }

    /**
     * Has the same body as setTextZoom: the caller supplies the new level, and nothing here
     * decreases it.
     */
    public void zoomOut(int mText) {
        if (getActivity() != null) {
            boolean currentVisibleState = isVisible();
            boolean supportVisibleState = isSupportVisible();
            Logger.info("currentFragmentVisible = " + currentVisibleState + "，supportVisible = " + supportVisibleState);
            if (supportVisibleState) {
                zoomLevel = mText;
                PreferencesUtils.putInt("KEY_NAME_ANALYZE_WEB_ZOOM", zoomLevel);
                loadContent();
            }
        }
    }

    /**
     * Has the same body as setTextZoom: the caller supplies the new level, and nothing here
     * increases it.
     */
    public void zoomIn(int mText) {
        if (getActivity() != null) {
            boolean currentVisibleState = isVisible();
            boolean supportVisibleState = isSupportVisible();
            Logger.info("currentFragmentVisible = " + currentVisibleState + "，supportVisible = " + supportVisibleState);
            if (supportVisibleState) {
                zoomLevel = mText;
                PreferencesUtils.putInt("KEY_NAME_ANALYZE_WEB_ZOOM", zoomLevel);
                loadContent();
            }
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        AnalysisComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }
}
