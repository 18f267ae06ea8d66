/*
 * Holds one label id that Gson reads from the JSON key label_id; the getter turns a null or empty
 * id into the string "0".
 */
package com.welmelio.peripage.mvp.model.entity.plp;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class PlpPublishLabelBean {
    @SerializedName("label_id")
    private String label_id;

    public String getLabel_id() {
        return TextUtils.isEmpty(label_id) ? "0" : label_id;
    }

    @Override
    public String toString() {
        return "PlpPublishLabelBean{" +
                "label_id='" + label_id + '\'' +
                '}';
    }
}
