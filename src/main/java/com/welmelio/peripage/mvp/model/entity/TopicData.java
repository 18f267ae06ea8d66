/*
 * Carries one question as delivered in JSON: its content, options, answers, analysis, score,
 * category and subject, plus optional parent content, points and extracted child questions. The
 * fields are public and bound to their JSON keys by SerializedName, so code can read them directly
 * or through the getters. Every String getter of the outer class turns null or empty into "", so
 * its result can be shown without a null check. Answers, Points and QuesFiles come back as stored
 * and may be null, while getQuesChilds substitutes an empty list. QuestionChilds describes each
 * child question with its display order and its actual number.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicData implements Serializable {
    @SerializedName("Analyse")
    public String Analyse; //": "答案解析",
    /**
     * Null when the JSON has no such key; getAnswers hands back the array itself, so changes to it
     * change this object.
     */
    @SerializedName("Answers")
    public String[] Answers; //": 答案
    @SerializedName("Cate")
    public int Cate; //": 1,                    // 题目类型
    @SerializedName("CateName")
    public String CateName; //": "选择题",  题型名称
    /**
     * Starts as "" rather than null, but the getter still checks, because a setter or the parsed
     * JSON can store null.
     */
    @SerializedName("Content")
    public String Content = ""; //": "题目内容",
    @SerializedName("Degree")
    public float Degree; //": 10,              //分值
    @SerializedName("Discuss")
    public String Discuss; //": "讨论",
    @SerializedName("ID")
    public String ID; //   题目id
    @SerializedName("Label")
    public String Label; //            //题目标签
    @SerializedName("LabelReportID")
    public String LabelReportID; //     //结果集题目ID
    @SerializedName("Method")
    public String Method; //": "做题方法",

    @SerializedName("Options")
    public String Options; //": "题目选项",
    @SerializedName("ParentID")
    public String ParentID;
    /**
     * Starts as "" like Content, and its getter also maps null back to "".
     */
    @SerializedName("ParentContent")
    public String ParentContent = "";
    /**
     * getPoints returns this list unchanged, so callers must handle null here, unlike QuesChilds.
     */
    @SerializedName("Points")
    public List<KeyValue> Points;

    @SerializedName("QuesChilds")
    public List<QuestionChilds> QuesChilds; //抽取的题目
    /**
     * Declared as Object, so Gson fills it with a generic structure of maps, lists, strings or
     * numbers, whatever the JSON holds, and readers have to cast it.
     */
    @SerializedName("QuesFiles")
    public Object QuesFiles; //题目附件信息
    @SerializedName("Subject")
    public int Subject;

    public String getAnalyse() {
        return TextUtils.isEmpty(Analyse) ? "" : Analyse;
    }

    public String[] getAnswers() {
        return Answers;
    }

    public int getCate() {
        return Cate;
    }

    public String getCateName() {
        return TextUtils.isEmpty(CateName) ? "" : CateName;
    }

    public String getContent() {
        return TextUtils.isEmpty(Content) ? "" : Content;
    }

    public float getDegree() {
        return Degree;
    }

    public String getDiscuss() {
        return TextUtils.isEmpty(Discuss) ? "" : Discuss;
    }

    public String getID() {
        return TextUtils.isEmpty(ID) ? "" : ID;
    }

    public String getLabel() {
        return TextUtils.isEmpty(Label) ? "" : Label;
    }

    public String getLabelReportID() {
        return TextUtils.isEmpty(LabelReportID) ? "" : LabelReportID;
    }

    public String getMethod() {
        return TextUtils.isEmpty(Method) ? "" : Method;
    }

    public String getOptions() {
        return TextUtils.isEmpty(Options) ? "" : Options;
    }

    public String getParentContent() {
        return TextUtils.isEmpty(ParentContent) ? "" : ParentContent;
    }

    public String getParentID() {
        return TextUtils.isEmpty(ParentID) ? "" : ParentID;
    }

    public List<KeyValue> getPoints() {
        return Points;
    }

    /**
     * A new empty list is returned on each call while the field is null, so items added to that
     * list are not kept; call setQuesChilds to store a list.
     */
    public List<QuestionChilds> getQuesChilds() {
        return QuesChilds == null ? new ArrayList<>() : QuesChilds;
    }

    public Object getQuesFiles() {
        return QuesFiles;
    }

    public int getSubject() {
        return Subject;
    }

    public void setAnalyse(String analyse) {
        Analyse = analyse;
    }

    public void setAnswers(String[] answers) {
        Answers = answers;
    }

    public void setCate(int cate) {
        Cate = cate;
    }

    public void setCateName(String cateName) {
        CateName = cateName;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setDegree(float degree) {
        Degree = degree;
    }

    public void setDiscuss(String discuss) {
        Discuss = discuss;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public void setLabelReportID(String labelReportID) {
        LabelReportID = labelReportID;
    }

    public void setMethod(String method) {
        Method = method;
    }

    public void setOptions(String options) {
        Options = options;
    }

    public void setParentContent(String parentContent) {
        ParentContent = parentContent;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    public void setPoints(List<KeyValue> points) {
        Points = points;
    }

    public void setQuesChilds(List<QuestionChilds> quesChilds) {
        QuesChilds = quesChilds;
    }

    public void setQuesFiles(Object quesFiles) {
        QuesFiles = quesFiles;
    }

    public void setSubject(int subject) {
        Subject = subject;
    }

    /**
     * One extracted child question; of its Strings, only the body and the parse are coalesced to
     * "".
     */
    public static class QuestionChilds implements Serializable {
        @SerializedName("num")
        private int num; //同级题目的显示序列
        /**
         * Like QuesFiles, this holds whatever generic structure Gson builds from the JSON value.
         */
        @SerializedName("option")
        private Object option; //选项设计
        @SerializedName("quesAnswer")
        private String quesAnswer;
        @SerializedName("quesBody")
        private String quesBody;
        @SerializedName("quesId")
        private int quesId; //题目id
        @SerializedName("quesNumber")
        private int quesNumber; //同级题目的实际序列
        @SerializedName("quesParse")
        private String quesParse;

        public int getNum() {
            return num;
        }

        public Object getOption() {
            return option;
        }

        /**
         * Returned as stored, so it may be null, unlike getQuesBody and getQuesParse.
         */
        public String getQuesAnswer() {
            return quesAnswer;
        }

        /**
         * Returns "" for a missing or empty body so display code needs no null check.
         */
        public String getQuesBody() {
            return TextUtils.isEmpty(quesBody) ? "" : quesBody;
        }

        public int getQuesId() {
            return quesId;
        }

        public int getQuesNumber() {
            return quesNumber;
        }

        public String getQuesParse() {
            return TextUtils.isEmpty(quesParse) ? "" : quesParse;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setOption(Object option) {
            this.option = option;
        }

        public void setQuesAnswer(String quesAnswer) {
            this.quesAnswer = quesAnswer;
        }

        public void setQuesBody(String quesBody) {
            this.quesBody = quesBody;
        }

        public void setQuesId(int quesId) {
            this.quesId = quesId;
        }


        public void setQuesNumber(int quesNumber) {
            this.quesNumber = quesNumber;
        }

        public void setQuesParse(String quesParse) {
            this.quesParse = quesParse;
        }
    }
}
