/*
 * Runs off the UI thread to turn a StructuredQuestionsBean into a SearchQuestionsBean. Each source
 * item is copied field by field into a new SearchQuestionsBean.DataBean. Its HTML analysis string
 * is parsed with Jsoup to fill the solution, comment and analysis fields. Converted items are
 * gathered in the activity's searchQuestions list, which run first replaces with an empty one.
 * That same list becomes the bean's data and is handed to a StructuredResultUiTask posted with
 * runOnUiThread, so views are changed only on the main thread.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.text.TextUtils;

import com.welmelio.peripage.mvp.model.A4History.SearchQuestionsBean;
import com.welmelio.peripage.mvp.model.A4History.StructuredQuestionsBean;

import org.jsoup.nodes.Element;

import java.util.AbstractCollection;
import java.util.ArrayList;

import org.jsoup.Jsoup;

/**
 * 规则 Task
 */
class StructuredResultTask implements Runnable {
    final WrongSearchActivity activity;
    final StructuredQuestionsBean questionBean;
    /**
     * Pixel width the question image is scaled to in the UI step; WrongSearchActivity passes the
     * dp_352 dimension here.
     */
    final int targetWidth;

    StructuredResultTask(WrongSearchActivity activity,
                       StructuredQuestionsBean questionBean, int targetWidth) {
        this.activity = activity;
        this.questionBean = questionBean;
        this.targetWidth = targetWidth;
    }

    @Override
    public void run() {
        SearchQuestionsBean searchBean = new SearchQuestionsBean();
        // Replaces the shared list before the loop so items from an earlier search are not mixed
        // in; the UI task later reads this same list object.
        WrongSearchActivity.setSearchQuestions(activity, new ArrayList<>());
        searchBean.setMessage(questionBean.getMessage());
        searchBean.setCode(questionBean.getCode());
        for (int i = 0; i < questionBean.getData().size(); i++) {
            SearchQuestionsBean.DataBean dataBean = new SearchQuestionsBean.DataBean();
            // The cast requires every element of getData() to be a
            // StructuredQuestionsBean.DataBean; any other type throws ClassCastException on this
            // background thread.
            StructuredQuestionsBean.DataBean oldBean =
                    (StructuredQuestionsBean.DataBean) questionBean.getData().get(i);
            dataBean.setContent(oldBean.getContent());
            dataBean.setOption(oldBean.getOption());
            dataBean.setAnswer(oldBean.getAnswer());
            dataBean.setDiffName(oldBean.getDiffName());
            dataBean.setQuesTypeName(oldBean.getQuesTypeName());
            dataBean.setOriginalQuesId(oldBean.getOriginalQuesId());
            dataBean.setQuestionId(oldBean.getQuestionId());
            dataBean.setRelationKnowledgePoints(oldBean.getRelationKnowledgePoints());
            dataBean.setSubQuestions(oldBean.getSubQuestions());
            dataBean.setCourse_id(oldBean.getCourse_id());
            dataBean.setKpoint_ids(oldBean.getKpoint_ids());
            dataBean.setType(oldBean.getType());

            String analysis = oldBean.getAnalysis();

            // Three selections over the same analysis HTML: span elements with class qml-general,
            // div elements with class qml-seg, and seg tags.
            AbstractCollection<Element> source = Jsoup.parse(analysis).select("span.qml-general");
            AbstractCollection<Element> analysisS = Jsoup.parse(analysis).select("div.qml-seg");
            AbstractCollection<Element> kp = Jsoup.parse(analysis).select("seg");
            // seg tags are matched on their name attribute and stored as outer HTML; a later match
            // overwrites an earlier one, and the div loop below runs afterwards, so its matches
            // replace these.
            for (Element element : kp) {
                if ("详解".equals(element.attr("name"))) {
                    dataBean.setSolution(element.toString());
                } else if ("点睛".equals(element.attr("name"))
                        || "点评".equals(element.attr("name"))) {
                    dataBean.setComment(element.toString());
                }
            }

            for (Element element : analysisS) {
                // select matches any element that has qml-seg among its classes; this check keeps
                // only elements whose whole class attribute is exactly qml-seg.
                if ("qml-seg".equals(element.attr("class"))) {
                    if (element.text().contains("【详解】")) {
                        dataBean.setSolution(element.toString());
                    } else if (element.text().contains("【点睛】") ||
                            element.text().contains("点评")) {
                        dataBean.setComment(element.toString());
                    }
                }
            }
            for (Element element : source) {
                // Empty spans are skipped; when several non-empty qml-general spans exist, the
                // last one becomes the analysis.
                if (!TextUtils.isEmpty(element.text())) {
                    if ("qml-general".equals(element.attr("class"))) {
                        dataBean.setAnalysis(element.toString());
                    }
                }
            }
            WrongSearchActivity.getSearchQuestions(activity).add(dataBean);
        }
        searchBean.setData(WrongSearchActivity.getSearchQuestions(activity));
        activity.runOnUiThread(new StructuredResultUiTask(this, searchBean));
    }
}
