/*
 * Holds one template category read by Gson; only getters exist.
 */
package com.welmelio.peripage.mvp.model.entity.plp;

import com.google.gson.annotations.SerializedName;

/**
 * Template category of the label home (api/ccm_template category list).
 */
public class TemplateCategoryBean {
    /**
     * Id used to request that category's templates.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
