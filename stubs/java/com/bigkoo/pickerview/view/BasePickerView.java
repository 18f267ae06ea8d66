// Stand-in for Android-PickerView (com.bigkoo.pickerview): only what this app calls.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A picker panel: the content sits at the bottom of a full-screen frame. As a dialog it is shown
 * in its own window; otherwise the frame is laid over the activity. A tap outside the content
 * closes it.
 */
public class BasePickerView {

    protected final Context context;
    protected final ViewGroup contentContainer;
    private final ViewGroup dialogView;
    private Dialog mDialog;

    public BasePickerView(Context context, boolean isDialog) {
        this.context = context;
        dialogView = new FrameLayout(context);
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        dialogView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (isDialog) {
            mDialog = new Dialog(context);
            mDialog.setContentView(dialogView);
            if (mDialog.getWindow() != null) {
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        } else if (dialogView.getParent() == null) {
            ((ViewGroup) ((Activity) context).getWindow().getDecorView()).addView(dialogView);
        }
    }

    /**
     * Closes at once, while the library first plays its slide-out animation.
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (dialogView.getParent() != null) {
            ((ViewGroup) dialogView.getParent()).removeView(dialogView);
        }
    }

    /** The dialog, or null when the picker is laid over the activity. */
    public Dialog getDialog() {
        return mDialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
