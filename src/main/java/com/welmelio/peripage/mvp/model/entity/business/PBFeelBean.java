/*
 * Gson-mapped holder for lang_type, que_id and feel, filled through setters. Of the three, only
 * feel starts at a nonzero value.
 */
package com.welmelio.peripage.mvp.model.entity.business;

import com.google.gson.annotations.SerializedName;

public class PBFeelBean {
    @SerializedName("lang_type")
    private int lang_type;
    @SerializedName("que_id")
    private int que_id;
    @SerializedName("feel")
    private int feel=1;

    public void setFeel(int feel) {
        this.feel = feel;
    }

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    public void setQue_id(int que_id) {
        this.que_id = que_id;
    }

    @Override
    public String toString() {
        return "PBFeelBean{" +
                "lang_type=" + lang_type +
                ", que_id=" + que_id +
                ", feel=" + feel +
                '}';
    }
}
