/*
 * Holds one Gson-parsed URL string whose getter returns "" in place of null or empty.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class UploadPictureEntity {
    
    @SerializedName("aliyunUrl")
    private String aliyunUrl;
    
    public String getAliyunUrl() {
        return TextUtils.isEmpty(aliyunUrl) ? "" : aliyunUrl;
    }
}
