/*
 * Gson target for an OCR reply. It holds a list of recognized text entries, their count, a
 * direction value and a log id, all as public fields that are read directly.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OcrEntity {

    @SerializedName("words_result")
    public List<OcrDataEntity> words_result;
    @SerializedName("direction")
    public int direction;
    @SerializedName("words_result_num")
    public int words_result_num;
    @SerializedName("log_id")
    public long log_id;

    public static class OcrDataEntity {
        @SerializedName("vertexes_location")
        public Object vertexes_location;
        @SerializedName("finegrained_vertexes_location")
        public List<Object> finegrained_vertexes_location;
        @SerializedName("words")
        public String words;
        @SerializedName("min_finegrained_vertexes_location")
        public List<Object> min_finegrained_vertexes_location;
        @SerializedName("chars")
        public List<Object> chars;
        @SerializedName("location")
        public List<Object> location;
    }
}
