/*
 * Parses a glossary record into a tree: the record holds a list of AnalysisContentBean, and each
 * of those holds a list of MDataBean. Gson fills every annotated field, but outside code can only
 * read analysis_content, word, mData and dictionaryContent through getters. The list getters never
 * return null, and the String getters never return null either. The class is not Serializable.
 */
package com.welmelio.peripage.mvp.model.entity.epen;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EpenGlossaryEntity {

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

    @SerializedName("record_date")
    private String record_date;

    @SerializedName("create_time")
    private long create_time;

    @SerializedName("analysis_content")
    private List<AnalysisContentBean> analysis_content;

    /**
     * Gives a new empty ArrayList when the key is missing, so each such call returns a separate
     * list and adding to it does not change the entity. When the list exists, the live parsed list
     * is returned and edits to it persist.
     */
    public List<AnalysisContentBean> getAnalysis_content() {
        return analysis_content==null?new ArrayList<>():analysis_content;
    }
    /**
     * A static nested class, so Gson can create each list element without an outer instance.
     */
    public static class AnalysisContentBean {

        @SerializedName("word")
        private String word;

        @SerializedName("translation")
        private String translation;

        @SerializedName("original")
        private String original;

        @SerializedName("pinyin")
        private String pinyin;

        @SerializedName("create_time")
        private String create_time;

        @SerializedName("translationVoiceUrl")
        private String translationVoiceUrl;

        @SerializedName("originVoiceUrl")
        private String originVoiceUrl;

        @SerializedName("wordMediaUrl")
        private String wordMediaUrl;

        /**
         * A primitive boolean that stays false when the key is absent or null.
         */
        @SerializedName("isChinese")
        private boolean isChinese;

        @SerializedName("mData")
        private List<MDataBean> mData;

        /**
         * Follows the same rule as getAnalysis_content: a fresh empty list when null, otherwise
         * the parsed list itself.
         */
        public List<MDataBean> getMData() {
            return mData==null?new ArrayList<>():mData;
        }

        public String getWord() {
            return TextUtils.isEmpty(word)?"":word;
        }

        public static class MDataBean {

            /**
             * Object-typed fields take any JSON shape; Gson stores objects as LinkedTreeMap,
             * arrays as ArrayList, numbers as Double, and strings and booleans as themselves.
             */
            @SerializedName("dictionaryTitle")
            private Object dictionaryTitle;

            @SerializedName("dictionaryEnMediaUrl")
            private Object dictionaryEnMediaUrl;

            @SerializedName("dictionaryAmMediaUrl")
            private Object dictionaryAmMediaUrl;

            @SerializedName("dictionaryWordFirstIconUrl")
            private Object dictionaryWordFirstIconUrl;

            @SerializedName("dictionaryWordIconUrl")
            private Object dictionaryWordIconUrl;

            @SerializedName("dictionaryContent")
            private String dictionaryContent;

            @SerializedName("dictionaryExample")
            private Object dictionaryExample;

            @SerializedName("engSymbols")
            private Object engSymbols;

            @SerializedName("amSymbols")
            private Object amSymbols;

            /**
             * Returns "" for a null or empty dictionaryContent.
             */
            public String getDictionaryContent() {
                return TextUtils.isEmpty(dictionaryContent)?"":dictionaryContent;
            }
        }
    }
}
