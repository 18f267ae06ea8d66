/*
 * Static shortcuts to the Glide singleton and to a context's request manager, cast to
 * AppRequestManager.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;

public abstract class GlideHelper {
    public static Glide getGlide(Context context) {
        return Glide.get(context);
    }

    public static AppRequestManager getRequestManager(Context context) {
        return (AppRequestManager) Glide.with(context);
    }
}
