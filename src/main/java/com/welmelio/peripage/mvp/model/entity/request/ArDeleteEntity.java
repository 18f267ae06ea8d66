/*
 * Single-field JSON payload carrying an integer ar_id. An id that is never set stays at the int
 * default of 0 and is still written rather than left out.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class ArDeleteEntity {

    @SerializedName("ar_id")
    private int ar_id;

    public void setAr_id(int ar_id) {
        this.ar_id = ar_id;
    }

    @Override
    public String toString() {
        return "ArDeleteEntity{" +
                "ar_id=" + ar_id +
                '}';
    }
}
