/*
 * Shows a bottom-sheet prompt when a device is already bound to another account's group. The
 * prompt shows the managing user's avatar, name and masked phone number, and reports the user's
 * choice through an OnSelectListener. Callers hand over a role and the manager data with
 * setPopupData before showing. Both initViews and show fill the views from that data, and skip the
 * manager-dependent views when no manager info is set. Role 3, the default, offers a join request
 * with a close icon, while any other role shows an acknowledgement that closes the popup.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.cup.PC20GroupHasEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.PhoneMaskUtils;

import com.lxj.xpopup.interfaces.OnSelectListener;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>设备已被其他账号绑定时的申请加入弹窗</p>
 */
public class AddGroupPopup extends BaseWindowDialog implements View.OnClickListener {

    TextView titleText;
    TextView tipsText;
    ImageView closeImage;
    ImageView avatarImage;
    TextView userNameText;
    TextView phoneText;
    TextView applyButton;

    /**
     * Compared only against 3: a value of 3 picks the join-request wording, a visible close icon
     * and a selection index of 1, and any other value picks the informational wording, index 0 and
     * closing on tap.
     */
    private int userRole = 3;
    private OnSelectListener listener;
    /**
     * While null, only the title is set; tips, button text, avatar, name and phone keep whatever
     * the layout gives them.
     */
    private PC20GroupHasEntity.ManageInfoEntity manageInfo;

    public AddGroupPopup(Context context, OnSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void initViews() {
        // Outside taps are ignored, so the popup only closes through its own buttons or whatever
        // the base dialog does on back.
        setCanceledOnTouchOutside(false);
        titleText = findViewById(R.id.tvTipsTitle);
        tipsText = findViewById(R.id.tvTips);
        closeImage = findViewById(R.id.imgClose);
        avatarImage = findViewById(R.id.imgHeadPortrait);
        userNameText = findViewById(R.id.tvUserName);
        phoneText = findViewById(R.id.tvPhoneNum);
        applyButton = findViewById(R.id.tvApplyAdd);
        findViewById(R.id.imgClose).setOnClickListener(this);
        findViewById(R.id.tvApplyAdd).setOnClickListener(this);

        // The title always uses the default device name string and does not depend on the manager
        // data.
        String displayName = getContext().getString(R.string.str_finger_cup_default);
        titleText.setText(getContext().getString(R.string.str_device_bound_format, displayName));
        if (manageInfo != null) {
            tipsText.setText(userRole == 3 ? getContext().getString(R.string.str_device_bound_other_child, displayName) :
                    getContext().getString(R.string.str_device_bound_other_account));
            applyButton.setText(userRole == 3 ? getContext().getString(R.string.str_apply_join) :
                    getContext().getString(R.string.str_got_it));
            closeImage.setVisibility(userRole == 3 ? View.VISIBLE : View.GONE);
            ImageLoader2.loadDisplayImage(getContext(), manageInfo.getUser_avatar(), avatarImage, R.mipmap.ic_pc20_head_portrait_1);
            userNameText.setText(manageInfo.getUser_name());
            phoneText.setText(getContext().getString(R.string.str_phone_format, PhoneMaskUtils.maskMiddle(manageInfo.getNote_num())));
        }
    }

    @Override
    public boolean isBottomSheetStyle() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_pc20_add_group_popup;
    }

    /**
     * Stores state only and touches no views, so it must run before show(), which rebinds the
     * views from these fields.
     */
    public void setPopupData(int userRole, PC20GroupHasEntity.ManageInfoEntity manageInfo) {
        this.userRole = userRole;
        this.manageInfo = manageInfo;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Close reports index 0 with "cancel" when a listener exists, and always posts a
            // MessageEvent with code 10315 to the default EventBus before dismissing.
            case R.id.imgClose:
                if (listener != null) {
                    listener.onSelect(0, "cancel");
                }
                EventBus.getDefault().post(new MessageEvent(10315));
                dismiss();
                break;
            case R.id.tvApplyAdd:
                // An alpha of exactly 0.45 counts as a disabled button, so the tap is dropped
                // without notifying anyone.
                if (applyButton.getAlpha() == 0.45f) {
                    return;
                }
                if (listener != null) {
                    // Role 3 reports index 1 and leaves the popup open, so the caller decides when
                    // to close it; other roles report 0 and the popup dismisses itself just below.
                    listener.onSelect(userRole == 3 ? 1 : 0, "apply add");
                }
                if (userRole != 3) {
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void show() {
        // Stretches the window to the full screen width before it appears; the null check covers a
        // dialog without a window.
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = ScreenUtils.getScreenSize(getContext())[0];
            getWindow().setAttributes(lp);
        }
        super.show();
        // Repeats the initViews binding so data passed to setPopupData after initViews ran still
        // shows; any exception is only printed, leaving the popup visible with partly filled
        // views.
        try {
            String displayName = getContext().getString(R.string.str_finger_cup_default);
            titleText.setText(getContext().getString(R.string.str_device_bound_format, displayName));
            if (manageInfo != null) {
                tipsText.setText(userRole == 3 ? getContext().getString(R.string.str_device_bound_other_child, displayName) :
                        getContext().getString(R.string.str_device_bound_other_account));
                applyButton.setText(userRole == 3 ? getContext().getString(R.string.str_apply_join) :
                        getContext().getString(R.string.str_got_it));
                closeImage.setVisibility(userRole == 3 ? View.VISIBLE : View.GONE);
                ImageLoader2.loadDisplayImage(getContext(), manageInfo.getUser_avatar(), avatarImage, R.mipmap.ic_pc20_head_portrait_1);
                userNameText.setText(manageInfo.getUser_name());
                phoneText.setText(getContext().getString(R.string.str_phone_format, PhoneMaskUtils.maskMiddle(manageInfo.getNote_num())));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
