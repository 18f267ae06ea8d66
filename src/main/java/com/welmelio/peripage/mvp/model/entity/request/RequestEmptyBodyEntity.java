/*
 * Sends a JSON body whose single key is lang_type.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class RequestEmptyBodyEntity {

    @SerializedName("lang_type")
    private int lang_type;

    /**
     * Explicit no-argument constructor; lang_type stays 0 until setLang_type is called.
     */
    public RequestEmptyBodyEntity() {
    }

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    @Override
    public String toString() {
        return "RequestEmptyBodyEntity{" +
                "lang_type=" + lang_type +
                '}';
    }
}
