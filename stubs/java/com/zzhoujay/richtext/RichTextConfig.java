// Stand-in for RichText (com.zzhoujay.richtext): only what this app calls.
package com.zzhoujay.richtext;

import android.widget.TextView;

/** Rendering settings; only the builder's into() is used here. */
public final class RichTextConfig {

    private RichTextConfig() {
    }

    public static final class RichTextConfigBuild {

        private final String source;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        public RichText into(TextView textView) {
            return new RichText(source, textView);
        }
    }
}
