/*
 * Gson model of a text recognition response: direction, log id, result count and the list of
 * MResult entries, all as public fields with no defaults.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Describe:识别结果图片Bean类
 */
public class PicBeanEntity {
    @SerializedName("direction")
    public int direction;
    @SerializedName("log_id")
    public long log_id;
    @SerializedName("words_result_num")
    public int words_result_num;
    @SerializedName("words_result")
    public List<MResult> words_result;

    /**
     * One result line. words holds the text, and the location fields stay Object, so Gson keeps
     * any JSON shape as lists and maps.
     */
    public static class MResult {
        @SerializedName("vertexes_location")
        public Object vertexes_location;
        @SerializedName("words")
        public String words;
        @SerializedName("chars")
        public List<Object> chars;
        @SerializedName("finegrained_vertexes_location")
        public List<Object> finegrained_vertexes_location;
        @SerializedName("min_finegrained_vertexes_location")
        public List<Object> min_finegrained_vertexes_location;
        @SerializedName("location")
        public List<Object> location;
    }
}
