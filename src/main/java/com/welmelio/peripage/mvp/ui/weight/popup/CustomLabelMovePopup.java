/*
 * Bottom popup with four arrow buttons for moving a label. Each arrow posts a MessageEvent with
 * code 10239 and a direction value on the default EventBus, and whichever subscriber handles that
 * code performs the move. The popup stays open between moves so the user can tap repeatedly, and
 * only the close button dismisses it.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;

import click.ClickUtils;

import com.lxj.xpopup.util.XPopupUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 标签位置移动弹窗
 **/
public class CustomLabelMovePopup extends BaseBottomPopupView {

    public CustomLabelMovePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.imgClose).setOnClickListener(this::onMoveClick);
        findViewById(R.id.imgTop).setOnClickListener(this::onMoveClick);
        findViewById(R.id.imgLeft).setOnClickListener(this::onMoveClick);
        findViewById(R.id.imgRight).setOnClickListener(this::onMoveClick);
        findViewById(R.id.imgBottom).setOnClickListener(this::onMoveClick);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    public void onMoveClick(View view) {
        // Taps that ClickUtils flags as too fast are dropped, so rapid nudging can post fewer
        // events than taps.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        switch (id) {
            case R.id.imgClose:
                dismiss();
                break;
            case R.id.imgTop:
                //上移
                EventBus.getDefault().post(new MessageEvent(10239, 1));
                break;
            case R.id.imgLeft:
                //左移
                EventBus.getDefault().post(new MessageEvent(10239, 0));
                break;
            case R.id.imgRight:
                //右移
                EventBus.getDefault().post(new MessageEvent(10239, 2));
                break;
            case R.id.imgBottom:
                //下移
                EventBus.getDefault().post(new MessageEvent(10239, 3));
                break;
            default:
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_label_move_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

}
