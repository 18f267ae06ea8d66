/*
 * Gson model with a single int flag under the key is_enable.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PermissionPromptEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Starts at 1. Gson builds the object through the implicit no-arg constructor, so the 1 stays
     * when the JSON lacks the key.
     */
    @SerializedName("is_enable")
    private int is_enable = 1;

    public int getIs_enable() {
        return is_enable;
    }

    public void setIs_enable(int is_enable) {
        this.is_enable = is_enable;
    }

    @Override
    public String toString() {
        return "PermissionPromptEntity{" +
                "is_enable=" + is_enable +
                '}';
    }
}
