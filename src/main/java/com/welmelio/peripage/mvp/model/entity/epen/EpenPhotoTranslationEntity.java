/*
 * Maps a photo-translation record whose analysis_content is a single nested object holding
 * original and translated text. The image_uri getter and the two text getters never return null.
 * The nested object's own getter can return null, however.
 */
package com.welmelio.peripage.mvp.model.entity.epen;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class EpenPhotoTranslationEntity {

    @SerializedName("id")
    private int id;

    @SerializedName("label")
    private String label;

    @SerializedName("mode")
    private String mode;

    @SerializedName("note")
    private String note;

    @SerializedName("image_uri")
    private String image_uri;

    @SerializedName("analysis_content")
    private AnalysisContentBean analysis_content;

    @SerializedName("record_date")
    private String record_date;

    @SerializedName("create_time")
    private long create_time;

    /**
     * This is null when the key is missing, so callers must check it before calling
     * getOriginalText or getTranslationText.
     */
    public AnalysisContentBean getAnalysis_content() {
        return analysis_content;
    }

    public String getImage_uri() {
        return TextUtils.isEmpty(image_uri)?"":image_uri;
    }

    public static class AnalysisContentBean {

        @SerializedName("originalText")
        private String originalText;

        @SerializedName("translationText")
        private String translationText;

        /**
         * These fields are Object, so Gson accepts a string, object or null here without failing
         * the parse.
         */
        @SerializedName("originalUrl")
        private Object originalUrl;

        @SerializedName("translationUrl")
        private Object translationUrl;

        public String getOriginalText() {
            return TextUtils.isEmpty(originalText)?"":originalText;
        }

        public String getTranslationText() {
            return TextUtils.isEmpty(translationText)?"":translationText;
        }
    }
}
