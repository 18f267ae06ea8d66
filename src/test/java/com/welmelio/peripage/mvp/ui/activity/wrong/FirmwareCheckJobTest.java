/*
 * Robolectric tests of the firmware check on the device page. deviceInfo starts a StandInPrinter
 * on a given firmware version and points ConnectionSettings at it through a system property. It
 * then connects, opens the page and waits until the server has received that version. An older
 * version leads to the upgrade tips, a write of the served file to the printer and a dropped link,
 * while the newest version is offered nothing. closeLink then closes the screens, stops the
 * printer, drops the link and clears the property, in that order.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import app.printer.ConnectionSettings;
import app.printer2.DeviceManager;
import app.printer2.PrinterLink;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomFirmwareUpgradePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomFirmwareUpgradeTipsPopup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import printerdevice.StandInPrinter;
import serverstandin.ServerStandIn;

/** The device page asks the server for newer firmware and writes the file it names to the printer. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareCheckJobTest extends ServerScreenTest {

    /**
     * Assigned in deviceInfo, which every test calls, and closed in closeLink.
     */
    private StandInPrinter printer;

    @After
    public void closeLink() throws Exception {
        closeScreens();
        // the stand-in is switched off while its link is open, then the app lets go of it
        try {
            printer.close();
        } catch (java.net.SocketException alreadyClosed) {
            // the printer restarted into its new firmware and dropped the link itself
        }
        // The disconnect runs even when the printer has already dropped the link, so the app's
        // side is reset for the next test.
        PrinterLink.disconnect();
        // Cleared so that a later connection does not reach this printer's socket.
        System.clearProperty(ConnectionSettings.SOCKET_PROPERTY);
    }

    /** The device page of a connected A6 printer on that firmware version, after the hub fetched the server's key. */
    private DeviceInfoActivity deviceInfo(String version) throws Exception {
        startedFromTheHub();
        Screens.allowBluetooth();
        printer = new StandInPrinter("A6", PrinterLink.SN, version, "BT5.0", new byte[]{(byte) 0xAA, (byte) 0xBB, (byte) 0xCC, 0, 0x11, 0x22});
        // The property is set to the value printer.start() returns before connect runs, so the
        // connection goes to this printer.
        System.setProperty(ConnectionSettings.SOCKET_PROPERTY, printer.start());
        PrinterLink.connect("PeriPage_A6_1A2B");
        // Counted before opening, so only a check made by this page ends the wait.
        int checks = requests("api/basic/firmware");
        DeviceInfoActivity screen = open(DeviceInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), DeviceInfoActivity.class)
                .putExtra("bleAddress", PrinterLink.ADDRESS));
        await("the firmware check", () -> requests("api/basic/firmware") > checks);
        List<ServerStandIn.Received> sent = server.received("api/basic/firmware");
        // The version sent is the one the printer was built with, for example V1.0.8.
        assertEquals(version, sent.get(sent.size() - 1).fields.get("version").getAsString());
        // Lets the server's answer reach the page before a test taps the upgrade row.
        settle();
        return screen;
    }

    @Test
    public void olderPrinterGetsTheNewerFirmwareFile() throws Exception {
        DeviceInfoActivity screen = deviceInfo("V1.0.8");

        // The stand-in has V1.0.9 for this model: the page offers it with the stand-in's notes.
        click(screen.findViewById(R.id.tvFirmwareUpgrade));
        CustomFirmwareUpgradeTipsPopup tips = popup(screen, CustomFirmwareUpgradeTipsPopup.class);
        TextView notes = tips.findViewById(R.id.tvRemark);
        await("the firmware's notes", () -> "Darker print on thin paper".contentEquals(notes.getText()));
        click(tips.findViewById(R.id.tvUpgradeNow));

        byte[] served;
        // The expected bytes are fetched from the server's file location, so the comparison
        // doesn't depend on knowing the file's content.
        try (InputStream in = new URL(ServerStandIn.FILES + "A6_V1.0.9.PRTU").openStream()) {
            served = in.readAllBytes();
        }
        // Waits for the full length first, so a file that is still being written is not compared
        // too early.
        await("the firmware on the printer", () -> printer.firmware().length == served.length);
        assertArrayEquals(served, printer.firmware());
        // the printer restarts into the new firmware: the app lets go of the link and says it is done
        CustomFirmwareUpgradePopup upgrade = popup(screen, CustomFirmwareUpgradePopup.class);
        TextView status = upgrade.findViewById(R.id.tvUpgradeStatus);
        String done = screen.getString(R.string.str_firmware_upgrade_success);
        // The success text and the lost connection must both hold at the same time for the wait to
        // end.
        await("the upgrade's end", () -> done.contentEquals(status.getText()) && !DeviceManager.getInstance().isConnected());
        click(upgrade.findViewById(R.id.imgDismiss));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void printerOnTheNewestFirmwareIsOfferedNothing() throws Exception {
        DeviceInfoActivity screen = deviceInfo("V1.0.9");

        click(screen.findViewById(R.id.tvFirmwareUpgrade));
        // With V1.0.9, the version the server offers, the tap shows no tips popup.
        assertNull(showing(screen, CustomFirmwareUpgradeTipsPopup.class));
    }
}
