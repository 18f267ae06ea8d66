/*
 * Contract a banner uses to build a view of type T and then draw an image from a path of any type
 * into it. It extends Serializable, so implementations must be serializable too.
 */
package com.welmelio.peripage.mvp.ui.weight.plp.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
