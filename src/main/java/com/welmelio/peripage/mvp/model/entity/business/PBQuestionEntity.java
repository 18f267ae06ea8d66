/*
 * Gson-mapped record read from JSON with id, title, content and cate_id keys. The title and
 * content getters turn null or empty values into "", and toString shows the raw fields.
 */
package com.welmelio.peripage.mvp.model.entity.business;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class PBQuestionEntity {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    @SerializedName("cate_id")
    private long cate_id;

    /**
     * Returns "" for both a null value and an empty one, so callers never have to check for null.
     */
    public String getContent() {
        return TextUtils.isEmpty(content) ? "" : content;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    @Override
    public String toString() {
        return "PBQuestionEntity{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", cate_id=" + cate_id +
                '}';
    }
}
