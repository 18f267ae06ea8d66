/*
 * Gson-serialized paged request holding a language code, a category id, per_page and page, written
 * under their annotated keys. Only the first three fields have setters.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class LabelTempBean {
    @SerializedName("lang_type")
    private int lang_type;
    @SerializedName("cate_id")
    private int cate_id;
    @SerializedName("per_page")
    private int per_page;
    /**
     * The page size, always 20; per_page carries the page number, as in the app's other paged
     * requests.
     */
    @SerializedName("page")
    private int page = 20;

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    /**
     * Sets per_page only. Nothing in this class writes page after its initializer, and toString
     * prints both so the pair can be checked together.
     */
    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    @Override
    public String toString() {
        return "LabelTempBean{" +
                "lang_type=" + lang_type +
                ", cate_id=" + cate_id +
                ", per_page=" + per_page +
                ", page=" + page +
                '}';
    }
}
