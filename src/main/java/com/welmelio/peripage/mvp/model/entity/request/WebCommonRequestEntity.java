/*
 * Request body with tag and web identifiers: tag_id, tag_name and web_id each have a setter, and
 * web_name and website are declared as JSON members alongside lang_type.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class WebCommonRequestEntity {

    @SerializedName("tag_id")
    private int tag_id;
    @SerializedName("lang_type")
    private int lang_type;
    @SerializedName("tag_name")
    private String tag_name;
    /**
     * web_id and tag_id are ints, so an id that is never set reads as 0, the same as an explicit
     * 0.
     */
    @SerializedName("web_id")
    private int web_id;
    @SerializedName("web_name")
    private String web_name;
    @SerializedName("website")
    private String website;

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public void setWeb_id(int web_id) {
        this.web_id = web_id;
    }

    @Override
    public String toString() {
        return "WebAddRequestEntity{" +
                "tag_id=" + tag_id +
                ", lang_type=" + lang_type +
                ", web_name='" + web_name + '\'' +
                ", website='" + website + '\'' +
                ", tag_name='" + tag_name + '\'' +
                ", web_id=" + web_id +
                '}';
    }
}
