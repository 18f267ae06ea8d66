/*
 * Binds the video-recording control bar, a LinearLayout root, to ten typed children, including a
 * SectionProgressBar from the app's own widgets. inflate builds the tree from
 * R.layout.ar_record_video_view and hands it to bind. bind finds each child by id in a fixed order
 * and creates the binding only when all ten are present. The first missing id is thrown back by
 * its resource name.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.ar.SectionProgressBar;

public final class ArRecordVideoViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivARDelete;

    @NonNull
    public final ImageView ivCircleRed;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final LinearLayout llNext;

    /**
     * Typed as the app's SectionProgressBar, so the view found under its id must be that class or
     * the cast in bind throws ClassCastException.
     */
    @NonNull
    public final SectionProgressBar recordProgressBar;

    @NonNull
    public final RelativeLayout rlTimer;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvTimer;

    /**
     * Only bind calls this, with arguments in the same order as its lookups.
     */
    private ArRecordVideoViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivARDelete,
                                     @NonNull ImageView ivCircleRed, @NonNull ImageView ivStatus,
                                     @NonNull LinearLayout llDelete, @NonNull LinearLayout llNext,
                                     @NonNull SectionProgressBar recordProgressBar,
                                     @NonNull RelativeLayout rlTimer, @NonNull TextView tvDelete,
                                     @NonNull TextView tvNext, @NonNull TextView tvTimer) {
        this.rootView = rootView;
        this.ivARDelete = ivARDelete;
        this.ivCircleRed = ivCircleRed;
        this.ivStatus = ivStatus;
        this.llDelete = llDelete;
        this.llNext = llNext;
        this.recordProgressBar = recordProgressBar;
        this.rlTimer = rlTimer;
        this.tvDelete = tvDelete;
        this.tvNext = tvNext;
        this.tvTimer = tvTimer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArRecordVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArRecordVideoViewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; attachToParent true with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.ar_record_video_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArRecordVideoViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Each failed check breaks out of this block past the return, straight to the throw below.
        missingId: {
            id = R.id.ivARDelete;
            ImageView ivARDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivARDelete == null) {
                break missingId;
            }

            id = R.id.ivCircleRed;
            ImageView ivCircleRed = ViewBindings.findChildViewById(rootView, id);
            if (ivCircleRed == null) {
                break missingId;
            }

            id = R.id.ivStatus;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.llDelete;
            LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
            if (llDelete == null) {
                break missingId;
            }

            id = R.id.llNext;
            LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
            if (llNext == null) {
                break missingId;
            }

            // The layout id is record_progressbar, not the field name, so a missing bar is
            // reported as package:id/record_progressbar.
            id = R.id.record_progressbar;
            SectionProgressBar recordProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (recordProgressBar == null) {
                break missingId;
            }

            id = R.id.rlTimer;
            RelativeLayout rlTimer = ViewBindings.findChildViewById(rootView, id);
            if (rlTimer == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tvTimer;
            TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvTimer == null) {
                break missingId;
            }

            // The root cast comes after the ten lookups, so a missing child is reported first,
            // even when the root is of another type.
            return new ArRecordVideoViewBinding((LinearLayout) rootView, ivARDelete, ivCircleRed,
                    ivStatus, llDelete, llNext, recordProgressBar, rlTimer, tvDelete, tvNext, tvTimer);
        }
        // Only the first missing id is named; later lookups never run once one fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
