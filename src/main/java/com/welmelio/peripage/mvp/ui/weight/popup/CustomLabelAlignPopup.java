/*
 * Shows a bottom sheet of alignment buttons for printed elements and broadcasts each choice on the
 * default EventBus as a MessageEvent rather than through a listener. The six sticker rows post
 * code 10238 with values 1 to 6. The three text rows post code 10236 with values 3, 17 and 5. Only
 * the close image dismisses, so several alignments can be applied while the sheet stays open. Any
 * subscriber to MessageEvent must read both numbers to know which action was chosen.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;

import com.lxj.xpopup.util.XPopupUtils;

import org.greenrobot.eventbus.EventBus;

import click.ClickUtils;

/**
 * 素材打印元素对齐方式
 */
public class CustomLabelAlignPopup extends BaseBottomPopupView {

    public CustomLabelAlignPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.imgClose).setOnClickListener(this::onClick);
        findViewById(R.id.llStickerAlignLeft).setOnClickListener(this::onClick);
        findViewById(R.id.llStickerAlignMiddle).setOnClickListener(this::onClick);
        findViewById(R.id.llStickerAlignRight).setOnClickListener(this::onClick);
        findViewById(R.id.llStickerAlignTop).setOnClickListener(this::onClick);
        findViewById(R.id.llStickerAlignCenter).setOnClickListener(this::onClick);
        findViewById(R.id.llStickerAlignBottom).setOnClickListener(this::onClick);
        findViewById(R.id.llTxtAlignLeft).setOnClickListener(this::onClick);
        findViewById(R.id.llTxtAlignCenter).setOnClickListener(this::onClick);
        findViewById(R.id.llTxtAlignRight).setOnClickListener(this::onClick);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_label_align_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    public void onClick(View view) {

        // A tap that ClickUtils flags as too fast is dropped, so no event is posted for it.
        if (ClickUtils.isFastClick(view)) {
            return;
        }

        // Values for 10238: left 1, middle 2, right 3, top 4, center 5, bottom 6; the cases below
        // are not in value order.
        switch (view.getId()) {
            case R.id.llStickerAlignLeft:
                EventBus.getDefault().post(new MessageEvent(10238, 1));// 左对齐
                break;
            case R.id.llStickerAlignCenter:
                EventBus.getDefault().post(new MessageEvent(10238, 5));// 上下垂直居中
                break;
            case R.id.llStickerAlignRight:
                EventBus.getDefault().post(new MessageEvent(10238, 3));// 右对齐
                break;
            case R.id.llStickerAlignTop:
                EventBus.getDefault().post(new MessageEvent(10238, 4));// 顶部对齐
                break;
            case R.id.llStickerAlignMiddle:
                EventBus.getDefault().post(new MessageEvent(10238, 2));// 中间对齐
                break;
            case R.id.llStickerAlignBottom:
                EventBus.getDefault().post(new MessageEvent(10238, 6));// 底部对齐
                break;
            case R.id.imgClose:
                dismiss();
                break;
            // Text rows reuse the values 3 and 5 under a different code, so a subscriber must
            // check the code before acting on the value.
            case R.id.llTxtAlignLeft:
                EventBus.getDefault().post(new MessageEvent(10236, 3));// 文字居左对齐
                break;
            case R.id.llTxtAlignCenter:
                EventBus.getDefault().post(new MessageEvent(10236, 17));// 文字居中对齐
                break;
            case R.id.llTxtAlignRight:
                EventBus.getDefault().post(new MessageEvent(10236, 5));// 文字居右对齐
                break;
        }
    }

}
