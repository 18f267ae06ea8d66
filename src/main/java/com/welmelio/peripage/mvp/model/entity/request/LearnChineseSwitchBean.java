/*
 * Gson-serialized request with a timestamp, a language code and a sign string, all set through
 * setters. Left unset, the two numbers go out as 0, and the null sign is skipped under Gson's
 * default settings.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class LearnChineseSwitchBean {
    @SerializedName("timestamp")
    private long timestamp;
    @SerializedName("lang_type")
    private int lang_type;
    @SerializedName("sign")
    private String sign;

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "LearnChineseSwitchBean{" +
                "timestamp=" + timestamp +
                ", lang_type=" + lang_type +
                ", sign='" + sign + '\'' +
                '}';
    }
}
