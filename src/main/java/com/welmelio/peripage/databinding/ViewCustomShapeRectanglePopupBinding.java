/*
 * Gives typed access to the views of the view_custom_shape_rectangle_popup layout: twenty-two
 * children found by id, plus the root. The inflate overloads build the tree from that layout and
 * pass its root to bind. bind looks up each child in field order, then calls the private
 * constructor, which stores them in final fields. bind works the same on a tree inflated
 * elsewhere, as long as it has every required id. The first absent child ends the lookups with an
 * exception naming that id, so a binding is never created with a null field.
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
 * The layout's root must be a LinearLayout: getRoot's return type and the casts in bind both
 * depend on it.
 */
public final class ViewCustomShapeRectanglePopupBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is also the object stored in rootContainer.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBorderColor000000;

    @NonNull
    public final ImageView imgBorderColor00000000;

    @NonNull
    public final ImageView imgBorderColor333333;

    @NonNull
    public final ImageView imgBorderColor666666;

    @NonNull
    public final ImageView imgBorderColor999999;

    @NonNull
    public final ImageView imgBorderColorCCCCCC;

    /**
     * Filled from the view whose id is imgBorderLineff1744, not imgBorderLine. Renaming that id in
     * the layout means changing the lookup in bind, not this field.
     */
    @NonNull
    public final ImageView imgBorderLine;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgCornersAdd;

    @NonNull
    public final ImageView imgCornersReduce;

    @NonNull
    public final ImageView imgFillColor000000;

    @NonNull
    public final ImageView imgFillColor00000000;

    @NonNull
    public final ImageView imgFillColor333333;

    @NonNull
    public final ImageView imgFillColor666666;

    @NonNull
    public final ImageView imgFillColor999999;

    @NonNull
    public final ImageView imgFillColorCCCCCC;

    /**
     * Like imgBorderLine, this field is filled from a view whose id has a different name,
     * imgFillLineff1744.
     */
    @NonNull
    public final ImageView imgFillLine;

    @NonNull
    public final ImageView imgLineWidthAdd;

    @NonNull
    public final ImageView imgLineWidthReduce;

    @NonNull
    public final LinearLayout llRectangleCorners;

    /**
     * bind does not look this up. It is rootView cast to LinearLayout, so the two fields always
     * hold the same object.
     */
    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final TextView tvCorners;

    @NonNull
    public final TextView tvLineWidth;

    /**
     * The constructor is private, so only bind can create instances, and only after every lookup
     * has succeeded. Argument order must match the call in bind exactly. Many parameters share the
     * ImageView type, so a swap would compile but put views in the wrong fields.
     */
    private ViewCustomShapeRectanglePopupBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgBorderColor000000,
            @NonNull ImageView imgBorderColor00000000,
            @NonNull ImageView imgBorderColor333333,
            @NonNull ImageView imgBorderColor666666,
            @NonNull ImageView imgBorderColor999999,
            @NonNull ImageView imgBorderColorCCCCCC,
            @NonNull ImageView imgBorderLine,
            @NonNull ImageView imgClose,
            @NonNull ImageView imgCornersAdd,
            @NonNull ImageView imgCornersReduce,
            @NonNull ImageView imgFillColor000000,
            @NonNull ImageView imgFillColor00000000,
            @NonNull ImageView imgFillColor333333,
            @NonNull ImageView imgFillColor666666,
            @NonNull ImageView imgFillColor999999,
            @NonNull ImageView imgFillColorCCCCCC,
            @NonNull ImageView imgFillLine,
            @NonNull ImageView imgLineWidthAdd,
            @NonNull ImageView imgLineWidthReduce,
            @NonNull LinearLayout llRectangleCorners,
            @NonNull LinearLayout rootContainer,
            @NonNull TextView tvCorners,
            @NonNull TextView tvLineWidth) {
        this.rootView = rootView;
        this.imgBorderColor000000 = imgBorderColor000000;
        this.imgBorderColor00000000 = imgBorderColor00000000;
        this.imgBorderColor333333 = imgBorderColor333333;
        this.imgBorderColor666666 = imgBorderColor666666;
        this.imgBorderColor999999 = imgBorderColor999999;
        this.imgBorderColorCCCCCC = imgBorderColorCCCCCC;
        this.imgBorderLine = imgBorderLine;
        this.imgClose = imgClose;
        this.imgCornersAdd = imgCornersAdd;
        this.imgCornersReduce = imgCornersReduce;
        this.imgFillColor000000 = imgFillColor000000;
        this.imgFillColor00000000 = imgFillColor00000000;
        this.imgFillColor333333 = imgFillColor333333;
        this.imgFillColor666666 = imgFillColor666666;
        this.imgFillColor999999 = imgFillColor999999;
        this.imgFillColorCCCCCC = imgFillColorCCCCCC;
        this.imgFillLine = imgFillLine;
        this.imgLineWidthAdd = imgLineWidthAdd;
        this.imgLineWidthReduce = imgLineWidthReduce;
        this.llRectangleCorners = llRectangleCorners;
        this.rootContainer = rootContainer;
        this.tvCorners = tvCorners;
        this.tvLineWidth = tvLineWidth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root is unattached and gets no layout params from a
     * container.
     */
    @NonNull
    public static ViewCustomShapeRectanglePopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent lets the inflater build the root's layout params, while the inflater itself never
     * attaches. If attachToParent is true and parent is null, addView throws NullPointerException.
     */
    @NonNull
    public static ViewCustomShapeRectanglePopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_custom_shape_rectangle_popup, parent, false);
        // Adding the view here, rather than through the inflater, keeps root as the layout's own
        // root. An inflater asked to attach would return the parent, and bind would then fail to
        // match the layout.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCustomShapeRectanglePopupBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that, after a break, it names the lookup that failed.
        int id;
        // Each step stores an id, searches for it, and breaks out on null. The first absent view
        // therefore skips every later lookup and the constructor call. For example, with only
        // imgCornersAdd missing: the six border colors, imgBorderLine and imgClose are found, then
        // the break leaves id equal to R.id.imgCornersAdd.
        missingId: {
            id = R.id.imgBorderColor000000;
            ImageView imgBorderColor000000 = ViewBindings.findChildViewById(rootView, id);
            if (imgBorderColor000000 == null) {
                break missingId;
            }

            id = R.id.imgBorderColor00000000;
            ImageView imgBorderColor00000000 = ViewBindings.findChildViewById(rootView, id);
            if (imgBorderColor00000000 == null) {
                break missingId;
            }

            id = R.id.imgBorderColor333333;
            ImageView imgBorderColor333333 = ViewBindings.findChildViewById(rootView, id);
            if (imgBorderColor333333 == null) {
                break missingId;
            }

            id = R.id.imgBorderColor666666;
            ImageView imgBorderColor666666 = ViewBindings.findChildViewById(rootView, id);
            if (imgBorderColor666666 == null) {
                break missingId;
            }

            id = R.id.imgBorderColor999999;
            ImageView imgBorderColor999999 = ViewBindings.findChildViewById(rootView, id);
            if (imgBorderColor999999 == null) {
                break missingId;
            }

            id = R.id.imgBorderColorCCCCCC;
            ImageView imgBorderColorCCCCCC = ViewBindings.findChildViewById(rootView, id);
            if (imgBorderColorCCCCCC == null) {
                break missingId;
            }

            // The searched id differs from the local and field name. If this view is missing, the
            // error message names imgBorderLineff1744, so searching for imgBorderLine will not
            // match it.
            id = R.id.imgBorderLineff1744;
            ImageView imgBorderLine = ViewBindings.findChildViewById(rootView, id);
            if (imgBorderLine == null) {
                break missingId;
            }

            id = R.id.imgClose;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.imgCornersAdd;
            ImageView imgCornersAdd = ViewBindings.findChildViewById(rootView, id);
            if (imgCornersAdd == null) {
                break missingId;
            }

            id = R.id.imgCornersReduce;
            ImageView imgCornersReduce = ViewBindings.findChildViewById(rootView, id);
            if (imgCornersReduce == null) {
                break missingId;
            }

            id = R.id.imgFillColor000000;
            ImageView imgFillColor000000 = ViewBindings.findChildViewById(rootView, id);
            if (imgFillColor000000 == null) {
                break missingId;
            }

            id = R.id.imgFillColor00000000;
            ImageView imgFillColor00000000 = ViewBindings.findChildViewById(rootView, id);
            if (imgFillColor00000000 == null) {
                break missingId;
            }

            id = R.id.imgFillColor333333;
            ImageView imgFillColor333333 = ViewBindings.findChildViewById(rootView, id);
            if (imgFillColor333333 == null) {
                break missingId;
            }

            id = R.id.imgFillColor666666;
            ImageView imgFillColor666666 = ViewBindings.findChildViewById(rootView, id);
            if (imgFillColor666666 == null) {
                break missingId;
            }

            id = R.id.imgFillColor999999;
            ImageView imgFillColor999999 = ViewBindings.findChildViewById(rootView, id);
            if (imgFillColor999999 == null) {
                break missingId;
            }

            id = R.id.imgFillColorCCCCCC;
            ImageView imgFillColorCCCCCC = ViewBindings.findChildViewById(rootView, id);
            if (imgFillColorCCCCCC == null) {
                break missingId;
            }

            // Same id-versus-name split as the border lookup: a failure here is reported under
            // imgFillLineff1744.
            id = R.id.imgFillLineff1744;
            ImageView imgFillLine = ViewBindings.findChildViewById(rootView, id);
            if (imgFillLine == null) {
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

            id = R.id.llRectangleCorners;
            LinearLayout llRectangleCorners = ViewBindings.findChildViewById(rootView, id);
            if (llRectangleCorners == null) {
                break missingId;
            }

            // No lookup or null check is needed, since this is the root view itself. The cast
            // throws ClassCastException if the root is not a LinearLayout, before tvCorners and
            // tvLineWidth are searched.
            LinearLayout rootContainer = (LinearLayout) rootView;

            id = R.id.tvCorners;
            TextView tvCorners = ViewBindings.findChildViewById(rootView, id);
            if (tvCorners == null) {
                break missingId;
            }

            id = R.id.tvLineWidth;
            TextView tvLineWidth = ViewBindings.findChildViewById(rootView, id);
            if (tvLineWidth == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups returned non-null views. The arguments
            // follow the constructor's parameter order.
            return new ViewCustomShapeRectanglePopupBinding((LinearLayout) rootView, imgBorderColor000000,
                    imgBorderColor00000000, imgBorderColor333333, imgBorderColor666666,
                    imgBorderColor999999, imgBorderColorCCCCCC, imgBorderLine, imgClose,
                    imgCornersAdd, imgCornersReduce, imgFillColor000000, imgFillColor00000000,
                    imgFillColor333333, imgFillColor666666, imgFillColor999999,
                    imgFillColorCCCCCC, imgFillLine, imgLineWidthAdd, imgLineWidthReduce,
                    llRectangleCorners, rootContainer, tvCorners, tvLineWidth);
        }
        // Reached only after a break. getResourceName turns the stored id into a
        // package:type/entry string, so the imgCornersAdd example yields a message ending in
        // id/imgCornersAdd.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported, even if several views are absent. The exception
        // is unchecked, so it reaches the inflate caller uncaught.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
