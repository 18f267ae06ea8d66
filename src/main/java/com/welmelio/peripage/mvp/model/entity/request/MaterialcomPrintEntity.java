/*
 * Gson-serialized request naming a wc_id, a wc_img_id and a target user id string. The two ids are
 * ints that stay 0 until set, and the string stays null until setTarget_user_id is called.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class MaterialcomPrintEntity {
    @SerializedName("wc_id")
    private int wc_id;
    @SerializedName("wc_img_id")
    private int wc_img_id;
    @SerializedName("target_user_id")
    private String target_user_id;


    public void setTarget_user_id(String target_user_id) {
        this.target_user_id = target_user_id;
    }

    public void setWc_id(int wc_id) {
        this.wc_id = wc_id;
    }

    public void setWc_img_id(int wc_img_id) {
        this.wc_img_id = wc_img_id;
    }

    @Override
    public String toString() {
        return "MaterialcomPrintEntity{" +
                "wc_id=" + wc_id +
                ", wc_img_id=" + wc_img_id +
                ", target_user_id='" + target_user_id + '\'' +
                '}';
    }
}
