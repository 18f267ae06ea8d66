/*
 * Binds the view_custom_small_tattoo_print_tips_popup layout: its root LinearLayout and three
 * children. The inflate overloads build the tree and pass its root to bind. bind finds imgClose,
 * imgTattooTips and tvConfirm in that order, then builds an immutable binding. The first child
 * that is missing ends binding with a NullPointerException naming that child's id.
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

public final class ViewCustomSmallTattooPrintTipsPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgTattooTips;

    @NonNull
    public final TextView tvConfirm;

    private ViewCustomSmallTattooPrintTipsPopupBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgClose,
            @NonNull ImageView imgTattooTips,
            @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.imgTattooTips = imgTattooTips;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCustomSmallTattooPrintTipsPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCustomSmallTattooPrintTipsPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that root stays the layout's own root. When
        // attachToParent is true, the attachment is done by addView, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.view_custom_small_tattoo_print_tips_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCustomSmallTattooPrintTipsPopupBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id still set to the view just searched. For example, if
        // only tvConfirm is missing, both images are found and id ends as R.id.tvConfirm.
        missingId: {
            id = R.id.imgClose;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.imgTattooTips;
            ImageView imgTattooTips = ViewBindings.findChildViewById(rootView, id);
            if (imgTattooTips == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded. The cast requires the root to be a
            // LinearLayout.
            return new ViewCustomSmallTattooPrintTipsPopupBinding((LinearLayout) rootView, imgClose,
                    imgTattooTips, tvConfirm);
        }
        // getResourceName gives the package:type/entry form of the failed id, so the example above
        // reports a name ending in id/tvConfirm.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
