/*
 * Request body with an int type, set by setType, and an int per_page, both serialized by Gson
 * under their @SerializedName keys.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class TextsEntity {

    @SerializedName("type")
    private int type;
    @SerializedName("per_page")
    private int per_page;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "TextsEntity{" +
                "type=" + type +
                ", per_page=" + per_page +
                '}';
    }
}
