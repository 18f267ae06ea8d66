/*
 * Holds one record parsed by Gson, with each private field bound to its JSON key by
 * @SerializedName. The three Object fields take whatever the JSON holds, which Gson turns into a
 * map, list, string, Double, boolean or null.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class MiatakeBean {

    @SerializedName("adjunct_answer")
    private Object adjunct_answer;

    @SerializedName("adjunct_image_uri")
    private Object adjunct_image_uri;

    @SerializedName("category")
    private int category;

    @SerializedName("id")
    private int id;

    @SerializedName("image_analyze")
    private Object image_analyze;

    @SerializedName("image_uri")
    private String image_uri;

    @SerializedName("paper_id")
    private int paper_id;

    @SerializedName("ques_uuid")
    private String ques_uuid;

    @SerializedName("source")
    private int source;

    @SerializedName("wrong_num")
    private int wrong_num;
}
