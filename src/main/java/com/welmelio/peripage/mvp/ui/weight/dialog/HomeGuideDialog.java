/*
 * Shows a full-screen guide anchored to the top of the screen and forwards its single next button
 * to an ItemClickListener. Before the dialog appears, show() writes four preference flags: one
 * business-label flag set to false and three guide flags set to true.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.PreferencesUtils;

import callback.ItemClickListener;

import me.jessyan.autosize.utils.ScreenUtils;

import click.ClickUtils;

public class HomeGuideDialog extends BaseWindowDialog {

    private ItemClickListener listener;

    public HomeGuideDialog(Context context, ItemClickListener listener) {
        super(context);
        this.listener = listener;
    }


    @Override
    public void initViews() {
        // Neither back press nor outside touch closes the dialog, and this class never calls
        // dismiss, so closing is up to whoever holds it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        findViewById(R.id.tvSecondNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick(view)) {
                    return;
                }

                // With a null listener the button does nothing beyond the fast-click check;
                // otherwise the listener receives true.
                if (listener != null) {
                    listener.onCustomItemClick(true);
                }

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_home_guide_popup;
    }

    @Override
    public void show() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ScreenUtils.getScreenSize(getContext())[0];

        attributes.height = ScreenUtils.getScreenSize(getContext())[1];

        attributes.gravity = Gravity.TOP;
        getWindow().setAttributes(attributes);

        // These writes run on every show, before super.show(), so they are stored even if the
        // dialog is closed right away.
        PreferencesUtils.putBoolean("KEY_NAME_BUSINESS_LABEL_SELECTED_MODEL", false);

        PreferencesUtils.putBoolean("KEY_NAME_BUSINESS_LABEL_GUIDE", true);
        PreferencesUtils.putBoolean("KEY_NAME_A4_TO_TATTOO_GUIDE", true);

        PreferencesUtils.putBoolean("KEY_NAME_TATTOO_GUIDE", true);

        super.show();
    }


}
