/*
 * Drives the multi-page device connection check. initFragment creates or recovers the seven page
 * fragments into the caller's array and hands new ones to Fragmentation. registerBroadcastReceiver
 * and unregisterBroadcastReceiver bracket a listener that copies system Bluetooth on and off
 * changes into the record returned by the view's getDeviceCheck. The receiver is kept in
 * mBluetoothReceiver so that it can be unregistered later. Call register once for each unregister:
 * a second register replaces the stored receiver, and unregister only ever removes the stored one.
 */
package com.welmelio.peripage.mvp.presenter.deviceCheck;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.fragment.deviceCheck.DeleteConnectedBluetoothFragment;
import com.welmelio.peripage.mvp.ui.fragment.deviceCheck.DiscoveryFragment;
import com.welmelio.peripage.mvp.ui.fragment.deviceCheck.GuideDeleteConnectedFragment;
import com.welmelio.peripage.mvp.ui.fragment.deviceCheck.GuidePrintingCodeFragment;
import com.welmelio.peripage.mvp.ui.fragment.deviceCheck.IndicatorLightCheckFragment;
import com.welmelio.peripage.mvp.ui.fragment.deviceCheck.LocationCheckFragment;
import com.welmelio.peripage.mvp.ui.fragment.deviceCheck.ScanCheckFragment;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import log.Logger;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

import contract.DeviceCheckView;
import contract2.IDeviceCheckHomeModel;

/**
 * Loads the seven pages of the connection check and keeps the check record's Bluetooth flag in
 * step with the system Bluetooth state.
 */
public class DeviceCheckHomePresenter extends BasePresenter<IDeviceCheckHomeModel, DeviceCheckView> {
    /**
     * These are package-visible so the Dagger factory can assign them after construction;
     * onDestroy sets them back to null.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    /**
     * This is non-null only between registerBroadcastReceiver and unregisterBroadcastReceiver.
     */
    private BroadcastReceiver mBluetoothReceiver;

    public DeviceCheckHomePresenter(IDeviceCheckHomeModel model, DeviceCheckView rootView) {
        super(model, rootView);
    }

    /**
     * Fills the pages in step order: 0 location, 1 indicator light, 2 printing code, 3 scan check,
     * 4 delete guide, 5 delete connected, 6 discovery. Page 0 is shown first. When the activity is
     * re-created, the pages Fragmentation restored are reused instead of new ones.
     */
    public void initFragment(SupportActivity activity, SupportFragment[] fragments) {
        // LocationCheckFragment stands for the whole set: if Fragmentation already holds it, the
        // other six are looked up instead of created. The array needs room for at least seven
        // entries, or writing index 6 throws ArrayIndexOutOfBoundsException.
        if (activity.findFragment(LocationCheckFragment.class) == null) {
            fragments[0] = LocationCheckFragment.newInstance();
            fragments[1] = IndicatorLightCheckFragment.newInstance();
            fragments[2] = GuidePrintingCodeFragment.newInstance();
            fragments[3] = ScanCheckFragment.newInstance();
            fragments[4] = GuideDeleteConnectedFragment.newInstance();
            fragments[5] = DeleteConnectedBluetoothFragment.newInstance();
            fragments[6] = DiscoveryFragment.newInstance();
            // The second argument, 0, makes fragments[0] the visible page; the other six are
            // loaded under R.id.container but not shown.
            activity.loadMultipleRootFragment(R.id.container, 0, fragments);
        } else {
            // On this path the recovered pages are only collected into the array and are not
            // loaded again.
            fragments[0] = activity.findFragment(LocationCheckFragment.class);
            fragments[1] = activity.findFragment(IndicatorLightCheckFragment.class);
            fragments[2] = activity.findFragment(GuidePrintingCodeFragment.class);
            fragments[3] = activity.findFragment(ScanCheckFragment.class);
            fragments[4] = activity.findFragment(GuideDeleteConnectedFragment.class);
            fragments[5] = activity.findFragment(DeleteConnectedBluetoothFragment.class);
            fragments[6] = activity.findFragment(DiscoveryFragment.class);
        }
    }

    /**
     * Records Bluetooth being switched on (1) or off (0) in the check record while the check runs.
     */
    public void registerBroadcastReceiver(Context context) {
        mBluetoothReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without the extra yields BluetoothAdapter.ERROR, which matches
                // neither branch below and so changes nothing.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                Logger.log("DeviceCheckHomePresenter：bluetooth state = " + state);
                // A broadcast that arrives while no view is attached is logged and then ignored,
                // instead of throwing on the null view.
                if (mRootView == null) {
                    return;
                }
                // Only the settled states are recorded, so the TURNING_ON and TURNING_OFF
                // broadcasts fall through. For example, a switch-on sequence sets the flag to 1
                // only on its final STATE_ON broadcast.
                if (state == BluetoothAdapter.STATE_ON) {
                    mRootView.getDeviceCheck().setBluetooth(1);
                } else if (state == BluetoothAdapter.STATE_OFF) {
                    mRootView.getDeviceCheck().setBluetooth(0);
                }
            }
        };
        // The receiver is registered on the given Context, so unregisterBroadcastReceiver must be
        // passed that same context.
        context.registerReceiver(mBluetoothReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    public void unregisterBroadcastReceiver(Context context) {
        // The null check makes a repeated call, or a call with no earlier register, do nothing;
        // clearing the field afterwards keeps it that way.
        if (mBluetoothReceiver != null) {
            context.unregisterReceiver(mBluetoothReceiver);
            mBluetoothReceiver = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base cleanup. The Bluetooth receiver is not
        // unregistered here, so callers must call unregisterBroadcastReceiver themselves.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
