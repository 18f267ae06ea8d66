/*
 * Holds Gson-parsed reply data for an uploaded document: a long source file id, a list of integer
 * file ids, a page count and a URL. Only getUrl maps null or empty to "", and fileIds has no
 * getter.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadDocEntity {
    
    @SerializedName("sourceFileId")
    private long sourceFileId;
    @SerializedName("fileIds")
    private List<Integer> fileIds;
    @SerializedName("totalPage")
    private int totalPage;
    @SerializedName("url")
    private String url;
    
    public long getSourceFileId() {
        return sourceFileId;
    }
    
    public int getTotalPage() {
        return totalPage;
    }
    
    public String getUrl() {
        return TextUtils.isEmpty(url) ? "" : url;
    }
}
