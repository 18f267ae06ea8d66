/*
 * Shows one question search result and lets the user print it. A factory packs the tab, the
 * structured flag, the result bean and optionally the original structured bean into arguments.
 * onLazyInitView reads them, fills the title, derives which sections exist, and showResultContent
 * renders the question in the web view. Those has-flags and the remembered include-flags feed the
 * print popup, whose confirmation opens a preview or A4 print screen by printer and stored device
 * type. initView must run before these methods, since they use its cached views.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.printer2.DeviceManager;
import callback.PrintOptionsListener;
import click.ClickUtils;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentWrongSearchResultBinding;
import com.welmelio.peripage.mvp.model.A4History.SearchQuestionsBean;
import com.welmelio.peripage.mvp.model.A4History.StructuredQuestionsBean;
import com.welmelio.peripage.mvp.presenter.wrong.WrongSearchResultPresenter;
import com.welmelio.peripage.mvp.ui.activity.a4.A4SearchPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongAnalysisPreviewActivity;
import com.welmelio.peripage.mvp.ui.weight.QuestionTitleView;
import com.welmelio.peripage.mvp.ui.weight.QuestionWebView;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomAnalysisPrintPopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.PreferencesUtils;

import contract.UpdateView;

import app.di.FragmentComponentBuilder;

import java.util.List;
import com.lxj.xpopup.XPopup;
import com.jess.arms.di.component.AppComponent;
import log.Logger;

/**
 * Implements UpdateView, so showLoading and hideLoading map the view's loading callbacks onto the
 * base class's loading dialog.
 */
public class WrongSearchResultFragment extends BaseBindingFragment<WrongSearchResultPresenter, FragmentWrongSearchResultBinding> implements UpdateView {

    /**
     * Argument keys written by the factories and read in onLazyInitView; renaming one side without
     * the other makes the read return null or false.
     */
    private static final String QUESTION_RESULT_INFO = "question_result_info";
    private static final String QUESTION_RESULT_INFO_ORIGINAL = "QUESTION_RESULT_INFO_ORIGINAL";
    private static final String IS_STRUCTURE = "IS_STRUCTURE";
    private QuestionTitleView titleView;
    private QuestionWebView quesWebView;
    private LinearLayout analyzeLayout;
    private LinearLayout failedLayout;
    private LinearLayout getingLayout;
    private boolean isStructure;
    private SearchQuestionsBean.DataBean questionResultInfo;
    private StructuredQuestionsBean.DataBean structuredQuestionsBean;
    private LinearLayout checkAnalyzeLayout;
    private LinearLayout analyzeBodyLayout;
    private int fragmentTab;
    /**
     * True once a result bean has been read from the arguments; handed to the print popup.
     */
    private boolean hasSearchResult;
    /**
     * Sections the user last chose to print: all start false, includeQuestion turns true when a
     * result loads, and each popup confirm overwrites them, so the next popup opens with the
     * previous choice.
     */
    private boolean includeQuestion;
    private boolean includeAnswer, includeSolution, includeAnalysis, includeComment, includeKnowledge;
    TextView bgText;
    /**
     * Which sections the loaded result actually contains; they are only ever set to true, never
     * reset, and tell the popup which options exist.
     */
    private boolean hasAnswer, hasSolution, hasAnalysis, hasComment, hasRelationKnowledget;

    /**
     * Like newInstance but also stores the original structured bean; without it
     * structuredQuestionsBean stays null and onPrintClick skips logging it.
     */
    public static WrongSearchResultFragment newInstanceWithOriginal(int tab, boolean isStructure, SearchQuestionsBean.DataBean questionResultInfo, StructuredQuestionsBean.DataBean questionOriginInfo) {
        WrongSearchResultFragment fragment = new WrongSearchResultFragment();
        Bundle args = new Bundle();
        args.putInt("fragment_tab", tab);
        // 是否是结构化
        args.putBoolean(IS_STRUCTURE, isStructure);
        args.putSerializable(QUESTION_RESULT_INFO, questionResultInfo);
        // 原图搜结构化题的题，原图数据
        args.putSerializable(QUESTION_RESULT_INFO_ORIGINAL, questionOriginInfo);
        fragment.setArguments(args);
        return fragment;
    }

    public static WrongSearchResultFragment newInstance(int tab, boolean isStructure, SearchQuestionsBean.DataBean questionResultInfo) {
        WrongSearchResultFragment fragment = new WrongSearchResultFragment();
        Bundle args = new Bundle();
        args.putInt("fragment_tab", tab);
        // 是否是结构化
        args.putBoolean(IS_STRUCTURE, isStructure);
        args.putSerializable(QUESTION_RESULT_INFO, questionResultInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns without a popup when the fragment has no context. Otherwise the popup receives the
     * has-flags and current include-flags, and its confirm stores the new choices before opening a
     * print screen.
     */
    private void showPrintPopup() {
        if (getContext() == null) {
            return;
        }
        // The include flags go in as question, answer, solution, comment, knowledge, analysis,
        // while onConfirm hands them back as question, answer, solution, analysis, comment,
        // knowledge; keep each position matched when editing.
        CustomAnalysisPrintPopup printPopup = new CustomAnalysisPrintPopup(activity, hasSearchResult, hasAnswer, hasSolution, hasAnalysis, hasComment, hasRelationKnowledget, includeQuestion, includeAnswer, includeSolution, includeComment, includeKnowledge, includeAnalysis, new PrintOptionsListener() {
            @Override
            public void onConfirm(boolean includeQuestion, boolean includeAnswer, boolean includeSolution, boolean includeAnalysis, boolean includeComment, boolean includeKnowledgePoints) {
                WrongSearchResultFragment.this.includeQuestion = includeQuestion;
                WrongSearchResultFragment.this.includeAnswer = includeAnswer;
                WrongSearchResultFragment.this.includeSolution = includeSolution;
                WrongSearchResultFragment.this.includeComment = includeComment;
                WrongSearchResultFragment.this.includeKnowledge = includeKnowledgePoints;
                WrongSearchResultFragment.this.includeAnalysis = includeAnalysis;
                // Routing: an A4 printer whose stored a4DeviceType is 0 gets the preview screen,
                // any other A4 type (2 when nothing is stored) gets A4SearchPrintActivity, and a
                // non-A4 printer gets the preview.
                if (DeviceManager.getInstance().isA4Printer()) {
                    int type = PreferencesUtils.getInt("a4DeviceType", 2);
                    if (type == 0) {
                        WrongAnalysisPreviewActivity.startPreviewWithOrigin(activity, questionResultInfo, isStructure, includeQuestion, includeAnswer, includeSolution, includeAnalysis, includeComment, includeKnowledgePoints,false);

                    } else {
                        A4SearchPrintActivity.startWithQuestion(activity, questionResultInfo, "a4_click_question_search_result_print", isStructure,includeQuestion, includeAnswer, includeSolution, includeAnalysis, includeComment, includeKnowledgePoints);
                    }
                } else {
                    WrongAnalysisPreviewActivity.startPreviewWithOrigin(activity, questionResultInfo, isStructure, includeQuestion, includeAnswer, includeSolution, includeAnalysis, includeComment, includeKnowledgePoints,false);
                }
            }
        });
        // Outside touches, back press and drag do not dismiss the popup.
        new XPopup.Builder(activity).dismissOnTouchOutside(false).dismissOnBackPressed(false).enableDrag(false)
                .asCustom(printPopup)
                .show();
    }

    /**
     * 提示文字一秒后隐藏
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // The delay is posted on bgText itself; if bgText is still null, the exception is caught
        // and printed instead of crashing.
        try {
            bgText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        bgText.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1000);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Repeated fast clicks are dropped; the analysis entry and the retry text both rerun
     * showWindWareLoading, which shows the result body again.
     */
    public void onClickView(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.ll_get_analyze) {
            showWindWareLoading();
        } else if (id == R.id.tv_re_get) {
            showWindWareLoading();
        }
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected FragmentWrongSearchResultBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentWrongSearchResultBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment as the view and injects this fragment's fields
        // through it.
        FragmentComponentBuilder.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    protected void initView() {
        // Caches the binding's views; onLazyInitView, showResultContent, onPrintClick and the font
        // methods dereference these, so this must run first.
        titleView = binding.itemTitleView;
        quesWebView = binding.itemOtherWebView;
        analyzeLayout = binding.getAnalyzeLayout;
        getingLayout = binding.getingLayout;
        failedLayout = binding.getFailedLayout;
        checkAnalyzeLayout = binding.checkAnalyzeLayout;
        analyzeBodyLayout = binding.analyzeLayout;
        bgText = binding.bgText;
    }

    /**
     * Acts only while the fragment is visible to the user; the log records both visibility checks
     * so mismatches can be traced.
     */
    public void increaseFontSize() {
        boolean isFragmentVisible = isVisible();
        boolean supportVisible = isSupportVisible();
        Logger.info("currentFragmentVisible = " + isFragmentVisible + "，supportVisible = " + supportVisible);
        if (supportVisible) {
            if (titleView != null) {
                titleView.zoomIn();
            }
            if (quesWebView != null) {
                // isShown is true only when the body and every ancestor are visible, telling the
                // web view whether the analysis part is on screen.
                quesWebView.setFontAdd(analyzeBodyLayout.isShown());
            }
        }
    }

    /**
     * Same checks as increaseFontSize, shrinking the title and web text instead.
     */
    public void decreaseFontSize() {
        boolean isFragmentVisible = isVisible();
        boolean supportVisible = isSupportVisible();
        Logger.info("currentFragmentVisible = " + isFragmentVisible + "，supportVisible = " + supportVisible);
        if (supportVisible) {
            if (titleView != null) {
                titleView.zoomOut();
            }
            if (quesWebView != null) {
                quesWebView.setFontMinus(analyzeBodyLayout.isShown());
            }
        }
    }

    /**
     * Wires the retry text and the get-analysis layout to onClickView, which treats them alike.
     */
    @Override
    protected void initData() {
        // 重新获取
        binding.reGetText.setOnClickListener(this::onClickView);
        binding.getAnalyzeLayout.setOnClickListener(this::onClickView);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // Reads the arguments only here; when there are none, no layout changes and no content is
        // shown.
        super.onLazyInitView(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            fragmentTab = args.getInt("fragment_tab");
            // 获取是否是结构化试题
            isStructure = args.getBoolean(IS_STRUCTURE);
            // 结构化试题的原数据
            structuredQuestionsBean = (StructuredQuestionsBean.DataBean) args.getSerializable(QUESTION_RESULT_INFO_ORIGINAL);
            questionResultInfo = (SearchQuestionsBean.DataBean) args.getSerializable(QUESTION_RESULT_INFO);
            if (questionResultInfo != null) {
                //设置标题栏
                titleView.update(isStructure, questionResultInfo);
                hasSearchResult = true;
                includeQuestion = true;
                List<StructuredQuestionsBean.DataBean.SubQuestionsBean> subQuestions = questionResultInfo.getSubQuestions();
                // A result with sub-questions counts as having answer, solution and analysis even
                // if its own text is empty, e.g. an empty answer with two sub-questions sets
                // hasAnswer.
                if (!TextUtils.isEmpty(questionResultInfo.getAnswer()) || subQuestions.size() != 0)
                    hasAnswer = true;
                if (!TextUtils.isEmpty(questionResultInfo.getSolution()) || subQuestions.size() != 0)
                    hasSolution = true;
                if (!TextUtils.isEmpty(questionResultInfo.getAnalysis()) || subQuestions.size() != 0)
                    hasAnalysis = true;
                if (!TextUtils.isEmpty(questionResultInfo.getComment())) hasComment = true;
                // Joins knowledge names with "、" only between non-empty parts: names "A" and "B"
                // give "A、B" and set the flag, while two empty names leave the builder empty and
                // the flag false.
                if (questionResultInfo.getRelationKnowledgePoints() != null && questionResultInfo.getRelationKnowledgePoints().size() > 0) {
                    StringBuilder knowledge = new StringBuilder();
                    List<StructuredQuestionsBean.DataBean.RelationKnowledgePointsBean> list = questionResultInfo.getRelationKnowledgePoints();
                    if (list != null) {
                        for (StructuredQuestionsBean.DataBean.RelationKnowledgePointsBean item : list) {
                            if (!TextUtils.isEmpty(knowledge.toString())) {
                                knowledge.append("、");
                            }
                            knowledge.append(item.getKnowledgeName());
                        }
                    }
                    if (!TextUtils.isEmpty(knowledge.toString())) hasRelationKnowledget = true;
                }
                // Hides the get-analysis entry when no section other than the question is selected
                // for printing.
                if (!includeAnswer && !includeSolution && !includeComment && !includeKnowledge && !includeAnalysis) {
                    analyzeLayout.setVisibility(View.GONE);
                }
            }
            // Resets the body, loading and failure states before showWindWareLoading decides what
            // is visible.
            analyzeBodyLayout.setVisibility(View.GONE);
            getingLayout.setVisibility(View.GONE);
            failedLayout.setVisibility(View.GONE);
            showWindWareLoading();
        }
    }

    /**
     * Shows the loading layout and hides the others, then calls showResultContent right away,
     * which hides loading again and shows the body; any exception from a missing view is printed
     * and swallowed.
     */
    private void showWindWareLoading() {
        try {
            analyzeBodyLayout.setVisibility(View.GONE);
            failedLayout.setVisibility(View.GONE);
            getingLayout.setVisibility(View.VISIBLE);
            analyzeLayout.setVisibility(View.GONE);
            showResultContent();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Switches to the result body and renders the question, then recomputes the has-flags by the
     * same rules as onLazyInitView; since they only turn on, a repeat call with the same bean
     * leaves them unchanged.
     */
    public void showResultContent() {
        getingLayout.setVisibility(View.GONE);
        analyzeLayout.setVisibility(View.GONE);
        analyzeBodyLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        checkAnalyzeLayout.setVisibility(View.GONE);
        //展示解析内容
        if (questionResultInfo != null) {
            quesWebView.showQuestion(isStructure, questionResultInfo);
            List<StructuredQuestionsBean.DataBean.SubQuestionsBean> subQuestions = questionResultInfo.getSubQuestions();
            if (!TextUtils.isEmpty(questionResultInfo.getAnswer()) || subQuestions.size() != 0)
                hasAnswer = true;
            if (!TextUtils.isEmpty(questionResultInfo.getSolution()) || subQuestions.size() != 0)
                hasSolution = true;
            if (!TextUtils.isEmpty(questionResultInfo.getAnalysis()) || subQuestions.size() != 0)
                hasAnalysis = true;
            if (!TextUtils.isEmpty(questionResultInfo.getComment())) hasComment = true;
            if (questionResultInfo.getRelationKnowledgePoints() != null && questionResultInfo.getRelationKnowledgePoints().size() > 0) {
                StringBuilder knowledge = new StringBuilder();
                List<StructuredQuestionsBean.DataBean.RelationKnowledgePointsBean> list = questionResultInfo.getRelationKnowledgePoints();
                if (list != null) {
                    for (StructuredQuestionsBean.DataBean.RelationKnowledgePointsBean item : list) {
                        if (!TextUtils.isEmpty(knowledge.toString())) {
                            knowledge.append("、");
                        }
                        knowledge.append(item.getKnowledgeName());
                    }
                }
                if (!TextUtils.isEmpty(knowledge.toString())) hasRelationKnowledget = true;
            }
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog(false);
    }

    /**
     * 点击打印
     */
    public void onPrintClick() {
        // With the body visible the user picks sections in the popup; with it hidden only the
        // question is printed. When the print mode equals 4, both paths just log the structured
        // and result beans as JSON and open no screen.
        int printMode = CommonUtil.getInstance().getPrintMode();
        if (analyzeBodyLayout.getVisibility() == View.VISIBLE) {
            if (printMode == 4) {
                if (structuredQuestionsBean != null) {
                    structuredQuestionsBean.setApi_version();
                    Logger.info("" + JsonUtils.getGson().toJson(structuredQuestionsBean));
                }
                Logger.debug("打印数据" + JsonUtils.getGson().toJson(questionResultInfo));
            } else {
                showPrintPopup();
            }
        } else {
            Intent data = new Intent();
            if (printMode == 4) {
                if (structuredQuestionsBean != null) {
                    structuredQuestionsBean.setApi_version();
                    Logger.info("" + JsonUtils.getGson().toJson(structuredQuestionsBean));
                }
                Logger.debug("打印数据" + JsonUtils.getGson().toJson(questionResultInfo));
            } else {
                // Prints the question alone with every other section off, using the same printer
                // and device-type routing as the popup confirm.
                if (DeviceManager.getInstance().isA4Printer()) {
                    int type = PreferencesUtils.getInt("a4DeviceType", 2);
                    if (type == 0) {
                        WrongAnalysisPreviewActivity.startPreviewWithOrigin(activity, questionResultInfo, isStructure, true, false, false, false, false, false, false);

                    } else {
                        A4SearchPrintActivity.startWithQuestion(activity, questionResultInfo, "a4_click_question_search_result_print",isStructure, true, false, false, false, false, false);
                    }
                } else {
                    WrongAnalysisPreviewActivity.startPreviewWithOrigin(activity, questionResultInfo, isStructure, true, false, false, false, false, false, false);
                }

            }
        }
    }
}
