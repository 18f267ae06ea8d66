/*
 * Holds one sticky_id field with no setter, so unless something such as Gson fills it by
 * reflection, the value stays 0.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class BillStickyEntity {

    @SerializedName("sticky_id")
    private int sticky_id;

    @Override
    public String toString() {
        return "BillStickyEntity{" +
                "sticky_id=" + sticky_id +
                '}';
    }
}
