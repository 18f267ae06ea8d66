package com.welmelio.peripage.mvp.ui.activity.wrong;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.printer2.DeviceManager;
import app.printer2.PrinterLink;
import com.welmelio.peripage.util.PreferencesUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import serverstandin.ServerStandIn;

/** N3: the hub keeps a printer that suits the chosen machine type and drops one that does not. */
@RunWith(RobolectricTestRunner.class)
public class HubConnectionTest {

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

    private static void connectUnderTheHub(int machineType, String name) throws Exception {
        PreferencesUtils.putInt("machineType", machineType);
        Robolectric.buildActivity(MainActivity.class).setup();
        Screens.idleUntil(() -> false, 1000);
        PrinterLink.connect(name);
        // the hub hears of the connection on the main thread
        Screens.idleUntil(() -> false, 1000);
    }

    @Test
    public void labelPrinterStaysConnectedOnTheLabelHome() throws Exception {
        connectUnderTheHub(1, "PPG_P10_1A2B");
        assertTrue(DeviceManager.getInstance().isConnected());
    }

    @Test
    public void tattooPrinterStaysConnectedOnTheTattooHome() throws Exception {
        connectUnderTheHub(6, "PeriPage_Q4_1A2B");
        assertTrue(DeviceManager.getInstance().isConnected());
    }

    @Test
    public void a4PrinterIsDroppedOnTheTattooHome() throws Exception {
        PreferencesUtils.putInt("machineType", 6);
        Robolectric.buildActivity(MainActivity.class).setup();
        Screens.idleUntil(() -> false, 1000);
        // a reconnect keeps the machine type, so the A4 printer meets the tattoo home
        PrinterLink.Events events = PrinterLink.events();
        events.clear();
        DeviceManager.getInstance().connect(PrinterLink.device("PeriPage_A40_1A2B", PrinterLink.ADDRESS), true);
        events.await(10001, 20000);
        Screens.idleUntil(() -> !DeviceManager.getInstance().isConnected(), 3000);
        assertFalse(DeviceManager.getInstance().isConnected());
    }
}
