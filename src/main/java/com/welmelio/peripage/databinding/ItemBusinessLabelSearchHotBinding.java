/*
 * Wraps the item_business_label_search_hot layout, whose root is a single TextView with no
 * looked-up children. bind only checks that the view is non-null and a TextView, then exposes that
 * one view as both root and textView.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmelio.peripage.R;

public final class ItemBusinessLabelSearchHotBinding implements ViewBinding {
    @NonNull
    private final TextView root;

    /**
     * Same object as root.
     */
    @NonNull
    public final TextView textView;

    private ItemBusinessLabelSearchHotBinding(@NonNull TextView root, @NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static ItemBusinessLabelSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBusinessLabelSearchHotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. The view is added below when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_business_label_search_hot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBusinessLabelSearchHotBinding bind(@NonNull View rootView) {
        // A null root is reported with just the message "rootView", since there is no child id to
        // name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any class other than TextView throws ClassCastException here.
        TextView textView = (TextView) rootView;

        return new ItemBusinessLabelSearchHotBinding((TextView) rootView, textView);
    }
}
