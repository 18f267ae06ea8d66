/*
 * Gson fills the private fields from the JSON keys uri and ar_id; keys that are absent leave uri
 * null and ar_id zero.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 说明: 上传后的 AR 照片信息: the picture's address and the AR record it belongs to, which the
 * video upload and the share screen use.
 */
public class ARPhotoFileInfoEntity {

    @SerializedName("uri")
    private String uri;

    @SerializedName("ar_id")
    private int ar_id;

    public String getUri() {
        return uri;
    }

    public int getAr_id() {
        return ar_id;
    }
}
