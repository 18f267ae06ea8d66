/*
 * Gives typed access to the views of the dialog_a9_print_width layout: three RelativeLayout rows,
 * three ImageView icons, two TextViews and the root. The inflate overloads build the tree and pass
 * it to bind. bind resolves each child by id and throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class DialogA9PrintWidthBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as the public root field.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout option107Layout;

    @NonNull
    public final RelativeLayout option57Layout;

    @NonNull
    public final RelativeLayout option80Layout;

    @NonNull
    public final ImageView select107Icon;

    @NonNull
    public final ImageView select57Icon;

    @NonNull
    public final ImageView select80Icon;

    /**
     * Set in bind by casting the root view rather than by an id lookup, so it cannot be reported
     * missing.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView deviceNameText;

    @NonNull
    public final TextView sureText;

    /**
     * Arguments are positional. The layouts come before the icons here, while bind looks the icons
     * up first. The three layouts share a type, as do the three icons, so a swapped argument
     * compiles and binds the wrong view.
     */
    private DialogA9PrintWidthBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout option107Layout, @NonNull RelativeLayout option57Layout,
            @NonNull RelativeLayout option80Layout, @NonNull ImageView select107Icon,
            @NonNull ImageView select57Icon, @NonNull ImageView select80Icon,
            @NonNull LinearLayout root,
            @NonNull TextView deviceNameText, @NonNull TextView sureText) {
        this.rootView = rootView;
        this.option107Layout = option107Layout;
        this.option57Layout = option57Layout;
        this.option80Layout = option80Layout;
        this.select107Icon = select107Icon;
        this.select57Icon = select57Icon;
        this.select80Icon = select80Icon;
        this.root = root;
        this.deviceNameText = deviceNameText;
        this.sureText = sureText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogA9PrintWidthBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_* attributes are not resolved and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogA9PrintWidthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent serves only to build LayoutParams, and it is added to explicitly afterwards.
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_a9_print_width, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogA9PrintWidthBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // id changes before every lookup, so after a break it names the view that failed. The
        // order is the three icons, then the three layouts, then the two TextViews, and only the
        // first missing id in that order is reported.
        missingId: {
            id = R.id.iv_a9_107_select;
            // findChildViewById returns null when no descendant has this id. A view of another
            // class under this id ends in a ClassCastException instead.
            ImageView select107Icon = ViewBindings.findChildViewById(rootView, id);
            if (select107Icon == null) {
                break missingId;
            }

            id = R.id.iv_a9_57_select;
            ImageView select57Icon = ViewBindings.findChildViewById(rootView, id);
            if (select57Icon == null) {
                break missingId;
            }

            id = R.id.iv_a9_80_select;
            ImageView select80Icon = ViewBindings.findChildViewById(rootView, id);
            if (select80Icon == null) {
                break missingId;
            }

            id = R.id.rl_a9_107;
            RelativeLayout option107Layout = ViewBindings.findChildViewById(rootView, id);
            if (option107Layout == null) {
                break missingId;
            }

            id = R.id.rl_a9_57;
            RelativeLayout option57Layout = ViewBindings.findChildViewById(rootView, id);
            if (option57Layout == null) {
                break missingId;
            }

            id = R.id.rl_a9_80;
            RelativeLayout option80Layout = ViewBindings.findChildViewById(rootView, id);
            if (option80Layout == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top element is not a LinearLayout. It sits
            // between the lookups but never triggers the missing-view path.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.tv_device_name;
            TextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
            if (deviceNameText == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView sureText = ViewBindings.findChildViewById(rootView, id);
            if (sureText == null) {
                break missingId;
            }

            return new DialogA9PrintWidthBinding((LinearLayout) rootView, option107Layout,
                    option57Layout, option80Layout, select107Icon, select57Icon, select80Icon, root,
                    deviceNameText, sureText);
        }
        // Reached only through a break. getResourceName converts the id into its package:type/name
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
