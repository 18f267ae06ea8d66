/*
 * Request body holding only lang_type, created with the no-argument constructor and filled by
 * setLang_type before Gson writes it.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class TtfRequestEntity {

    @SerializedName("lang_type")
    private int lang_type;

    public TtfRequestEntity() {
    }

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    @Override
    public String toString() {
        return "BillStickyEntity{" +
                "lang_type=" + lang_type +
                '}';
    }
}
