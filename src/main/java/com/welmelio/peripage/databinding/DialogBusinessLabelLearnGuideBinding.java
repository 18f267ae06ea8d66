/*
 * Gives typed access to the two TextViews and the LinearLayout root of the
 * dialog_business_label_learn_guide layout. The inflate overloads build the tree and call bind,
 * which throws a NullPointerException naming the first missing id.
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

public final class DialogBusinessLabelLearnGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView learnLabelText;

    /**
     * Arguments are positional, and both are TextView, so swapping them compiles but binds each
     * field to the other view.
     */
    private DialogBusinessLabelLearnGuideBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cancelText, @NonNull TextView learnLabelText) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.learnLabelText = learnLabelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBusinessLabelLearnGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBusinessLabelLearnGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams, and adding it happens next on request. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_business_label_learn_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBusinessLabelLearnGuideBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // id is set before each lookup, so on a break it names the failing view. tvCancel is
        // checked before tvLearnLabel, so if both are missing the error names tvCancel.
        missingId: {
            id = R.id.tvCancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tvLearnLabel;
            TextView learnLabelText = ViewBindings.findChildViewById(rootView, id);
            if (learnLabelText == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top element is not a LinearLayout.
            return new DialogBusinessLabelLearnGuideBinding((LinearLayout) rootView, cancelText,
                    learnLabelText);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
