/*
 * Gson-serialized request carrying a timestamp, a language code, a sign string and an id, each
 * filled by its own setter and written under its annotated key.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class LabelCCMBean {
    /**
     * A long, so values above Integer.MAX_VALUE (2147483647) fit without overflow.
     */
    @SerializedName("timestamp")
    private long timestamp;
    @SerializedName("lang_type")
    private int lang_type;
    @SerializedName("sign")
    private String sign;
    @SerializedName("id")
    private int id;

    public void setId(int id) {
        this.id = id;
    }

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
        return "LabelCCMBean{" +
                "timestamp=" + timestamp +
                ", lang_type=" + lang_type +
                ", sign='" + sign + '\'' +
                ", id=" + id +
                '}';
    }
}
