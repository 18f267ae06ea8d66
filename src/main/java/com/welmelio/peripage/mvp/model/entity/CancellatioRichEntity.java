/*
 * Carries a text from JSON with a title, content and update date. Only content has a getter, and
 * it returns "" when the value is null or empty.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class CancellatioRichEntity {
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;//内容
    @SerializedName("update_date")
    private String update_date;

    public String getContent() {
        return TextUtils.isEmpty(content) ? "" : content;
    }

    @Override
    public String toString() {
        return "CancellatioRichEntity{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", update_date='" + update_date + '\'' +
                '}';
    }
}
