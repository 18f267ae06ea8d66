/*
 * Gives typed access to the views of the dialog_a4_to_tattoo_guide layout. The inflate overloads
 * build the view tree and pass it to bind. bind finds each required child by id and throws a
 * NullPointerException naming the first id it cannot find. bind can also wrap a tree that was
 * inflated elsewhere.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.plp.CustomCardView;

public final class DialogA4ToTattooGuideBinding implements ViewBinding {
    /**
     * Top of the inflated tree. getRoot returns it, and it is the same object as the public root
     * field.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomCardView ccvDeviceItem;

    @NonNull
    public final View firstToolbar;

    @NonNull
    public final FrameLayout flBottomView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final LinearLayout llTopView;

    @NonNull
    public final View rootActionbar;

    /**
     * Filled in bind by casting the root view itself rather than by an id lookup, so it can never
     * be the view reported missing.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView rvDevicesType;

    @NonNull
    public final TextView tvKnow;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. Arguments are
     * positional and must stay in this order, which differs from the lookup order in bind.
     */
    private DialogA4ToTattooGuideBinding(
        @NonNull LinearLayout rootView,
        @NonNull CustomCardView ccvDeviceItem,
        @NonNull View firstToolbar,
        @NonNull FrameLayout flBottomView,
        @NonNull ImageView imgClose,
        @NonNull LinearLayout llTopView,
        @NonNull View rootActionbar,
        @NonNull LinearLayout root,
        @NonNull RecyclerView rvDevicesType,
        @NonNull TextView tvKnow
    ) {
        this.rootView = rootView;
        this.ccvDeviceItem = ccvDeviceItem;
        this.firstToolbar = firstToolbar;
        this.flBottomView = flBottomView;
        this.imgClose = imgClose;
        this.llTopView = llTopView;
        this.rootActionbar = rootActionbar;
        this.root = root;
        this.rvDevicesType = rvDevicesType;
        this.tvKnow = tvKnow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogA4ToTattooGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes have no parent to resolve against,
        // and the view stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogA4ToTattooGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching LayoutParams, and attaching
        // is done next, on request. If attachToParent is true, parent must be non-null or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_a4_to_tattoo_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogA4ToTattooGuideBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // Each id is assigned before its lookup, so after a break it still names the view that
        // failed. If several views are missing, only the first in this order is reported.
        missingId: {
            id = R.id.ccvDeviceItem;
            // Returns null when no descendant of rootView has this id. A view of another class
            // with this id fails the cast with a ClassCastException instead.
            CustomCardView ccvDeviceItem = ViewBindings.findChildViewById(rootView, id);
            if (ccvDeviceItem == null) {
                break missingId;
            }

            id = R.id.firstToolbar;
            View firstToolbar = ViewBindings.findChildViewById(rootView, id);
            if (firstToolbar == null) {
                break missingId;
            }

            id = R.id.flBottomView;
            FrameLayout flBottomView = ViewBindings.findChildViewById(rootView, id);
            if (flBottomView == null) {
                break missingId;
            }

            id = R.id.imgClose;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.llTopView;
            LinearLayout llTopView = ViewBindings.findChildViewById(rootView, id);
            if (llTopView == null) {
                break missingId;
            }

            id = R.id.rootActionbar;
            View rootActionbar = ViewBindings.findChildViewById(rootView, id);
            if (rootActionbar == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top element is not a LinearLayout.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.rvDevicesType;
            RecyclerView rvDevicesType = ViewBindings.findChildViewById(rootView, id);
            if (rvDevicesType == null) {
                break missingId;
            }

            id = R.id.tvKnow;
            TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
            if (tvKnow == null) {
                break missingId;
            }

            return new DialogA4ToTattooGuideBinding((LinearLayout) rootView, ccvDeviceItem,
                    firstToolbar, flBottomView, imgClose, llTopView, rootActionbar, root,
                    rvDevicesType, tvKnow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
