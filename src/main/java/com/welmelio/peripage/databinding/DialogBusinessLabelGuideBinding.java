/*
 * Gives typed access to the views of the dialog_business_label_guide layout, including a card
 * view, a RecyclerView, two index images and several LinearLayouts. The inflate overloads build
 * the tree and hand it to bind. bind resolves twelve children by id, takes the root by casting,
 * and throws a NullPointerException naming the first id it cannot find.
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

public final class DialogBusinessLabelGuideBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as the public root field.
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
    public final ImageView imgFirstIndex;

    @NonNull
    public final ImageView imgSecondIndex;

    @NonNull
    public final LinearLayout llHints;

    @NonNull
    public final LinearLayout llItemIndex;

    @NonNull
    public final LinearLayout llTopView;

    @NonNull
    public final View rootActionbar;

    /**
     * Set in bind by casting the root view rather than by an id lookup, so it can never be the
     * view reported missing.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView rvDevicesType;

    @NonNull
    public final TextView tvChgModel;

    @NonNull
    public final TextView tvKnow;

    /**
     * Arguments are positional. Four of them are LinearLayout, two are ImageView and two are plain
     * View, so swapping any pair of the same type compiles and silently binds the wrong view. Keep
     * this order in step with the call at the end of bind.
     */
    private DialogBusinessLabelGuideBinding(@NonNull LinearLayout rootView,
            @NonNull CustomCardView ccvDeviceItem, @NonNull View firstToolbar,
            @NonNull FrameLayout flBottomView, @NonNull ImageView imgFirstIndex,
            @NonNull ImageView imgSecondIndex, @NonNull LinearLayout llHints,
            @NonNull LinearLayout llItemIndex, @NonNull LinearLayout llTopView,
            @NonNull View rootActionbar, @NonNull LinearLayout root,
            @NonNull RecyclerView rvDevicesType, @NonNull TextView tvChgModel,
            @NonNull TextView tvKnow) {
        this.rootView = rootView;
        this.ccvDeviceItem = ccvDeviceItem;
        this.firstToolbar = firstToolbar;
        this.flBottomView = flBottomView;
        this.imgFirstIndex = imgFirstIndex;
        this.imgSecondIndex = imgSecondIndex;
        this.llHints = llHints;
        this.llItemIndex = llItemIndex;
        this.llTopView = llTopView;
        this.rootActionbar = rootActionbar;
        this.root = root;
        this.rvDevicesType = rvDevicesType;
        this.tvChgModel = tvChgModel;
        this.tvKnow = tvKnow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBusinessLabelGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes have nothing to resolve against, and
        // the view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBusinessLabelGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so matching LayoutParams are built, and adding it is a
        // separate step on request. If attachToParent is true, parent must be non-null or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_business_label_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBusinessLabelGuideBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // id is overwritten before each of the twelve lookups, so after a break it holds the id
        // that failed. If several views are absent, only the first in this order appears in the
        // error.
        missingId: {
            id = R.id.ccvDeviceItem;
            // Returns null when no descendant of rootView carries this id. A view of another class
            // under this id gives a ClassCastException rather than the missing-view error.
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

            id = R.id.imgFirstIndex;
            ImageView imgFirstIndex = ViewBindings.findChildViewById(rootView, id);
            if (imgFirstIndex == null) {
                break missingId;
            }

            id = R.id.imgSecondIndex;
            ImageView imgSecondIndex = ViewBindings.findChildViewById(rootView, id);
            if (imgSecondIndex == null) {
                break missingId;
            }

            id = R.id.llHints;
            LinearLayout llHints = ViewBindings.findChildViewById(rootView, id);
            if (llHints == null) {
                break missingId;
            }

            id = R.id.llItemIndex;
            LinearLayout llItemIndex = ViewBindings.findChildViewById(rootView, id);
            if (llItemIndex == null) {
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

            // Throws ClassCastException if the layout's top element is not a LinearLayout. It sits
            // between lookups but cannot take the missing-view path.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.rvDevicesType;
            RecyclerView rvDevicesType = ViewBindings.findChildViewById(rootView, id);
            if (rvDevicesType == null) {
                break missingId;
            }

            id = R.id.tvChgModel;
            TextView tvChgModel = ViewBindings.findChildViewById(rootView, id);
            if (tvChgModel == null) {
                break missingId;
            }

            id = R.id.tvKnow;
            TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
            if (tvKnow == null) {
                break missingId;
            }

            return new DialogBusinessLabelGuideBinding((LinearLayout) rootView, ccvDeviceItem,
                    firstToolbar, flBottomView, imgFirstIndex, imgSecondIndex, llHints, llItemIndex,
                    llTopView, rootActionbar, root, rvDevicesType, tvChgModel, tvKnow);
        }
        // Reached only through a break. getResourceName gives the package:type/name form used in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
