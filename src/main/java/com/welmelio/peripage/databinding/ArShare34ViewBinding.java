/*
 * Binds a share-card layout with a RelativeLayout root, an AR photo, a logo, a QR-code image and
 * two text views: a plain TextView and the app's TextViewVertical. inflate builds the tree from
 * R.layout.ar_share_3_4_view and passes it to bind. bind looks up the five children in order and
 * calls the private constructor only when all are found. The first missing id is reported by name
 * in a NullPointerException.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.ar.TextViewVertical;

public final class ArShare34ViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivARPhoto;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivQRCode;

    @NonNull
    public final TextView tvForeign;

    /**
     * Typed as the app's TextViewVertical, so the view under tvVertical must be that class or the
     * cast in bind throws ClassCastException.
     */
    @NonNull
    public final TextViewVertical tvVertical;

    /**
     * Private; bind is the sole caller and passes views in the same order it looks them up.
     */
    private ArShare34ViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivARPhoto,
                                 @NonNull ImageView ivLogo, @NonNull ImageView ivQRCode,
                                 @NonNull TextView tvForeign, @NonNull TextViewVertical tvVertical) {
        this.rootView = rootView;
        this.ivARPhoto = ivARPhoto;
        this.ivLogo = ivLogo;
        this.ivQRCode = ivQRCode;
        this.tvForeign = tvForeign;
        this.tvVertical = tvVertical;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArShare34ViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArShare34ViewBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only; attachToParent true needs a non-null parent for
        // addView below.
        View root = inflater.inflate(R.layout.ar_share_3_4_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArShare34ViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            // The first failed lookup ends the block, so with ivARPhoto and tvVertical both
            // missing only ivARPhoto is named.
            id = R.id.ivARPhoto;
            ImageView ivARPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivARPhoto == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ivQRCode;
            ImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQRCode == null) {
                break missingId;
            }

            id = R.id.tvForeign;
            TextView tvForeign = ViewBindings.findChildViewById(rootView, id);
            if (tvForeign == null) {
                break missingId;
            }

            // Looked up last, so a missing tvVertical is reported only when the other four were
            // found.
            id = R.id.tvVertical;
            TextViewVertical tvVertical = ViewBindings.findChildViewById(rootView, id);
            if (tvVertical == null) {
                break missingId;
            }

            // The root is cast after every lookup, so a missing child is reported before a wrong
            // root type.
            return new ArShare34ViewBinding((RelativeLayout) rootView, ivARPhoto, ivLogo, ivQRCode,
                    tvForeign, tvVertical);
        }
        // getResourceName gives package:id/name, for example package:id/tvForeign when that view
        // alone is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
