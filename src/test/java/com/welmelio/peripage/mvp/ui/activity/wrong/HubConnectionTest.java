package com.welmelio.peripage.mvp.ui.activity.wrong;

import static com.welmelio.peripage.mvp.ui.activity.PrinterFamilyTestBase.lastShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.network.PendingWork;
import app.printer.ConnectionSettings;
import app.printer2.DeviceManager;
import app.printer2.PrinterLink;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.dialog.A9PrintWidthDialog;
import com.welmelio.peripage.mvp.ui.weight.dialog.PrinterStatusDialog;
import com.welmelio.peripage.util.PreferencesUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;

import serverstandin.ServerStandIn;

/** The hub keeps a printer that suits the chosen machine type and drops one that does not, and reports connections to the server. */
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
        Screens.closeAll();
        PrinterLink.disconnect();
    }

    private static void connectUnderTheHub(int machineType, String name) throws Exception {
        PreferencesUtils.putInt("machineType", machineType);
        Screens.open(MainActivity.class);
        Screens.idleUntil(() -> false, 1000);
        PrinterLink.connect(name);
        // the hub hears of the connection on the main thread
        Screens.idleUntil(() -> false, 1000);
    }

    // There the P10's paper-out and cover-open reports open its state dialog, whose button has a word.
    @Test
    public void labelPrinterStaysConnectedOnTheLabelHome() throws Exception {
        connectUnderTheHub(1, "PPG_P10_1A2B");
        assertTrue(DeviceManager.getInstance().isConnected());

        PrinterLink.printer().report(2);
        assertTrue(Screens.idleUntil(() -> lastShown(PrinterStatusDialog.class) != null
                && lastShown(PrinterStatusDialog.class).isShowing(), 5000));
        // the cover open dialog's button keeps the layout's word (paper out sets its own)
        Dialog paperOut = lastShown(PrinterStatusDialog.class);
        PrinterLink.printer().report(1);
        assertTrue(Screens.idleUntil(() -> lastShown(PrinterStatusDialog.class) != paperOut
                && lastShown(PrinterStatusDialog.class).isShowing(), 5000));
        assertEquals("Confirm", ((TextView) lastShown(PrinterStatusDialog.class).findViewById(R.id.tvSure)).getText().toString());
    }

    // the PC20 lives on the mini printer home (its network set-up opens there)
    @Test
    public void pc20StaysConnectedOnTheMiniHome() throws Exception {
        connectUnderTheHub(0, "PPG_PC20_1A2B");
        assertTrue(DeviceManager.getInstance().isConnected());
    }

    // The hub reports a connection to the server with what the printer told of itself, and a
    // connection that failed with the device it was for.
    @Test
    public void connectionsAndFailedOnesAreReportedToTheServer() throws Exception {
        ServerStandIn server = ServerStandIn.start();
        PreferencesUtils.putInt("machineType", 0);
        Screens.open(MainActivity.class);
        // the hub's start-up requests (the key among them) are answered first
        PendingWork.awaitAnswered();
        int connects = server.received("api/device/connect").size();
        int failures = server.received("api/device/errorBluetooth").size();

        PrinterLink.connect("PeriPage_A6_1A2B");
        assertTrue(Screens.idleUntil(() -> server.received("api/device/connect").size() > connects, 10000));
        assertEquals(PrinterLink.SN, server.received("api/device/connect").get(connects).fields.get("deviceSn").getAsString());
        PrinterLink.disconnect();

        // a printer that is switched off refuses the link
        String printerSocket = System.getProperty(ConnectionSettings.SOCKET_PROPERTY);
        try (ServerSocket off = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty(ConnectionSettings.SOCKET_PROPERTY, "127.0.0.1:" + off.getLocalPort());
        }
        try {
            DeviceManager.getInstance().connect(PrinterLink.device("PeriPage_A6_5E6F", "AA:BB:CC:00:5E:6F"));
            assertTrue(Screens.idleUntil(() -> server.received("api/device/errorBluetooth").size() > failures, 10000));
        } finally {
            System.setProperty(ConnectionSettings.SOCKET_PROPERTY, printerSocket);
        }
        assertEquals("PeriPage_A6_5E6F",
                server.received("api/device/errorBluetooth").get(failures).fields.get("bluetoothName").getAsString());
        PendingWork.awaitAnswered();
    }

    @Test
    public void tattooPrinterStaysConnectedOnTheTattooHome() throws Exception {
        connectUnderTheHub(6, "PeriPage_Q4_1A2B");
        assertTrue(DeviceManager.getInstance().isConnected());
    }

    @Test
    public void a4PrinterIsDroppedOnTheTattooHome() throws Exception {
        PreferencesUtils.putInt("machineType", 6);
        Screens.open(MainActivity.class);
        Screens.idleUntil(() -> false, 1000);
        // a reconnect keeps the machine type, so the A4 printer meets the tattoo home
        PrinterLink.Events events = PrinterLink.events();
        events.clear();
        DeviceManager.getInstance().connect(PrinterLink.device("PeriPage_A40_1A2B", PrinterLink.ADDRESS), true);
        events.await(10001, 20000);
        Screens.idleUntil(() -> !DeviceManager.getInstance().isConnected(), 3000);
        assertFalse(DeviceManager.getInstance().isConnected());
    }

    // The A9's print width dialog opens at each connection, showing the 57 mm width chosen in it the last time.
    @Test
    public void a9WidthDialogShowsThe57mmChosenAtTheLastConnection() throws Exception {
        connectUnderTheHub(0, "PeriPage_A9_1A2B");
        assertTrue(Screens.idleUntil(() -> lastShown(A9PrintWidthDialog.class) != null
                && lastShown(A9PrintWidthDialog.class).isShowing(), 5000));
        A9PrintWidthDialog dialog = lastShown(A9PrintWidthDialog.class);
        Screens.tap(dialog.findViewById(R.id.rl_a9_57));
        Screens.tap(dialog.findViewById(R.id.tv_sure));
        PrinterLink.disconnect();

        PrinterLink.connect("PeriPage_A9_1A2B");
        assertTrue(Screens.idleUntil(dialog::isShowing, 5000));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_a9_57_select).getVisibility());
    }
}
