/*
 * Request body carrying a single language type number, which Gson sends under lang_type and which
 * is 0 unless setLang_type is called.
 */
package com.welmelio.peripage.mvp.model.entity.plp;

import com.google.gson.annotations.SerializedName;

public class PlpTtfEntity {

    @SerializedName("lang_type")
    private int lang_type;

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    @Override
    public String toString() {
        return "PlpTtfEntity{" +
                "lang_type=" + lang_type +
                '}';
    }
}
