/*
 * Binds the recording screen's header layout, a LinearLayout root, to fifteen typed child
 * references: ten ImageViews, two LinearLayouts, two RelativeLayouts and one TextView. The inflate
 * overloads create the tree from R.layout.ar_record_head_view, and both end in bind. bind resolves
 * every child by id in declaration order and calls the private constructor only when all fifteen
 * are found. A missing id ends the search at once and is thrown back by name, so callers never see
 * a partly filled binding.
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

public final class ArRecordHeadViewBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot(), which returns the narrower LinearLayout type rather
     * than plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is final and set once by the constructor from a lookup that was already
     * checked against null.
     */
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivDelay;

    @NonNull
    public final ImageView ivFlash;

    @NonNull
    public final ImageView ivHeadPreSize;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivSize11;

    @NonNull
    public final ImageView ivSize34;

    @NonNull
    public final ImageView ivSize916;

    @NonNull
    public final ImageView ivSizeFull;

    @NonNull
    public final ImageView ivSwitchCamera;

    @NonNull
    public final LinearLayout llDelay;

    @NonNull
    public final LinearLayout llFlash;

    @NonNull
    public final RelativeLayout rlMore;

    @NonNull
    public final RelativeLayout rlPreviewSize;

    @NonNull
    public final TextView tvDelayTip;

    /**
     * Argument order must match the lookups in bind one for one, because the call there passes
     * them by position, and several neighbouring parameters share the ImageView type.
     */
    private ArRecordHeadViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
                                    @NonNull ImageView ivDelay, @NonNull ImageView ivFlash,
                                    @NonNull ImageView ivHeadPreSize, @NonNull ImageView ivMore,
                                    @NonNull ImageView ivSize11, @NonNull ImageView ivSize34,
                                    @NonNull ImageView ivSize916, @NonNull ImageView ivSizeFull,
                                    @NonNull ImageView ivSwitchCamera, @NonNull LinearLayout llDelay,
                                    @NonNull LinearLayout llFlash, @NonNull RelativeLayout rlMore,
                                    @NonNull RelativeLayout rlPreviewSize, @NonNull TextView tvDelayTip) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivDelay = ivDelay;
        this.ivFlash = ivFlash;
        this.ivHeadPreSize = ivHeadPreSize;
        this.ivMore = ivMore;
        this.ivSize11 = ivSize11;
        this.ivSize34 = ivSize34;
        this.ivSize916 = ivSize916;
        this.ivSizeFull = ivSizeFull;
        this.ivSwitchCamera = ivSwitchCamera;
        this.llDelay = llDelay;
        this.llFlash = llFlash;
        this.rlMore = rlMore;
        this.rlPreviewSize = rlPreviewSize;
        this.tvDelayTip = tvDelayTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArRecordHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-based layout params until it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArRecordHeadViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because the add happens here
        // rather than inside the inflater.
        View root = inflater.inflate(R.layout.ar_record_head_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArRecordHeadViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            // Lookup order is reporting order: if both ivFlash and tvDelayTip are missing, only
            // ivFlash is named, because the first failure breaks out of the block.
            id = R.id.ivClose;
            // findChildViewById searches the root's descendants and returns null when nothing
            // matches; the assignment casts the result, so a view of another type under this id
            // throws ClassCastException instead.
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivDelay;
            ImageView ivDelay = ViewBindings.findChildViewById(rootView, id);
            if (ivDelay == null) {
                break missingId;
            }

            id = R.id.ivFlash;
            ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
            if (ivFlash == null) {
                break missingId;
            }

            id = R.id.ivHeadPreSize;
            ImageView ivHeadPreSize = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadPreSize == null) {
                break missingId;
            }

            id = R.id.ivMore;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.ivSize11;
            ImageView ivSize11 = ViewBindings.findChildViewById(rootView, id);
            if (ivSize11 == null) {
                break missingId;
            }

            id = R.id.ivSize34;
            ImageView ivSize34 = ViewBindings.findChildViewById(rootView, id);
            if (ivSize34 == null) {
                break missingId;
            }

            id = R.id.ivSize916;
            ImageView ivSize916 = ViewBindings.findChildViewById(rootView, id);
            if (ivSize916 == null) {
                break missingId;
            }

            id = R.id.ivSizeFull;
            ImageView ivSizeFull = ViewBindings.findChildViewById(rootView, id);
            if (ivSizeFull == null) {
                break missingId;
            }

            id = R.id.ivSwitchCamera;
            ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitchCamera == null) {
                break missingId;
            }

            id = R.id.llDelay;
            LinearLayout llDelay = ViewBindings.findChildViewById(rootView, id);
            if (llDelay == null) {
                break missingId;
            }

            id = R.id.llFlash;
            LinearLayout llFlash = ViewBindings.findChildViewById(rootView, id);
            if (llFlash == null) {
                break missingId;
            }

            id = R.id.rlMore;
            RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
            if (rlMore == null) {
                break missingId;
            }

            id = R.id.rlPreviewSize;
            RelativeLayout rlPreviewSize = ViewBindings.findChildViewById(rootView, id);
            if (rlPreviewSize == null) {
                break missingId;
            }

            id = R.id.tvDelayTip;
            TextView tvDelayTip = ViewBindings.findChildViewById(rootView, id);
            if (tvDelayTip == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all fifteen lookups, so a missing child
            // is reported before a root-type mismatch.
            return new ArRecordHeadViewBinding((LinearLayout) rootView, ivClose, ivDelay, ivFlash,
                    ivHeadPreSize, ivMore, ivSize11, ivSize34, ivSize916, ivSizeFull, ivSwitchCamera,
                    llDelay, llFlash, rlMore, rlPreviewSize, tvDelayTip);
        }
        // id holds whichever lookup failed last; getResourceName turns it into the package:id/name
        // form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
