/*
 * Request body of an int id, an int lang_type and a long timestamp, each with its own setter and a
 * JSON key from @SerializedName.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class TattooTemplateWCountBean {

    @SerializedName("id")
    private int id;
    @SerializedName("lang_type")
    private int lang_type;
    /**
     * A long, so values beyond the int maximum of 2147483647, such as a millisecond count since
     * the epoch, fit without overflow.
     */
    @SerializedName("timestamp")
    private long timestamp;

    public void setId(int id) {
        this.id = id;
    }

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "TattooTemplateWCountBean{" +
                "id=" + id +
                ", lang_type=" + lang_type +
                ", timestamp=" + timestamp +
                '}';
    }
}
