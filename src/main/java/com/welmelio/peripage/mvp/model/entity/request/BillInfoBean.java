/*
 * Request body with a single field, written out by Gson.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of the sticky-template list (api/robot/stickys); per_page is the page counter.
 */
public class BillInfoBean {
    /**
     * Page counter that the caller increases between requests.
     */
    @SerializedName("per_page")
    private int per_page;

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    /**
     * Text form for logging only; it shows the page counter, e.g. BillInfoBean{per_page=2}.
     */
    @Override
    public String toString() {
        return "BillInfoBean{" +
                "per_page=" + per_page +
                '}';
    }
}
