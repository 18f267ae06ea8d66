/*
 * Holds one int under the JSON key text_id; the class declares no setter or constructor for it,
 * and toString prints it.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class TextEntity {

    @SerializedName("text_id")
    private int text_id;

    @Override
    public String toString() {
        return "TextEntity{" +
                "text_id=" + text_id +
                '}';
    }
}
