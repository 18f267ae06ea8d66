/*
 * Holds one carousel entry from JSON: an id, strings keyed image_an, ios_828, ios_750 and
 * ios_1125, an int action_type and a uri. Gson fills these private fields directly.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class CarouselEntity {
    @SerializedName("id")
    private int id;
    @SerializedName("image_an")
    private String image_an;
    @SerializedName("ios_828")
    private String ios_828;
    @SerializedName("ios_750")
    private String ios_750;
    @SerializedName("ios_1125")
    private String ios_1125;
    @SerializedName("action_type")
    private int action_type;
    @SerializedName("uri")
    private String uri;
}
