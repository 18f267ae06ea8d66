/*
 * Gives typed access to the views of the view_custom_shape_line_popup layout, so callers need no
 * lookups of their own. Both inflate overloads build the view tree from that layout and pass its
 * root to bind. bind finds each required child by id and hands them all to the private
 * constructor; it can also be called on its own for a tree inflated elsewhere. Every field is
 * final and set once, so a binding never changes after creation. If any required child is absent,
 * bind stops at the first one and throws rather than return a partly filled binding.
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
 * getRoot returns rootView, which is how this class meets the ViewBinding contract. The layout's
 * root must be a LinearLayout, because bind casts it to one.
 */
public final class ViewCustomShapeLinePopupBinding implements ViewBinding {
    /**
     * This is the root of the inflated tree and the value getRoot returns. It is the same object
     * as rootContainer.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgColor000000;

    @NonNull
    public final ImageView imgColor00000000;

    @NonNull
    public final ImageView imgColor333333;

    @NonNull
    public final ImageView imgColor666666;

    @NonNull
    public final ImageView imgColor999999;

    @NonNull
    public final ImageView imgColorCCCCCC;

    @NonNull
    public final ImageView imgDottedLineSpaceAdd;

    @NonNull
    public final ImageView imgDottedLineSpaceReduce;

    @NonNull
    public final ImageView imgLineWidthAdd;

    @NonNull
    public final ImageView imgLineWidthReduce;

    @NonNull
    public final LinearLayout llDottedLine;

    /**
     * bind does not look this up by id. It is the root view itself cast to LinearLayout, so it is
     * always the same object as rootView.
     */
    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final TextView tvDottedLine;

    @NonNull
    public final TextView tvDottedLineSpace;

    @NonNull
    public final TextView tvFullLine;

    @NonNull
    public final TextView tvLineWidth;

    /**
     * The constructor is private, so instances come only from bind, which has already checked that
     * every argument was found.
     */
    private ViewCustomShapeLinePopupBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgClose,
            @NonNull ImageView imgColor000000,
            @NonNull ImageView imgColor00000000,
            @NonNull ImageView imgColor333333,
            @NonNull ImageView imgColor666666,
            @NonNull ImageView imgColor999999,
            @NonNull ImageView imgColorCCCCCC,
            @NonNull ImageView imgDottedLineSpaceAdd,
            @NonNull ImageView imgDottedLineSpaceReduce,
            @NonNull ImageView imgLineWidthAdd,
            @NonNull ImageView imgLineWidthReduce,
            @NonNull LinearLayout llDottedLine,
            @NonNull LinearLayout rootContainer,
            @NonNull TextView tvDottedLine,
            @NonNull TextView tvDottedLineSpace,
            @NonNull TextView tvFullLine,
            @NonNull TextView tvLineWidth) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.imgColor000000 = imgColor000000;
        this.imgColor00000000 = imgColor00000000;
        this.imgColor333333 = imgColor333333;
        this.imgColor666666 = imgColor666666;
        this.imgColor999999 = imgColor999999;
        this.imgColorCCCCCC = imgColorCCCCCC;
        this.imgDottedLineSpaceAdd = imgDottedLineSpaceAdd;
        this.imgDottedLineSpaceReduce = imgDottedLineSpaceReduce;
        this.imgLineWidthAdd = imgLineWidthAdd;
        this.imgLineWidthReduce = imgLineWidthReduce;
        this.llDottedLine = llDottedLine;
        this.rootContainer = rootContainer;
        this.tvDottedLine = tvDottedLine;
        this.tvDottedLineSpace = tvDottedLineSpace;
        this.tvFullLine = tvFullLine;
        this.tvLineWidth = tvLineWidth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * unattached. The caller must add getRoot() to a hierarchy.
     */
    @NonNull
    public static ViewCustomShapeLinePopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent goes to LayoutInflater only so it can build the root's layout params. The inflater's
     * attachToRoot is always false here. When attachToParent is true, parent must not be null, or
     * addView throws NullPointerException.
     */
    @NonNull
    public static ViewCustomShapeLinePopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_custom_shape_line_popup, parent, false);
        // The code attaches after inflation instead of letting the inflater attach. With
        // attachToRoot true the inflater would return the parent, and bind would then search the
        // wrong view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCustomShapeLinePopupBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after a break it still holds the id
        // whose lookup just failed.
        int id;
        // The lookups run in field order, and the first one that returns null breaks out of the
        // block, skipping the constructor. For example, if imgColor333333 is absent: imgClose,
        // imgColor000000 and imgColor00000000 are found, the break leaves id equal to
        // R.id.imgColor333333, and the later views are never searched.
        missingId: {
            id = R.id.imgClose;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.imgColor000000;
            ImageView imgColor000000 = ViewBindings.findChildViewById(rootView, id);
            if (imgColor000000 == null) {
                break missingId;
            }

            id = R.id.imgColor00000000;
            ImageView imgColor00000000 = ViewBindings.findChildViewById(rootView, id);
            if (imgColor00000000 == null) {
                break missingId;
            }

            id = R.id.imgColor333333;
            ImageView imgColor333333 = ViewBindings.findChildViewById(rootView, id);
            if (imgColor333333 == null) {
                break missingId;
            }

            id = R.id.imgColor666666;
            ImageView imgColor666666 = ViewBindings.findChildViewById(rootView, id);
            if (imgColor666666 == null) {
                break missingId;
            }

            id = R.id.imgColor999999;
            ImageView imgColor999999 = ViewBindings.findChildViewById(rootView, id);
            if (imgColor999999 == null) {
                break missingId;
            }

            id = R.id.imgColorCCCCCC;
            ImageView imgColorCCCCCC = ViewBindings.findChildViewById(rootView, id);
            if (imgColorCCCCCC == null) {
                break missingId;
            }

            id = R.id.imgDottedLineSpaceAdd;
            ImageView imgDottedLineSpaceAdd = ViewBindings.findChildViewById(rootView, id);
            if (imgDottedLineSpaceAdd == null) {
                break missingId;
            }

            id = R.id.imgDottedLineSpaceReduce;
            ImageView imgDottedLineSpaceReduce = ViewBindings.findChildViewById(rootView, id);
            if (imgDottedLineSpaceReduce == null) {
                break missingId;
            }

            id = R.id.imgLineWidthAdd;
            ImageView imgLineWidthAdd = ViewBindings.findChildViewById(rootView, id);
            if (imgLineWidthAdd == null) {
                break missingId;
            }

            id = R.id.imgLineWidthReduce;
            ImageView imgLineWidthReduce = ViewBindings.findChildViewById(rootView, id);
            if (imgLineWidthReduce == null) {
                break missingId;
            }

            id = R.id.llDottedLine;
            LinearLayout llDottedLine = ViewBindings.findChildViewById(rootView, id);
            if (llDottedLine == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout. That
            // happens before the four text views are searched.
            LinearLayout rootContainer = (LinearLayout) rootView;

            id = R.id.tvDottedLine;
            TextView tvDottedLine = ViewBindings.findChildViewById(rootView, id);
            if (tvDottedLine == null) {
                break missingId;
            }

            id = R.id.tvDottedLineSpace;
            TextView tvDottedLineSpace = ViewBindings.findChildViewById(rootView, id);
            if (tvDottedLineSpace == null) {
                break missingId;
            }

            id = R.id.tvFullLine;
            TextView tvFullLine = ViewBindings.findChildViewById(rootView, id);
            if (tvFullLine == null) {
                break missingId;
            }

            id = R.id.tvLineWidth;
            TextView tvLineWidth = ViewBindings.findChildViewById(rootView, id);
            if (tvLineWidth == null) {
                break missingId;
            }

            // Reached only when all sixteen child lookups returned non-null views.
            return new ViewCustomShapeLinePopupBinding((LinearLayout) rootView, imgClose, imgColor000000,
                    imgColor00000000, imgColor333333, imgColor666666, imgColor999999,
                    imgColorCCCCCC, imgDottedLineSpaceAdd, imgDottedLineSpaceReduce,
                    imgLineWidthAdd, imgLineWidthReduce, llDottedLine, rootContainer,
                    tvDottedLine, tvDottedLineSpace, tvFullLine, tvLineWidth);
        }
        // Reached only through a break. getResourceName turns the numeric id into a
        // package:type/entry name, so in the example above the message ends in id/imgColor333333.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported, even when several are absent.
        // NullPointerException is unchecked, so callers are not forced to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
