// Stand-in for MVPArms (com.jess.arms): only what this app calls.
package com.jess.arms.http.imageloader;

import android.content.Context;

/** Loads images through the strategy set in the app's GlobalConfigModule. */
public final class ImageLoader {

    private BaseImageLoaderStrategy mStrategy;

    public ImageLoader(BaseImageLoaderStrategy strategy) {
        this.mStrategy = strategy;
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        if (mStrategy == null) {
            throw new IllegalStateException("Please set an image loading strategy in GlobalConfigModule");
        }
        mStrategy.loadImage(context, config);
    }
}
