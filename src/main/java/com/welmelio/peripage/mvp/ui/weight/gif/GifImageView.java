/*
 * Shows an animated GIF in an ImageView. setBytes has Glide decode raw GIF bytes into the view,
 * and startAnimation starts whatever drawable is currently set if it can animate.
 */
package com.welmelio.peripage.mvp.ui.weight.gif;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * An image view for animated GIFs: from a URL or resource through the image loaders, or from the
 * bytes of a cached GIF file; Glide decodes it.
 */
public class GifImageView extends AppCompatImageView {
    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBytes(byte[] bytes) {
        // asGif makes Glide decode the bytes as an animated GIF and put it into this view.
        Glide.with(getContext()).asGif().load(bytes).into(this);
    }

    /**
     * Plays the GIF shown, if it has been decoded already; a GIF still loading plays by itself.
     */
    public void startAnimation() {
        Drawable drawable = getDrawable();
        // A still drawable, or no drawable, is left as it is.
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
