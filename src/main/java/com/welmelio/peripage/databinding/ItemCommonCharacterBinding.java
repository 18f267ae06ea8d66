/*
 * Gives typed access to the item_common_character layout: two spacers, an image, a nested
 * LinearLayout and two text views. inflate builds the tree under an optional parent and passes it
 * to bind. bind resolves the six ids in a fixed order and throws NullPointerException naming the
 * first absent one. getRoot returns the outer LinearLayout, which callers add to a parent or hand
 * to an adapter.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemCommonCharacterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Space bottomSpace;
    @NonNull
    public final ImageView itemImg;
    /**
     * This is the child whose id is rootView. It is named rootView1 because the private rootView
     * field already holds the layout root. It is a different view, since findChildViewById
     * searches below the root rather than the root itself.
     */
    @NonNull
    public final LinearLayout rootView1;
    @NonNull
    public final Space topSpace;
    @NonNull
    public final TextView tvOriginalText;
    @NonNull
    public final TextView tvTranslation;

    private ItemCommonCharacterBinding(@NonNull LinearLayout rootView, @NonNull Space bottomSpace,
                                       @NonNull ImageView itemImg, @NonNull LinearLayout rootView1, @NonNull Space topSpace,
                                       @NonNull TextView tvOriginalText, @NonNull TextView tvTranslation) {
        this.rootView = rootView;
        this.bottomSpace = bottomSpace;
        this.itemImg = itemImg;
        this.rootView1 = rootView1;
        this.topSpace = topSpace;
        this.tvOriginalText = tvOriginalText;
        this.tvTranslation = tvTranslation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommonCharacterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommonCharacterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams for the root. The root is attached by the explicit
        // addView call below, and only when attachToParent is true, which then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_common_character, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommonCharacterBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The lookups run in this order: bottomSpace, itemImg, rootView, topSpace, tvOriginalText,
        // tvTranslation. If several are missing, only the earliest is reported; with topSpace and
        // tvTranslation both absent, the message names topSpace.
        missingId: {
            id = R.id.bottomSpace;
            Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.itemImg;
            ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
            if (itemImg == null) {
                break missingId;
            }

            // The generic result type is taken from the declared variable. A view with this id
            // that is not a LinearLayout therefore fails with ClassCastException here instead of
            // counting as missing.
            id = R.id.rootView;
            LinearLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
            if (rootView1 == null) {
                break missingId;
            }

            id = R.id.topSpace;
            Space topSpace = ViewBindings.findChildViewById(rootView, id);
            if (topSpace == null) {
                break missingId;
            }

            id = R.id.tvOriginalText;
            TextView tvOriginalText = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalText == null) {
                break missingId;
            }

            id = R.id.tvTranslation;
            TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
            if (tvTranslation == null) {
                break missingId;
            }

            return new ItemCommonCharacterBinding((LinearLayout) rootView, bottomSpace, itemImg,
                    rootView1, topSpace, tvOriginalText, tvTranslation);
        }
        // Turns the numeric id that failed into its full resource name, so the exception names the
        // view that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
