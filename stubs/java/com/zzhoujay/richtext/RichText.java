// Stand-in for RichText (com.zzhoujay.richtext): only what this app calls.
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.TextView;

import java.io.File;

/** Renders HTML into a TextView with the platform's HTML parser; links are clickable. */
public class RichText {

    /** Logs each rendered source when on. */
    public static boolean debugMode;

    RichText(String source, TextView textView) {
        if (debugMode) {
            Log.d("RichText", source);
        }
        // Html.fromHtml gets no image getter, so images are not loaded as RichText would load
        // them.
        textView.setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Sets up the folder RichText keeps its files in, inside the app's cache. */
    public static void initCacheDir(Context context) {
        new File(context.getCacheDir(), "_rt").mkdirs();
    }

    public static RichTextConfig.RichTextConfigBuild fromHtml(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }
}
