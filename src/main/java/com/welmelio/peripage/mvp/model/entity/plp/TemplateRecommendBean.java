/*
 * Gson model of one recommended template, holding id, user_id, title, desc, thumbnail and print
 * image URIs, creation time and effect images. Only getId and getEffect_imgs expose values, and
 * the other fields are filled by Gson but have no accessor here.
 */
package com.welmelio.peripage.mvp.model.entity.plp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TemplateRecommendBean {
    @SerializedName("id")
    private int id;
    @SerializedName("user_id")
    private String user_id;
    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("thumb_uri")
    private String thumb_uri;
    @SerializedName("print_image")
    private String print_image;
    @SerializedName("create_time")
    private int create_time;
    @SerializedName("effect_imgs")
    private List<String> effect_imgs;

    public List<String> getEffect_imgs() {
        return effect_imgs;
    }


    public int getId() {
        return id;
    }

}
