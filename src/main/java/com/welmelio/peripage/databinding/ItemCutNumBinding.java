/*
 * Gives typed access to the item_cut_num layout, whose LinearLayout root holds one text view.
 * inflate builds the tree and passes it to bind. bind throws NullPointerException if tv_num is
 * absent, so a returned binding has both fields set.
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

public final class ItemCutNumBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvNum;

    private ItemCutNumBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCutNumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCutNumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides LayoutParams. The root is attached by addView below, and only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_cut_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCutNumBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // With a single lookup, the only id that can reach the throw below is R.id.tv_num. The
        // root is then cast to LinearLayout, which fails for any other root class.
        missingId: {
            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            return new ItemCutNumBinding((LinearLayout) rootView, tvNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
