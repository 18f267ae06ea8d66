/*
 * Binds the item_business_label_search_history layout, a LinearLayout root holding a close image
 * and a title text. inflate creates the tree and calls bind. bind looks up ivClose and then title
 * by id, and throws a NullPointerException naming the first absent one. When both are found it
 * returns a holder with all fields set.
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

public final class ItemBusinessLabelSearchHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView title;

    private ItemBusinessLabelSearchHistoryBinding(@NonNull LinearLayout root, @NonNull ImageView ivClose,
            @NonNull TextView title) {
        this.root = root;
        this.ivClose = ivClose;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBusinessLabelSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root has no container layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBusinessLabelSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the layout root, not the parent, is returned and bound.
        View root = inflater.inflate(R.layout.item_business_label_search_history, parent, false);
        if (attachToParent) {
            // parent must be non-null if attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBusinessLabelSearchHistoryBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.ivClose;
            // Only descendants of rootView are searched; an id on the root itself would count as
            // missing.
            ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                break missingId;
            }

            // The root element must be a LinearLayout or the cast throws ClassCastException.
            return new ItemBusinessLabelSearchHistoryBinding((LinearLayout) rootView, ivClose, title);
        }
        // Example: if ivClose is absent, id stays R.id.ivClose and title is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
