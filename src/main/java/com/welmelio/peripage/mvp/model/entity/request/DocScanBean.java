/*
 * Wraps a single data object that holds a user id, a source code and a list of Float arrays under
 * the points key. Neither class has setters or getters, so values reach the fields only through
 * reflection, such as Gson deserialization.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocScanBean {

    @SerializedName("data")
    private DataBean data;

    public static class DataBean {

        @SerializedName("userId")
        private int userId;
        @SerializedName("source")
        private int source;
        /**
         * Each list element is a boxed Float array. Gson maps a JSON array of number arrays onto
         * it, and the type does not fix the inner array length.
         */
        @SerializedName("points")
        private List<Float[]> points;

        @Override
        public String toString() {
            return "DataBean{" +
                    "userId=" + userId +
                    ", source=" + source +
                    ", points=" + points +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "DocScanBean{" +
                "data=" + data +
                '}';
    }
}
