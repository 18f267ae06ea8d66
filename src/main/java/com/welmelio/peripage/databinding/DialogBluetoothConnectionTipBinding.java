/*
 * Gives typed access to the three TextViews and the LinearLayout root of the
 * dialog_bluetooth_connection_tip layout. The inflate overloads build the tree and pass it to
 * bind, which throws a NullPointerException naming the first id it cannot find.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class DialogBluetoothConnectionTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView connectText;

    @NonNull
    public final TextView messageText;

    /**
     * Arguments are positional, and all three views are TextView, so a swapped order compiles but
     * binds the wrong views.
     */
    private DialogBluetoothConnectionTipBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cancelText, @NonNull TextView connectText,
            @NonNull TextView messageText) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.connectText = connectText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBluetoothConnectionTipBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are not resolved and the view stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBluetoothConnectionTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams, and the view is added next if requested. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.dialog_bluetooth_connection_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBluetoothConnectionTipBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // id is set before each lookup, so after a break it names the missing view. The order is
        // tvCancel, tvConnect, then tvMessage, and only the first absent one is reported.
        missingId: {
            id = R.id.tvCancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tvConnect;
            TextView connectText = ViewBindings.findChildViewById(rootView, id);
            if (connectText == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // Throws ClassCastException if the top element is not a LinearLayout.
            return new DialogBluetoothConnectionTipBinding((LinearLayout) rootView, cancelText,
                    connectText, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
