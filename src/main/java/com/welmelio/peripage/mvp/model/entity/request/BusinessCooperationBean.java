/*
 * Serializable holder for a single lang_type code, readable and writable through its accessor
 * pair. No serialVersionUID is declared, so Java computes one from the class structure.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusinessCooperationBean implements Serializable {

    @SerializedName("lang_type")
    private int lang_type;

    public int getLang_type() {
        return lang_type;
    }

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    @Override
    public String toString() {
        return "BusinessCooperationBean{" +
                "lang_type=" + lang_type +
                '}';
    }
}
