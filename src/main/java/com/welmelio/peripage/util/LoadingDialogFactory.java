/*
 * Builds a new dialog on every call and caches nothing, so each caller shows and dismisses its
 * own.
 */
package com.welmelio.peripage.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.welmelio.peripage.R;
import com.welmelio.peripage.databinding.DialogProgressBinding;

/**
 * The app's busy indicator: a borderless dialog (customDialog style) with the dialog_progress
 * layout and a spinning progress bar. It starts not cancelable; callers set cancelability.
 */
public abstract class LoadingDialogFactory {

    public static Dialog createProgressDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.customDialog);
        LinearLayout root = DialogProgressBinding.inflate(LayoutInflater.from(context)).getRoot();
        // If the inflated layout has no children, a plain ProgressBar is added so the dialog is
        // never empty.
        if (root.getChildCount() == 0) {
            root.addView(new ProgressBar(context));
        }
        dialog.setContentView(root);
        // Neither Back nor a touch outside closes it until a caller changes these settings.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Returns the same dialog as createProgressDialog.
     */
    public static Dialog createLoadingProgressDialog(Context context) {
        return createProgressDialog(context);
    }
}
