/*
 * Holds typed references to the views of the item_business_label_drafts layout, a LinearLayout
 * root containing an icon, three text views and an inner LinearLayout. Callers can inflate the
 * layout through either inflate overload, which passes the new tree to bind. They can also pass an
 * already inflated tree straight to bind. bind looks up each child by id in a fixed order and
 * builds the holder only when all five are found, so a returned holder never has a null field.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemBusinessLabelDraftsBinding implements ViewBinding {
    /**
     * The top view of the bound tree, kept private and reached only through getRoot.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView itemIcon;

    @NonNull
    public final TextView itemLabelCreatedTime;

    @NonNull
    public final TextView itemLabelType;

    @NonNull
    public final TextView itemName;

    /**
     * A child found by the id itemView below the root, so it is a different object from root.
     */
    @NonNull
    public final LinearLayout itemView;

    private ItemBusinessLabelDraftsBinding(@NonNull LinearLayout root, @NonNull ImageView itemIcon,
            @NonNull TextView itemLabelCreatedTime, @NonNull TextView itemLabelType,
            @NonNull TextView itemName, @NonNull LinearLayout itemView) {
        this.root = root;
        this.itemIcon = itemIcon;
        this.itemLabelCreatedTime = itemLabelCreatedTime;
        this.itemLabelType = itemLabelType;
        this.itemName = itemName;
        this.itemView = itemView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBusinessLabelDraftsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the new root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBusinessLabelDraftsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the result is the layout's own root, not
        // the parent. A given parent only supplies layout params.
        View root = inflater.inflate(R.layout.item_business_label_drafts, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBusinessLabelDraftsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.itemIcon;
            // findChildViewById searches only below rootView, so the root itself never matches one
            // of these ids.
            ImageView itemIcon = ViewBindings.findChildViewById(rootView, R.id.itemIcon);
            if (itemIcon == null) {
                break missingId;
            }

            id = R.id.itemLabelCreatedTime;
            TextView itemLabelCreatedTime = ViewBindings.findChildViewById(rootView, R.id.itemLabelCreatedTime);
            if (itemLabelCreatedTime == null) {
                break missingId;
            }

            id = R.id.itemLabelType;
            TextView itemLabelType = ViewBindings.findChildViewById(rootView, R.id.itemLabelType);
            if (itemLabelType == null) {
                break missingId;
            }

            id = R.id.itemName;
            TextView itemName = ViewBindings.findChildViewById(rootView, R.id.itemName);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.itemView;
            LinearLayout itemView = ViewBindings.findChildViewById(rootView, R.id.itemView);
            if (itemView == null) {
                break missingId;
            }

            // The cast needs the layout's root element to be a LinearLayout; any other type throws
            // ClassCastException here.
            return new ItemBusinessLabelDraftsBinding((LinearLayout) rootView, itemIcon, itemLabelCreatedTime,
                    itemLabelType, itemName, itemView);
        }
        // Example: if itemIcon is found but itemLabelCreatedTime is not, id still holds
        // R.id.itemLabelCreatedTime, and getResourceName turns it into its full package:type/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
