/*
 * Write-only bean: five setters fill the fields that Gson emits under the keys named in each
 * SerializedName, and there are no getters.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * Signed request that counts a look-up of a word or sentence (type) by id.
 */
public class LearnChineseWordCountBean {
    /**
     * Primitives always appear in the JSON, so an unset timestamp, lang_type, type or id is sent
     * as 0.
     */
    @SerializedName("timestamp")
    private long timestamp;
    @SerializedName("lang_type")
    private int lang_type;
    /**
     * The only reference field; Gson leaves it out of the JSON while it is null.
     */
    @SerializedName("sign")
    private String sign;
    @SerializedName("type")
    private int type;
    @SerializedName("id")
    private int id;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(int id) {
        this.id = id;
    }
}
