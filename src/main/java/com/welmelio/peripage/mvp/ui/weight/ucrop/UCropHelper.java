/*
 * Collects the crop settings in a Bundle: of stores the two Uris, and each withOptions merges an
 * options Bundle over it. getIntent copies that Bundle into an intent aimed at UCropActivity, and
 * start launches it for a result. The image engine cannot travel in the intent, so setImageEngine
 * stores it in a static field that UCropActivity reads directly while loading.
 */
package com.welmelio.peripage.mvp.ui.weight.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import engine.ImageEngine;

/**
 * Opens the crop screen for one picked image: of(source, destination, pickedPaths), then
 * withOptions and setImageEngine, then start with a request code. The cropped image is written to
 * the destination, whose Uri comes back in the result under "com.yalantis.ucrop.OutputUri".
 */
public class UCropHelper {
    /**
     * Shared with UCropActivity, which reads both Uris under these keys and returns the output Uri
     * under EXTRA_OUTPUT_URI in its result intent.
     */
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    // The crop screen loads its image through this engine; null loads it directly.
    static ImageEngine imageEngine;

    /**
     * One intent per helper; each getIntent call sets the class and copies the current extras into
     * this same object again.
     */
    private final Intent intent = new Intent();
    private final Bundle extras = new Bundle();

    private UCropHelper(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    /**
     * The picked paths are those of the picker's selection; the screen crops the source only.
     */
    public static UCropHelper of(Uri source, Uri destination, ArrayList<String> pickedPaths) {
        return new UCropHelper(source, destination);
    }

    public UCropHelper withOptions(UCropOptions options) {
        // putAll copies the option entries at this moment and overwrites matching keys, so a later
        // withOptions wins for any option set twice. Later changes to the options object do not
        // reach the helper.
        extras.putAll(options.getOptionBundle());
        return this;
    }

    public UCropHelper setImageEngine(ImageEngine engine) {
        // Takes effect globally at once, not at start.
        imageEngine = engine;
        return this;
    }

    public Intent getIntent(Context context) {
        intent.setClass(context, UCropActivity.class);
        // The extras are copied here, so withOptions calls made after this do not reach an intent
        // already returned until getIntent runs again.
        intent.putExtras(extras);
        return intent;
    }

    public void start(Activity activity, int requestCode) {
        // The result arrives in the activity's onActivityResult under requestCode; on RESULT_OK
        // the output Uri sits under EXTRA_OUTPUT_URI.
        activity.startActivityForResult(getIntent(activity), requestCode);
    }

    /**
     * The context only builds the intent; the fragment launches it and receives the result.
     */
    public void start(Context context, Fragment fragment, int requestCode) {
        fragment.startActivityForResult(getIntent(context), requestCode);
    }

    /**
     * How the crop screen looks and behaves; each setter stores one extra for it.
     */
    public static class UCropOptions {
        public static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
        public static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
        public static final String EXTRA_CIRCLE_DIMMED_LAYER = "com.yalantis.ucrop.CircleDimmedLayer";
        public static final String EXTRA_SHOW_CROP_FRAME = "com.yalantis.ucrop.ShowCropFrame";
        public static final String EXTRA_SHOW_CROP_GRID = "com.yalantis.ucrop.ShowCropGrid";
        public static final String EXTRA_HIDE_BOTTOM_CONTROLS = "com.yalantis.ucrop.HideBottomControls";
        public static final String EXTRA_FREE_STYLE_CROP = "com.yalantis.ucrop.FreeStyleCrop";
        public static final String EXTRA_MAX_SCALE_MULTIPLIER = "com.yalantis.ucrop.MaxScaleMultiplier";
        public static final String EXTRA_OUTPUT_DIR = "com.yalantis.ucrop.OutputDir";
        public static final String EXTRA_FORBID_GIF_WEBP = "com.yalantis.ucrop.ForbidGifWebp";
        public static final String EXTRA_SKIP_MIME_TYPES = "com.yalantis.ucrop.SkipMimeTypes";
        public static final String EXTRA_DRAG_SMOOTH_TO_CENTER = "com.yalantis.ucrop.DragSmoothToCenter";
        public static final String EXTRA_DRAG_FRAME = "com.yalantis.ucrop.DragFrame";
        public static final String EXTRA_TOOLBAR_COLOR = "com.yalantis.ucrop.ToolbarColor";
        public static final String EXTRA_STATUS_BAR_COLOR = "com.yalantis.ucrop.StatusBarColor";
        public static final String EXTRA_TOOLBAR_WIDGET_COLOR = "com.yalantis.ucrop.ToolbarWidgetColor";

        /**
         * getOptionBundle returns this Bundle itself, so a caller's edits to it change the
         * options.
         */
        private final Bundle optionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return optionBundle;
        }

        /**
         * The crop frame's proportions; zero or negative values keep the image's own.
         */
        public void withAspectRatio(float x, float y) {
            optionBundle.putFloat(EXTRA_ASPECT_RATIO_X, x);
            optionBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        }

        public void setCircleDimmedLayer(boolean circle) {
            optionBundle.putBoolean(EXTRA_CIRCLE_DIMMED_LAYER, circle);
        }

        public void setShowCropFrame(boolean show) {
            optionBundle.putBoolean(EXTRA_SHOW_CROP_FRAME, show);
        }

        public void setShowCropGrid(boolean show) {
            optionBundle.putBoolean(EXTRA_SHOW_CROP_GRID, show);
        }

        public void setHideBottomControls(boolean hide) {
            optionBundle.putBoolean(EXTRA_HIDE_BOTTOM_CONTROLS, hide);
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            optionBundle.putBoolean(EXTRA_FREE_STYLE_CROP, enabled);
        }

        public void setMaxScaleMultiplier(float multiplier) {
            // The crop view raises values below 1 to 1; for example, 0.5 acts as 1, which allows
            // no zoom past the fitted size.
            optionBundle.putFloat(EXTRA_MAX_SCALE_MULTIPLIER, multiplier);
        }

        public void setCropOutputPathDir(String dir) {
            optionBundle.putString(EXTRA_OUTPUT_DIR, dir);
        }

        public void setForbidCropGifWebp(boolean forbid) {
            optionBundle.putBoolean(EXTRA_FORBID_GIF_WEBP, forbid);
        }

        public void setSkipCropMimeType(String[] mimeTypes) {
            optionBundle.putStringArray(EXTRA_SKIP_MIME_TYPES, mimeTypes);
        }

        public void setDragSmoothToCenter(boolean smooth) {
            optionBundle.putBoolean(EXTRA_DRAG_SMOOTH_TO_CENTER, smooth);
        }

        public void setDragFrameEnabled(boolean enabled) {
            optionBundle.putBoolean(EXTRA_DRAG_FRAME, enabled);
        }

        public void setToolbarColor(int color) {
            optionBundle.putInt(EXTRA_TOOLBAR_COLOR, color);
        }

        public void setStatusBarColor(int color) {
            optionBundle.putInt(EXTRA_STATUS_BAR_COLOR, color);
        }

        /**
         * This colour is applied to the toolbar title text.
         */
        public void setToolbarWidgetColor(int color) {
            optionBundle.putInt(EXTRA_TOOLBAR_WIDGET_COLOR, color);
        }
    }
}
