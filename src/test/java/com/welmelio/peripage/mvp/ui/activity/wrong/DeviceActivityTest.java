package com.welmelio.peripage.mvp.ui.activity.wrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.printer2.DeviceManager;
import app.printer2.PrinterLink;
import app.storage.DevInfoRepository;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.ConnectResultEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.util.PreferencesUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import serverstandin.ServerStandIn;

/** J06: a printer found by the Bluetooth search is connected with a tap and remembered. */
@RunWith(RobolectricTestRunner.class)
public class DeviceActivityTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        ServerStandIn.start();
        PrinterLink.start();
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        PrinterLink.stop();
        ServerStandIn.stop();
    }

    @After
    public void closeLink() throws Exception {
        PrinterLink.disconnect();
    }

    @Test
    public void foundPrinterIsConnectedAndRemembered() throws Exception {
        Screens.allowBluetooth();
        PreferencesUtils.putInt("machineType", 0);
        DevInfoRepository.getInstance().deleteAll();
        // the hub stays underneath the device screen and hears of the connection too
        Robolectric.buildActivity(MainActivity.class).setup();
        DeviceActivity activity = Robolectric.buildActivity(DeviceActivity.class).setup().get();

        BluetoothDevice found = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(PrinterLink.ADDRESS);
        shadowOf(found).setName("PeriPage_A6_1A2B");
        shadowOf(found).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(Screens.idleUntil(() -> list.getChildCount() == 1, 3000));

        PrinterLink.Events events = PrinterLink.events();
        events.clear();
        Screens.tap(list.getChildAt(0).findViewById(R.id.item_dev_view));

        MessageEvent connected = events.await(10001, 20000);
        assertNotNull(connected);
        assertTrue(((ConnectResultEntity) connected.getMessage()).isConnectSuccess());
        assertNotNull(events.await(10158, 5000));
        assertEquals(PrinterLink.ADDRESS, DeviceManager.getInstance().getConnectedAddress());
        assertEquals(PrinterLink.SN, DevInfoRepository.getInstance().findFirstByAddress(PrinterLink.ADDRESS).getSn());
        // the mini printer suits the mini printer home, so the hub keeps it connected
        Screens.idleUntil(() -> false, 1000);
        assertTrue(DeviceManager.getInstance().isConnected());
    }
}
