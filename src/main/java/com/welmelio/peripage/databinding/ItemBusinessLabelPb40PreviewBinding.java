/*
 * Holds the views of the item_business_label_pb40_preview layout: a LinearLayout root with one
 * CardView and four ImageViews below it. Both inflate overloads create the tree without attaching
 * it through the inflater, optionally add it to the parent, and then call bind. bind resolves the
 * five ids in declaration order. The first one it cannot find aborts the whole bind with a
 * NullPointerException, so no partly filled holder is ever returned.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemBusinessLabelPb40PreviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * The lookup result is cast to CardView on assignment, so a view of another class with this id
     * throws ClassCastException in bind.
     */
    @NonNull
    public final CardView cvRectanglePB20Preview;

    @NonNull
    public final ImageView imgCirclePB20Preview;

    @NonNull
    public final ImageView imgPB20Preview2;

    @NonNull
    public final ImageView imgPB20Preview3;

    @NonNull
    public final ImageView imgPB20RectanglePreview;

    private ItemBusinessLabelPb40PreviewBinding(@NonNull LinearLayout root,
            @NonNull CardView cvRectanglePB20Preview, @NonNull ImageView imgCirclePB20Preview,
            @NonNull ImageView imgPB20Preview2, @NonNull ImageView imgPB20Preview3,
            @NonNull ImageView imgPB20RectanglePreview) {
        this.root = root;
        this.cvRectanglePB20Preview = cvRectanglePB20Preview;
        this.imgCirclePB20Preview = imgCirclePB20Preview;
        this.imgPB20Preview2 = imgPB20Preview2;
        this.imgPB20Preview3 = imgPB20Preview3;
        this.imgPB20RectanglePreview = imgPB20RectanglePreview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBusinessLabelPb40PreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attach; the root gets default layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBusinessLabelPb40PreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the returned view is the layout root. The parent, if any, only
        // lends layout params.
        View root = inflater.inflate(R.layout.item_business_label_pb40_preview, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBusinessLabelPb40PreviewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.cvRectanglePB20Preview;
            // Only descendants of rootView are searched, so an id on the root element itself would
            // count as missing.
            CardView cvRectanglePB20Preview = ViewBindings.findChildViewById(rootView, R.id.cvRectanglePB20Preview);
            if (cvRectanglePB20Preview == null) {
                break missingId;
            }

            id = R.id.imgCirclePB20Preview;
            ImageView imgCirclePB20Preview = ViewBindings.findChildViewById(rootView, R.id.imgCirclePB20Preview);
            if (imgCirclePB20Preview == null) {
                break missingId;
            }

            id = R.id.imgPB20Preview2;
            ImageView imgPB20Preview2 = ViewBindings.findChildViewById(rootView, R.id.imgPB20Preview2);
            if (imgPB20Preview2 == null) {
                break missingId;
            }

            id = R.id.imgPB20Preview3;
            ImageView imgPB20Preview3 = ViewBindings.findChildViewById(rootView, R.id.imgPB20Preview3);
            if (imgPB20Preview3 == null) {
                break missingId;
            }

            id = R.id.imgPB20RectanglePreview;
            ImageView imgPB20RectanglePreview = ViewBindings.findChildViewById(rootView, R.id.imgPB20RectanglePreview);
            if (imgPB20RectanglePreview == null) {
                break missingId;
            }

            // The root element must be a LinearLayout or this cast throws ClassCastException.
            return new ItemBusinessLabelPb40PreviewBinding((LinearLayout) rootView, cvRectanglePB20Preview,
                    imgCirclePB20Preview, imgPB20Preview2, imgPB20Preview3, imgPB20RectanglePreview);
        }
        // Example: if the CardView and the circle image are found but imgPB20Preview2 is not, id
        // equals R.id.imgPB20Preview2 and its full resource name, package:type/name, goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
