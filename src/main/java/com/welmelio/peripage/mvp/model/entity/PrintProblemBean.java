/*
 * Holds one frequently asked printing question, read by Gson; only getters exist.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 说明: 打印常见问题: a title and its content, which is also the address of the explaining image.
 */
public class PrintProblemBean {

    /**
     * Heading shown in the problem list.
     */
    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
