/*
 * Binds the item_business_label_ruler_h layout, a LinearLayout root holding a name label and a
 * line view. inflate creates the tree and calls bind, which finds tvName and then viewLine by id.
 * It returns the holder only when both exist and otherwise throws a NullPointerException naming
 * the missing id.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemBusinessLabelRulerHBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView tvName;

    /**
     * Declared as plain View, so any view class with this id is accepted.
     */
    @NonNull
    public final View viewLine;

    private ItemBusinessLabelRulerHBinding(@NonNull LinearLayout root, @NonNull TextView tvName,
            @NonNull View viewLine) {
        this.root = root;
        this.tvName = tvName;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBusinessLabelRulerHBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root receives no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBusinessLabelRulerHBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the layout root is returned; a parent only provides
        // layout params.
        View root = inflater.inflate(R.layout.item_business_label_ruler_h, parent, false);
        if (attachToParent) {
            // Needs parent non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBusinessLabelRulerHBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, R.id.viewLine);
            if (viewLine == null) {
                break missingId;
            }

            // Requires a LinearLayout root; another type throws ClassCastException.
            return new ItemBusinessLabelRulerHBinding((LinearLayout) rootView, tvName, viewLine);
        }
        // Example: tvName found but viewLine absent leaves id as R.id.viewLine, whose full
        // package:type/name form is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
