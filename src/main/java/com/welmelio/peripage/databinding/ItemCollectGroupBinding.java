/*
 * Gives typed access to the item_collect_group layout's divider view and text view. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each child by id and throws at
 * the first one that is absent, so a binding it returns holds every looked-up view.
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

public final class ItemCollectGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View line;
    @NonNull
    public final TextView textViewSpinner;

    private ItemCollectGroupBinding(@NonNull LinearLayout rootView, @NonNull View line,
                                    @NonNull TextView textViewSpinner) {
        this.rootView = rootView;
        this.line = line;
        this.textViewSpinner = textViewSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCollectGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams from the root's XML
        // attributes; attaching is done separately below. If attachToParent is true and parent is
        // null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_collect_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCollectGroupBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is declared outside the labelled block so that after a break it still holds the
        // failed id. For example, if only text_view_spinner is missing, id equals
        // R.id.text_view_spinner and the message names that resource.
        missingId: {
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.text_view_spinner;
            TextView textViewSpinner = ViewBindings.findChildViewById(rootView, id);
            if (textViewSpinner == null) {
                break missingId;
            }

            return new ItemCollectGroupBinding((LinearLayout) rootView, line, textViewSpinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
