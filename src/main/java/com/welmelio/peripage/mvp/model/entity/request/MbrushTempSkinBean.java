/*
 * Gson-serialized paged query with category, tag_id, page and per_page numbers and a language
 * code. All are ints set through separate setters and written under their annotated keys.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class MbrushTempSkinBean {
    @SerializedName("category")
    private int category;
    @SerializedName("lang_type")
    private int lang_type;
    @SerializedName("page")
    private int page;
    @SerializedName("tag_id")
    private int tag_id;
    @SerializedName("per_page")
    private int per_page;

    public void setCategory(int category) {
        this.category = category;
    }

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    /**
     * Prints the fields in a different order from their declaration: category, tag_id, per_page,
     * page, lang_type. Every field is an int defaulting to 0, so a missed setter shows and sends
     * 0.
     */
    @Override
    public String toString() {
        return "MbrushTempSkinBean{" +
                "category=" + category +
                ", tag_id=" + tag_id +
                ", per_page=" + per_page +
                ", page=" + page +
                ", lang_type=" + lang_type +
                '}';
    }
}
