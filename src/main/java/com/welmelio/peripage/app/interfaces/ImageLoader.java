/*
 * Loads an image URL into an ImageView with placeholder and error resources, in a normal or a
 * preview form, and clears the memory cache.
 */
package com.welmelio.peripage.app.interfaces;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable{

    void displayImage(Activity activity, String url, ImageView imageView,
                      int holderImage, int errorImage);
    void displayImagePreview(Activity activity, String url, ImageView imageView,
    int holderImage, int errorImage);
    void clearMemoryCache();
}
