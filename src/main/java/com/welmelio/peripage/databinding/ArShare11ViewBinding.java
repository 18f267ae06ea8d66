/*
 * Binds a share-card layout with a RelativeLayout root, an AR photo, a logo, a QR-code image and a
 * share text. inflate builds the tree from R.layout.ar_share_1_1_view and passes the root to bind.
 * bind looks up the four children in order and creates the binding only when all are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ArShare11ViewBinding implements ViewBinding {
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
     * Private, so every instance comes from bind with all four views already checked against null.
     */
    private ArShare11ViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivARPhoto,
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
    public static ArShare11ViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArShare11ViewBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done below and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.ar_share_1_1_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArShare11ViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            // If ivARPhoto and ivQRCode are both missing, only ivARPhoto is named, because the
            // first failure ends the block.
            id = R.id.ivARPhoto;
            // The found view is cast on assignment, so an id bound to a view of another type
            // throws ClassCastException rather than the missing-view exception.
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

            // The root is cast only after every lookup, so missing children are reported before a
            // wrong root type.
            return new ArShare11ViewBinding((RelativeLayout) rootView, ivARPhoto, ivLogo, ivQRCode,
                    tvShareText);
        }
        // getResourceName gives the package:id/name form, for example package:id/tvShareText when
        // only the text is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
