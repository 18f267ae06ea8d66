/*
 * Holds the id of the label to load.
 */
package com.welmelio.peripage.mvp.model.entity.plp;

import com.google.gson.annotations.SerializedName;

/**
 * Write-only request body for loading one label's details.
 */
public class LabelDetailEntity {
    /**
     * Sent under the label_id key; it stays 0 if never set.
     */
    @SerializedName("label_id")
    private int label_id;

    public void setLabel_id(int label_id) {
        this.label_id = label_id;
    }
}
