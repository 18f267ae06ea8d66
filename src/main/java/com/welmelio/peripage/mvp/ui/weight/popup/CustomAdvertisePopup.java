/*
 * Centered popup that shows an advertisement image scaled to the screen width using the ad's
 * aspect ratio. Tapping the image posts a MessageEvent carrying the ad on the EventBus and closes
 * the popup; the close icon only closes it. Every dismissal writes a show record to preferences
 * under "advertise_show_time". That record carries a running count incremented from the previously
 * stored one.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.AdvertiseEntity;
import com.welmelio.peripage.mvp.model.entity.AdvertiseShowEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.util.PreferencesUtils;

import click.ClickUtils;

import log.Logger;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

import app.network.ImageRequestBuilder;

import com.jess.arms.utils.ArmsUtils;

import com.lxj.xpopup.util.XPopupUtils;

/**
 * 广告弹窗
 */
public class CustomAdvertisePopup extends BaseCenterPopupView {
    /**
     * Must be non-null before onCreate, because its size, URL, id and show count are read there
     * and in onDismiss without a null check.
     */
    private AdvertiseEntity advertise;
    private ImageView imageView;

    public CustomAdvertisePopup(Context context, AdvertiseEntity advertise) {
        super(context);
        this.advertise = advertise;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        imageView = findViewById(R.id.imgPicture);
        // Index 0 of the returned size array is the width.
        int screenWidth = ScreenUtils.getScreenSize(getContext())[0];
        //缩放比例
        float scale = advertise.getImage_height() / (float) (advertise.getImage_width());
        //根据屏幕宽度调整图片尺寸
        int height = (int) (screenWidth * scale);
        Logger.info("scale = " + scale + "，height = " + height);
        // Worked example: a 600x900 image on a 1080 px screen gives a scale of 1.5 and a height of
        // 1620. The float cast avoids integer division, which would give 1. An image width of 0
        // makes the scale infinite, which casts to Integer.MAX_VALUE, or NaN if the height is also
        // 0, which casts to 0.
        imageView.getLayoutParams().width = screenWidth;
        imageView.getLayoutParams().height = height;
        // Backslashes are stripped from the URI before loading. For example, "a\/b" becomes "a/b".
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader()
                .loadImage(getContext(), ImageRequestBuilder.builder()
                        .withUrl(advertise.getImage_uri().replace("\\", ""))
                        .withImageView(imageView)
                        .build());
        // The image and the close icon share onAdClick, which splits them by view id.
        imageView.setOnClickListener(this::onAdClick);
        findViewById(R.id.imgDialogClose).setOnClickListener(this::onAdClick);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }


    @Override
    protected void onDismiss() {
        super.onDismiss();
        //用户关闭广告弹框后，记录一下已经看过广告的次数
        AdvertiseShowEntity entity = new AdvertiseShowEntity();
        // A fresh record is built on each dismissal. It keeps only this ad's id, the current time,
        // its show_times and the running count.
        entity.setId(advertise.getId());
        entity.setTime(System.currentTimeMillis());
        entity.setShowTime(advertise.getShow_times());
        // The previous record under the same key is read only for its running count.
        AdvertiseShowEntity showEntity = (AdvertiseShowEntity) PreferencesUtils.getObject("advertise_show_time", AdvertiseShowEntity.class);
        //之前没有看过则计数为1
        //如果之前已经看过，则叠加一次
        long curShowTime = (showEntity != null) ? showEntity.getCurShowTime() + 1 : 1;
        entity.setCurShowTime(curShowTime);
        // Overwrites the previous record under the same key.
        PreferencesUtils.putObject("advertise_show_time", entity);

    }

    public void onAdClick(View view) {
        if (ClickUtils.isFastClick(view)) return;
        int id = view.getId();
        if (id == R.id.imgPicture) {
            // Passes the ad entity to EventBus subscribers. The dismiss that follows then writes
            // the show record.
            EventBus.getDefault().post(new MessageEvent(10127, advertise));
            dismiss();
        } else if (id == R.id.imgDialogClose) {
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_advertise_popup;
    }

    @Override
    protected int getMaxHeight() {
        // The height may reach the full app height, so a tall scaled image is not capped lower.
        return XPopupUtils.getAppHeight(getContext());
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }
}
