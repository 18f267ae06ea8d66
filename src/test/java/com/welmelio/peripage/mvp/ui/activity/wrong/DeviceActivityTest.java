/*
 * Starts ServerStandIn and PrinterLink once for the class and stops them in reverse order; after
 * each test it closes the screens and the printer link. Each test allows Bluetooth, sets
 * machineType to 0, opens DeviceActivity and reports found devices by sending ACTION_FOUND
 * broadcasts through found. The first test taps the listed printer and follows PrinterLink's
 * events through to the connection, the stored serial and the hub keeping the link. The second
 * test checks that a device with a non-printer name adds no row.
 */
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
import org.robolectric.RobolectricTestRunner;

import serverstandin.ServerStandIn;

/** A printer found by the Bluetooth search is connected with a tap and remembered; other devices are not listed. */
@RunWith(RobolectricTestRunner.class)
public class DeviceActivityTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        ServerStandIn.start();
        PrinterLink.start();
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        // The two are stopped in the reverse of their start order.
        PrinterLink.stop();
        ServerStandIn.stop();
    }

    @After
    public void closeLink() throws Exception {
        Screens.closeAll();
        PrinterLink.disconnect();
    }

    @Test
    public void foundPrinterIsConnectedAndRemembered() throws Exception {
        Screens.allowBluetooth();
        PreferencesUtils.putInt("machineType", 0);
        // Emptying the repository first means the serial read at the end can only come from this
        // connect.
        DevInfoRepository.getInstance().deleteAll();
        // the hub stays underneath the device screen and hears of the connection too
        Screens.open(MainActivity.class);
        DeviceActivity activity = Screens.open(DeviceActivity.class);

        found(activity, PrinterLink.ADDRESS, "PeriPage_A6_1A2B");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // idleUntil returns whether the condition came true within 3 s, so a missing row fails the
        // assertion instead of hanging.
        assertTrue(Screens.idleUntil(() -> list.getChildCount() == 1, 3000));

        PrinterLink.Events events = PrinterLink.events();
        // The events are cleared right before the tap, so nothing from opening the screens is
        // taken for the connect result.
        events.clear();
        Screens.tap(list.getChildAt(0).findViewById(R.id.item_dev_view));

        // The test waits up to 20 s for event 10001, whose message is the ConnectResultEntity read
        // below.
        MessageEvent connected = events.await(10001, 20000);
        assertNotNull(connected);
        assertTrue(((ConnectResultEntity) connected.getMessage()).isConnectSuccess());
        // It then waits up to 5 s for event 10158; only its arrival is checked.
        assertNotNull(events.await(10158, 5000));
        assertEquals(PrinterLink.ADDRESS, DeviceManager.getInstance().getConnectedAddress());
        // The device row stored for the address must hold PrinterLink's serial.
        assertEquals(PrinterLink.SN, DevInfoRepository.getInstance().findFirstByAddress(PrinterLink.ADDRESS).getSn());
        // the mini printer suits the mini printer home, so the hub keeps it connected
        Screens.idleUntil(() -> false, 1000);
        assertTrue(DeviceManager.getInstance().isConnected());
    }

    // The search lists the printers the app knows and no other Bluetooth device, such as a headset.
    @Test
    public void deviceThatIsNoPrinterIsNotListed() throws Exception {
        Screens.allowBluetooth();
        PreferencesUtils.putInt("machineType", 0);
        DeviceActivity activity = Screens.open(DeviceActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        found(activity, PrinterLink.ADDRESS, "PeriPage_A6_1A2B");
        // The printer's row comes first, so the count below starts from a known 1.
        assertTrue(Screens.idleUntil(() -> list.getChildCount() == 1, 3000));

        found(activity, "11:22:33:44:55:01", "Headset-XY");

        // The test waits for a second row that should never come; after 1.5 s the count must still
        // be 1.
        Screens.idleUntil(() -> list.getChildCount() > 1, 1500);
        assertEquals(1, list.getChildCount());
    }

    /** The Bluetooth search found a classic device of that name. */
    private static void found(DeviceActivity activity, String address, String name) {
        BluetoothDevice found = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(found).setName(name);
        // The name and type are set on the shadow before the broadcast is sent, so they are in
        // place when the screen reads the device.
        shadowOf(found).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        // The broadcast is sent through the activity, so its registered receiver gets it as it
        // would a real search result.
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
    }
}
