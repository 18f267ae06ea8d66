/*
 * Pairs an original image URI with returned image data as two strings, mapped by Gson to
 * original_image_uri and return_image_data; it implements Serializable so Java serialization can
 * carry it whole, and neither getter replaces a null.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReceveryFileBean implements Serializable {

    @SerializedName("original_image_uri")
    private String original_image_uri;

    @SerializedName("return_image_data")
    private String return_image_data;

    public String getOriginal_image_uri() {
        return original_image_uri;
    }

    public String getReturn_image_data() {
        return return_image_data;
    }

    public void setOriginal_image_uri(String original_image_uri) {
        this.original_image_uri = original_image_uri;
    }

    public void setReturn_image_data(String return_image_data) {
        this.return_image_data = return_image_data;
    }
}
