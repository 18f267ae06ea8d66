/*
 * A centered popup that explains a permission and lets the user cancel or open settings.
 * setPermission() maps permissionType to title and tip strings. It can be called before or after
 * onCreate(): it always stores the type and callback but updates only views that are already
 * bound. onCreate() calls it once more so the stored values reach the views. Both buttons report
 * through ItemClickListener, false for cancel and true for settings, and then dismiss.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;

import com.lxj.xpopup.util.XPopupUtils;

import callback.ItemClickListener;

import click.ClickUtils;

public class CustomPermissionPopup extends BaseCenterPopupView
{

    /**
     * Values 0 to 4 are mapped in setPermission(); any other value leaves the title and tip empty.
     */
    private int                 permissionType;
    private ItemClickListener   actionCallback;
    private TextView            tvPermissionTitle;
    private TextView            tvPermissionHint;
    private TextView            tvPermissionHint2;
    private TextView            tvCancel;
    private TextView            tvSettings;

    public CustomPermissionPopup(Context context, int permissionType, ItemClickListener callback)
    {
        super(context);
        this.actionCallback = callback;
        this.permissionType = permissionType;

    }

    @Override
    protected void onCreate()
    {
        super.onCreate();
        //绑定控件
        tvPermissionTitle = findViewById(R.id.tvPermissionTitle);
        tvPermissionHint = findViewById(R.id.tvPermissionHint);
        tvPermissionHint2 = findViewById(R.id.tvPermissionHint2);
        tvCancel = findViewById(R.id.tvCancel);
        tvSettings = findViewById(R.id.tvSettings);
        tvSettings.setOnClickListener(this::onOptionClick);
        tvCancel.setOnClickListener(this::onOptionClick);
        // Applied after the views are bound, so the texts are set; calls made before onCreate() only
        // store the type and callback.
        setPermission(permissionType, actionCallback);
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

    public void onOptionClick(View view)
    {
        // Repeated taps that isFastClick flags are ignored, so the callback runs at most once for
        // them.
        if (ClickUtils.isFastClick(view))
        {
            return;
        }
        switch (view.getId())
        {
            case R.id.tvCancel:
                if (actionCallback != null)
                {
                    actionCallback.onCustomItemClick(false);
                }
                dismiss();
                break;
            case R.id.tvSettings:
                if (actionCallback != null)
                {
                    actionCallback.onCustomItemClick(true);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId()
    {
        return R.layout.view_permission_popup;
    }

    @Override
    protected int getMaxWidth()
    {
        return XPopupUtils.getAppWidth(getContext());
    }

    public void setPermission(int permissionType, ItemClickListener callback)
    {
        this.permissionType = permissionType;
        this.actionCallback = callback;
        // The second hint is hidden here for every type, so the extra hides in cases 4 and 0
        // change nothing.
        if (tvPermissionHint2 != null)
        {
            tvPermissionHint2.setVisibility(GONE);
        }
        String title = "";
        String tip = "";
        // Types 4 and 0 produce the same Bluetooth strings. Type 2 pairs the camera title with the
        // storage tip. Type 1 uses stroe_permission_tip2 as its title and camera_permission_tip as
        // its tip.
        switch (permissionType)
        {
            case 4:// 蓝牙
                // Strings come from the MyApplication resources rather than the popup's own
                // context.
                title = MyApplication.getInstance().getResources().getString(R.string.blue_permission_title);
                tip = MyApplication.getInstance().getResources().getString(R.string.blue_permission_tip);
                if (tvPermissionHint2 != null)
                {
                    tvPermissionHint2.setVisibility(GONE);
                }
                break;
            case 3:// 存储
                title = MyApplication.getInstance().getResources().getString(R.string.stroe_permission_title);
                tip = MyApplication.getInstance().getResources().getString(R.string.stroe_permission_tip);
                break;
            case 2:// 相机
                title = MyApplication.getInstance().getResources().getString(R.string.camera_permission_title);
                tip = MyApplication.getInstance().getResources().getString(R.string.stroe_permission_tip);
                break;
            case 1:
                title = MyApplication.getInstance().getResources().getString(R.string.stroe_permission_tip2);
                tip = MyApplication.getInstance().getResources().getString(R.string.camera_permission_tip);
                break;
            case 0:// 蓝牙
                title = MyApplication.getInstance().getResources().getString(R.string.blue_permission_title);
                tip = MyApplication.getInstance().getResources().getString(R.string.blue_permission_tip);
                if (tvPermissionHint2 != null)
                {
                    tvPermissionHint2.setVisibility(GONE);
                }
                break;
        }
        if (tvPermissionTitle != null)
        {
            tvPermissionTitle.setText(title);
        }
        if (tvPermissionHint != null)
        {
            tvPermissionHint.setText(tip);
        }
        // Both button labels are reset on every call, whichever type is passed.
        if (tvCancel != null)
        {
            tvCancel.setText(MyApplication.getInstance().getResources().getString(R.string.graffiti_cancel));
        }
        if (tvSettings != null)
        {
            tvSettings.setText(MyApplication.getInstance().getResources().getString(R.string.mine_Settings));
        }
    }
}
