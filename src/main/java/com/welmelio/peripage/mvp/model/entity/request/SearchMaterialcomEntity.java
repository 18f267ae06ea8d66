/*
 * Holds a search request made of a keyword, a user id, a page size and lang_type, each set through
 * its setter and written by Gson under the snake_case keys in @SerializedName.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class SearchMaterialcomEntity {

    /**
     * user_id is a String here, not an int, so the JSON carries it as a quoted string value.
     */
    @SerializedName("user_id")
    private String user_id;
    @SerializedName("lang_type")
    private int lang_type;
    @SerializedName("per_page")
    private int per_page;
    @SerializedName("keyword")
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public String toString() {
        return "SearchMaterialcomEntity{" +
                "user_id='" + user_id + '\'' +
                ", lang_type=" + lang_type +
                ", per_page=" + per_page +
                ", keyword='" + keyword + '\'' +
                '}';
    }
}
