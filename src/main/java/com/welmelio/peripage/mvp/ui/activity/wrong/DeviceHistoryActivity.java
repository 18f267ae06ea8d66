/*
 * Lists the saved printers from DevInfoRepository and marks the one DeviceManager reports as
 * connected. A row tap either opens the info page of the connected printer, or starts a connection
 * to the tapped printer and closes the list. The list is read only once, in initData, so a device
 * saved while the page is open appears only after the page is opened again.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityDeviceHistoryBinding;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.presenter.wrong.DeviceHistoryPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.DeviceHistoryAdapter;

import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import app.di.DaggerDeviceHistoryComponent;
import app.printer2.DeviceManager;
import app.storage.DevInfoRepository;

import callback.ItemClickListener;

import click.ClickUtils;

import contract.DeviceHistoryView;

/**
 * 历史设备: the printers this phone has connected to, newest first, as DevInfoRepository keeps
 * them. The connected one shows its status and opens its settings; tapping another connects to it.
 */
public class DeviceHistoryActivity extends BaseBindingActivity<DeviceHistoryPresenter, ActivityDeviceHistoryBinding> implements DeviceHistoryView {

    private DeviceHistoryAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, DeviceHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerDeviceHistoryComponent.builder()
                .setAppComponent(appComponent)
                .setActivityModule(this)
                .build()
                .inject(this);
    }

    @Override
    protected ActivityDeviceHistoryBinding createViewBinding() {
        return ActivityDeviceHistoryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Only the layout manager is set here; the adapter is attached in initData, once the
        // device list and the connected device are known.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title bar is padded for the status bar, and the status bar icons are drawn dark.
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();
        // The adapter draws the row whose address matches the connected device as the live one.
        List<DevInfoEntity> devices = new ArrayList<>(DevInfoRepository.getInstance().findAll());
        // The repository result is copied into a new list, and the connected device is read once
        // at this point; both go to the adapter.
        adapter = new DeviceHistoryAdapter(devices, DeviceManager.getInstance().getConnectedDevice());
        // Only the item is used. Position and the tapped child view id are ignored, so every part
        // of a row acts the same way.
        adapter.setItemClickListener(new ItemClickListener<DevInfoEntity>() {
            @Override
            public void onCustomItemClick(int position, int viewId, DevInfoEntity item) {
                onDeviceClick(item);
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
    }

    /**
     * The connected printer opens its settings page; any other one is connected and the list
     * closes, so the connection result shows on the screen underneath.
     */
    private void onDeviceClick(DevInfoEntity item) {
        // The connection check is made on the item itself, not on its row position.
        if (DeviceManager.getInstance().isConnected(item)) {
            // The address tells the info page which printer to show.
            DeviceInfoActivity.startWithAddress(this, item.getAddress());
        } else {
            DeviceManager.getInstance().connect(item);
            finish();
        }
    }

    public void onViewClick(View v) {
        if (ClickUtils.isFastClick(v)) return;
        // close is the only view routed to this handler.
        if (v.getId() == R.id.close) {
            finish();
        }
    }
}
