/*
 * Gives typed access to the views of the dialog_a9_back_off layout: a bottom LinearLayout and nine
 * TextViews. The inflate overloads build the tree and hand it to bind. bind resolves each view by
 * id in turn and throws a NullPointerException naming the first id that is absent.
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

public final class DialogA9BackOffBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it by casting the root view, so the layout's top element
     * must be a LinearLayout or a ClassCastException follows.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from the ll_bottom id. Field names here do not follow the id names, so match fields to
     * ids through bind when editing the layout.
     */
    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Bound from tv_cancel and looked up last in bind, although it is the second constructor
     * argument.
     */
    @NonNull
    public final TextView cancelText;

    /**
     * Bound from tv_2mm. text3mm through text9mm map to tv_3mm through tv_9mm the same way.
     */
    @NonNull
    public final TextView text2mm;

    @NonNull
    public final TextView text3mm;

    @NonNull
    public final TextView text4mm;

    @NonNull
    public final TextView text5mm;

    @NonNull
    public final TextView text6mm;

    @NonNull
    public final TextView text7mm;

    @NonNull
    public final TextView text8mm;

    @NonNull
    public final TextView text9mm;

    /**
     * Arguments are positional, and nine of them are TextView. Reordering them without changing
     * the call in bind still compiles, but it binds views to the wrong fields.
     */
    private DialogA9BackOffBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomLayout, @NonNull TextView cancelText,
            @NonNull TextView text2mm, @NonNull TextView text3mm, @NonNull TextView text4mm,
            @NonNull TextView text5mm, @NonNull TextView text6mm, @NonNull TextView text7mm,
            @NonNull TextView text8mm, @NonNull TextView text9mm) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.cancelText = cancelText;
        this.text2mm = text2mm;
        this.text3mm = text3mm;
        this.text4mm = text4mm;
        this.text5mm = text5mm;
        this.text6mm = text6mm;
        this.text7mm = text7mm;
        this.text8mm = text8mm;
        this.text9mm = text9mm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogA9BackOffBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_* attributes unresolved and the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogA9BackOffBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for LayoutParams, and attaching happens next if requested.
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_a9_back_off, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogA9BackOffBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // id is overwritten before each lookup, so on a break it holds the failing id. Lookups run
        // ll_bottom, tv_2mm through tv_9mm, then tv_cancel, and only the first missing one in that
        // order is reported.
        missingId: {
            id = R.id.ll_bottom;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.tv_2mm;
            TextView text2mm = ViewBindings.findChildViewById(rootView, id);
            if (text2mm == null) {
                break missingId;
            }

            id = R.id.tv_3mm;
            TextView text3mm = ViewBindings.findChildViewById(rootView, id);
            if (text3mm == null) {
                break missingId;
            }

            id = R.id.tv_4mm;
            TextView text4mm = ViewBindings.findChildViewById(rootView, id);
            if (text4mm == null) {
                break missingId;
            }

            id = R.id.tv_5mm;
            TextView text5mm = ViewBindings.findChildViewById(rootView, id);
            if (text5mm == null) {
                break missingId;
            }

            id = R.id.tv_6mm;
            TextView text6mm = ViewBindings.findChildViewById(rootView, id);
            if (text6mm == null) {
                break missingId;
            }

            id = R.id.tv_7mm;
            TextView text7mm = ViewBindings.findChildViewById(rootView, id);
            if (text7mm == null) {
                break missingId;
            }

            id = R.id.tv_8mm;
            TextView text8mm = ViewBindings.findChildViewById(rootView, id);
            if (text8mm == null) {
                break missingId;
            }

            id = R.id.tv_9mm;
            TextView text9mm = ViewBindings.findChildViewById(rootView, id);
            if (text9mm == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            // Looked up last, so if the layout lacks both this view and an earlier one, the error
            // names the earlier id.
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            return new DialogA9BackOffBinding((LinearLayout) rootView, bottomLayout, cancelText,
                    text2mm, text3mm, text4mm, text5mm, text6mm, text7mm, text8mm, text9mm);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
