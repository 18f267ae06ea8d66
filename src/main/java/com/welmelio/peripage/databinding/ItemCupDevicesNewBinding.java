/*
 * Gives typed access to the item_cup_devices_new layout: two images, a Lottie animation view and
 * four text views under a LinearLayout root. Either inflate overload builds the tree and passes it
 * to bind. bind looks up all seven ids in a fixed order and either returns a binding holding every
 * one or throws NullPointerException naming the first missing id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.welmelio.peripage.R;

public final class ItemCupDevicesNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imageViewDiscovery;
    @NonNull
    public final ImageView imgHeadPortrait;
    /**
     * This is an animation view from the com.airbnb.lottie library. bind finds it the same way as
     * the plain views, so the view with this id must be a LottieAnimationView or a subclass.
     */
    @NonNull
    public final LottieAnimationView lottieDevice;
    @NonNull
    public final TextView tvDeviceName;
    @NonNull
    public final TextView tvFoundNewDevice;
    @NonNull
    public final TextView tvFoundNewDeviceTips;
    @NonNull
    public final TextView tvGo2Bind;

    private ItemCupDevicesNewBinding(@NonNull LinearLayout rootView,
                                     @NonNull ImageView imageViewDiscovery, @NonNull ImageView imgHeadPortrait,
                                     @NonNull LottieAnimationView lottieDevice, @NonNull TextView tvDeviceName,
                                     @NonNull TextView tvFoundNewDevice, @NonNull TextView tvFoundNewDeviceTips,
                                     @NonNull TextView tvGo2Bind) {
        this.rootView = rootView;
        this.imageViewDiscovery = imageViewDiscovery;
        this.imgHeadPortrait = imgHeadPortrait;
        this.lottieDevice = lottieDevice;
        this.tvDeviceName = tvDeviceName;
        this.tvFoundNewDevice = tvFoundNewDevice;
        this.tvFoundNewDeviceTips = tvFoundNewDeviceTips;
        this.tvGo2Bind = tvGo2Bind;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCupDevicesNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no LayoutParams from its XML layout_ attributes and
        // stays detached until the caller adds getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCupDevicesNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself. The parent only supplies LayoutParams, and addView
        // below attaches the root only when asked, which throws if parent is null.
        View root = inflater.inflate(R.layout.item_cup_devices_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCupDevicesNewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookup order: imageViewDiscovery, imgHeadPortrait, lottieDevice, tvDeviceName,
        // tvFoundNewDevice, tvFoundNewDeviceTips, tvGo2Bind. The first null stops the search,
        // leaving its id for the message below.
        missingId: {
            id = R.id.imageViewDiscovery;
            ImageView imageViewDiscovery = ViewBindings.findChildViewById(rootView, id);
            if (imageViewDiscovery == null) {
                break missingId;
            }

            id = R.id.imgHeadPortrait;
            ImageView imgHeadPortrait = ViewBindings.findChildViewById(rootView, id);
            if (imgHeadPortrait == null) {
                break missingId;
            }

            id = R.id.lottieDevice;
            // The generic return type is inferred from the variable. A view with this id of an
            // unrelated class throws ClassCastException here rather than being treated as missing.
            LottieAnimationView lottieDevice = ViewBindings.findChildViewById(rootView, id);
            if (lottieDevice == null) {
                break missingId;
            }

            id = R.id.tvDeviceName;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tvFoundNewDevice;
            TextView tvFoundNewDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvFoundNewDevice == null) {
                break missingId;
            }

            id = R.id.tvFoundNewDeviceTips;
            TextView tvFoundNewDeviceTips = ViewBindings.findChildViewById(rootView, id);
            if (tvFoundNewDeviceTips == null) {
                break missingId;
            }

            id = R.id.tvGo2Bind;
            TextView tvGo2Bind = ViewBindings.findChildViewById(rootView, id);
            if (tvGo2Bind == null) {
                break missingId;
            }

            return new ItemCupDevicesNewBinding((LinearLayout) rootView, imageViewDiscovery,
                    imgHeadPortrait, lottieDevice, tvDeviceName, tvFoundNewDevice,
                    tvFoundNewDeviceTips, tvGo2Bind);
        }
        // Resolves the failing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
