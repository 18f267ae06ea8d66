/*
 * Turns an ImageRequestBuilder into a Glide request and clears requests and caches on demand.
 * configure points Glide's disk cache at a 100 MB directory under external or internal app
 * storage. loadImage and clear downcast the generic ImageConfig, so callers must pass an
 * ImageRequestBuilder. displayImage picks the image source, maps an int code to a
 * DiskCacheStrategy, applies options and transforms in a fixed order, then loads into the view.
 * clearImageCache cancels requests on views and clears the disk cache on an I/O thread and memory
 * on the main thread.
 */
package app.network;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import app.glide.AppRequestBuilder;
import app.glide.AppRequestManager;
import app.glide.BlurTransformation;
import app.glide.GlideConfigModule;
import app.glide.GlideHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.jess.arms.http.imageloader.ImageConfig;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import com.jess.arms.utils.Preconditions;

public class GlideImageLoader implements BaseImageLoaderStrategy, GlideConfigModule {

    private String getCacheDirectory(Context context) {
        // Prefers the app-specific external files directory when external storage is mounted.
        // getExternalFilesDir can still return null, and in that case, or when storage is
        // unmounted, internal getFilesDir is used instead.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File cacheDir = context.getExternalFilesDir(null);
            if (cacheDir != null) {
                return cacheDir.getAbsolutePath();
            }
        }
        return context.getFilesDir().getAbsolutePath();
    }

    @Override
    public void configure(Context context, GlideBuilder builder) {
        //定义图片磁盘缓存默认大小为100M
        int diskCacheSize = 100 * 1024 * 1024;//100MB
        // 100 * 1024 * 1024 = 104,857,600 bytes. The directory is the chosen base path plus
        // "/cache/image_manager_disk/".
        builder.setDiskCache(new DiskLruCacheFactory(getCacheDirectory(context) + "/cache/image_manager_disk/", diskCacheSize));
    }

    @Override
    public void loadImage(Context context, ImageConfig config) {
        // The cast throws ClassCastException for any other ImageConfig subclass.
        displayImage(context, (ImageRequestBuilder) config);
    }

    @Override
    public void clear(Context context, ImageConfig config) {
        clearImageCache(context, (ImageRequestBuilder) config);
    }

    public void clearImageCache(Context context, ImageRequestBuilder config) {

        // Null context or config fails here, before any Glide call.
        Preconditions.checkNotNull(context, "Context is required");
        Preconditions.checkNotNull(config, "CustomImageConfigImpl is required");

        // The main view is optional here, unlike in displayImage. Each clear sits in its own try
        // block, so one failing view does not stop the rest.
        if (config.getImageView() != null) {
            try {
                GlideHelper.getGlide(context).getRequestManagerRetriever().get(context).clear(config.getImageView());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A null or empty array skips this loop.
        if (config.getImageViews() != null && config.getImageViews().length > 0) {
            for (ImageView imageView : config.getImageViews()) {
                try {
                    GlideHelper.getGlide(context).getRequestManagerRetriever().get(context).clear(imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (config.isClearDiskCache()) {
            // Glide requires clearDiskCache off the main thread, hence Schedulers.io. The
            // subscription is fire-and-forget, and errors are caught inside run so none reach the
            // subscriber.
            Completable.fromAction(new Action() {
                @Override
                public void run() throws Exception {
                    try {
                        Glide.get(context).clearDiskCache();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).subscribeOn(Schedulers.io()).subscribe();
        }
        if (config.isClearMemoryCache()) {
            // Glide requires clearMemory on the main thread, hence AndroidSchedulers.mainThread.
            Completable.fromAction(new Action() {
                @Override
                public void run() throws Exception {
                    try {
                        Glide.get(context).clearMemory();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

    public void displayImage(Context context, ImageRequestBuilder config) {
        Preconditions.checkNotNull(context, "Context is required");
        Preconditions.checkNotNull(config, "CustomImageConfigImpl is required");
        // An ImageView is mandatory for display, because the request ends with into.
        Preconditions.checkNotNull(config.getImageView(), "ImageView is required");

        AppRequestManager requestManager = GlideHelper.getRequestManager(context);
        AppRequestBuilder requestBuilder = requestManager.load(config.getUrl());

        // Source priority is a non-empty URL first, then a non-null file, then a non-zero resource
        // id. For example, a config with both a file and a resource id loads the file. If none is
        // set, the builder from the URL load above stays in use.
        if (!TextUtils.isEmpty(config.getUrl())) {
            requestBuilder = requestManager.load(config.getUrl());
        } else if (config.getFile() != null) {
            requestBuilder = requestManager.load(config.getFile());
        } else if (config.getResourceId() != 0) {
            requestBuilder = requestManager.load(config.getResourceId());
        }


        // Codes: 0 ALL, 1 NONE, 2 RESOURCE, 3 DATA, 4 AUTOMATIC, and any other value ALL. The
        // builder field defaults to 0, so a config that never sets a strategy caches everything.
        switch (config.getDiskCacheStrategy()) {
            case 0:
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);//缓存所有版本图像
                break;
            case 1:
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
                break;
            case 3:
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.DATA);//只缓存原来分辨率的图片
                break;
            case 2:
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.RESOURCE);//只缓存最终的图片
                break;
            case 4:
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);//只让Glide根据图片资源智能地选择使用哪一种缓存策略
                break;
            default:
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
        }

        // RequestOptions are applied before the individual flags below, so later calls such as
        // centerCrop or placeholder override matching settings in them.
        if (config.getRequestOptions() != null) {
            requestBuilder.apply(config.getRequestOptions());
        }

        if (config.isCrossFade()) {
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        }

        if (config.isCenterCrop()) {
            requestBuilder.centerCrop();
        }

        if (config.isCircleCrop()) {
            requestBuilder.circleCrop();
        }

        // Runs only for a radius above 0. Rounded corners, blur and a custom transformation are
        // applied in that order.
        if (config.hasRoundedCorners()) {
            requestBuilder.transform(new RoundedCorners(config.getRoundedCornersRadius()));
        }

        if (config.hasBlur()) {
            requestBuilder.transform(new BlurTransformation(config.getBlurRadius()));

        }

        if (config.getTransformation() != null) {
            requestBuilder.transform(config.getTransformation());
        }


        config.getCallback();

        if (config.getListener() != null) {
            requestBuilder.addListener(config.getListener());
        }

        // A value of 0 means unset for placeholder, error and fallback, so no resource is passed
        // to Glide.
        if (config.getPlaceholder() != 0) {
            requestBuilder.placeholder(config.getPlaceholder());
        }

        if (config.getErrorPic() != 0) {
            requestBuilder.error(config.getErrorPic());
        }
        if (config.getFallbackRes() != 0) {
            requestBuilder.fallback(config.getFallbackRes());
        }

        // Both sizes must be non-zero; a width given without a height is ignored.
        if (config.getOverrideWidth() != 0 && config.getOverrideHeight() != 0) {
            requestBuilder.override(config.getOverrideWidth(), config.getOverrideHeight());
        }

        // Always set; the flag defaults to false, which leaves the memory cache in use.
        requestBuilder.skipMemoryCache(config.isSkipMemoryCache());

        // into starts the load and binds it to the view's lifecycle.
        requestBuilder.into(config.getImageView());
    }
}
