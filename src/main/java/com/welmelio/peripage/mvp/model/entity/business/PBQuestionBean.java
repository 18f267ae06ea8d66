/*
 * Gson-mapped holder for lang_type, type and tag, filled through setters. Null strings are left
 * out of Gson output under default settings, but lang_type is always written, as 0 if it was never
 * set.
 */
package com.welmelio.peripage.mvp.model.entity.business;

import com.google.gson.annotations.SerializedName;

public class PBQuestionBean {

    @SerializedName("lang_type")
    private int lang_type;

    @SerializedName("type")
    private String type;

    @SerializedName("tag")
    private String tag;

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "PBQuestionBean{" +
                "lang_type=" + lang_type +
                ", type='" + type + '\'' +
                ", tag='" + tag + '\'' +
                '}';
    }
}
