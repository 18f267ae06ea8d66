/*
 * Nests the parameters one level down, so Gson writes an object such as
 * {"data":{"userId":7,"type":".jpg"}}.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * Parameters of a picture upload (openapi/v1/picture/upload_file), sent under a "data" key like
 * UploadDocBean.
 */
public class UploadPictureBean {

    /**
     * Null until setData is called; under Gson's defaults the data key is then left out, giving
     * {}.
     */
    @SerializedName("data")
    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A primitive, so an unset user id goes out as 0.
         */
        @SerializedName("userId")
        private int userId;
        /**
         * File extension, e.g. ".jpg".
         */
        @SerializedName("type")
        private String type;

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
