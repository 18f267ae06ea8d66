/*
 * Starts PrinterLink for the class, stores two devices in DevInfoRepository and opens
 * DeviceHistoryActivity, then checks that the list shows the later-inserted A40 above the A6.
 * Tapping the A6 row must bring a successful connect event, make DeviceManager's connected address
 * PrinterLink.ADDRESS and finish the screen. After each test the screens close and the link drops.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.printer2.DeviceManager;
import app.printer2.PrinterLink;
import app.storage.DevInfoRepository;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.ConnectResultEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The device history lists the remembered printers, newest first, and connects the one tapped. */
@RunWith(RobolectricTestRunner.class)
public class DeviceHistoryActivityTest {

    @BeforeClass
    public static void startPrinter() throws Exception {
        PrinterLink.start();
    }

    @AfterClass
    public static void stopPrinter() throws Exception {
        PrinterLink.stop();
    }

    @After
    public void closeLink() throws Exception {
        Screens.closeAll();
        PrinterLink.disconnect();
    }

    @Test
    public void rememberedPrinterIsListedAndConnectedOnTap() throws Exception {
        Screens.allowBluetooth();
        // The table is emptied so the list holds only the two rows inserted below.
        DevInfoRepository.getInstance().deleteAll();
        DevInfoRepository.getInstance().insertDevice(PrinterLink.device("PeriPage_A6_1A2B", PrinterLink.ADDRESS));
        // This device is inserted second, so newest-first order puts it at row 0.
        DevInfoRepository.getInstance().insertDevice(PrinterLink.device("PeriPage_A40_3C4D", "AA:BB:CC:00:33:44"));

        DeviceHistoryActivity activity = Screens.open(DeviceHistoryActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The result of the wait is not checked here; the count assertion below reports the
        // failure if it timed out.
        Screens.idleUntil(() -> list.getChildCount() == 2, 2000);

        assertEquals(2, list.getChildCount());
        assertEquals("A40", ((TextView) list.getChildAt(0).findViewById(R.id.tvDeviceType)).getText().toString());
        assertEquals("A6", ((TextView) list.getChildAt(1).findViewById(R.id.tvDeviceType)).getText().toString());

        PrinterLink.Events events = PrinterLink.events();
        events.clear();
        // Row 1 is the A6, the only device at PrinterLink.ADDRESS.
        Screens.tap(list.getChildAt(1).findViewById(R.id.itemView));

        MessageEvent connected = events.await(10001, 20000);
        assertNotNull(connected);
        assertTrue(((ConnectResultEntity) connected.getMessage()).isConnectSuccess());
        assertEquals(PrinterLink.ADDRESS, DeviceManager.getInstance().getConnectedAddress());
        // The screen must finish on a successful connect; this is checked after the event, once
        // the tap's work has run.
        assertTrue(activity.isFinishing());
    }
}
