/*
 * Holds one bubble style parsed from JSON by Gson through the @SerializedName keys. Only getters
 * exist, so every value comes from parsing, and a key missing from the reply leaves 0 or null.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 说明: 气泡样式 (api robot texts). An entity built with new has no image URL and stands for the
 * plain text sticker without a bubble.
 */
public class BubbleDataEntity {

    /**
     * Also the name of the downloaded bubble file (FileUtil.getBubbleFile).
     */
    @SerializedName("id")
    private int id;

    /**
     * Address the bubble image is fetched from; a plain-text entity built with new keeps it null,
     * which is how it is told apart.
     */
    @SerializedName("image_url")
    private String image_url;

    /**
     * Text padding inside the bubble image, in px: left, top, right and bottom.
     */
    @SerializedName("add_x_px")
    private int add_x_px;

    /**
     * Together with the fields below, these are the four padding values; each stays 0 when its key
     * is absent.
     */
    @SerializedName("add_y_px")
    private int add_y_px;

    @SerializedName("reduce_x_px")
    private int reduce_x_px;

    @SerializedName("reduce_y_px")
    private int reduce_y_px;

    /**
     * Also serves as the download file name, so two styles with the same id share one cached file.
     */
    public int getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getAdd_x_px() {
        return add_x_px;
    }

    public int getAdd_y_px() {
        return add_y_px;
    }

    public int getReduce_x_px() {
        return reduce_x_px;
    }

    public int getReduce_y_px() {
        return reduce_y_px;
    }
}
