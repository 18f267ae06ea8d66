/*
 * Maps a banner record from JSON, with creation and change details, a delete flag, an id, a banner
 * path and an information id. Every field is a private String with no accessor, so only reflection
 * such as Gson can read or write them.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 说明: 主页数据实体类
 */
public class BannerEntity {

    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("createdBy")
    private String createdBy;
    /**
     * The JSON key must be spelled exactly "modifieDate" (and "modifieBy" below), or the value
     * stays null.
     */
    @SerializedName("modifieDate")
    private String modifieDate;
    @SerializedName("modifieBy")
    private String modifieBy;
    @SerializedName("isDel")
    private String isDel;
    @SerializedName("id")
    private String id;
    @SerializedName("bannerPath")
    private String bannerPath;
    @SerializedName("informationId")
    private String informationId;
    @SerializedName("createName")
    private String createName;
}
