/*
 * Holds the download address of the converted print file, read by Gson key.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 说明: 打印预览 (openapi/v1/file/print_preview): the address of the converted file to download.
 */
public class PrintPreviewEntity {

    /**
     * null when the reply has no url; there is no setter.
     */
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
