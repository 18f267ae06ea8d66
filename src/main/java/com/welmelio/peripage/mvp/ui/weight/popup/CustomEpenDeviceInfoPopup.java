/*
 * A center dialog shows one e-pen device (name, model number, IMEI, firmware version) above a list
 * of the user's devices, working with EpenHomePresenter and MainActivity. onCreate fills the
 * fields from the constructor entity and asks the presenter for the device list, which is shown
 * once it comes back through updateDeviceList. Tapping a list row reaches updateDevice through
 * onCustomItemClick and switches the shown device. Tapping the name opens
 * CustomEpenDeviceNamePopup, and the presenter's rename result is relayed through submitName. On
 * success the rename callback patches the matching list entry and posts event 10197; More info
 * opens a Flutter page with the current device's JSON.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.idlefish.flutterboost.FlutterBoost;
import com.welmelio.peripage.R;
import com.welmelio.peripage.flutter.MyFlutterBoostDelegate;
import com.welmelio.peripage.mvp.model.entity.EpenDevicesEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.epen.EpenHomePresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.adapter.epen.EpenDeviceItemAdapter;

import com.lxj.xpopup.interfaces.OnSelectListener;

import log.Logger;

import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import callback.ItemClickListener;

import click.ClickUtils;
import com.lxj.xpopup.XPopup;

public class CustomEpenDeviceInfoPopup extends BaseCenterPopupView implements ItemClickListener {
    private RecyclerView recyclerView;
    private EpenDeviceItemAdapter adapter;
    /**
     * A raw list shared with the adapter. The rename callback iterates it as EpenDevicesEntity, so
     * whatever the presenter supplies must hold that type.
     */
    private List deviceList;
    private TextView nameText;
    private TextView hintText;
    private TextView typeText;
    private TextView serialText;
    private TextView versionText;
    private CustomEpenDeviceNamePopup namePopup;
    private MainActivity mainActivity;
    private EpenHomePresenter presenter;
    private EpenDevicesEntity entity;
    private String deviceName = "";
    /**
     * A Gson snapshot of the shown device. It stays empty until an entity arrives, and while it is
     * empty More info opens no Flutter page.
     */
    private String deviceJson = "";
    private int deviceId;

    public CustomEpenDeviceInfoPopup(Context context, EpenHomePresenter mPresenter, EpenDevicesEntity mEntity) {
        super(context);
        // The context must be a MainActivity or this cast throws. It is reused to host the rename
        // popup.
        mainActivity = (MainActivity) context;
        presenter = mPresenter;
        entity = mEntity;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        nameText = findViewById(R.id.tv_name);
        hintText = findViewById(R.id.tvChgEpenHint);
        typeText = findViewById(R.id.tvEpenType);
        serialText = findViewById(R.id.tvSerial);
        versionText = findViewById(R.id.tvVersion);

        findViewById(R.id.rl_name).setOnClickListener(this::onClick);
        findViewById(R.id.tvMoreInfo).setOnClickListener(this::onClick);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);

        // Starts empty. updateDeviceList later replaces this reference with the list it receives
        // instead of copying into it.
        deviceList = new ArrayList<>();
        //绑定数据
        adapter = new EpenDeviceItemAdapter(deviceList);
        recyclerView.setAdapter(adapter);

        // A null entity leaves the fields blank, deviceId at 0 and deviceJson empty until
        // updateDevice is called.
        if(entity != null){
            deviceId = entity.getDevice_id();
            deviceName = entity.getDevice_name();
            nameText.setText(deviceName);
            typeText.setText(entity.getDevice_no());
            serialText.setText(entity.getImei());
            versionText.setText(entity.getDevice_version());
            deviceJson = new Gson().toJson(entity);
        }

        adapter.setItemClickListener(this);

        // Requests the device list. This popup shows it only when updateDeviceList is later called
        // with the result.
        presenter.getDevicesList(true);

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
        return R.layout.view_epen_device_info_popup;
    }

    /**
     * Uses the same field mapping as onCreate and must run after onCreate, because the TextViews
     * are bound there. A null entity is ignored.
     */
    public void updateDevice(EpenDevicesEntity mEntity){
        if(mEntity != null){
            deviceJson = new Gson().toJson(mEntity);
            deviceName = mEntity.getDevice_name();
            deviceId = mEntity.getDevice_id();
            nameText.setText(deviceName);
            typeText.setText(mEntity.getDevice_no());
            serialText.setText(mEntity.getImei());
            versionText.setText(mEntity.getDevice_version());
        }
    }

    public void updateDeviceList(List list){
        try{
            deviceList = list;
            adapter.setList(deviceList);
            // The switch-device hint appears only with two or more devices; a null list, an empty
            // list or a single device hides it. Any exception, such as an adapter that is still
            // null, is printed and swallowed.
            if(deviceList != null && deviceList.size() > 1){
                hintText.setVisibility(View.VISIBLE);
            }else{
                hintText.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Relays the presenter's rename outcome to the open name popup. With true, the edited name
     * goes through the rename callback; with false, an empty tip is shown. Does nothing if no
     * rename popup has been opened.
     */
    public void submitName(boolean doWhat) {
        try{
            if (namePopup != null) {
                namePopup.submitName(doWhat,"");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void onClick(View v) {
        // Debounces repeated taps, so a fast second tap is ignored entirely.
        if (ClickUtils.isFastClick(v)) return;

        int id = v.getId();
        if (id == R.id.rl_name) {
            // A new name popup is built on every tap and kept in namePopup, so submitName reaches
            // the latest one.
            namePopup = new CustomEpenDeviceNamePopup(mainActivity,deviceName,deviceId,presenter,new OnSelectListener() {
                @Override
                public void onSelect(int code, String data) {
                    try{
                        List newList = new ArrayList();
                        // Entries are changed in place, so newList holds the same objects.
                        // Example: renaming deviceId 7 to X sets device 7's name to X and
                        // refreshes deviceJson from it, leaving the other devices unchanged.
                        for (EpenDevicesEntity h:(List<EpenDevicesEntity>) deviceList) {
                            Logger.log("------------\n" + h);
                            if(h.getDevice_id() == deviceId){
                                h.setDevice_name(data);
                                deviceJson = new Gson().toJson(h);
                            }else {
                                h.setDevice_name(h.getDevice_name());
                            }
                            Logger.log("============\n" + h);
                            newList.add(h);
                        }
                        // newList must be built before clear, because clear empties the very list
                        // that was just iterated. Refilling it keeps the same list object.
                        deviceList.clear();
                        deviceList.addAll(newList);
                        adapter.setList(deviceList);
                        nameText.setText(data);
                        deviceName = data;

                        // Other subscribers receive the new name under code 10197.
                        EventBus.getDefault().post(new MessageEvent(10197,data));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            // Drag, back press and outside taps are disabled, so the rename dialog closes only
            // through its own buttons or a successful save.
            new XPopup.Builder(mainActivity)
                    .enableDrag(false)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(namePopup)
                    .show();
        }else if (id == R.id.tvMoreInfo) {
            if(!TextUtils.isEmpty(deviceJson)){
                HashMap params = MyFlutterBoostDelegate.getCommonParams(getContext());
                // Besides the common params, the Flutter page receives the numeric id under
                // "deviceId" and the device JSON under "data".
                params.put("deviceId",deviceId);
                params.put("data",deviceJson);
                FlutterBoost.instance().open("penMoreSettingPage", params);
            }
            // The dialog closes even when there is no device JSON and nothing was opened.
            dismiss();
        }
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected int getMaxHeight() {
        // Height is capped at 75% of the app height, for example 1500 px for a 2000 px app.
        return (int) (XPopupUtils.getAppHeight(getContext()) * .75f);
    }

    @Override
    public int getMinimumHeight() {
        // Reports 55% of the app height as the minimum, for example 1100 px for a 2000 px app.
        return (int) (XPopupUtils.getAppHeight(getContext()) * .55f);
    }

    @Override
    public void onCustomItemClick(Object mObject) {
        // Row taps from the adapter arrive here, and the object is cast to EpenDevicesEntity.
        updateDevice((EpenDevicesEntity)mObject);
    }
}
