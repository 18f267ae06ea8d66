/*
 * Gson-serialized request carrying a timestamp, a language code and a sign string, plus type, page
 * and limit values, each with its own setter and written under its annotated key.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class LearnChineseWordsBean {
    @SerializedName("timestamp")
    private long timestamp;
    @SerializedName("lang_type")
    private int lang_type;
    @SerializedName("sign")
    private String sign;
    /**
     * type, page and limit start at 1, 1 and 30. A request that sets only timestamp, lang_type and
     * sign therefore still sends type=1, page=1 and limit=30, while the other fields keep Java
     * defaults.
     */
    @SerializedName("type")
    private int type = 1;
    @SerializedName("page")
    private int page = 1;
    @SerializedName("limit")
    private int limit = 30;

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "LearnChineseWordsBean{" +
                "timestamp=" + timestamp +
                ", lang_type=" + lang_type +
                ", sign='" + sign + '\'' +
                ", type=" + type +
                ", page=" + page +
                ", limit=" + limit +
                '}';
    }
}
