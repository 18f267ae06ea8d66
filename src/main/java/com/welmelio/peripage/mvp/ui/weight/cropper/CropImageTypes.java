/*
 * Holds the value types that CropImageView reports to its listeners.
 */
package com.welmelio.peripage.mvp.ui.weight.cropper;

import android.net.Uri;

/**
 * Types handed out by CropImageView.
 */
public final class CropImageTypes {

    private CropImageTypes() {
    }

    /**
     * Where a crop was saved, and the width in pixels of the saved image.
     */
    public static class CropResult {
        public final Uri uri;
        /**
         * Width of the written bitmap after any downscaling; it is 0, with a null uri, when
         * nothing was saved.
         */
        public final int width;

        public CropResult(Uri uri, int width) {
            this.uri = uri;
            this.width = width;
        }
    }
}
