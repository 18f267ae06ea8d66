/*
 * Gson-serialized request holding an int wc_id, a target user id string and an operate string,
 * each with its own setter. The two strings stay null until set, and wc_id stays 0, so a missed
 * setter sends 0 for it.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class FavoriteEntity {
    @SerializedName("wc_id")
    private int wc_id;
    @SerializedName("target_user_id")
    private String target_user_id;
    @SerializedName("operate")
    private String operate;


    public void setOperate(String operate) {
        this.operate = operate;
    }

    public void setTarget_user_id(String target_user_id) {
        this.target_user_id = target_user_id;
    }

    public void setWc_id(int wc_id) {
        this.wc_id = wc_id;
    }

    @Override
    public String toString() {
        return "FavoriteEntity{" +
                "wc_id=" + wc_id +
                ", target_user_id='" + target_user_id + '\'' +
                ", operate='" + operate + '\'' +
                '}';
    }
}
