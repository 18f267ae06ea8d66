/*
 * Request body carrying one int, ar_id, under the same JSON key; it reads 0 until setAr_id is
 * called.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class UploadArVideoEntity {

    @SerializedName("ar_id")
    private int ar_id;

    public void setAr_id(int ar_id) {
        this.ar_id = ar_id;
    }

    @Override
    public String toString() {
        return "UploadArVideoEntity{" +
                "ar_id=" + ar_id +
                '}';
    }
}
