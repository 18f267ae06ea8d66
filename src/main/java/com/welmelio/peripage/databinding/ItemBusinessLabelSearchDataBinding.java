/*
 * Holds the views of the item_business_label_search_data layout: a LinearLayout root with a
 * CardView, an ImageView and two TextViews below it. Inflating goes through inflate, which always
 * calls bind on the new tree. bind resolves the four ids in declaration order. The first missing
 * one ends the bind with a NullPointerException, and otherwise every field of the returned holder
 * is set.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemBusinessLabelSearchDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Assigned from an unchecked generic lookup, so a view with this id of a class other than
     * CardView throws ClassCastException in bind.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView itemIcon2;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvStatus;

    private ItemBusinessLabelSearchDataBinding(@NonNull LinearLayout root, @NonNull CardView cardView,
            @NonNull ImageView itemIcon2, @NonNull TextView title, @NonNull TextView tvStatus) {
        this.root = root;
        this.cardView = cardView;
        this.itemIcon2 = itemIcon2;
        this.title = title;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBusinessLabelSearchDataBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets default layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBusinessLabelSearchDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind receives the layout root. The parent, when
        // non-null, only supplies layout params.
        View root = inflater.inflate(R.layout.item_business_label_search_data, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBusinessLabelSearchDataBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.itemIcon2;
            ImageView itemIcon2 = ViewBindings.findChildViewById(rootView, R.id.itemIcon2);
            if (itemIcon2 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                break missingId;
            }

            // The layout id is tv_status, so a missing view is reported under that name, not
            // tvStatus.
            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, R.id.tv_status);
            if (tvStatus == null) {
                break missingId;
            }

            // Needs a LinearLayout root element; any other type throws ClassCastException.
            return new ItemBusinessLabelSearchDataBinding((LinearLayout) rootView, cardView, itemIcon2, title,
                    tvStatus);
        }
        // Example: if cardView, itemIcon2 and title are found but tv_status is not, id is
        // R.id.tv_status and its full package:type/name form ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
