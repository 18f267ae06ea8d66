/*
 * Binds the view_custom_tattoo_add_paper_hint_popup layout: its root LinearLayout, four step
 * images, an inner LinearLayout and three text views. The inflate overloads build the tree from
 * that layout and pass its root to bind. bind searches for each required child in field order and
 * calls the private constructor only if all eight are found. The first miss stops the search and
 * throws, naming that id. The resulting binding is immutable.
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

/**
 * getRoot returns rootView, so the layout's root must be the LinearLayout that bind casts it to.
 */
public final class ViewCustomTattooAddPaperHintPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgStep1;

    @NonNull
    public final ImageView imgStep2;

    @NonNull
    public final ImageView imgStep3;

    @NonNull
    public final ImageView imgStep4;

    /**
     * Unlike the root, this LinearLayout is a child found by id under the root, so it is a
     * different object from rootView.
     */
    @NonNull
    public final LinearLayout topView;

    @NonNull
    public final TextView tvNotHint;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvStep3;

    /**
     * Private so that only bind, after every lookup has passed, can create instances. The argument
     * order must match the call in bind.
     */
    private ViewCustomTattooAddPaperHintPopupBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgStep1,
            @NonNull ImageView imgStep2,
            @NonNull ImageView imgStep3,
            @NonNull ImageView imgStep4,
            @NonNull LinearLayout topView,
            @NonNull TextView tvNotHint,
            @NonNull TextView tvOk,
            @NonNull TextView tvStep3) {
        this.rootView = rootView;
        this.imgStep1 = imgStep1;
        this.imgStep2 = imgStep2;
        this.imgStep3 = imgStep3;
        this.imgStep4 = imgStep4;
        this.topView = topView;
        this.tvNotHint = tvNotHint;
        this.tvOk = tvOk;
        this.tvStep3 = tvStep3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCustomTattooAddPaperHintPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only for layout params; attachment happens afterwards,
     * through addView. If attachToParent is true and parent is null, addView throws
     * NullPointerException.
     */
    @NonNull
    public static ViewCustomTattooAddPaperHintPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_custom_tattoo_add_paper_hint_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCustomTattooAddPaperHintPopupBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so its last value is still readable after a break.
        int id;
        // The lookups run in field order, and each null result breaks out at once. For example, if
        // tvNotHint is absent: imgStep1 to imgStep4 and topView are found, id is left as
        // R.id.tvNotHint, and tvOk and tvStep3 are never searched.
        missingId: {
            id = R.id.imgStep1;
            ImageView imgStep1 = ViewBindings.findChildViewById(rootView, id);
            if (imgStep1 == null) {
                break missingId;
            }

            id = R.id.imgStep2;
            ImageView imgStep2 = ViewBindings.findChildViewById(rootView, id);
            if (imgStep2 == null) {
                break missingId;
            }

            id = R.id.imgStep3;
            ImageView imgStep3 = ViewBindings.findChildViewById(rootView, id);
            if (imgStep3 == null) {
                break missingId;
            }

            id = R.id.imgStep4;
            ImageView imgStep4 = ViewBindings.findChildViewById(rootView, id);
            if (imgStep4 == null) {
                break missingId;
            }

            id = R.id.topView;
            LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tvNotHint;
            TextView tvNotHint = ViewBindings.findChildViewById(rootView, id);
            if (tvNotHint == null) {
                break missingId;
            }

            id = R.id.tvOk;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // tvStep3 is the only text view among the steps, so it is the last lookup and the last
            // possible failure point.
            id = R.id.tvStep3;
            TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep3 == null) {
                break missingId;
            }

            // Reached only after all eight lookups returned views. The root cast throws
            // ClassCastException if the layout's root is not a LinearLayout.
            return new ViewCustomTattooAddPaperHintPopupBinding((LinearLayout) rootView, imgStep1, imgStep2,
                    imgStep3, imgStep4, topView, tvNotHint, tvOk, tvStep3);
        }
        // Reached only through a break. The id's resource name, such as one ending in id/tvNotHint
        // from the example above, becomes the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is named, and the unchecked NullPointerException goes
        // straight back through inflate to the caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
