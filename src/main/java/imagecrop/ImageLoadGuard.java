/*
 * Tells whether a Context still belongs to a live Activity by checking the context itself, or the
 * base of a ContextWrapper one level down. Any other context counts as alive.
 */
package imagecrop;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public abstract class ImageLoadGuard {
    public static boolean isContextAlive(Context context) {
        if (context instanceof Activity) {
            return !isActivityFinished((Activity) context);
        }
        if (context instanceof ContextWrapper) {
            ContextWrapper wrapper = (ContextWrapper) context;
            // Only the immediate base context is inspected; a deeper chain of wrappers falls
            // through and is treated as alive.
            if (wrapper.getBaseContext() instanceof Activity) {
                return !isActivityFinished((Activity) wrapper.getBaseContext());
            }
        }
        return true;
    }

    private static boolean isActivityFinished(Activity activity) {
        if (activity == null) {
            return true;
        }
        // isFinishing catches an activity already on its way out, and isDestroyed catches one that
        // has been torn down.
        return activity.isFinishing() || activity.isDestroyed();
    }
}
