/*
 * Gives typed access to the item_cup_devices layout: two image views, a nested FrameLayout and
 * four text views, all inside a LinearLayout root. inflate creates the tree and passes it to bind.
 * bind resolves the seven ids one after another and returns a binding only when all are found.
 * Otherwise it throws NullPointerException naming the first missing resource, so no partly filled
 * binding is ever returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemCupDevicesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imgItem;
    @NonNull
    public final ImageView imgItemStatus;
    /**
     * This nested FrameLayout is a separate view from the LinearLayout root that getRoot returns.
     */
    @NonNull
    public final FrameLayout rootItemView;
    @NonNull
    public final TextView tvChangeDevice;
    @NonNull
    public final TextView tvItemBleConnectedStatus;
    @NonNull
    public final TextView tvItemUserName;
    @NonNull
    public final TextView tvSettings;

    private ItemCupDevicesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItem,
                                  @NonNull ImageView imgItemStatus, @NonNull FrameLayout rootItemView,
                                  @NonNull TextView tvChangeDevice, @NonNull TextView tvItemBleConnectedStatus,
                                  @NonNull TextView tvItemUserName, @NonNull TextView tvSettings) {
        this.rootView = rootView;
        this.imgItem = imgItem;
        this.imgItemStatus = imgItemStatus;
        this.rootItemView = rootItemView;
        this.tvChangeDevice = tvChangeDevice;
        this.tvItemBleConnectedStatus = tvItemBleConnectedStatus;
        this.tvItemUserName = tvItemUserName;
        this.tvSettings = tvSettings;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCupDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCupDevicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends LayoutParams but attachToParent is forced false here; attaching happens
        // below through addView, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_cup_devices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCupDevicesBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Seven lookups run in order, from imgItem through tvSettings. A break leaves id at the
        // failing entry. If imgItemStatus and tvSettings are both absent, the message names only
        // imgItemStatus.
        missingId: {
            id = R.id.imgItem;
            ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
            if (imgItem == null) {
                break missingId;
            }

            id = R.id.imgItemStatus;
            ImageView imgItemStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgItemStatus == null) {
                break missingId;
            }

            id = R.id.rootItemView;
            FrameLayout rootItemView = ViewBindings.findChildViewById(rootView, id);
            if (rootItemView == null) {
                break missingId;
            }

            id = R.id.tvChangeDevice;
            TextView tvChangeDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeDevice == null) {
                break missingId;
            }

            id = R.id.tvItemBleConnectedStatus;
            TextView tvItemBleConnectedStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvItemBleConnectedStatus == null) {
                break missingId;
            }

            id = R.id.tvItemUserName;
            TextView tvItemUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemUserName == null) {
                break missingId;
            }

            id = R.id.tvSettings;
            TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
            if (tvSettings == null) {
                break missingId;
            }

            // The root is cast to LinearLayout to match getRoot's return type. A layout with
            // another root class throws ClassCastException here.
            return new ItemCupDevicesBinding((LinearLayout) rootView, imgItem, imgItemStatus,
                    rootItemView, tvChangeDevice, tvItemBleConnectedStatus, tvItemUserName,
                    tvSettings);
        }
        // The numeric id is turned into its full resource name, so the error identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
