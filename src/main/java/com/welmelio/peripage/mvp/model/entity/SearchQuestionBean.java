/*
 * Holds a searched question as Gson reads it: text fields such as content, answer, analysis and
 * solution, an option list, css and js strings, related knowledge points and sub-questions.
 * Sub-questions carry their own options as OptionBean, while the top-level option list uses
 * SearchKeyValue. Only getRelationKnowledgePoints and the OptionBean name and value getters
 * replace missing values; the other getters return null when a key is absent. The outer class and
 * each nested class here implement Serializable.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchQuestionBean implements Serializable {

    @SerializedName("content")
    private String content;

    /**
     * questionId and originalQuesId are separate string keys; the bean never fills one from the
     * other.
     */
    @SerializedName("questionId")
    private String questionId;

    @SerializedName("originalQuesId")
    private String originalQuesId;

    @SerializedName("quesTypeName")
    private String quesTypeName;

    /**
     * Top-level options are SearchKeyValue items, not the OptionBean type that SubQuestions uses;
     * the field is declared ArrayList, so setOption requires an ArrayList while getOption hands it
     * back as a List.
     */
    @SerializedName("option")
    private ArrayList<SearchKeyValue> option;

    @SerializedName("answer")
    private String answer;

    @SerializedName("video")
    private String video;

    @SerializedName("analysis")
    private String analysis;

    @SerializedName("comment")
    private String comment;

    @SerializedName("diffName")
    private String diffName;

    @SerializedName("solution")
    private String solution;

    @SerializedName("courseName")
    private String courseName;

    /**
     * css and js are plain string lists passed through unchanged, and they may be null.
     */
    @SerializedName("css")
    private List<String> css;

    @SerializedName("js")
    private List<String> js;

    @SerializedName("relationKnowledgePoints")
    private ArrayList<Knowledge> relationKnowledgePoints;

    /**
     * Each entry is a SubQuestions holding its own content, type name, options, answer and
     * analysis, numbered by its int number field.
     */
    @SerializedName("subQuestions")
    private ArrayList<SubQuestions> subQuestions;


    public String getAnalysis() {
        return analysis;
    }

    public String getAnswer() {
        return answer;
    }

    public String getComment() {
        return comment;
    }

    public String getContent() {
        return content;
    }

    public String getCourseName() {
        return courseName;
    }

    public List<String> getCss() {
        return css;
    }

    public String getDiffName() {
        return diffName;
    }

    public List<String> getJs() {
        return js;
    }

    public List<SearchKeyValue> getOption() {
        return option;
    }

    public String getOriginalQuesId() {
        return originalQuesId;
    }

    public String getQuesTypeName() {
        return quesTypeName;
    }

    public String getQuestionId() {
        return questionId;
    }

    public ArrayList<Knowledge> getRelationKnowledgePoints() {
        // A null list gives a new empty ArrayList, so callers can iterate at once, but additions
        // to it are not stored back.
        return relationKnowledgePoints == null ? new ArrayList<>() : relationKnowledgePoints;
    }

    public String getSolution() {
        return solution;
    }

    /**
     * Unlike getRelationKnowledgePoints, this returns null when the JSON has no subQuestions key.
     */
    public List<SubQuestions> getSubQuestions() {
        return subQuestions;
    }

    public String getVideo() {
        return video;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCss(List<String> css) {
        this.css = css;
    }

    public void setDiffName(String diffName) {
        this.diffName = diffName;
    }

    public void setJs(List<String> js) {
        this.js = js;
    }

    public void setOption(ArrayList<SearchKeyValue> option) {
        this.option = option;
    }

    public void setOriginalQuesId(String originalQuesId) {
        this.originalQuesId = originalQuesId;
    }

    public void setQuesTypeName(String quesTypeName) {
        this.quesTypeName = quesTypeName;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setRelationKnowledgePoints(ArrayList<Knowledge> relationKnowledgePoints) {
        this.relationKnowledgePoints = relationKnowledgePoints;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public void setSubQuestions(ArrayList<SubQuestions> subQuestions) {
        this.subQuestions = subQuestions;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * OptionBean is static, so it can be created without a SearchQuestionBean instance;
     * SubQuestions lists these as its options.
     */
    public static class OptionBean implements Serializable {

        @SerializedName("optionName")
        private String optionName;

        @SerializedName("optionValue")
        private String optionValue;

        /**
         * number is an int, so a missing key reads as 0.
         */
        @SerializedName("number")
        private int number;

        public int getNumber() {
            return number;
        }

        public String getOptionName() {
            // TextUtils.isEmpty treats null and "" alike, so both come back as "" and callers
            // never get null.
            return TextUtils.isEmpty(optionName) ? "" : optionName;
        }

        public String getOptionValue() {
            return TextUtils.isEmpty(optionValue) ? "" : optionValue;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setOptionName(String optionName) {
            this.optionName = optionName;
        }

        public void setOptionValue(String optionValue) {
            this.optionValue = optionValue;
        }
    }

    /**
     * SubQuestions and Knowledge are non-static inner classes, so code outside creates them
     * through a SearchQuestionBean instance, as in bean.new SubQuestions().
     */
    public class SubQuestions implements Serializable {

        @SerializedName("content")
        private String content;

        @SerializedName("number")
        private int number;

        @SerializedName("quesTypeName")
        private String quesTypeName;

        /**
         * The options use OptionBean, whose getters turn a null name or value into ""; the list
         * itself may be null.
         */
        @SerializedName("option")
        private List<OptionBean> option;

        @SerializedName("answer")
        private String answer;

        @SerializedName("analysis")
        private String analysis;

        public String getAnalysis() {
            return analysis;
        }

        public String getAnswer() {
            return answer;
        }

        public String getContent() {
            return content;
        }

        public int getNumber() {
            return number;
        }

        public List<OptionBean> getOption() {
            return option;
        }

        public String getQuesTypeName() {
            return quesTypeName;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setOption(List<OptionBean> option) {
            this.option = option;
        }

        public void setQuesTypeName(String quesTypeName) {
            this.quesTypeName = quesTypeName;
        }
    }

    public class Knowledge implements Serializable {
        /**
         * These two fields carry no SerializedName, so Gson matches the JSON keys KnowledgeId and
         * KnowledgeName exactly, with capitals; a differently cased key leaves them 0 and null.
         */
        int KnowledgeId;

        String KnowledgeName;

        public int getKnowledgeId() {
            return KnowledgeId;
        }

        public String getKnowledgeName() {
            return KnowledgeName;
        }

        public void setKnowledgeId(int knowledgeId) {
            KnowledgeId = knowledgeId;
        }

        public void setKnowledgeName(String knowledgeName) {
            KnowledgeName = knowledgeName;
        }
    }

}
