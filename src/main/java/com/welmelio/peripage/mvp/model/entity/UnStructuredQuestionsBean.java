package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Response wrapper whose data list holds matched questions; the sample in the comment shows the
 * shape. WrongSearchPresenter parses it with fastjson, which fills a bean through its setters.
 */
public class UnStructuredQuestionsBean {
    /**
     * code : 0
     * message : 解析成功！
     * data : [{"course_id":"math-3rd-2","stem":"计算：$\\sqrt{128}-\\sqrt{2}\\left(\\sqrt{\\frac{1}{8}}+\\sqrt{2}\\right)$。","answer":"$3\\sqrt{2}-2$。","explanation":"原式$=\\sqrt{8\\times 16}-\\sqrt{2}\\left(\\frac{\\sqrt{8}}{2}+\\sqrt{2}\\right)=8\\sqrt{2}-\\sqrt{\\frac{1}{8} \\times 2}-\\sqrt{2 \\times 2}$=8$\\sqrt{2}-\\frac{1}{4}-2=7\\sqrt{2}-\\frac{9}{4}$","id":"math-3rd-2-64002334-005","js":["function fillInBlank(js_qid, js_uid, js_cid, js_key0) {","    var js_s = '';","    if (js_qid != 'null' && window[js_qid]) {","        js_s = window[js_qid]['0'];","    }","    return js_s;","}"],"css":[".okeybdAssociateTab {","    position: absolute;","    overflow: hidden;","    width: 100%;","    height: 32px;","    margin-top: 1px;","    background-color: #f3f7fc;""}"],"question":"计算：$\\sqrt{128}-\\sqrt{2}\\left(\\sqrt{\\frac{1}{8}}+\\sqrt{2}\\right)$。","matchPercent":0.7230080962181091}]
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    /**
     * A missing list becomes a new empty list, which is not stored back.
     */
    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public String getMessage() {
        return TextUtils.isEmpty(message) ? "" : message;
    }

    public void setCode(int code) { this.code = code; }
    public void setMessage(String message) { this.message = message; }
    public void setData(List<DataBean> data) { this.data = data; }

    /**
     * One matched question. matchPercent is a double, for example 0.723.
     */
    public static class DataBean {
        /**
         * course_id : math-3rd-2
         * stem : 计算：$\sqrt{128}-\sqrt{2}\left(\sqrt{\frac{1}{8}}+\sqrt{2}\right)$。
         * answer : $3\sqrt{2}-2$。
         * explanation : 原式$=\sqrt{8\times 16}-\sqrt{2}\left(\frac{\sqrt{8}}{2}+\sqrt{2}\right)=8\sqrt{2}-\sqrt{\frac{1}{8} \times 2}-\sqrt{2 \times 2}$=8$\sqrt{2}-\frac{1}{4}-2=7\sqrt{2}-\frac{9}{4}$
         * id : math-3rd-2-64002334-005
         * js : ["function fillInBlank(js_qid, js_uid, js_cid, js_key0) {","    var js_s = '';","    if (js_qid != 'null' && window[js_qid]) {","        js_s = window[js_qid]['0'];","    }","    return js_s;","}"]
         * css : [".okeybdAssociateTab {","    position: absolute;","    overflow: hidden;","    width: 100%;","    height: 32px;","    margin-top: 1px;","    background-color: #f3f7fc;""}"]
         * question : 计算：$\sqrt{128}-\sqrt{2}\left(\sqrt{\frac{1}{8}}+\sqrt{2}\right)$。
         * matchPercent : 0.7230080962181091
         */

        @SerializedName("course_id")
        private String course_id;
        @SerializedName("stem")
        private String stem;
        @SerializedName("answer")
        private String answer;
        @SerializedName("explanation")
        private String explanation;
        @SerializedName("id")
        private String id;
        @SerializedName("question")
        private String question;
        @SerializedName("matchPercent")
        private double matchPercent;
        @SerializedName("js")
        private List<String> js;
        @SerializedName("css")
        private List<String> css;
        @SerializedName("hint")
        private String hint;

        public String getAnswer() {
            return TextUtils.isEmpty(answer) ? "" : answer;
        }

        /**
         * js and css are raw source lines and may be null.
         */
        public List<String> getCss() {
            return css;
        }

        public String getExplanation() {
            return TextUtils.isEmpty(explanation) ? "" : explanation;
        }

        /**
         * Falls back to the explanation, then to "".
         */
        public String getHint() {
            return TextUtils.isEmpty(hint) ? getExplanation() : hint;
        }

        public List<String> getJs() {
            return js;
        }

        /**
         * Falls back to the stem when question is missing or empty, so the result is never null.
         */
        public String getQuestion() {
            return TextUtils.isEmpty(question) ? getStem() : question;
        }

        public String getStem() {
            return TextUtils.isEmpty(stem) ? "" : stem;
        }

        public void setAnswer(String answer) { this.answer = answer; }
        public void setCss(List<String> css) { this.css = css; }
        public void setExplanation(String explanation) { this.explanation = explanation; }
        public void setHint(String hint) { this.hint = hint; }
        public void setJs(List<String> js) { this.js = js; }
        public void setQuestion(String question) { this.question = question; }
        public void setStem(String stem) { this.stem = stem; }
    }
}
