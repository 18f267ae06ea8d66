/*
 * Glide request options whose setters all return AppRequestOptions, so option chains built on it
 * keep the app type and reach AppRequestManager without conversion. Each method forwards to the
 * base and casts the result. The base returns this object, or a clone of it once auto-clone is
 * enabled, and a clone has the same runtime class. The class is final and adds no state, so its
 * values are exactly those held by the base options.
 */
package app.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions implements Cloneable {
    /**
     * fitCenter variant that leaves resource types without a matching transformation untouched
     * instead of failing.
     */
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions)super.optionalFitCenter();
    }

    public AppRequestOptions optionalTransform(Transformation<Bitmap> transformation) {
        return (AppRequestOptions)super.optionalTransform(transformation);
    }

    public <Y> AppRequestOptions optionalTransform(Class<Y> transformationClass, Transformation<Y> transformation) {
        return (AppRequestOptions)super.optionalTransform(transformationClass, transformation);
    }

    /**
     * override(100) sets both width and height to 100 pixels.
     */
    public AppRequestOptions override(int size) {
        return (AppRequestOptions)super.override(size);
    }

    public AppRequestOptions override(int width, int height) {
        return (AppRequestOptions)super.override(width, height);
    }

    /**
     * The placeholder is shown while the load is running; error and fallback below cover a failed
     * load and a null model.
     */
    public AppRequestOptions placeholder(int resourceId) {
        return (AppRequestOptions)super.placeholder(resourceId);
    }

    public AppRequestOptions placeholder(Drawable drawable) {
        return (AppRequestOptions)super.placeholder(drawable);
    }

    public AppRequestOptions priority(Priority priority) {
        return (AppRequestOptions)super.priority(priority);
    }

    /**
     * Stores a typed value under the given option key; a second call with the same key replaces
     * the first value.
     */
    public <T> AppRequestOptions set(Option<T> option, T value) {
        return (AppRequestOptions)super.set(option, value);
    }

    /**
     * Adds the key to the cache key, so results loaded with different signatures are cached
     * separately.
     */
    public AppRequestOptions signature(Key signature) {
        return (AppRequestOptions)super.signature(signature);
    }

    /**
     * Takes a factor between 0 and 1 and applies it to the target size; 0.25 on an 800 by 600
     * target decodes near 200 by 150.
     */
    public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (AppRequestOptions)super.sizeMultiplier(sizeMultiplier);
    }

    public AppRequestOptions skipMemoryCache(boolean skip) {
        return (AppRequestOptions)super.skipMemoryCache(skip);
    }

    /**
     * Theme used when loading resource ids.
     */
    public AppRequestOptions theme(Resources.Theme theme) {
        return (AppRequestOptions)super.theme(theme);
    }

    public AppRequestOptions timeout(int timeout) {
        return (AppRequestOptions)super.timeout(timeout);
    }

    public AppRequestOptions transform(Transformation<Bitmap> transformation) {
        return (AppRequestOptions)super.transform(transformation);
    }

    public <Y> AppRequestOptions transform(Class<Y> transformationClass, Transformation<Y> transformation) {
        return (AppRequestOptions)super.transform(transformationClass, transformation);
    }

    /**
     * Combines the given transformations so that they run one after another in the order passed.
     */
    public final AppRequestOptions transform(Transformation<Bitmap>... transformations) {
        return (AppRequestOptions)super.transform(transformations);
    }

    public final AppRequestOptions transforms(Transformation<Bitmap>... transformations) {
        return (AppRequestOptions)super.transforms(transformations);
    }

    public AppRequestOptions useAnimationPool(boolean useAnimationPool) {
        return (AppRequestOptions)super.useAnimationPool(useAnimationPool);
    }

    public AppRequestOptions useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceGeneratorsPool) {
        return (AppRequestOptions)super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
    }

    /**
     * Copies each value explicitly set on the other options onto these; values left unset there
     * keep their current value here.
     */
    public AppRequestOptions apply(BaseRequestOptions<?> other) {
        return (AppRequestOptions)super.apply(other);
    }

    /**
     * Locks these options and makes later setter calls work on a copy, so callers that chain on
     * shared defaults cannot change them.
     */
    public AppRequestOptions autoClone() {
        return (AppRequestOptions)super.autoClone();
    }

    public AppRequestOptions centerCrop() {
        return (AppRequestOptions)super.centerCrop();
    }

    public AppRequestOptions centerInside() {
        return (AppRequestOptions)super.centerInside();
    }

    public AppRequestOptions circleCrop() {
        return (AppRequestOptions)super.circleCrop();
    }

    /**
     * The copy starts unlocked, so it can be changed even when this instance is locked.
     */
    public AppRequestOptions clone() {
        return (AppRequestOptions)super.clone();
    }

    public AppRequestOptions decode(Class<?> resourceClass) {
        return (AppRequestOptions)super.decode(resourceClass);
    }

    public AppRequestOptions disallowHardwareConfig() {
        return (AppRequestOptions)super.disallowHardwareConfig();
    }

    public AppRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestOptions)super.diskCacheStrategy(strategy);
    }

    /**
     * Turns off animation of animated resources such as GIFs.
     */
    public AppRequestOptions dontAnimate() {
        return (AppRequestOptions)super.dontAnimate();
    }

    /**
     * Removes all transformations set earlier, including crops, so the decoded image is used as it
     * is.
     */
    public AppRequestOptions dontTransform() {
        return (AppRequestOptions)super.dontTransform();
    }

    public AppRequestOptions downsample(DownsampleStrategy strategy) {
        return (AppRequestOptions)super.downsample(strategy);
    }

    public AppRequestOptions encodeFormat(Bitmap.CompressFormat format) {
        return (AppRequestOptions)super.encodeFormat(format);
    }

    public AppRequestOptions encodeQuality(int quality) {
        return (AppRequestOptions)super.encodeQuality(quality);
    }

    public AppRequestOptions error(int resourceId) {
        return (AppRequestOptions)super.error(resourceId);
    }

    public AppRequestOptions error(Drawable drawable) {
        return (AppRequestOptions)super.error(drawable);
    }

    public AppRequestOptions fallback(int resourceId) {
        return (AppRequestOptions)super.fallback(resourceId);
    }

    public AppRequestOptions fallback(Drawable drawable) {
        return (AppRequestOptions)super.fallback(drawable);
    }

    public AppRequestOptions fitCenter() {
        return (AppRequestOptions)super.fitCenter();
    }

    /**
     * Chooses the bitmap pixel format for decoding; for example, PREFER_RGB_565 uses less memory
     * than ARGB_8888.
     */
    public AppRequestOptions format(DecodeFormat format) {
        return (AppRequestOptions)super.format(format);
    }

    public AppRequestOptions frame(long frameTimeMicros) {
        return (AppRequestOptions)super.frame(frameTimeMicros);
    }

    /**
     * After lock, any further setter call throws instead of changing these options; clone gives a
     * copy that can still be changed.
     */
    public AppRequestOptions lock() {
        return (AppRequestOptions)super.lock();
    }

    /**
     * With true, the request fails instead of fetching from the source when nothing is cached.
     */
    public AppRequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (AppRequestOptions)super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions)super.optionalCenterCrop();
    }

    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions)super.optionalCenterInside();
    }

    public AppRequestOptions optionalCircleCrop() {
        return (AppRequestOptions)super.optionalCircleCrop();
    }
}
