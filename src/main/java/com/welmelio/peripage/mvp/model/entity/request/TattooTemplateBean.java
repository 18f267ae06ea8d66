/*
 * Request body of two ints, cate_id and lang_type, filled through setters and keyed for Gson by
 * @SerializedName; both read 0 until their setters are called.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class TattooTemplateBean {

    @SerializedName("cate_id")
    private int cate_id;
    @SerializedName("lang_type")
    private int lang_type;

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    @Override
    public String toString() {
        return "TattooTemplateBean{" +
                "cate_id=" + cate_id +
                ", lang_type=" + lang_type +
                '}';
    }
}
