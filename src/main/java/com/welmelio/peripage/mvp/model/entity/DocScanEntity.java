/*
 * Holds a file id and URL read through Gson names; only the URL has a getter, which returns ""
 * when it is null or empty.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class DocScanEntity {

    @SerializedName("fileId")
    private int fileId;
    @SerializedName("fileUrl")
    private String fileUrl;


    public String getFileUrl() {
        return TextUtils.isEmpty(fileUrl)?"":fileUrl;
    }


}
