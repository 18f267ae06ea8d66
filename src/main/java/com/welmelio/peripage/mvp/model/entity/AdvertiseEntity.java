/*
 * Holds an advertisement as read from JSON: id, status, show count, image URI and size, thumbnail,
 * title, content, target URI, action type, time range, language and platform. There are no
 * setters, so only Gson reflection fills it. Seven getters expose the fields, and the rest cannot
 * be reached without reflection.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 广告实体类
 */

public class AdvertiseEntity {


    @SerializedName("id")
    private int id;

    @SerializedName("status")
    private int status;

    @SerializedName("show_times")
    private int show_times;

    @SerializedName("image_uri")
    private String image_uri;

    @SerializedName("image_width")
    private int image_width;

    @SerializedName("image_height")
    private int image_height;

    /**
     * create_time is an int, while start_time and end_time are kept as Strings.
     */
    @SerializedName("create_time")
    private int create_time;

    @SerializedName("send_type")
    private int send_type;

    @SerializedName("thumb_uri")
    private String thumb_uri;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    @SerializedName("uri")
    private String uri;

    @SerializedName("action_type")
    private int action_type;

    @SerializedName("start_time")
    private String start_time;

    @SerializedName("end_time")
    private String end_time;

    @SerializedName("lang")
    private String lang;

    @SerializedName("platform")
    private String platform;



    public int getAction_type() {
        return action_type;
    }

    public int getId() {
        return id;
    }

    /**
     * Image width and height default to 0 when the JSON leaves them out, so callers that scale by
     * them must handle zero.
     */
    public int getImage_height() {
        return image_height;
    }

    public String getImage_uri() {
        return image_uri;
    }

    public int getImage_width() {
        return image_width;
    }

    public int getShow_times() {
        return show_times;
    }


    public String getTitle() {
        return title;
    }
    /**
     * Returned as stored, so a missing "uri" gives null, with no "" fallback.
     */
    public String getUri() {
        return uri;
    }
}
