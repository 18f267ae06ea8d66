/*
 * Gives typed access to the item_document_file layout: two image views, a nested LinearLayout and
 * three text views. inflate builds the tree, optionally under a parent, and passes it to bind.
 * bind resolves the six snake-case ids in order, such as iv_office_icon into ivOfficeIcon. It
 * returns a binding only when all are found and otherwise throws NullPointerException naming the
 * first missing id.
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

public final class ItemDocumentFileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivOfficeIcon;
    @NonNull
    public final ImageView ivOfficeSelect;
    /**
     * This is a nested LinearLayout found by the id rl_office, separate from the root that getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout rlOffice;
    @NonNull
    public final TextView tvOfficeDate;
    @NonNull
    public final TextView tvOfficeName;
    @NonNull
    public final TextView tvOfficeSize;

    private ItemDocumentFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOfficeIcon,
                                    @NonNull ImageView ivOfficeSelect, @NonNull LinearLayout rlOffice,
                                    @NonNull TextView tvOfficeDate, @NonNull TextView tvOfficeName,
                                    @NonNull TextView tvOfficeSize) {
        this.rootView = rootView;
        this.ivOfficeIcon = ivOfficeIcon;
        this.ivOfficeSelect = ivOfficeSelect;
        this.rlOffice = rlOffice;
        this.tvOfficeDate = tvOfficeDate;
        this.tvOfficeName = tvOfficeName;
        this.tvOfficeSize = tvOfficeSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDocumentFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout_ attributes yield no LayoutParams and
        // the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDocumentFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies LayoutParams here. addView below attaches the root
        // only when asked and needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.item_document_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDocumentFileBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The order is iv_office_icon, iv_office_select, rl_office, tv_office_date,
        // tv_office_name, tv_office_size. A break leaves id at the first absent one. If
        // tv_office_date and tv_office_size are both missing, only tv_office_date is named.
        missingId: {
            id = R.id.iv_office_icon;
            ImageView ivOfficeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivOfficeIcon == null) {
                break missingId;
            }

            id = R.id.iv_office_select;
            ImageView ivOfficeSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivOfficeSelect == null) {
                break missingId;
            }

            id = R.id.rl_office;
            LinearLayout rlOffice = ViewBindings.findChildViewById(rootView, id);
            if (rlOffice == null) {
                break missingId;
            }

            id = R.id.tv_office_date;
            TextView tvOfficeDate = ViewBindings.findChildViewById(rootView, id);
            if (tvOfficeDate == null) {
                break missingId;
            }

            id = R.id.tv_office_name;
            TextView tvOfficeName = ViewBindings.findChildViewById(rootView, id);
            if (tvOfficeName == null) {
                break missingId;
            }

            id = R.id.tv_office_size;
            TextView tvOfficeSize = ViewBindings.findChildViewById(rootView, id);
            if (tvOfficeSize == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast; any other class throws
            // ClassCastException.
            return new ItemDocumentFileBinding((LinearLayout) rootView, ivOfficeIcon, ivOfficeSelect,
                    rlOffice, tvOfficeDate, tvOfficeName, tvOfficeSize);
        }
        // The failed id is resolved to its resource name so the exception says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
