/*
 * Bottom sheet that lets the user pick which of six parts of a printed question to include:
 * topics, answer, solution, analysis, reviews and test point. For each part the caller passes
 * whether its toggle is shown and whether it starts selected. onCreate binds the six toggle views
 * and the close and confirm buttons, then refreshSections applies both sets of flags. A tap flips
 * the matching checked flag and the view's selected state together. Confirm hands all six flags to
 * the PrintOptionsListener only when at least one is set.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.ToastUtils;

import com.lxj.xpopup.util.XPopupUtils;

import callback.PrintOptionsListener;

/**
 * 打印解析自定义弹框
 */

public class CustomAnalysisPrintPopup extends BaseBottomPopupView {

    /**
     * Visibility flags are fixed at construction, and a false value hides that toggle with GONE so
     * it takes no layout space.
     */
    private boolean showTopics;
    private boolean showAnswer;
    private boolean showSolution;
    private boolean showAnalysis;
    private boolean showReviews;
    private boolean showTestPoint;

    /**
     * Current selection per part, seeded from the constructor and flipped by onViewClick; confirm
     * reports these flags, not the view states.
     */
    private boolean topicsChecked;
    private boolean answerChecked;
    private boolean solutionChecked;
    private boolean analysisChecked;
    private boolean reviewsChecked;
    private boolean testPointChecked;

    /**
     * These are bound in onCreate, so they are null before it runs, and any method that touches
     * them must wait until then.
     */
    private TextView topicsView;
    private TextView answerView;
    private TextView solutionView;
    private TextView testPointView;
    private TextView analysisView;
    private TextView reviewsView;
    private PrintOptionsListener listener;

    public CustomAnalysisPrintPopup(Context context, boolean showTopics, boolean showAnswer, boolean showSolution, boolean showAnalysis,
                                    boolean showReviews, boolean showTestPoint, boolean topicsChecked, boolean answerChecked, boolean solutionChecked, boolean analysisChecked,
                                    boolean reviewsChecked, boolean testPointChecked, PrintOptionsListener listener) {
        super(context);
        this.showTopics = showTopics;
        this.showAnswer = showAnswer;
        this.showSolution = showSolution;
        this.showAnalysis = showAnalysis;
        this.showReviews = showReviews;
        this.showTestPoint = showTestPoint;
        this.topicsChecked = topicsChecked;
        this.answerChecked = answerChecked;
        this.solutionChecked = solutionChecked;
        this.analysisChecked = analysisChecked;
        this.reviewsChecked = reviewsChecked;
        this.testPointChecked = testPointChecked;
        this.listener = listener;
    }

    /**
     * Pushes both flag sets onto the views; a hidden part keeps its checked value, so a hidden but
     * pre-checked part still counts at confirm and is still reported to the listener.
     */
    private void refreshSections() {
        topicsView.setVisibility(showTopics ? VISIBLE : GONE);
        answerView.setVisibility(showAnswer ? VISIBLE : GONE);
        solutionView.setVisibility(showSolution ? VISIBLE : GONE);
        analysisView.setVisibility(showAnalysis ? VISIBLE : GONE);
        reviewsView.setVisibility(showReviews ? VISIBLE : GONE);
        testPointView.setVisibility(showTestPoint ? VISIBLE : GONE);
        topicsView.setSelected(topicsChecked);
        answerView.setSelected(answerChecked);
        solutionView.setSelected(solutionChecked);
        analysisView.setSelected(analysisChecked);
        reviewsView.setSelected(reviewsChecked);
        testPointView.setSelected(testPointChecked);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        topicsView = findViewById(R.id.tv_dialog_topics);
        answerView = findViewById(R.id.tv_dialog_answer);
        solutionView = findViewById(R.id.tv_dialog_solution);
        testPointView = findViewById(R.id.tv_dialog_test_point);
        analysisView = findViewById(R.id.tv_dialog_analysis);
        reviewsView = findViewById(R.id.tv_dialog_reviews);
        findViewById(R.id.ic_dialog_close).setOnClickListener(this::onViewClick);
        findViewById(R.id.ic_dialog_sure).setOnClickListener(this::onViewClick);
        topicsView.setOnClickListener(this::onViewClick);
        answerView.setOnClickListener(this::onViewClick);
        solutionView.setOnClickListener(this::onViewClick);
        analysisView.setOnClickListener(this::onViewClick);
        reviewsView.setOnClickListener(this::onViewClick);
        testPointView.setOnClickListener(this::onViewClick);
        // Runs last because it dereferences every toggle view found above.
        refreshSections();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.view_custom_analysis_print_popup;
    }


    /**
     * All eight clickable views share this handler and are told apart by id; an id that matches no
     * branch does nothing.
     */
    public void onViewClick(View view) {
        int vid = view.getId();
        if (vid == R.id.tv_dialog_topics) {
            topicsChecked = !topicsChecked;
            topicsView.setSelected(topicsChecked);
        } else if (vid == R.id.tv_dialog_answer) {
            answerChecked = !answerChecked;
            answerView.setSelected(answerChecked);
        } else if (vid == R.id.tv_dialog_solution) {
            solutionChecked = !solutionChecked;
            solutionView.setSelected(solutionChecked);
        } else if (vid == R.id.tv_dialog_test_point) {
            testPointChecked = !testPointChecked;
            testPointView.setSelected(testPointChecked);
        } else if (vid == R.id.tv_dialog_analysis) {
            analysisChecked = !analysisChecked;
            analysisView.setSelected(analysisChecked);
        } else if (vid == R.id.tv_dialog_reviews) {
            reviewsChecked = !reviewsChecked;
            reviewsView.setSelected(reviewsChecked);
        } else if (vid == R.id.ic_dialog_close) {
            dismiss();
        } else if (vid == R.id.ic_dialog_sure) {
            // With nothing selected the popup shows a toast and stays open, so the listener never
            // receives six false values.
            if (!topicsChecked && !answerChecked && !solutionChecked && !testPointChecked && !analysisChecked && !reviewsChecked) {
                ToastUtils.showText(getResources().getString(R.string.str_must_be_selected));
                return;
            }
            if (listener != null) {
                // The argument order here is topics, answer, solution, test point, analysis,
                // reviews; in the constructor test point comes last, so keep both sides aligned
                // when editing either one.
                listener.onConfirm(topicsChecked, answerChecked, solutionChecked, testPointChecked, analysisChecked,reviewsChecked);
            }
            // Dismissal happens whether or not a listener was supplied.
            dismiss();
        }
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected int getMaxHeight() {
        // Caps the height at 85% of the app height; for example, 2000 px gives 1700 px.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.85f);
    }

}
