/*
 * Holds the mileage introduction text, read by Gson key or filled by fastjson through the setter.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 说明: 标签纸里程说明 (the decrypted answer of the mileage introduction request).
 */
public class PlpMileageIntroductionEntity {

    /**
     * Text shown to the user; null when the reply lacks it.
     */
    @SerializedName("content")
    private String content;

    public String getContent() {
        return content;
    }

    // PlpScanPresenter parses it with fastjson, which fills a bean through its setters.
    public void setContent(String content) { this.content = content; }
}
