/*
 * Holds the views of the item_business_label_save layout: a LinearLayout root with a CardView, two
 * ImageViews and a plain View beneath it. The inflate overloads create the tree and pass it to
 * bind. bind looks up the four children in declaration order and stops at the first id it cannot
 * find, reporting it in a NullPointerException. Only a fully resolved tree yields a holder.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemBusinessLabelSaveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView itemIcon2;

    @NonNull
    public final ImageView ivDel;

    /**
     * Typed as plain View, so any view class carrying this id is accepted.
     */
    @NonNull
    public final View vDriver;

    private ItemBusinessLabelSaveBinding(@NonNull LinearLayout root, @NonNull CardView cardView,
            @NonNull ImageView itemIcon2, @NonNull ImageView ivDel, @NonNull View vDriver) {
        this.root = root;
        this.cardView = cardView;
        this.itemIcon2 = itemIcon2;
        this.ivDel = ivDel;
        this.vDriver = vDriver;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBusinessLabelSaveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBusinessLabelSaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so the layout root is what gets bound. A given parent
        // only shapes the layout params.
        View root = inflater.inflate(R.layout.item_business_label_save, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBusinessLabelSaveBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.cardView;
            // The CardView cast happens on assignment, so a view of another class with this id
            // throws ClassCastException.
            CardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.itemIcon2;
            ImageView itemIcon2 = ViewBindings.findChildViewById(rootView, R.id.itemIcon2);
            if (itemIcon2 == null) {
                break missingId;
            }

            id = R.id.ivDel;
            ImageView ivDel = ViewBindings.findChildViewById(rootView, R.id.ivDel);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.vDriver;
            View vDriver = ViewBindings.findChildViewById(rootView, R.id.vDriver);
            if (vDriver == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, otherwise ClassCastException.
            return new ItemBusinessLabelSaveBinding((LinearLayout) rootView, cardView, itemIcon2, ivDel, vDriver);
        }
        // Example: cardView and itemIcon2 present but ivDel absent gives id = R.id.ivDel, and the
        // message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
