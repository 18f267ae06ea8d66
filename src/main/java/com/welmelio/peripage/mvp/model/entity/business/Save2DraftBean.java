/*
 * Gson-mapped holder for lang_type, dra_id, dev_tag, title, image and content, filled through
 * setters. Gson writes primitive fields even when they were never set, as 0, while null String
 * fields are left out under its default settings.
 */
package com.welmelio.peripage.mvp.model.entity.business;

import com.google.gson.annotations.SerializedName;

public class Save2DraftBean {
    @SerializedName("lang_type")
    private int lang_type;

    /**
     * An int, and nothing shown here assigns it, so it stays 0 in whatever this object produces.
     */
    @SerializedName("dra_id")
    private int dra_id;

    @SerializedName("dev_tag")
    private String dev_tag;

    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String image;

    @SerializedName("content")
    private String content;

    public void setContent(String content) {
        this.content = content;
    }

    public void setDev_tag(String dev_tag) {
        this.dev_tag = dev_tag;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Concatenates the raw fields, so unset strings print as 'null' and unset numbers as 0.
     */
    @Override
    public String toString() {
        return "Save2DraftBean{" +
                "lang_type=" + lang_type +
                ", dra_id=" + dra_id +
                ", dev_tag='" + dev_tag + '\'' +
                ", title='" + title + '\'' +
                ", image='" + image + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
