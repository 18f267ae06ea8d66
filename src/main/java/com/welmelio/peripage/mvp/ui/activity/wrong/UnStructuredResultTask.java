/*
 * Background converter for the unstructured search result. Each UnStructuredQuestionsBean.DataBean
 * is copied into a SearchQuestionsBean.DataBean, with question mapped to content and hint mapped
 * to analysis, plus js, css and answer. Items go into a fresh searchQuestions list on the
 * activity. That list becomes the bean's data, and the bean is posted to the main thread as an
 * UnStructuredResultUiTask.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.model.A4History.SearchQuestionsBean;
import com.welmelio.peripage.mvp.model.entity.UnStructuredQuestionsBean;

import java.util.ArrayList;

/**
 *不规则 Task
 */
class UnStructuredResultTask implements Runnable {
    final WrongSearchActivity activity;
    final UnStructuredQuestionsBean questionBean;
    final int targetWidth;

    UnStructuredResultTask(WrongSearchActivity activity,
                           UnStructuredQuestionsBean questionBean, int targetWidth) {
        this.activity = activity;
        this.questionBean = questionBean;
        this.targetWidth = targetWidth;
    }

    @Override
    public void run() {
        SearchQuestionsBean searchBean = new SearchQuestionsBean();
        WrongSearchActivity.setSearchQuestions(activity, new ArrayList<>());
        searchBean.setMessage(questionBean.getMessage());
        searchBean.setCode(questionBean.getCode());
        for (int i = 0; i < questionBean.getData().size(); i++) {
            SearchQuestionsBean.DataBean dataBean = new SearchQuestionsBean.DataBean();
            UnStructuredQuestionsBean.DataBean oldBean =
                    (UnStructuredQuestionsBean.DataBean) questionBean.getData().get(i);
            dataBean.setJs(oldBean.getJs());
            dataBean.setCss(oldBean.getCss());
            dataBean.setContent(oldBean.getQuestion());
            dataBean.setAnswer(oldBean.getAnswer());
            dataBean.setAnalysis(oldBean.getHint());
            WrongSearchActivity.getSearchQuestions(activity).add(dataBean);
        }
        searchBean.setData(WrongSearchActivity.getSearchQuestions(activity));
        activity.runOnUiThread(new UnStructuredResultUiTask(this, searchBean));
    }
}
