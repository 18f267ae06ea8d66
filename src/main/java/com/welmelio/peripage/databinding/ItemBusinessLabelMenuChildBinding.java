/*
 * Binds the item_business_label_menu_child layout, whose LinearLayout root holds an image and a
 * text view. inflate builds the tree and delegates to bind. bind finds the two children by id and
 * throws a NullPointerException naming the first one absent. Otherwise it returns a holder in
 * which root and layout refer to the same root view.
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

public final class ItemBusinessLabelMenuChildBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView imgItem;

    /**
     * Same object as root; it is not looked up by id, so no missing-view check covers it.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView tvItem;

    private ItemBusinessLabelMenuChildBinding(@NonNull LinearLayout root, @NonNull ImageView imgItem,
            @NonNull LinearLayout layout, @NonNull TextView tvItem) {
        this.root = root;
        this.imgItem = imgItem;
        this.layout = layout;
        this.tvItem = tvItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBusinessLabelMenuChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBusinessLabelMenuChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. The view is added separately below when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_business_label_menu_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBusinessLabelMenuChildBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.imgItem;
            ImageView imgItem = ViewBindings.findChildViewById(rootView, R.id.imgItem);
            if (imgItem == null) {
                break missingId;
            }

            // The root itself becomes this field. A root of any other type throws
            // ClassCastException here, after imgItem is found but before tvItem is looked up.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.tvItem;
            TextView tvItem = ViewBindings.findChildViewById(rootView, R.id.tvItem);
            if (tvItem == null) {
                break missingId;
            }

            return new ItemBusinessLabelMenuChildBinding((LinearLayout) rootView, imgItem, layout, tvItem);
        }
        // Because layout has no id step, id can only be R.id.imgItem or R.id.tvItem when this line
        // runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
