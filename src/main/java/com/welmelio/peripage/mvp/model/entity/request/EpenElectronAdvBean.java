/*
 * Gson-serialized holder for a language code and a position. Only lang_type has a setter, so
 * position keeps its initial 2 in every instance, and toString prints both.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class EpenElectronAdvBean {
    @SerializedName("lang_type")
    private int lang_type;
    @SerializedName("position")
    private int position = 2;

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    @Override
    public String toString() {
        return "EpenElectronAdvBean{" +
                "lang_type=" + lang_type +
                ", position=" + position +
                '}';
    }
}
