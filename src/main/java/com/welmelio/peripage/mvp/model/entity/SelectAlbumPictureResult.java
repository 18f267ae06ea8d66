/*
 * Holds the local path of a picked picture for the Flutter side.
 */
package com.welmelio.peripage.mvp.model.entity;

/**
 * A picture picked from the album for Flutter: its local path.
 */
public class SelectAlbumPictureResult {

    private String image_path;

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }
}
