/*
 * Hands every picture that XPopup's viewer asks for to Glide, whatever kind of source it is.
 */
package com.welmelio.peripage.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

/**
 * Loads the pictures of XPopup's image viewer with Glide (URLs, files or resource ids).
 */
public class ImageLoader implements XPopupImageLoader {

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        // Glide.with(imageView) ties the load to the lifecycle of the view's host, so the load is
        // dropped when that screen goes away.
        Glide.with(imageView).load(uri).into(imageView);
    }
}
