/*
 * A bottom popup that starts a connection to the device it was given and shows the outcome.
 * onShow() starts both Lottie animations and sets the title from the device name, then 300 ms
 * later fills in the device name and calls DeviceManager.connectDevice. The popup learns the
 * outcome only from a MessageEvent with code 10001, which onEvent() handles on the main thread. A
 * success for a device that isPc20Device accepts posts event 10307 and dismisses; a failure, or a
 * success for any other device, switches the views to a failed state with a reconnect label. The
 * popup is on the EventBus only between onCreate() and onDismiss().
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.ConnectResultEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.PC20NewWifiConfigPresenter;
import com.welmelio.peripage.util.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;

import com.lxj.xpopup.util.XPopupUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import callback.ItemClickListener;

import app.printer2.DeviceManager;

import click.ClickUtils;

import log.Logger;

public class CustomPC20ConnectingPopup extends BottomPopupView implements ItemClickListener
{

    private TextView                 tvTitle;
    private LottieAnimationView      lottieDiscovery;
    private TextView                 tvDeviceName;
    private LinearLayout             llSearchStatus;
    private TextView                 tvConnectStatusTips;
    /**
     * Both animations start and stop together, but only this one is hidden when the failure state
     * is shown.
     */
    private LottieAnimationView      lottieDiscoverys;
    private DevInfoEntity            devInfo;
    /**
     * Every presenter call sits behind a devInfo != null check, so the one-argument constructor,
     * which leaves both fields null, never touches presenter.
     */
    private PC20NewWifiConfigPresenter presenter;

    private TextView tvSearchStatus;

    public CustomPC20ConnectingPopup(@NonNull Context context)
    {
        super(context);
    }

    public CustomPC20ConnectingPopup(Context context, PC20NewWifiConfigPresenter presenter, DevInfoEntity devInfo)
    {
        super(context);
        this.devInfo = devInfo;
        this.presenter = presenter;
    }

    @Override
    protected void onCreate()
    {
        super.onCreate();
        // Registered here and unregistered in onDismiss(), so events reach the popup only while its views
        // are bound.
        EventBus.getDefault().register(this);
        //绑定控件
        tvTitle = findViewById(R.id.tvTitle);
        lottieDiscovery = findViewById(R.id.lottieDiscovery);
        tvDeviceName = findViewById(R.id.tvDeviceName);
        llSearchStatus = findViewById(R.id.llSearchStatus);
        tvConnectStatusTips = findViewById(R.id.tvConnectStatusTips);
        lottieDiscoverys = findViewById(R.id.lottieDiscoverys);
        tvSearchStatus = findViewById(R.id.tvSearchStatus);
    }

    @Override
    protected void onDismiss()
    {
        super.onDismiss();
        EventBus.getDefault().unregister(this);
        try
        {
            lottieDiscovery.cancelAnimation();
            lottieDiscoverys.cancelAnimation();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onShow()
    {
        super.onShow();
        try
        {
            lottieDiscovery.playAnimation();
            lottieDiscoverys.playAnimation();
            if (devInfo != null)
            {
                // The name decides the title: names starting with "PPG_PC20Ultra" get the Wi-Fi
                // setting string and all others get the Bluetooth connect string. If getName()
                // returns null, the catch below swallows the exception and the delayed connect is
                // never scheduled.
                tvTitle.setText(devInfo.getName().startsWith("PPG_PC20Ultra") ? R.string.str_setting_wifi : R.string.str_bluetooth_connect);
                presenter.reportStep("开始连接", "网络连接页");
            }
            // The connect call runs 300 ms after show, posted on the title view, rather than
            // inside onShow() itself.
            tvTitle.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    if (devInfo != null)
                    {
                        tvDeviceName.setText(devInfo.getNameTwo());
                    }
                    // This runs even when devInfo is null, in which case connectDevice receives
                    // null.
                    DeviceManager.getInstance().connectDevice(devInfo);
                }
            }, 300);


        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected int getImplLayoutId()
    {
        return R.layout.view_pc20_connecting_popup;
    }

    @Override
    protected int getMaxHeight()
    {
        // Caps the height at 85% of the app height, so a 2000 px app height gives a limit of 1700
        // px.
        return (int) (XPopupUtils.getAppHeight(getContext()) * .85f);
    }

    @Override
    protected int getMaxWidth()
    {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent)
    {
        // Only code 10001 is handled. The payload is cast to ConnectResultEntity, and any other
        // type throws, which the catch prints and ignores.
        if (messageEvent.getEventCode() == 10001)
        {
            try
            {
                ConnectResultEntity connectResultEntity = (ConnectResultEntity) messageEvent.getMessage();
                Logger.debug("连接结果:" + connectResultEntity);
                // Results flagged isFromHome are logged and dropped, with no change to the views.
                if (connectResultEntity.isFromHome())
                {
                    return;
                }
                // This local shadows the field: it is the device in the result, while this.devInfo
                // is the device the popup was opened for.
                DevInfoEntity devInfo = connectResultEntity.getDevInfo();
                if (connectResultEntity.isConnectSuccess())
                {
                    // When isFastClick(10001) returns true, the success is logged and dropped with
                    // no view change. Only a result that gets past this check can post 10307.
                    if (!ClickUtils.isFastClick(10001))
                    {
                        Logger.debug("========================= 第一次进入 =========================");
                        if (DeviceManager.getInstance().isPc20Device(devInfo))
                        {
                            if (this.devInfo != null)
                            {
                                ToastUtils.showText(getResources().getString(R.string.ble_connection_successful));
                                presenter.reportStep("连接成功", "网络连接页");
                            }
                            // The delay is 2000 ms when the popup has its own device, giving the
                            // success toast time to show, and 10 ms otherwise. The runnable posts
                            // 10307 before calling dismiss().
                            tvTitle.postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    EventBus.getDefault().post(new MessageEvent(10307));
                                    dismiss();
                                }
                            }, this.devInfo != null ? 2000L : 10L);
                            // This return skips the failure UI. A success for a device that
                            // isPc20Device rejects falls through and is shown as a failure.
                            return;
                        }
                    }
                    else
                    {
                        Logger.debug("========================= 太多次啦 =========================");
                        return;
                    }

                }
                // 显示连接失败状态
                tvConnectStatusTips.setText(R.string.str_connect_failed_near_phone_tips);
                tvConnectStatusTips.setTextColor(getResources().getColor(R.color.colorFC3F2A));
                llSearchStatus.setSelected(true);
                lottieDiscovery.cancelAnimation();
                lottieDiscoverys.cancelAnimation();
                // Stopping the animations and hiding the second one keeps the failed state static
                // until the popup is dismissed.
                lottieDiscoverys.setVisibility(GONE);
                tvSearchStatus.setText(R.string.str_reconnect);
                tvSearchStatus.setTextColor(getResources().getColor(R.color.colorFFFFFF));
                if (this.devInfo != null)
                {
                    presenter.reportStep("连接失败", "网络连接页");
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
