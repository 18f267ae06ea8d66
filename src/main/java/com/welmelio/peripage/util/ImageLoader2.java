/*
 * Static helpers around Glide requests. Each picks RequestOptions such as crop mode, cache policy,
 * placeholders, target size or corner rounding. It then loads either straight into an ImageView or
 * into a SimpleTarget. That target hands the bitmap or GIF to a caller's GetBitmapCallback or
 * ItemClickListener. Glide.with binds each request to the given Context. The callback variants
 * differ in whether they skip caches, check the callback for null, and report load failures or
 * recycled results. It also derives cache directory paths from the SDK level.
 */
package com.welmelio.peripage.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welmelio.peripage.R;

import callback.ItemClickListener;
import listener.ImageRequestListener;
import log.Logger;
import storage.StorageDirs;

public abstract class ImageLoader2 {
    /**
     * Stores the transformed result on disk; a recycled result goes to onGetBitmapError, but
     * onLoadFailed is not overridden, so a failed load calls neither callback method.
     */
    public static void loadCachedBitmap(Context context, String url, callback.GetBitmapCallback bitmapCallback) {
        RequestOptions options = RequestOptions.centerInsideTransform().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).asBitmap().load(url).apply(options).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (!resource.isRecycled()){
                    bitmapCallback.onGetBitmap(resource);
                }else {
                    bitmapCallback.onGetBitmapError();
                }
            }
        });
    }

    public static String getStorageRoot( Context context){
        // Above Q (API 30 and up) this uses StorageDirs.internalCacheDir, and API 29 and below use
        // the external one; the context plays no part in the choice.
        String rootDir = android.os.Build.VERSION.SDK_INT>android.os.Build.VERSION_CODES.Q? StorageDirs.internalCacheDir:StorageDirs.externalCacheDir;
        return rootDir;
    }

    public static String getWordGifDir(Context context){
        // Only builds the path string; nothing here creates the directory.
        return getStorageRoot( context)+"/wordgif";
    }

    public static String getVoiceDir(Context context){
        return getStorageRoot( context)+"/voice";
    }

    public static void loadBitMap(Context context, Bitmap url,ImageView imageView,int res) {
        // Centre-crops into the view and shows res until the bitmap is ready.
        RequestOptions options = RequestOptions.centerCropTransform().placeholder(res);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
    public static void loadBitMap(Context context, Bitmap url, callback.GetBitmapCallback bitmapCallback) {
        // Skips both memory and disk caches, so every call decodes again and nothing is kept for
        // later calls.
        RequestOptions options = RequestOptions.centerInsideTransform().skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        Glide.with(context).asBitmap().load(url).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
              // A null or recycled resource, or a null callback, is dropped silently; exceptions
              // thrown inside the caller's onGetBitmap are caught and printed.
              try {
                  if (resource!=null){
                      if (!resource.isRecycled()){
                          if (bitmapCallback!=null){
                              bitmapCallback.onGetBitmap(resource);
                          }
                      }
                  }
              }catch (Exception e){
                  e.printStackTrace();
              }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                Logger.log("图片onLoadFailed");
                // Load failures reach onGetBitmapError whenever a callback was given.
                if (bitmapCallback!=null)
                    bitmapCallback.onGetBitmapError();

            }
        });
    }
    /**
     * Uses the same cache-free options as the Bitmap overload, but a recycled result is passed on
     * as null, the callback must not be null, and failures are not reported.
     */
    public static void loadBitMap(Context context, String url, callback.GetBitmapCallback bitmapCallback) {
        RequestOptions options = RequestOptions.centerInsideTransform().skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        Glide.with(context).asBitmap().load(url).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (!resource.isRecycled()){
                    bitmapCallback.onGetBitmap(resource);
                }else {
                    bitmapCallback.onGetBitmap(null);
                }

            }
        });
    }
    public static void loadCircleRadioImage(Context context,String url,ImageView imageView){
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadCircleRadioImage(Context context,String url,ImageView imageView,int defaultRes){
        // defaultRes is shown while loading and again if the load fails.
        RequestOptions options = RequestOptions.circleCropTransform().error(defaultRes).placeholder(defaultRes);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
    public static void loadFromAssets(Context context, int res, ImageView view){
        RequestOptions options = RequestOptions.centerInsideTransform().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // Loads the resource id as an animated GIF, so a resource that does not decode as a GIF
        // fails to load.
        Glide.with(context).asGif().load(res).apply(options).into(view);
    }

    public static void loadAsGifWithListener(Context context, int res, ImageView view, ItemClickListener listener){
        RequestOptions options = RequestOptions.centerInsideTransform().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).asGif().load(res).apply(options).into(new SimpleTarget<GifDrawable>() {
            @Override
            public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                // Stopping a running animation leaves a still frame in the view; the same drawable
                // is then passed to the listener, which can start it.
                if (resource != null && resource.isRunning()) {
                    resource.stop();
                }
                view.setImageDrawable(resource);
                if (listener!=null)
                    listener.onCustomItemClick(resource);
            }
        });
    }

    public static void loadWordGif(Context context,String url,ImageView imageView){
        RequestOptions options = RequestOptions.centerInsideTransform().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // R.mipmap.ic_bg_word is shown when the GIF cannot be loaded.
        Glide.with(context).asGif().error(R.mipmap.ic_bg_word).load(url).apply(options).into(imageView);
    }
    public static void loadImagte(Activity activity, String url, ImageView imageView){
        // Binding to the Activity ties the request to that activity's lifecycle in Glide.
        Glide.with(activity).load(url).into(imageView);

    }
    public static void loadResImage(Context context, int res, ImageView view){
        Glide.with(context).load(res).into(view);
    }
    public static void loadImage(Context context, byte[] image, ImageView view){
        Glide.with(context).load(image).into(view);
    }

    public static void loadDisplayImageBitmap(Context context, int res, callback.GetBitmapCallback bitmapCallback){
        // A recycled result is dropped without calling the callback; load failures go to
        // onGetBitmapError.
        Glide.with(context).asBitmap().load(res).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (!resource.isRecycled()){
                    bitmapCallback.onGetBitmap(resource);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                Logger.log("图片onLoadFailed");
                if (bitmapCallback!=null)
                    bitmapCallback.onGetBitmapError();
            }
        });
    }

    public static void loadDisplayImageBitmap(Context context, Bitmap bitmap,int width,int height,ImageView view){
        // overrideOf makes Glide decode to width by height pixels instead of the view's measured
        // size.
        RequestOptions options = RequestOptions.overrideOf(width,height);

        Glide.with(context).load(bitmap).apply(options).into(view);
    }

    public static void loadDisplayImageBitmapNoOption(Context context, Bitmap bitmap,ImageView view){
        Glide.with(context).load(bitmap).into(view);
    }

    public static void loadDisplayImageBitmap(Context context, String url,int width,int height,ImageView view){
        RequestOptions options = RequestOptions.overrideOf(width,height);

        Glide.with(context).load(url).apply(options).into(view);
    }

    public static void loadDisplayImageBitmap(Context context, String url,int width,int height,callback.GetBitmapCallback bitmapCallback){
        RequestOptions options = RequestOptions.overrideOf(width,height);

        // Requests a width by height bitmap; a recycled result is dropped silently, while failures
        // reach onGetBitmapError.
        Glide.with(context).asBitmap().apply(options).load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (!resource.isRecycled()){
                    bitmapCallback.onGetBitmap(resource);
                }

            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                Logger.log("图片onLoadFailed");
                if (bitmapCallback!=null)
                    bitmapCallback.onGetBitmapError();
            }
        });
    }

    public static void loadImageSafe(Context context,String url,ImageView view){
        // Only exceptions thrown while Glide.with and into start the request are caught; a later
        // decode or network failure does not reach this block.
        try {
            Glide.with(context).load(url)
                    .into(view);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public static void loadDisplayImage(Context context,String url,ImageView view,int defaultRes){
        // defaultRes covers both the loading state and a failed load, and the result is
        // centre-cropped.
        RequestOptions options = RequestOptions.centerCropTransform().placeholder(defaultRes).error(defaultRes);

        Glide.with(context).load(url)
                .apply(options)
                .into(view);
    }

    public static void loadDisplayImageBitmap(Context context, String url, callback.GetBitmapCallback bitmapCallback){
        // Loads at full size with Glide's default caching; a recycled result is dropped, and
        // failures reach onGetBitmapError.
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (!resource.isRecycled()){
                    bitmapCallback.onGetBitmap(resource);
                }

            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                Logger.log("图片onLoadFailed");
                if (bitmapCallback!=null)
                    bitmapCallback.onGetBitmapError();

            }
        });
    }
    public static void loadScaleDisplayImageBitmap(Context context, Object url,int dp_px, callback.GetBitmapCallback bitmapCallback){
        // RoundedCorners takes its radius in pixels, so dp_px must already be converted; url may
        // be any model Glide accepts, and failures are not reported to the callback.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(dp_px));
        Glide.with(context).asBitmap().load(url).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (!resource.isRecycled()){
                    bitmapCallback.onGetBitmap(resource);
                }

            }
        });

    }

    /**
     * Needs Glide to have a decoding path to PictureDrawable for this url; ImageRequestListener
     * observes the request, and R.mipmap.ic_bg_word shows on failure.
     */
    public static void loadAsSVGImage(Context context, String url, ImageView imageView) {
        ((RequestBuilder) Glide.with(context)
                .as(PictureDrawable.class)
                .listener(new ImageRequestListener())
                .error(R.mipmap.ic_bg_word))
                .load(url)
                .into(imageView);
    }
}
