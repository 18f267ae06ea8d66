/*
 * Base class for banner image loaders. Subclasses supply displayImage, and createImageView always
 * returns a plain ImageView built from the given context.
 */
package com.welmelio.peripage.mvp.ui.weight.plp.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
