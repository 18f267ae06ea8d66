/*
 * Settings for one Glide image request, filled through the nested ImageConfigBuilder and read by
 * GlideImageLoader through getters. builder() returns a fresh ImageConfigBuilder, each withX call
 * stores one value and returns the same builder for chaining, and build copies every builder field
 * into a new instance. The url, imageView, placeholder and errorPic fields are inherited from
 * ImageConfig and assigned in the private constructor. Ints use 0 and objects use null to mean
 * "not set", and GlideImageLoader skips those.
 */
package app.network;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.welmelio.peripage.util.ImageTransformBase;

import com.jess.arms.http.imageloader.ImageConfig;

import java.io.File;

public class ImageRequestBuilder extends ImageConfig {

    /**
     * 0 means no resource; it is used only when the URL is empty and the file is null.
     */
    private int resourceId;
    private File file;

    /**
     * 0 means no fallback drawable.
     */
    private int fallbackRes;
    /**
     * The override size applies only when width and height are both non-zero.
     */
    private int overrideWidth;
    private int overrideHeight;
    /**
     * Code mapped by GlideImageLoader: 0 ALL, 1 NONE, 2 RESOURCE, 3 DATA, 4 AUTOMATIC, and
     * anything else ALL.
     */
    private int diskCacheStrategy;
    /**
     * Rounded corners are applied only when this is above 0.
     */
    private int roundedCornersRadius;
    /**
     * Blur is applied only when this is above 0.
     */
    private int blurRadius;
    private RequestListener listener;
    private BitmapTransformation transformation;
    /**
     * Extra views that clearImageCache clears alongside imageView; displayImage does not read this
     * array.
     */
    private ImageView[] imageViews;

    private boolean crossFade;
    private boolean centerCrop;
    private boolean circleCrop;
    private RequestOptions requestOptions;

    /**
     * Read by clearImageCache; when true, Glide's memory cache is cleared on the main thread.
     */
    private boolean clearMemoryCache;
    /**
     * Read by clearImageCache; when true, the whole disk cache is cleared on an I/O thread.
     */
    private boolean clearDiskCache;
    /**
     * Passed straight to skipMemoryCache on every display; false keeps the memory cache in use.
     */
    private boolean skipMemoryCache;


    /**
     * The only way to create a config, since the constructor is private.
     */
    public static ImageConfigBuilder builder() {
        return new ImageConfigBuilder();
    }

    /**
     * Copies the builder field by field, renaming some: placeholderRes becomes placeholder,
     * errorRes becomes errorPic, and fallbackResValue becomes fallbackRes. Object fields such as
     * imageViews and listener are shared by reference with the builder.
     */
    private ImageRequestBuilder(ImageConfigBuilder builder) {
        this.url = builder.url;
        this.file = builder.file;
        this.resourceId = builder.resourceId;
        this.imageView = builder.imageView;
        this.placeholder = builder.placeholderRes;
        this.errorPic = builder.errorRes;

        this.fallbackRes = builder.fallbackResValue;
        this.overrideWidth = builder.overrideWidth;
        this.overrideHeight = builder.overrideHeight;
        this.diskCacheStrategy = builder.diskCacheStrategy;
        this.roundedCornersRadius = builder.roundedCornersRadius;
        this.blurRadius = builder.blurRadius;
        this.transformation = builder.transformation;
        this.imageViews = builder.imageViews;

        this.crossFade = builder.crossFade;
        this.centerCrop = builder.centerCrop;
        this.circleCrop = builder.circleCrop;
        this.clearMemoryCache = builder.clearMemoryCache;
        this.clearDiskCache = builder.clearDiskCache;
        this.skipMemoryCache = builder.skipMemoryCache;
        this.listener = builder.listener;
        this.requestOptions = builder.requestOptions;
    }

    /**
     * Mutable fluent builder; calling the same setter twice keeps the last value.
     */
    public static final class ImageConfigBuilder {
        private String url;
        private File file;
        private int resourceId;
        private ImageView imageView;
        private int placeholderRes;
        private int errorRes;

        private int fallbackResValue;
        private int overrideWidth;
        private int overrideHeight;
        private int diskCacheStrategy;
        private int roundedCornersRadius;
        private int blurRadius;
        private RequestListener listener;
        private BitmapTransformation transformation;
        private ImageView[] imageViews;

        private boolean crossFade;
        private boolean centerCrop;
        private boolean circleCrop;
        private RequestOptions requestOptions;

        private boolean clearMemoryCache;
        private boolean clearDiskCache;
        private boolean skipMemoryCache;


        /**
         * Private, so builders come only from ImageRequestBuilder.builder().
         */
        private ImageConfigBuilder() {
        }

        public ImageConfigBuilder withUrl(String url) {
            this.url = url;
            return this;
        }

        public ImageConfigBuilder withFile(File file) {
            this.file = file;
            return this;
        }

        public ImageConfigBuilder withResourceId(int resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        public ImageConfigBuilder withImageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public ImageConfigBuilder withPlaceholderRes(int placeholderRes) {
            this.placeholderRes = placeholderRes;
            return this;
        }

        public ImageConfigBuilder withErrorRes(int errorRes) {
            this.errorRes = errorRes;
            return this;
        }

        /**
         * Takes the int code described on the config's field, not a Glide DiskCacheStrategy
         * object.
         */
        public ImageConfigBuilder withDiskCacheStrategy(int diskCacheStrategy) {
            this.diskCacheStrategy = diskCacheStrategy;
            return this;
        }

        public ImageConfigBuilder withListener(RequestListener listener) {
            this.listener = listener;
            return this;
        }

        public ImageConfigBuilder withTransformation(BitmapTransformation transformation) {
            this.transformation = transformation;
            return this;
        }

        public ImageConfigBuilder withOverrideWidth(int overrideWidth) {
            this.overrideWidth = overrideWidth;
            return this;
        }

        public ImageConfigBuilder withOverrideHeight(int overrideHeight) {
            this.overrideHeight = overrideHeight;
            return this;
        }

        public ImageConfigBuilder withRequestOptions(RequestOptions requestOptions) {
            this.requestOptions = requestOptions;
            return this;
        }

        /**
         * Applied after centerCrop and before the corner, blur and custom transforms in
         * displayImage.
         */
        public ImageConfigBuilder withCircleCrop(boolean circleCrop) {
            this.circleCrop = circleCrop;
            return this;
        }

        public ImageConfigBuilder withClearDiskCache(boolean clearDiskCache) {
            this.clearDiskCache = clearDiskCache;
            return this;
        }

        public ImageConfigBuilder withClearMemoryCache(boolean clearMemoryCache) {
            this.clearMemoryCache = clearMemoryCache;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values, so one builder can
         * produce several configs.
         */
        public ImageRequestBuilder build() {
            return new ImageRequestBuilder(this);
        }
    }

    public RequestOptions getRequestOptions() {
        return requestOptions;
    }

    public int getFallbackRes() {
        return fallbackRes;
    }

    public int getOverrideWidth() {
        return overrideWidth;
    }

    public int getOverrideHeight() {
        return overrideHeight;
    }

    public int getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public int getRoundedCornersRadius() {
        return roundedCornersRadius;
    }

    public int getBlurRadius() {
        return blurRadius;
    }

    public RequestListener getListener() {
        return listener;
    }

    public BitmapTransformation getTransformation() {
        return transformation;
    }

    public ImageTransformBase getCallback() {
        return null;
    }

    public boolean isCrossFade() {
        return crossFade;
    }

    public int getResourceId() {
        return resourceId;
    }

    public File getFile() {
        return file;
    }

    public boolean isCenterCrop() {
        return centerCrop;
    }

    public boolean isCircleCrop() {
        return circleCrop;
    }

    /**
     * True only for a positive radius: 8 gives true, while 0 or -1 gives false.
     */
    public boolean hasRoundedCorners() {
        return roundedCornersRadius > 0;
    }

    /**
     * True only for a positive radius, the same rule as hasRoundedCorners.
     */
    public boolean hasBlur() {
        return blurRadius > 0;
    }

    public ImageView[] getImageViews() {
        return imageViews;
    }

    public boolean isClearDiskCache() {
        return clearDiskCache;
    }

    public boolean isClearMemoryCache() {
        return clearMemoryCache;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }
}
