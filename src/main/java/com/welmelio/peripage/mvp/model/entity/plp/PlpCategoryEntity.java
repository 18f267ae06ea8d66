/*
 * Carries a position and a language type as ints for Gson; there are setters only, so the values
 * are read back solely through serialization or toString.
 */
package com.welmelio.peripage.mvp.model.entity.plp;

import com.google.gson.annotations.SerializedName;

public class PlpCategoryEntity {
    @SerializedName("position")
    private int position;
    @SerializedName("lang_type")
    private int lang_type;

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return "PlpCategoryEntity{" +
                "position=" + position +
                ", lang_type=" + lang_type +
                '}';
    }
}
