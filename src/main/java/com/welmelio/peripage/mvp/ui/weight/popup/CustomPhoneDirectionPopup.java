/*
 * A bottom popup that only inflates view_phone_direction_popup. Its lifecycle overrides just call
 * their super methods, and it holds no state or listeners.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.welmelio.peripage.R;
import com.lxj.xpopup.core.BottomPopupView;

public class CustomPhoneDirectionPopup extends BottomPopupView
{

    public CustomPhoneDirectionPopup(@NonNull Context context)
    {
        super(context);
    }


    @Override
    protected void onCreate()
    {
        super.onCreate();
    }

    @Override
    protected void onDismiss()
    {
        super.onDismiss();
    }

    @Override
    protected void onShow()
    {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId()
    {
        return R.layout.view_phone_direction_popup;
    }
}
