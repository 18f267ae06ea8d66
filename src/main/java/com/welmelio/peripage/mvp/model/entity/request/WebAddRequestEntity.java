/*
 * Request body naming a web entry by web_name and website under a tag_id, plus lang_type, each set
 * through its own setter and keyed for Gson by @SerializedName.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class WebAddRequestEntity {

    @SerializedName("tag_id")
    private int tag_id;
    @SerializedName("lang_type")
    private int lang_type;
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

    public void setWeb_name(String web_name) {
        this.web_name = web_name;
    }

    /**
     * Stores the string as given; no format check is made here, so any text, empty or null, passes
     * through to the JSON.
     */
    public void setWebsite(String website) {
        this.website = website;
    }

    @Override
    public String toString() {
        return "WebAddRequestEntity{" +
                "tag_id=" + tag_id +
                ", lang_type=" + lang_type +
                ", web_name='" + web_name + '\'' +
                ", website='" + website + '\'' +
                '}';
    }
}
