/*
 * Paged request body holding a page number and a language type as ints that Gson writes under page
 * and lang_type. Both are 0 until their setters are called, and toString prints them.
 */
package com.welmelio.peripage.mvp.model.entity.plp;

import com.google.gson.annotations.SerializedName;

public class TemplateRecommendEntity {

    @SerializedName("page")
    private int page;
    @SerializedName("lang_type")
    private int lang_type;

    public void setPage(int page) {
        this.page = page;
    }

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    @Override
    public String toString() {
        return "TemplateRecommendEntity{" +
                "page=" + page +
                ", lang_type=" + lang_type +
                '}';
    }
}
