/*
 * Bottom sheet showing a step-three tip image matched to the current app language, with close and
 * next-step buttons that both just dismiss it. onCreate maps the id from LanguageManager to one
 * drawable and loads it into imgDeviceCover through the app component's image loader. It then
 * wires the two buttons.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.LanguageManager;

import app.network.ImageRequestBuilder;

import com.jess.arms.utils.ArmsUtils;

import click.ClickUtils;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomBluetoothTips3Popup extends BaseBottomPopupView {

    private ImageView coverImage;

    public CustomBluetoothTips3Popup(@NonNull Context context) {
        super(context);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        coverImage = findViewById(R.id.imgDeviceCover);

        // The id only chooses which image to show; no text is localized here.
        int languageId = LanguageManager.getInstance().getCurrentLanguageId();
        int resId;
        // Each listed id selects its own image, and unlisted ids such as 0, 3 or anything above 18
        // take the default branch, so a newly added language shows the default picture until it
        // gets its own case.
        switch (languageId){
            case 1: // 简体中文
                resId = R.mipmap.hw_bg_tips_tc_ctj_step3_jianti;
                break;
            case 2: // 繁体中文
                resId = R.mipmap.hw_bg_tips_tc_ctj_step3_fanti;
                break;
            case 4: // 日语
                resId = R.mipmap.hw_bg_tips_tc_ctj_step3_riyu;
                break;
            case 5: // 韩语
                resId = R.mipmap.hw_bg_tips_tc_ctj_step3_hanyu;
                break;
            case 6: // 泰语
                resId = R.mipmap.hw_bg_tips_tc_ctj_step3_taiwen;
                break;
            case 7: // 德语
                resId = R.mipmap.hw_bg_tips_tc_ctj_step3_deyu;
                break;
            case 8: // 法语
                resId = R.mipmap.hw_bg_tips_tc_ctj_step3_fayu;
                break;
            case 9: // 俄语
                resId = R.mipmap.hw_bg_tips_tc_ctj_step3_eyu;
                break;
            case 10: // 西班牙语
                resId = R.mipmap.hw_bg_tips_tc_ctj_step3_xby;
                break;
            case 11: // 葡萄牙语
                resId = R.mipmap.hw_bg_tips_tc_ctj_step3_pty;
                break;
            case 12: // 越南
                resId = R.mipmap.hw_bg_tips_tc_ctj_step3_yunan;
                break;
            case 13: // 印尼
                resId = R.mipmap.hw_bg_tips_tc_ctj_step3_yinni;
                break;
            case 14: // 意大利语
                resId = R.mipmap.hw_bg_tips_tc_ctj_step3_ydl;
                break;
            case 15: // 马来西亚
                resId = R.mipmap.hw_bg_tips_tc_ctj_step3_mlxy;
                break;
            case 16: // 菲律宾
                resId = R.mipmap.hw_bg_tips_tc_ctj_step3_flb;
                break;
            case 17: // 印度
                resId = R.mipmap.hw_bg_tips_tc_ctj_step3_ydy;
                break;
            case 18: // 阿拉伯语
                resId = R.mipmap.hw_bg_tips_tc_ctj_step3_alby;
                break;
            default: // 英语
                resId = R.mipmap.hw_bg_tips_tc_ctj_step3_yingyu;
                break;
        }
        // Every branch of the switch assigns resId, so it is always set by the time the image is
        // requested.
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageRequestBuilder.builder().withResourceId(resId).withImageView(coverImage).build());
        findViewById(R.id.imgClose).setOnClickListener(this::onViewClick);
        findViewById(R.id.tvNextSteps).setOnClickListener(this::onViewClick);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }


    /**
     * A tap for which ClickUtils.isFastClick returns true does not dismiss, so another tap is
     * needed.
     */
    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view.getId())) return;
        int vid = view.getId();
        // Next steps opens nothing further here; it closes the sheet exactly like the close icon.
        if (vid == R.id.imgClose || vid == R.id.tvNextSteps) {
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_bluetooth_tips3_popup;
    }

    @Override
    protected int getMaxWidth() {
        // Full app width lets the sheet span the screen horizontally.
        return XPopupUtils.getAppWidth(getContext());
    }
}
