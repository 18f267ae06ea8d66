/*
 * Paged query body with a start time, an end time, a psort value, a page size and a page number,
 * filled through setters and written by Gson under the keys in each SerializedName. The time and
 * psort fields are strings passed through unchanged, with no format checked here. Unset strings
 * stay null and unset ints stay 0.
 */
package com.welmelio.peripage.mvp.model.entity.plp;

import com.google.gson.annotations.SerializedName;

public class UserLabelsEntity {

    @SerializedName("start_time")
    private String start_time;
    @SerializedName("end_time")
    private String end_time;
    @SerializedName("psort")
    private String psort;
    /**
     * per_page and page are primitive ints, so leaving either unset sends 0 rather than omitting
     * it.
     */
    @SerializedName("per_page")
    private int per_page;
    @SerializedName("page")
    private int page;

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setPsort(String psort) {
        this.psort = psort;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public String toString() {
        return "UserLabelsEntity{" +
                "start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", psort='" + psort + '\'' +
                ", per_page=" + per_page +
                ", page=" + page +
                '}';
    }
}
