/*
 * Gives typed access to the item_device_devices layout: two spacers, an image, a text view and a
 * CustomCardView inside a FrameLayout root. inflate builds the tree and passes it to bind. bind
 * resolves the five ids in order and returns a binding only when all are present. Otherwise it
 * throws NullPointerException naming the first missing resource.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.plp.CustomCardView;

public final class ItemDeviceDevicesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final Space bottomSpace;
    @NonNull
    public final ImageView imgItem;
    @NonNull
    public final Space topSpace;
    @NonNull
    public final TextView tvItem;
    /**
     * This is the app's CustomCardView. bind types the lookup by this declared class, so the view
     * with id ycvItem must be that class or a subclass.
     */
    @NonNull
    public final CustomCardView ycvItem;

    private ItemDeviceDevicesBinding(@NonNull FrameLayout rootView, @NonNull Space bottomSpace,
                                     @NonNull ImageView imgItem, @NonNull Space topSpace, @NonNull TextView tvItem,
                                     @NonNull CustomCardView ycvItem) {
        this.rootView = rootView;
        this.bottomSpace = bottomSpace;
        this.imgItem = imgItem;
        this.topSpace = topSpace;
        this.tvItem = tvItem;
        this.ycvItem = ycvItem;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no LayoutParams for the root and no attachment; the caller adds
        // getRoot() where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceDevicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to derive LayoutParams. Attaching is left to the addView below,
        // which throws if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.item_device_devices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceDevicesBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run bottomSpace, imgItem, topSpace, tvItem, ycvItem. The first null breaks out
        // with id still set, so a layout missing both imgItem and tvItem reports imgItem.
        missingId: {
            id = R.id.bottomSpace;
            Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.imgItem;
            ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
            if (imgItem == null) {
                break missingId;
            }

            id = R.id.topSpace;
            Space topSpace = ViewBindings.findChildViewById(rootView, id);
            if (topSpace == null) {
                break missingId;
            }

            id = R.id.tvItem;
            TextView tvItem = ViewBindings.findChildViewById(rootView, id);
            if (tvItem == null) {
                break missingId;
            }

            id = R.id.ycvItem;
            CustomCardView ycvItem = ViewBindings.findChildViewById(rootView, id);
            if (ycvItem == null) {
                break missingId;
            }

            // The root is cast to FrameLayout to match getRoot's return type. A layout with
            // another root class throws ClassCastException.
            return new ItemDeviceDevicesBinding((FrameLayout) rootView, bottomSpace, imgItem,
                    topSpace, tvItem, ycvItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
