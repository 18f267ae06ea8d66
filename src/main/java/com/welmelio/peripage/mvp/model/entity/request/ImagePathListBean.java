/*
 * Plain holder of two path strings with getters and setters; without a SerializedName, any Gson
 * serialization uses the field names image1 and image2 as keys.
 */
package com.welmelio.peripage.mvp.model.entity.request;

/**
 * The two pictures of a print-complete feedback: the printed bitmap and its source.
 */
public class ImagePathListBean {

    private String image1;

    private String image2;

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }
}
