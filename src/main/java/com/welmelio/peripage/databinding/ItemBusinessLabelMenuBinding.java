/*
 * Wraps the item_business_label_menu layout: a LinearLayout root holding two images, a plain View,
 * an inner LinearLayout and a text view, each exposed as a final field. The inflate overloads
 * create the tree and hand it to bind, and bind can also be called on a tree inflated elsewhere.
 * Lookups run in declaration order and stop at the first absent id, which is reported in a
 * NullPointerException. A returned holder therefore has every field set.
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

public final class ItemBusinessLabelMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView imgItem;

    @NonNull
    public final ImageView imgItemArrow;

    /**
     * Typed only as View, so a widget of any class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View imgItemLine;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final TextView tvItem;

    private ItemBusinessLabelMenuBinding(@NonNull LinearLayout root, @NonNull ImageView imgItem,
            @NonNull ImageView imgItemArrow, @NonNull View imgItemLine, @NonNull LinearLayout llItem,
            @NonNull TextView tvItem) {
        this.root = root;
        this.imgItem = imgItem;
        this.imgItemArrow = imgItemArrow;
        this.imgItemLine = imgItemLine;
        this.llItem = llItem;
        this.tvItem = tvItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBusinessLabelMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root keeps no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBusinessLabelMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is forced off so the result is always the layout root. A non-null parent still
        // lends its layout params.
        View root = inflater.inflate(R.layout.item_business_label_menu, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBusinessLabelMenuBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.imgItem;
            ImageView imgItem = ViewBindings.findChildViewById(rootView, R.id.imgItem);
            if (imgItem == null) {
                break missingId;
            }

            id = R.id.imgItemArrow;
            ImageView imgItemArrow = ViewBindings.findChildViewById(rootView, R.id.imgItemArrow);
            if (imgItemArrow == null) {
                break missingId;
            }

            id = R.id.imgItemLine;
            View imgItemLine = ViewBindings.findChildViewById(rootView, R.id.imgItemLine);
            if (imgItemLine == null) {
                break missingId;
            }

            id = R.id.llItem;
            // This inner LinearLayout is a separate child found by id, not the root.
            LinearLayout llItem = ViewBindings.findChildViewById(rootView, R.id.llItem);
            if (llItem == null) {
                break missingId;
            }

            id = R.id.tvItem;
            TextView tvItem = ViewBindings.findChildViewById(rootView, R.id.tvItem);
            if (tvItem == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root element is not a LinearLayout.
            return new ItemBusinessLabelMenuBinding((LinearLayout) rootView, imgItem, imgItemArrow, imgItemLine,
                    llItem, tvItem);
        }
        // Example: with imgItem, imgItemArrow and imgItemLine present but llItem absent, id is
        // R.id.llItem here and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
