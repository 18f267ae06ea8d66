/*
 * Subclasses Glide's RequestBuilder so that every chained option call returns AppRequestBuilder
 * instead of the base type, and callers can keep chaining the app's builder. Each method forwards
 * to the same-named base method and casts the result. The base either changes and returns this
 * builder or, when auto-clone is on, returns a clone, and a clone keeps this runtime class, so the
 * cast holds. AppRequestManager creates instances through the four-argument constructor, and
 * getDownloadOnlyRequest uses the copying constructor to derive File-typed builders. The methods
 * return the raw type, so chained calls lose the transcode type parameter in their static type.
 */
package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable{

    /**
     * Starts from another builder's state but switches to a different transcode class;
     * getDownloadOnlyRequest below uses it to derive a File-typed request from this builder.
     */
    AppRequestBuilder(Class<TranscodeType> cls, RequestBuilder<?> requestBuilder) {
        super(cls, requestBuilder);
    }

    /**
     * Creates an empty builder bound to the given manager; AppRequestManager.as calls this for
     * whatever resource class it is asked for.
     */
    AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> cls, Context context) {
        super(glide, requestManager, cls, context);
    }
    /**
     * Each load overload sets the model to fetch, and a later load call replaces the earlier model
     * rather than adding a second one.
     */
    public AppRequestBuilder load(Uri uri) {
        return (AppRequestBuilder) super.load(uri);
    }
    public AppRequestBuilder load(File file) {
        return (AppRequestBuilder) super.load(file);
    }
    public AppRequestBuilder load(Integer resourceId) {
        return (AppRequestBuilder) super.load(resourceId);
    }
    public AppRequestBuilder load(Object model) {
        return (AppRequestBuilder) super.load(model);
    }
    public AppRequestBuilder load(String string) {
        return (AppRequestBuilder) super.load(string);
    }
    public AppRequestBuilder load(URL url) {
        return (AppRequestBuilder) super.load(url);
    }
    public AppRequestBuilder load(byte[] bytes) {
        return (AppRequestBuilder) super.load(bytes);
    }
    /**
     * With true, the request fails instead of fetching from the source when no cached copy exists.
     */
    public AppRequestBuilder onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (AppRequestBuilder) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }
    /**
     * The optional crop variants apply only to resource types that have a matching transformation
     * and leave other types untouched, whereas the non-optional calls can fail on such types.
     */
    public AppRequestBuilder optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }
    public AppRequestBuilder optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }
    public AppRequestBuilder  optionalCircleCrop() {
        return (AppRequestBuilder) super.optionalCircleCrop();
    }
    public AppRequestBuilder optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }
    public AppRequestBuilder optionalTransform(Transformation<Bitmap> transformation) {
        return (AppRequestBuilder) super.optionalTransform(transformation);
    }
    public <Y> AppRequestBuilder optionalTransform(Class<Y> cls, Transformation<Y> transformation) {
        return (AppRequestBuilder) super.optionalTransform(cls, transformation);
    }
    /**
     * Sets width and height to the same value, so override(200) asks for a 200 by 200 result
     * whatever the target view's size.
     */
    public AppRequestBuilder override(int size) {
        return (AppRequestBuilder) super.override(size);
    }
    public AppRequestBuilder override(int width, int height) {
        return (AppRequestBuilder) super.override(width, height);
    }
    public AppRequestBuilder placeholder(int resourceId) {
        return (AppRequestBuilder) super.placeholder(resourceId);
    }
    public AppRequestBuilder placeholder(Drawable drawable) {
        return (AppRequestBuilder) super.placeholder(drawable);
    }
    public AppRequestBuilder priority(Priority priority) {
        return (AppRequestBuilder) super.priority(priority);
    }
    public <T> AppRequestBuilder set(Option<T> option, T value) {
        return (AppRequestBuilder) super.set(option, value);
    }
    public AppRequestBuilder signature(Key key) {
        return (AppRequestBuilder) super.signature(key);
    }
    /**
     * Scales the target size by a factor that must lie between 0 and 1; for example, 0.5 on a 400
     * by 300 target decodes at about 200 by 150.
     */
    public AppRequestBuilder sizeMultiplier(float sizeMultiplier) {
        return (AppRequestBuilder) super.sizeMultiplier(sizeMultiplier);
    }
    public AppRequestBuilder skipMemoryCache(boolean skip) {
        return (AppRequestBuilder) super.skipMemoryCache(skip);
    }
    public AppRequestBuilder theme(Resources.Theme theme) {
        return (AppRequestBuilder) super.theme(theme);
    }
    /**
     * Loads a smaller copy of the same model, scaled by the given factor, and shows it until the
     * full request finishes.
     */
    public AppRequestBuilder thumbnail(float sizeMultiplier) {
        return (AppRequestBuilder) super.thumbnail(sizeMultiplier);
    }
    /**
     * Runs the given builder as the thumbnail request alongside this one; it must produce the same
     * transcode type.
     */
    public AppRequestBuilder thumbnail(RequestBuilder<TranscodeType> requestBuilder) {
        return (AppRequestBuilder) super.thumbnail(requestBuilder);
    }
    /**
     * addListener appends to the listeners already set, while listener further down replaces all
     * of them.
     */
    public AppRequestBuilder addListener(RequestListener<TranscodeType> requestListener) {
        return (AppRequestBuilder) super.addListener(requestListener);
    }
    public final AppRequestBuilder thumbnail(RequestBuilder<TranscodeType>... requestBuilders) {
        return (AppRequestBuilder) super.thumbnail(requestBuilders);
    }
    /**
     * Merges the given options into this builder's options; values set in the argument override
     * those already here.
     */
    public AppRequestBuilder apply(BaseRequestOptions<?> baseRequestOptions) {
        return (AppRequestBuilder) super.apply(baseRequestOptions);
    }
    public AppRequestBuilder timeout(int timeout) {
        return (AppRequestBuilder) super.timeout(timeout);
    }
    public AppRequestBuilder centerCrop() {
        return (AppRequestBuilder) super.centerCrop();
    }
    public AppRequestBuilder transform(Transformation<Bitmap> transformation) {
        return (AppRequestBuilder) super.transform(transformation);
    }
    public AppRequestBuilder centerInside() {
        return (AppRequestBuilder) super.centerInside();
    }
    public <Y> AppRequestBuilder transform(Class<Y> cls, Transformation<Y> transformation) {
        return (AppRequestBuilder) super.transform(cls, transformation);
    }
    public AppRequestBuilder circleCrop() {
        return (AppRequestBuilder) super.circleCrop();
    }
    /**
     * Applies all the given transformations in the order passed, each one working on the previous
     * one's output.
     */
    public AppRequestBuilder transform(Transformation<Bitmap>... transformations) {
        return (AppRequestBuilder) super.transform(transformations);
    }
    /**
     * Returns a copy, so one configured builder can start several requests without later option
     * changes on one affecting the others.
     */
    public AppRequestBuilder clone() {
        return (AppRequestBuilder) super.clone();
    }
    public AppRequestBuilder transforms(Transformation<Bitmap>... transformations) {
        return (AppRequestBuilder) super.transforms(transformations);
    }
    public AppRequestBuilder decode(Class<?> cls) {
        return (AppRequestBuilder) super.decode(cls);
    }
    /**
     * Sets the transition used when the loaded resource is shown in its target.
     */
    public AppRequestBuilder transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (AppRequestBuilder) super.transition(transitionOptions);
    }
    public AppRequestBuilder disallowHardwareConfig() {
        return (AppRequestBuilder) super.disallowHardwareConfig();
    }
    public AppRequestBuilder useAnimationPool(boolean useAnimationPool) {
        return (AppRequestBuilder) super.useAnimationPool(useAnimationPool);
    }
    /**
     * Chooses what is written to and read from the disk cache; for example, DiskCacheStrategy.NONE
     * skips the disk cache.
     */
    public AppRequestBuilder diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }
    public AppRequestBuilder useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceGeneratorsPool) {
        return (AppRequestBuilder) super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
    }
    public AppRequestBuilder dontAnimate() {
        return (AppRequestBuilder) super.dontAnimate();
    }
    public AppRequestBuilder dontTransform() {
        return (AppRequestBuilder) super.dontTransform();
    }
    /**
     * Controls how the source image is scaled down to the requested size during decoding.
     */
    public AppRequestBuilder downsample(DownsampleStrategy downsampleStrategy) {
        return (AppRequestBuilder) super.downsample(downsampleStrategy);
    }

    public AppRequestBuilder  encodeFormat(Bitmap.CompressFormat compressFormat) {
        return (AppRequestBuilder) super.encodeFormat(compressFormat);
    }

    /**
     * Takes a quality from 0 to 100, the range Bitmap.compress accepts, and uses it when bitmaps
     * are compressed for the disk cache.
     */
    public AppRequestBuilder  encodeQuality(int quality) {
        return (AppRequestBuilder) super.encodeQuality(quality);
    }

    /**
     * The error image is shown when the load fails; error(RequestBuilder) below starts another
     * request in that case instead.
     */
    public AppRequestBuilder  error(int resourceId) {
        return (AppRequestBuilder) super.error(resourceId);
    }

    public AppRequestBuilder  error(Drawable drawable) {
        return (AppRequestBuilder) super.error(drawable);
    }

    public AppRequestBuilder  error(RequestBuilder<TranscodeType> requestBuilder) {
        return (AppRequestBuilder) super.error(requestBuilder);
    }

    /**
     * The fallback image is shown when the model is null, in place of the error image.
     */
    public AppRequestBuilder  fallback(int resourceId) {
        return (AppRequestBuilder) super.fallback(resourceId);
    }

    public AppRequestBuilder  fallback(Drawable drawable) {
        return (AppRequestBuilder) super.fallback(drawable);
    }

    public AppRequestBuilder  fitCenter() {
        return (AppRequestBuilder) super.fitCenter();
    }

    public AppRequestBuilder  format(DecodeFormat decodeFormat) {
        return (AppRequestBuilder) super.format(decodeFormat);
    }

    /**
     * Time in microseconds of the video frame to decode.
     */
    public AppRequestBuilder  frame(long frameTimeMicros) {
        return (AppRequestBuilder) super.frame(frameTimeMicros);
    }

    /**
     * Overrides the base hook so that the File-typed copy built from this builder is also an
     * AppRequestBuilder; apply needs no cast here because it is overridden above to return this
     * class.
     */
    protected AppRequestBuilder getDownloadOnlyRequest() {
        return new AppRequestBuilder(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    public AppRequestBuilder  listener(RequestListener<TranscodeType> requestListener) {
        return (AppRequestBuilder) super.listener(requestListener);
    }

    /**
     * A Bitmap or Drawable model is an object already in memory, so these loads are not written to
     * the disk cache.
     */
    public AppRequestBuilder  load(Bitmap bitmap) {
        return (AppRequestBuilder) super.load(bitmap);
    }

    public AppRequestBuilder  load(Drawable drawable) {
        return (AppRequestBuilder) super.load(drawable);
    }
}
