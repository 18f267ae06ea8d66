/*
 * Gives typed access to the views of the dialog_bluetooth_connection_checkbox layout: a row
 * layout, an ImageView and three TextViews. The inflate overloads build the tree and call bind.
 * bind resolves each child by id and throws a NullPointerException naming the first id that is
 * missing.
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

public final class DialogBluetoothConnectionCheckboxBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is filled by casting the root view, so the layout's top element must
     * be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout checkBoxLayout;

    @NonNull
    public final TextView connectText;

    @NonNull
    public final TextView historyDataText;

    /**
     * Bound from imgNoRemindToday and looked up first in bind, although it is the fourth
     * constructor argument.
     */
    @NonNull
    public final ImageView noRemindIcon;

    @NonNull
    public final TextView messageText;

    /**
     * Arguments are positional. The three TextViews share a type, so swapping two of them compiles
     * and binds the wrong views.
     */
    private DialogBluetoothConnectionCheckboxBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout checkBoxLayout, @NonNull TextView connectText,
            @NonNull TextView historyDataText, @NonNull ImageView noRemindIcon,
            @NonNull TextView messageText) {
        this.rootView = rootView;
        this.checkBoxLayout = checkBoxLayout;
        this.connectText = connectText;
        this.historyDataText = historyDataText;
        this.noRemindIcon = noRemindIcon;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBluetoothConnectionCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_* attributes unresolved and the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBluetoothConnectionCheckboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams, and attaching follows if asked. parent must be
        // non-null when attachToParent is true, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_bluetooth_connection_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBluetoothConnectionCheckboxBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // id is reassigned before each lookup, so on a break it holds the failing id. The order is
        // imgNoRemindToday, llCheckBox, tvConnect, tvHistoryData, then tvMessage.
        missingId: {
            id = R.id.imgNoRemindToday;
            ImageView noRemindIcon = ViewBindings.findChildViewById(rootView, id);
            if (noRemindIcon == null) {
                break missingId;
            }

            id = R.id.llCheckBox;
            LinearLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxLayout == null) {
                break missingId;
            }

            id = R.id.tvConnect;
            TextView connectText = ViewBindings.findChildViewById(rootView, id);
            if (connectText == null) {
                break missingId;
            }

            id = R.id.tvHistoryData;
            TextView historyDataText = ViewBindings.findChildViewById(rootView, id);
            if (historyDataText == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // Throws ClassCastException if the top element is not a LinearLayout.
            return new DialogBluetoothConnectionCheckboxBinding((LinearLayout) rootView,
                    checkBoxLayout, connectText, historyDataText, noRemindIcon, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
