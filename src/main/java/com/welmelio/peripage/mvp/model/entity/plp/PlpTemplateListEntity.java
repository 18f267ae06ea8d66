/*
 * Query parameters for a paged template list, holding category, page size, page number, language
 * type and paper type. The object has only setters and toString, so it is filled and then
 * serialized by Gson under the snake_case keys. Every field is a primitive int and stays 0 unless
 * it is set.
 */
package com.welmelio.peripage.mvp.model.entity.plp;

import com.google.gson.annotations.SerializedName;

public class PlpTemplateListEntity {

    @SerializedName("cate_id")
    private int cate_id;
    @SerializedName("per_page")
    private int per_page;
    @SerializedName("page")
    private int page;
    @SerializedName("lang_type")
    private int lang_type;
    @SerializedName("paper_type")
    private int paper_type;

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    public void setPaper_type(int paper_type) {
        this.paper_type = paper_type;
    }

    @Override
    public String toString() {
        return "PlpTemplateListEntity{" +
                "cate_id=" + cate_id +
                ", per_page=" + per_page +
                ", page=" + page +
                ", lang_type=" + lang_type +
                ", paper_type=" + paper_type +
                '}';
    }
}
