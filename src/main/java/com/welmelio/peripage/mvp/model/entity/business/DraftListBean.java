/*
 * Gson-mapped pair of lang_type and dev_tag, filled through setters. When Gson writes it, an unset
 * lang_type still appears as 0, while a null dev_tag is left out under Gson's default settings.
 */
package com.welmelio.peripage.mvp.model.entity.business;

import com.google.gson.annotations.SerializedName;

public class DraftListBean {

    @SerializedName("lang_type")
    private int lang_type;

    @SerializedName("dev_tag")
    private String dev_tag;

    public void setDev_tag(String dev_tag) {
        this.dev_tag = dev_tag;
    }

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    @Override
    public String toString() {
        return "DraftListBean{" +
                "lang_type=" + lang_type +
                ", dev_tag='" + dev_tag + '\'' +
                '}';
    }
}
