/*
 * Gson-serialized request with the same timestamp, lang_type and sign fields as
 * LearnChineseSwitchBean, plus a name string, each set through its own setter and written under
 * its annotated key.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class LearnChineseWordDetailsBean {
    @SerializedName("timestamp")
    private long timestamp;
    @SerializedName("lang_type")
    private int lang_type;
    @SerializedName("sign")
    private String sign;
    @SerializedName("name")
    private String name;

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Labels the text LearnChineseWordsDetailsBean rather than the class name, and prints name
     * without the quotes used for sign.
     */
    @Override
    public String toString() {
        return "LearnChineseWordsDetailsBean{" +
                "timestamp=" + timestamp +
                ", lang_type=" + lang_type +
                ", sign='" + sign + '\'' +
                ", name=" + name +
                '}';
    }
}
