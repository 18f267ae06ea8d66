/*
 * Holds the ids of the labels to delete.
 */
package com.welmelio.peripage.mvp.model.entity.plp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Write-only request body for deleting the user's labels by id.
 */
public class DeletedLabelEntity {
    /**
     * Sent as strings under the label_ids key; a null list is left out by Gson's default settings.
     */
    @SerializedName("label_ids")
    private List<String> label_ids;

    public void setLabel_ids(List<String> label_ids) {
        this.label_ids = label_ids;
    }
}
