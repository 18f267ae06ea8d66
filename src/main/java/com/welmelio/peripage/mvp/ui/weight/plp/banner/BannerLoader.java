/*
 * Image loader for the banner that hands every page's source to Glide, whose load(Object) accepts
 * both URLs and resource ids.
 */
package com.welmelio.peripage.mvp.ui.weight.plp.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welmelio.peripage.mvp.ui.weight.plp.banner.loader.ImageLoader;

/**
 * Loads a banner page with Glide; the path is an image URL or a drawable resource id.
 */
public class BannerLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(path).into(imageView);
    }
}
