/*
 * Gson-mapped holder for the lang_type, dra_id and dra_ids keys. Callers fill it through setters,
 * and each value goes to or comes from the JSON key named in its @SerializedName, not from its
 * Java field name.
 */
package com.welmelio.peripage.mvp.model.entity.business;

import com.google.gson.annotations.SerializedName;

public class DeleteDraftBean {
    @SerializedName("lang_type")
    private int lang_type;
    @SerializedName("dra_id")
    private long dra_id;
    @SerializedName("dra_ids")
    private String dra_ids;

    public void setDra_ids(String dra_ids) {
        this.dra_ids = dra_ids;
    }

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    @Override
    public String toString() {
        return "DeleteDraftBean{" +
                "lang_type=" + lang_type +
                ", dra_id=" + dra_id +
                ", dra_ids='" + dra_ids + '\'' +
                '}';
    }
}
