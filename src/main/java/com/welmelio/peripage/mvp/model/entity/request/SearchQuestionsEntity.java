/*
 * Pairs an md5FileName string with a code string as a two-key JSON request body; both stay null
 * until their setters are called.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class SearchQuestionsEntity {

    @SerializedName("md5FileName")
    private String md5FileName;
    @SerializedName("code")
    private String code;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMd5FileName(String md5FileName) {
        this.md5FileName = md5FileName;
    }

    @Override
    public String toString() {
        // Quotes are added even around null, so an unset value prints as 'null'.
        return "SearchQuestionsEntity{" +
                "md5FileName='" + md5FileName + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
