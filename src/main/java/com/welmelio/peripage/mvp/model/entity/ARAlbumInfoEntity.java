/*
 * Describes one AR album entry: asset, image and thumbnail URIs, file id and size, status, scan
 * count and a "more" string. setMore stores the raw string and, when it is non-empty, parses it
 * with JsonUtils into an ImgSizeInfoEntity kept in sizeInfo. Gson fills fields by reflection
 * rather than through setters, so a "more" value that arrives through Gson does not fill sizeInfo.
 * Only the "sizeInfo" key or an explicit setMore call fills it.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.welmelio.peripage.util.JsonUtils;

import java.io.Serializable;

/**
 * @description：AR 视频列表页面
 */

public class ARAlbumInfoEntity implements Serializable {

    /*图片的信息体*/
    @SerializedName("asset_file_uri")
    private String asset_file_uri;
    @SerializedName("create_time")
    private int create_time;
    @SerializedName("file_id")
    private int file_id;
    @SerializedName("file_size")
    private int file_size;
    @SerializedName("id")
    private int id;
    @SerializedName("image_uri")
    private String image_uri;
    @SerializedName("thumb_uri")
    private String thumb_uri;
    /**
     * Filled from the "sizeInfo" JSON key or derived from "more" in setMore. Java serialization of
     * this object works only if ImgSizeInfoEntity is Serializable whenever this field is non-null.
     */
    @SerializedName("sizeInfo")
    private ImgSizeInfoEntity sizeInfo;
    @SerializedName("more")
    private String more;
    @SerializedName("status")
    private int status;

    /*扫描次数*/
    @SerializedName("scan_num")
    private int scan_num;

    public String getAsset_file_uri() {
        return asset_file_uri;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getFile_id() {
        return file_id;
    }

    public int getFile_size() {
        return file_size;
    }

    public int getId() {
        return id;
    }

    public String getImage_uri() {
        return image_uri;
    }

    public String getMore() {
        return more;
    }

    public int getScan_num() {
        return scan_num;
    }

    public ImgSizeInfoEntity getSizeInfo() {
        return sizeInfo;
    }

    public int getStatus() {
        return status;
    }

    public String getThumb_uri() {
        return thumb_uri;
    }

    public void setAsset_file_uri(String asset_file_uri) {
        this.asset_file_uri = asset_file_uri;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setFile_id(int file_id) {
        this.file_id = file_id;
    }

    public void setFile_size(int file_size) {
        this.file_size = file_size;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_uri(String image_uri) {
        this.image_uri = image_uri;
    }

    public void setMore(String more) {
        this.more = more;
        // A null or empty string skips parsing and leaves sizeInfo as it was, so an earlier size
        // stays in place.
        if (!TextUtils.isEmpty(more)) {
            // Goes through setSizeInfo, so the parsed object replaces any sizeInfo that was set
            // before.
            setSizeInfo(JsonUtils.parseObject(more, ImgSizeInfoEntity.class));
        }
    }

    public void setScan_num(int scan_num) {
        this.scan_num = scan_num;
    }

    public void setSizeInfo(ImgSizeInfoEntity sizeInfo) {
        this.sizeInfo = sizeInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThumb_uri(String thumb_uri) {
        this.thumb_uri = thumb_uri;
    }
}
