/*
 * Robolectric tests of the printer set-up screens, run against a printer reached through the
 * socket named by the printer.socket property and the cloud requests PrinterFamilyTestBase
 * records. The Wi-Fi test connects a PC20, launches the network list from a host activity and
 * opens each started intent through Screens, because Robolectric does not run started activities
 * by itself; every screen opened that way is closed after each test. The scan tests start their
 * own printer and let ScanQrActivity connect it through DeviceManager. waitUntil and
 * waitForRequest poll, so the asynchronous printer and cloud replies can arrive between steps.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.activity.PrinterFamilyTestBase;
import com.welmelio.peripage.util.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.printer2.DeviceManager;
import printerdevice.StandInPrinter;

/** Printer set-up jobs: the PC20's Wi-Fi set-up and binding a printer by its QR code. */
@RunWith(RobolectricTestRunner.class)
public class NetworkSetupJobTest extends PrinterFamilyTestBase {

    @After
    public void closeScreens() {
        // Runs after every test, passed or failed, so no screen opened through Screens stays open
        // for the next test.
        Screens.closeAll();
    }

    // The network page asks the cloud for the printer's status and lists the networks the
    // printer sees; the network picked there goes to the printer with its password, and the
    // printer having joined it is reported to the cloud. A network the printer does not find
    // fails, and the page stays for the next one.
    @Test
    public void networkPickedFromThePc20sListIsJoinedAndReported() throws Exception {
        connectPrinter("PC20");
        PC20NewWifiConfigActivity.launch(host(), DeviceManager.getInstance().getCurrentDevice());
        PC20NewWifiConfigActivity network = Screens.open(PC20NewWifiConfigActivity.class, nextStarted(PC20NewWifiConfigActivity.class));
        // The status request goes out when the page opens and is awaited before the network list
        // is read.
        waitForRequest("pc/device/status");

        // laidOut gives the screen a layout pass so the list can bind rows, which are then awaited
        // until the printer's three networks are listed.
        RecyclerView list = laidOut(network).findViewById(R.id.rvWifiList);
        waitUntil("the printer's networks", () -> rows(list) == 3);
        // the strongest first
        clickRow(list, 0, R.id.llRootView);
        PC20WifiConfigActivity config = Screens.open(PC20WifiConfigActivity.class, nextStarted(PC20WifiConfigActivity.class));
        // The picked row fills the name field with its network.
        assertEquals("HomeNet", ((EditText) config.findViewById(R.id.etWifiSSid)).getText().toString());
        ((EditText) config.findViewById(R.id.etWifiSSid)).setText("Elsewhere");
        ((EditText) config.findViewById(R.id.etPsw)).setText("secret123");
        // The printer does not find "Elsewhere", so the join fails and a popup appears; its error
        // button must be tapped before the next try on the same screen.
        Screens.tap(config.findViewById(R.id.tvConnectWifi));
        waitUntil("the failed join's notice", () -> Screens.popupView(config, R.id.tvErrorButton) != null);
        Screens.tap(Screens.popupView(config, R.id.tvErrorButton));

        ((EditText) config.findViewById(R.id.etWifiSSid)).setText("HomeNet");
        // Second try with the name the printer does see, same password.
        Screens.tap(config.findViewById(R.id.tvConnectWifi));

        waitForRequest("pc/device/wifi");
        // The cloud report is awaited first, then the printer is asked which network it joined;
        // HomeNet shows the second try took effect.
        assertEquals("HomeNet", printer.network());

        // leaving the network page tells the connected printer the set-up is over (command 15)
        Screens.tap(network.findViewById(R.id.imgClose));
        waitUntil("the set-up's end at the printer", () -> printer.commands().contains("command 15 0"));
        assertTrue(network.isFinishing());
    }

    // The Wi-Fi type screen shows the 5 GHz tips only on the 5 GHz tab; each tab's tips have their words.
    @Test
    public void fiveGhzTipsShowOnlyOnTheirTab() {
        CheckWifiTypeActivity check = Screens.open(CheckWifiTypeActivity.class);
        // isShown is false when the view or any parent is hidden, so the 5 GHz tips must be hidden
        // on the default tab.
        assertFalse(check.findViewById(R.id.tv5GWifiTypeTips).isShown());
        assertTrue(hasWords(laidOut(check).findViewById(R.id.tvWifiTypeTips)));
        Screens.tap(check.findViewById(R.id.tv5GHz));
        assertTrue(check.findViewById(R.id.tv5GWifiTypeTips).isShown());
        assertTrue(hasWords(laidOut(check).findViewById(R.id.tv5GWifiTypeTips)));
    }

    /**
     * True only if the tips are shown, have text and were laid out with a width and height, so an
     * empty or collapsed view fails.
     */
    private static boolean hasWords(TextView tips) {
        return tips.isShown() && tips.getText().length() > 0 && tips.getWidth() > 0 && tips.getHeight() > 0;
    }

    // A scanned printer code connects that printer, and the scan screen closes.
    @Test
    public void scannedPrinterCodeConnectsThePrinter() throws Exception {
        // The test builds its own printer instead of calling connectPrinter, so the app can reach
        // it only through the scanned code; start's result goes into the printer.socket property
        // for the app's connection.
        printer = new StandInPrinter("A6", "SNA60001", "1.2.0", "2.0", new byte[]{0x11, 0x22, 0x33, 0x44, 0x55, 0x66});
        System.setProperty("printer.socket", printer.start());
        ScanQrActivity scan = Screens.open(ScanQrActivity.class);

        // what the scanner view reports for the code on the printer
        scan.onScanQRCodeSuccess("PeriPage_A6_7C3D?11:22:33:44:7C:3D");

        waitUntil("the scanned printer to connect", () -> DeviceManager.getInstance().isPrinterReady());
        // The device's address is the part of the code after the question mark.
        assertEquals("11:22:33:44:7C:3D", DeviceManager.getInstance().getCurrentDevice().getAddress());
        // the connect result reaches the screen after the link is ready; 2 s later it closes
        waitUntil("the scan screen to close", scan::isFinishing);
    }

    // An L1Plus label printer's barcode connects the printer under the name it carries.
    @Test
    public void scannedL1PlusBarcodeKeepsThePrintersName() throws Exception {
        printer = new StandInPrinter("L1Plus", "SNL10001", "1.2.0", "2.0", new byte[]{0x11, 0x22, 0x33, 0x44, 0x7C, 0x3E});
        System.setProperty("printer.socket", printer.start());
        // Stored before the scan screen opens, so it is already in place when the scan is handled.
        PreferencesUtils.putInt("machineType", 1);
        ScanQrActivity scan = Screens.open(ScanQrActivity.class);

        scan.onScanQRCodeSuccess("PeriPage_L1Plus_7C3E?11:22:33:44:7C:3E");

        waitUntil("the scanned printer to connect", () -> DeviceManager.getInstance().isPrinterReady());
        // The device's name is the code's part before the question mark, kept whole.
        assertEquals("PeriPage_L1Plus_7C3E", DeviceManager.getInstance().getCurrentDevice().getName());
    }
}
