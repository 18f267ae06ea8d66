/*
 * Wraps an inflated album-item layout whose root is a CardView and keeps typed references to five
 * of its descendants. inflate builds the view tree from R.layout.ar_album_item and passes it to
 * bind. bind looks up each child by id in a fixed order and only then calls the private
 * constructor, so an instance exists only when every lookup succeeded. The first id that cannot be
 * found stops the lookups and is named in a NullPointerException.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ArAlbumItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Same object as the root, cast once in bind; getRoot() and this field return one instance.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final RelativeLayout rlImage;

    /**
     * Private, so bind is the only way to get an instance and the null checks there always run
     * first.
     */
    private ArAlbumItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
                               @NonNull ImageView ivMore, @NonNull ImageView ivPreview,
                               @NonNull LinearLayout llContent, @NonNull LinearLayout llShare,
                               @NonNull RelativeLayout rlImage) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivMore = ivMore;
        this.ivPreview = ivPreview;
        this.llContent = llContent;
        this.llShare = llShare;
        this.rlImage = rlImage;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ArAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArAlbumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Giving parent with attachToRoot false lets the inflater make layout params from the
        // parent without adding the view; when attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.ar_album_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArAlbumItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            // The root is cast before any child is looked up, so a root that is not a CardView
            // throws ClassCastException and never reaches the missing-id report.
            CardView cardView = (CardView) rootView;

            id = R.id.ivMore;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.ivPreview;
            ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }

            id = R.id.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.llShare;
            LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
            if (llShare == null) {
                break missingId;
            }

            id = R.id.rlImage;
            RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
            if (rlImage == null) {
                break missingId;
            }

            return new ArAlbumItemBinding((CardView) rootView, cardView, ivMore, ivPreview, llContent,
                    llShare, rlImage);
        }
        // id still holds the last id tried: with ivMore found and ivPreview missing, the message
        // names the ivPreview id as package:id/ivPreview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
