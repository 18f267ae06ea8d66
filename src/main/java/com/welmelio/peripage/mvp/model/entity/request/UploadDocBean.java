/*
 * Wraps the upload parameters in a nested DataBean so that Gson writes them as an object under a
 * data key, giving JSON shaped like {"data":{"userId":...}}. A caller builds a DataBean, fills it
 * with its setters and passes it to setData.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class UploadDocBean {

    /**
     * Stays null until setData is called; toString then prints data=null.
     */
    @SerializedName("data")
    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UploadDocBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Static nested class, so it can be created without an UploadDocBean instance; its five fields
     * become the members of the inner JSON object.
     */
    public static class DataBean {

        @SerializedName("userId")
        private int userId;
        @SerializedName("fileTypeNo")
        private int fileTypeNo;
        @SerializedName("source")
        private int source;
        @SerializedName("landscape")
        private boolean landscape;
        @SerializedName("rotate")
        private boolean rotate;

        public void setFileTypeNo(int fileTypeNo) {
            this.fileTypeNo = fileTypeNo;
        }

        public void setLandscape(boolean landscape) {
            this.landscape = landscape;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "userId=" + userId +
                    ", fileTypeNo=" + fileTypeNo +
                    ", source=" + source +
                    ", landscape=" + landscape +
                    ", rotate=" + rotate +
                    '}';
        }
    }
}
