/*
 * Binds a second share-card layout with the same four children as the 1_1 card, an AR photo, a
 * logo, a QR-code image and a share text, under a RelativeLayout root. inflate creates the tree
 * from R.layout.ar_share_16_9_view and hands it to bind. bind resolves the children in a fixed
 * order and creates the binding only when none is missing. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ArShare169ViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivARPhoto;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivQRCode;

    @NonNull
    public final TextView tvShareText;

    /**
     * Private; bind calls it only after the four null checks pass, so every field is non-null.
     */
    private ArShare169ViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivARPhoto,
                                  @NonNull ImageView ivLogo, @NonNull ImageView ivQRCode,
                                  @NonNull TextView tvShareText) {
        this.rootView = rootView;
        this.ivARPhoto = ivARPhoto;
        this.ivLogo = ivLogo;
        this.ivQRCode = ivQRCode;
        this.tvShareText = tvShareText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArShare169ViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArShare169ViewBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching happens below and fails if parent
        // is null.
        View root = inflater.inflate(R.layout.ar_share_16_9_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArShare169ViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            // Lookup order decides which id is reported: with ivLogo and tvShareText both missing,
            // only ivLogo is named.
            id = R.id.ivARPhoto;
            // The result is cast on assignment, so a view of another type under this id throws
            // ClassCastException instead of the missing-view exception.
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

            id = R.id.tvShareText;
            TextView tvShareText = ViewBindings.findChildViewById(rootView, id);
            if (tvShareText == null) {
                break missingId;
            }

            // Casting the root after the lookups means a missing child is reported ahead of a
            // root-type mismatch.
            return new ArShare169ViewBinding((RelativeLayout) rootView, ivARPhoto, ivLogo, ivQRCode,
                    tvShareText);
        }
        // id holds the failing lookup, turned into a package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
