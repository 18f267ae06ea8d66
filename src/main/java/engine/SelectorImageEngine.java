/*
 * Singleton that serves the picture selector library's image loading with Glide, giving each kind
 * of image its own decode size and crop. Each load first asks ActivityCompatHelper whether the
 * context can take a request and returns without loading when it cannot.
 */
package engine;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * Glide image loading for the picture selector screens; requests to a finishing context are
 * skipped.
 */
public class SelectorImageEngine implements ImageEngine {

    private static SelectorImageEngine instance;

    private SelectorImageEngine() {
    }

    /**
     * Synchronized lazy creation, so threads racing on the first call still share one instance.
     */
    public static synchronized SelectorImageEngine getInstance() {
        if (instance == null) {
            instance = new SelectorImageEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Decodes for a maxWidth by maxHeight target rather than the view's measured size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Loaded as a Bitmap for a 180 by 180 target scaled by 0.5, so 90 by 90 pixels; it is
        // centre-cropped first and then given 8 pixel corners, so the rounding follows the cropped
        // square.
        Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8)).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        // Holds back every request of this context's request manager until resumeRequests is
        // called with the same context.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
