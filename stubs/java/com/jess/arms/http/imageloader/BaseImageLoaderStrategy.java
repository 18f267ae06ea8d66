// Stand-in for MVPArms (com.jess.arms): only what this app calls.
package com.jess.arms.http.imageloader;

import android.content.Context;

/** The image library behind ImageLoader. */
public interface BaseImageLoaderStrategy<T extends ImageConfig> {

    void loadImage(Context ctx, T config);

    void clear(Context ctx, T config);
}
