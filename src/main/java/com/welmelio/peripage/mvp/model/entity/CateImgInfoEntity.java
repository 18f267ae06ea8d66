/*
 * Holds one image record from JSON: an id and name, wc_id, suffix, height and width, sizes,
 * image_uri, a display order, a type, a creation time and several related ids, all mapped by Gson
 * through @SerializedName. Unlike most entities here, its getters return raw values with no ""
 * fallback, so absent strings come back as null. Serializable lets an instance be carried whole.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CateImgInfoEntity implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("wc_id")
    private int wc_id;
    @SerializedName("suffix")
    private String suffix;
    /**
     * height and width are ints that default to 0. A caller computing a ratio such as width /
     * height must therefore guard against a zero height.
     */
    @SerializedName("height")
    private int height;
    @SerializedName("width")
    private int width;
    /**
     * A long, so values beyond the int range still parse; it is 0 when absent.
     */
    @SerializedName("sizes")
    private long sizes;
    @SerializedName("image_uri")
    private String image_uri;
    /**
     * Kept as a plain int; nothing in this class compares or orders records by it.
     */
    @SerializedName("display_sort")
    private int display_sort;
    @SerializedName("type")
    private String type;
    /**
     * ar_id, target_user_id, image_favorite and file_id are public, so code can read or change
     * them without the accessors, and the accessors add no checks.
     */
    @SerializedName("ar_id")
    public int ar_id;
    /**
     * A long passed through unchanged and 0 when the key is missing; no time zone or unit is
     * applied here.
     */
    @SerializedName("create_time")
    private long create_time;
    @SerializedName("target_user_id")
    public int target_user_id;
    @SerializedName("image_favorite")
    public int image_favorite;
    @SerializedName("file_id")
    public int file_id;

    public int getAr_id() {
        return ar_id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getDisplay_sort() {
        return display_sort;
    }

    public int getFile_id() {
        return file_id;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public int getImage_favorite() {
        return image_favorite;
    }

    /**
     * Returns null when the JSON had no "image_uri", so a caller loading the image must handle
     * that case.
     */
    public String getImage_uri() {
        return image_uri;
    }

    public String getName() {
        return name;
    }

    public long getSizes() {
        return sizes;
    }

    public String getSuffix() {
        return suffix;
    }

    public int getTarget_user_id() {
        return target_user_id;
    }

    public String getType() {
        return type;
    }

    public int getWc_id() {
        return wc_id;
    }

    public int getWidth() {
        return width;
    }

    public void setAr_id(int ar_id) {
        this.ar_id = ar_id;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDisplay_sort(int display_sort) {
        this.display_sort = display_sort;
    }

    public void setFile_id(int file_id) {
        this.file_id = file_id;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_favorite(int image_favorite) {
        this.image_favorite = image_favorite;
    }

    public void setImage_uri(String image_uri) {
        this.image_uri = image_uri;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSizes(long sizes) {
        this.sizes = sizes;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setTarget_user_id(int target_user_id) {
        this.target_user_id = target_user_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWc_id(int wc_id) {
        this.wc_id = wc_id;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
