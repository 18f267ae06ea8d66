/*
 * Maps a text-excerpt record whose analysis_content is a single nested object carrying the excerpt
 * text. Only the nested object and its content are exposed through getters.
 */
package com.welmelio.peripage.mvp.model.entity.epen;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class EpenTextExcerEntity {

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
     * This is null when the response omits analysis_content, so callers check it before calling
     * getContent.
     */
    public AnalysisContentBean getAnalysis_content() {
        return analysis_content;
    }

    public static class AnalysisContentBean {

        @SerializedName("content")
        private String content;

        /**
         * This id is a String, unlike the outer int id; each "id" key belongs to a different JSON
         * object, so the two do not clash.
         */
        @SerializedName("id")
        private String id;

        @SerializedName("upload")
        private int upload;

        /**
         * Object-typed fields accept any JSON value shape without failing the parse.
         */
        @SerializedName("title")
        private Object title;

        @SerializedName("create_time")
        private Object create_time;

        /**
         * Returns "" for null or empty content, so the text can be used directly.
         */
        public String getContent() {
            return TextUtils.isEmpty(content)?"":content;
        }
    }
}
