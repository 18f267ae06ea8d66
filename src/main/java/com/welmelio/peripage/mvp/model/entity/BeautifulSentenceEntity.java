/*
 * Holds one daily sentence: an id, the text and its translation. The getters for text and
 * translation return "" in place of null or empty values, so views can show them without a null
 * check.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @description：每日一句 实体类
 */

public class BeautifulSentenceEntity implements Serializable {

    /**
     * A fixed serialVersionUID means the class version check passes even after the class changes,
     * so fields added or removed later just take default values or are dropped when an old object
     * is read back.
     */
    private static final long serialVersionUID = 1L;

    /*文本ID*/
    @SerializedName("id")
    private int id;
    /*文本内容*/
    @SerializedName("text")
    private String text;
    /*文本翻译*/
    @SerializedName("translation")
    private String translation;

    public int getId() {
        return id;
    }

    public String getText() {
        // For example, a sentence with no translation gives "" from getTranslation, while toString
        // still prints null.
        return TextUtils.isEmpty(text) ?"":text;
    }

    public String getTranslation() {
        return TextUtils.isEmpty(translation) ?"":translation;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    @Override
    public String toString() {
        return "BeautifulSentenceEntity{" +
                "id=" + id +
                ", text='" + text + '\'' +
                ", translation='" + translation + '\'' +
                '}';
    }
}
