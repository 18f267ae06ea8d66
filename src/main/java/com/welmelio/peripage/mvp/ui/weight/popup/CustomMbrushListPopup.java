/*
 * Shows the saved Mbrush devices in a centered popup and lets the user remove one, open its
 * settings, or add a new one. onCreate loads the JSON list stored under KEY_MBRUSH_DEVICE_DATA
 * into the adapter. removeDevice rewrites that same stored list, refreshes the adapter and posts
 * an EventBus event. The delete button toggles the adapter's editing mode, and the add button in
 * the empty view asks for camera permission before opening DeviceActivity. All paths share the
 * adapter field, so onCreate must run before removeDevice or onDeleteClick.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.mbrush.MbrushDeviceEntity;
import com.welmelio.peripage.mvp.ui.activity.mbrush.MbrushMangerActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;
import com.welmelio.peripage.mvp.ui.adapter.mbrush.MbrushDeviceListAdapter;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.PreferencesUtils;
import com.qw.soul.permission.SoulPermission;

import callback.ItemClickListener;

import click.ClickUtils;

import com.jess.arms.integration.AppManager;

import log.Logger;

import com.qw.soul.permission.callbcak.GoAppDetailCallBack;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;

import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Mbrush 列表管理界面
 */
public class CustomMbrushListPopup extends BaseCenterPopupView {

    private RecyclerView recyclerView;
    private TextView deleteDevButton, addDevButton;

    /**
     * Holds the device list; the delete toggle and removeDevice read its size to know whether any
     * devices remain.
     */
    private MbrushDeviceListAdapter deviceAdapter;

    public CustomMbrushListPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        deleteDevButton = findViewById(R.id.tvDeleteDev);
        deleteDevButton.setOnClickListener(this::onDeleteClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter shows this view when its data is empty, so the add-device button inside it
        // is only reachable when no devices are listed.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view_mbrush_device, null);
        deviceAdapter = new MbrushDeviceListAdapter(null);
        deviceAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(deviceAdapter);

        addDevButton = emptyView.findViewById(R.id.tvAddDev);
        // An empty or absent stored string skips parsing; a parse failure is printed. Either way
        // the list stays empty.
        String devInfoJson = PreferencesUtils.getString("KEY_MBRUSH_DEVICE_DATA", "");
        if (!TextUtils.isEmpty(devInfoJson)) {
            try {
                List<MbrushDeviceEntity> mbrushInfoList = JsonUtils.parseList(devInfoJson, MbrushDeviceEntity.class);
                deviceAdapter.setList(mbrushInfoList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With nothing to delete, the delete toggle is hidden, so editing mode cannot be entered
        // on an empty list.
        if (deviceAdapter.getData().size() == 0) {
            deleteDevButton.setVisibility(View.GONE);
        }
        // Per-row callbacks: delete removes the device from storage by SSID, and settings opens
        // the manager screen for that entity.
        deviceAdapter.setActionListener(new MbrushDeviceListAdapter.DeviceActionListener() {
            @Override
            public void onDeleteClick(MbrushDeviceEntity entity, View view) {
                removeDevice(entity);
            }

            @Override
            public void onSettingClick(MbrushDeviceEntity entity, View view) {
                MbrushMangerActivity.start(getContext(), entity);
            }
        });
        addDevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores quick repeated taps so the permission request and activity start happen
                // once.
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                // Camera permission must be granted before DeviceActivity opens; on grant the
                // popup dismisses itself after starting it.
                SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(
                        "android.permission.CAMERA"), new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        DeviceActivity.start(getContext());
                        CustomMbrushListPopup.this.dismiss();
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        // The explanation popup only appears when the foreground activity is a
                        // BaseBindingActivity; otherwise the denial has no visible effect.
                        Activity at = AppManager.getAppManager().getCurrentActivity();
                        if (at instanceof BaseBindingActivity) {
                            ((BaseBindingActivity) at).showPermissionPopup(2, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(int status) {
                                    // Status 0 just closes the explanation; any other status opens
                                    // the app's system settings page, and the returned intent is
                                    // only logged.
                                    if (status != 0) {
                                        SoulPermission.getInstance().goApplicationSettings(new GoAppDetailCallBack() {
                                            @Override
                                            public void onBackFromAppDetail(Intent data) {
                                                Logger.debug("data = " + data);
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Removes every stored device whose SSID equals the entity's, working from the preference copy
     * rather than the adapter. For example, stored SSIDs [a, b, a] and entity a leave [b], which
     * is saved and shown. An empty string, or a list that parses to null or empty, writes nothing
     * and posts no event.
     */
    protected void removeDevice(MbrushDeviceEntity entity) {
        List<MbrushDeviceEntity> newEntityList = new ArrayList();
        String devInfoJson = PreferencesUtils.getString("KEY_MBRUSH_DEVICE_DATA", "");
        if (!TextUtils.isEmpty(devInfoJson)) {
            List<MbrushDeviceEntity> mInfoList = JsonUtils.parseList(devInfoJson, MbrushDeviceEntity.class);
            if (mInfoList != null && mInfoList.size() > 0) {
                for (int i = 0; i < mInfoList.size(); i++) {
                    if (!mInfoList.get(i).getSsid().equals(entity.getSsid())) {
                        newEntityList.add(mInfoList.get(i));
                    }
                }
                PreferencesUtils.putString("KEY_MBRUSH_DEVICE_DATA", JsonUtils.toJson(newEntityList));
                deviceAdapter.setList(newEntityList);
                if (deviceAdapter.getData().size() == 0) {
                    deleteDevButton.setVisibility(View.GONE);
                }
                // Tells EventBus subscribers, with code 10200 and the removed entity, after the
                // new list has been saved.
                EventBus.getDefault().post(new MessageEvent(10200, entity));
            }
        }
    }

    /**
     * The button's selected state is the delete-mode flag: each tap flips it and sets the label
     * (cancel or remove) and the adapter's editing flag to match. Does nothing while the list is
     * empty.
     */
    public void onDeleteClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        if (view.getId() == R.id.tvDeleteDev) {
            if (deviceAdapter.getData().size() == 0) {
                return;
            }
            deleteDevButton.setSelected(!deleteDevButton.isSelected());
            if (deleteDevButton.isSelected()) {
                deleteDevButton.setText(R.string.graffiti_cancel);
                deviceAdapter.setEditing(true);
            } else {
                deleteDevButton.setText(R.string.rte_remove_action);
                deviceAdapter.setEditing(false);
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_mbrush_list_popup;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the height at 45% of the app height, and getMinimumHeight keeps it at 30%. For a
        // 2000 px app height that gives 900 px and 600 px.
        return (int) (XPopupUtils.getAppHeight(getContext()) * .45f);
    }

    @Override
    public int getMinimumHeight() {
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.3f);
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }
}
