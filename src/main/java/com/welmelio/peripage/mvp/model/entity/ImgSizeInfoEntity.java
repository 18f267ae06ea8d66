/*
 * Width and height in pixels of one album image, read by Gson keys or filled by fastjson setters.
 * A key missing from the JSON leaves its value 0.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Pixel size of an AR album image, parsed from the album entry's "more" JSON. Serializable
 * because ARAlbumInfoEntity holds it.
 */
public class ImgSizeInfoEntity implements Serializable {

    /**
     * Pixel width; 0 when absent, so callers that scale by it see a zero size.
     */
    @SerializedName("width")
    private int width;

    /**
     * Pixel height; same defaults as width.
     */
    @SerializedName("height")
    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    // ARAlbumInfoEntity parses it with fastjson, which fills a bean through its setters.
    public void setWidth(int width) { this.width = width; }
    public void setHeight(int height) { this.height = height; }
}
