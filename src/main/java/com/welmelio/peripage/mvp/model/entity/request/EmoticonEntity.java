/*
 * Holds a single int that Gson writes under the key tag_id; being primitive, it is sent as 0 if
 * setTag_id is never called.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of the emoji list: the emoji tag (category) to list.
 */
public class EmoticonEntity {

    @SerializedName("tag_id")
    private int tag_id;

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }
}
