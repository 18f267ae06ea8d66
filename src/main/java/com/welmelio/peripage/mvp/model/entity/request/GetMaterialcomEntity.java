/*
 * Gson-serialized query carrying a user id string, a language code, a per_page number and a
 * category id, each set through its own setter and written under its annotated key.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class GetMaterialcomEntity {
    /**
     * A string, unlike the other three int fields, so it stays null when setUser_id is never
     * called, and Gson's default settings then leave it out.
     */
    @SerializedName("user_id")
    private String user_id;
    @SerializedName("lang_type")
    private int lang_type;
    @SerializedName("per_page")
    private int per_page;
    @SerializedName("cate_id")
    private int cate_id;


    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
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
        return "GetMaterialcomEntity{" +
                "user_id='" + user_id + '\'' +
                ", lang_type=" + lang_type +
                ", per_page=" + per_page +
                ", cate_id=" + cate_id +
                '}';
    }
}
