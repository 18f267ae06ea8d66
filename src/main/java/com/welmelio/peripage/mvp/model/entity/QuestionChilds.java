/*
 * Holds one sub-question inside a QuestionBean, which builds lists of these in getQuestionChilds
 * from JSON text or Gson maps. Fields map by Gson keys, and quesId is an int here, unlike the
 * string quesId of the parent.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Describe:试题组合信息
 */
public class QuestionChilds implements Serializable {
    @SerializedName("num")
    private int num;

    /**
     * Typed Object so any JSON shape Gson reads for option is kept. getOption returns it uncast.
     */
    @SerializedName("option")
    private Object option;

    @SerializedName("quesAnswer")
    private String quesAnswer; //问题答案

    @SerializedName("quesBody")
    private String quesBody; //问题

    @SerializedName("quesId")
    private int quesId; //问题ID

    @SerializedName("quesNumber")
    private int quesNumber; //问题number

    @SerializedName("quesParse")
    private String quesParse; //简介

    public int getNum() {
        return num;
    }

    public Object getOption() {
        return option;
    }

    public String getQuesAnswer() {
        return quesAnswer;
    }

    public String getQuesBody() {
        // Only quesBody gets a default: null or empty becomes "", while the other getters return
        // raw values.
        return TextUtils.isEmpty(quesBody) ? "" : quesBody;
    }

    public int getQuesId() {
        return quesId;
    }

    public int getQuesNumber() {
        return quesNumber;
    }

    public String getQuesParse() {
        return quesParse;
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
