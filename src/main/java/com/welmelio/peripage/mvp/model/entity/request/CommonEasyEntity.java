/*
 * Payload of listing parameters: two paging values, a language code, a position, a type string, a
 * category and a module string. Callers set them one by one, and Gson reads them under the
 * annotated keys.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class CommonEasyEntity {

    @SerializedName("per_page")
    private int per_page;
    /**
     * page has no setter, so an object built with new carries 20 here for its whole life.
     * per_page, by contrast, stays 0 until setPer_page is called.
     */
    @SerializedName("page")
    private int page = 20;
    @SerializedName("lang_type")
    private int lang_type;
    @SerializedName("position")
    private int position;
    /**
     * type and module are the only String fields. Left unset they are null, and default Gson
     * output drops them, while unset int fields still go out as 0.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("category")
    private int category;
    @SerializedName("module")
    private String module;

    public void setCategory(int category) {
        this.category = category;
    }

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "CommonEasyEntity{" +
                "per_page=" + per_page +
                ", page=" + page +
                ", lang_type=" + lang_type +
                ", position=" + position +
                ", type='" + type + '\'' +
                ", category=" + category +
                ", module='" + module + '\'' +
                '}';
    }
}
