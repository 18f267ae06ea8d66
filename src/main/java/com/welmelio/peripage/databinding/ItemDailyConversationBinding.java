/*
 * Gives typed access to the item_daily_conversation layout: a print image, a nested LinearLayout,
 * a top spacer and two text views. inflate builds the tree under an optional parent and passes it
 * to bind. bind checks the five ids in a fixed order. It returns a binding only if every one
 * resolves and throws NullPointerException naming the first missing id.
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

public final class ItemDailyConversationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imgPrint;
    /**
     * This is the child with id rootView. It is kept as rootView1 because rootView already names
     * the layout root. It is a separate view, since the lookup searches below the root.
     */
    @NonNull
    public final LinearLayout rootView1;
    @NonNull
    public final Space topSpace;
    @NonNull
    public final TextView tvOriginalText;
    @NonNull
    public final TextView tvTranslation;

    private ItemDailyConversationBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPrint,
                                         @NonNull LinearLayout rootView1, @NonNull Space topSpace,
                                         @NonNull TextView tvOriginalText, @NonNull TextView tvTranslation) {
        this.rootView = rootView;
        this.imgPrint = imgPrint;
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
    public static ItemDailyConversationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no LayoutParams and is not attached; the caller must
        // add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDailyConversationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false in this call, and the optional addView below does the
        // attaching. A true flag with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.item_daily_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDailyConversationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The order is imgPrint, rootView, topSpace, tvOriginalText, tvTranslation. If imgPrint
        // and tvTranslation are both missing, id stops at R.id.imgPrint and only that name is
        // reported.
        missingId: {
            id = R.id.imgPrint;
            ImageView imgPrint = ViewBindings.findChildViewById(rootView, id);
            if (imgPrint == null) {
                break missingId;
            }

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

            // Casting the root to LinearLayout matches getRoot's return type. A different root
            // class throws ClassCastException here.
            return new ItemDailyConversationBinding((LinearLayout) rootView, imgPrint, rootView1,
                    topSpace, tvOriginalText, tvTranslation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
