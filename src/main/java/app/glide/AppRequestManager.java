/*
 * Request manager whose builder factories hand out AppRequestBuilder and whose default options are
 * kept as AppRequestOptions. as() builds the app builder directly, and the other asX, load and
 * download methods only cast what the base returns. Those casts hold as long as the base creates
 * its builders through as(). setRequestOptions converts any plain RequestOptions before storing
 * them, so defaults set through either setter end up as the app subclass.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class AppRequestManager extends RequestManager {
    /**
     * GlideHelper casts the result of Glide.with to this class, so Glide must be set up to
     * construct AppRequestManager for that cast to succeed.
     */
    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public AppRequestManager addDefaultRequestListener(RequestListener<Object> listener) {
        return (AppRequestManager) super.addDefaultRequestListener(listener);
    }

    @Override
    public synchronized AppRequestManager applyDefaultRequestOptions(RequestOptions requestOptions) {
        return (AppRequestManager) super.applyDefaultRequestOptions(requestOptions);
    }

    /**
     * Replaces the base implementation and builds an AppRequestBuilder tied to this manager's
     * Glide instance and context, for any resource class.
     */
    public <ResourceType> AppRequestBuilder as(Class<ResourceType> cls) {
        return new AppRequestBuilder(this.glide, this, cls, this.context);
    }

    public AppRequestBuilder asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    public AppRequestBuilder asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

    public AppRequestBuilder asFile() {
        return (AppRequestBuilder) super.asFile();
    }

    public AppRequestBuilder asGif() {
        return (AppRequestBuilder) super.asGif();
    }

    public AppRequestBuilder download(Object model) {
        return (AppRequestBuilder) super.download(model);
    }

    public AppRequestBuilder downloadOnly() {
        return (AppRequestBuilder) super.downloadOnly();
    }

    /**
     * Each load overload first picks the default drawable builder and then sets the model on it.
     */
    public AppRequestBuilder load(Bitmap bitmap) {
        return (AppRequestBuilder) super.load(bitmap);
    }

    public AppRequestBuilder load(Drawable drawable) {
        return (AppRequestBuilder) super.load(drawable);
    }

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

    public synchronized AppRequestManager setDefaultRequestOptions(RequestOptions requestOptions) {
        return (AppRequestManager) super.setDefaultRequestOptions(requestOptions);
    }

    /**
     * Wraps other options by applying them onto a fresh AppRequestOptions, so a plain
     * RequestOptions with centerCrop becomes an AppRequestOptions with centerCrop; options already
     * of this class pass through unchanged.
     */
    protected void setRequestOptions(RequestOptions requestOptions) {
        if (requestOptions instanceof AppRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new AppRequestOptions().apply(requestOptions));
        }
    }
}
