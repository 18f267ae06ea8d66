/*
 * Holds one note theme parsed from JSON by Gson. The head, middle and tail heights tell how the
 * background image is split: the middle part is stretched to the note's height, and the head and
 * tail are drawn at their own size. getNineName ties the theme to its cached background file.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 说明: 便签主题 (api note default). Serializable because drafts (DraftDataEntity) keep the theme.
 * The local edit backgrounds reuse it with a drawable resource id as id.
 */
public class StickerThemeEntity implements Serializable {

    /**
     * Server theme id; local backgrounds set a drawable resource id here instead.
     */
    @SerializedName("id")
    private int id;

    /**
     * Preview image shown in the theme list.
     */
    @SerializedName("image_url")
    private String image_url;

    /**
     * The nine-part background image that is downloaded and drawn behind the sticker.
     */
    @SerializedName("an_image")
    private String an_image;

    /**
     * Heights in px of the head, the stretched middle and the tail of the background image.
     */
    @SerializedName("head_px")
    private int head_px;

    /**
     * Height of the part that is stretched; 0 when absent.
     */
    @SerializedName("middle_px")
    private int middle_px;

    /**
     * Height of the bottom part drawn unscaled.
     */
    @SerializedName("tail_px")
    private int tail_px;

    public int getId() {
        return id;
    }

    /**
     * Used by the local edit backgrounds to store their drawable id.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getAn_image() {
        return an_image;
    }

    public int getHead_px() {
        return head_px;
    }

    public int getMiddle_px() {
        return middle_px;
    }

    public int getTail_px() {
        return tail_px;
    }

    /**
     * File name of the downloaded background in the theme cache folder; downloads are saved
     * under the theme id (FileUtil.getThemeFile).
     */
    public String getNineName() {
        // Just the id as text, e.g. id 12 gives "12"; themes with equal ids share one file.
        return String.valueOf(id);
    }
}
