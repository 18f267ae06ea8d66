/*
 * Binds the save-progress overlay layout, a RelativeLayout root holding a ProgressBar and a tip
 * TextView, to typed fields. inflate creates the views from R.layout.ar_progress_bar and hands the
 * root to bind. bind finds both children by id, and only if both are present does it build the
 * binding. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ArProgressBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvSaveTip;

    private ArProgressBarBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar,
                                 @NonNull TextView tvSaveTip) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvSaveTip = tvSaveTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArProgressBarBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the view is added by hand below, so parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.ar_progress_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArProgressBarBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            // Lookups run in a fixed order, so if both views are missing only progressBar is
            // reported.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvSaveTip;
            TextView tvSaveTip = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveTip == null) {
                break missingId;
            }

            // The root is cast only after both lookups, so a missing child is reported before a
            // wrong root type would be.
            return new ArProgressBarBinding((RelativeLayout) rootView, progressBar, tvSaveTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
