/*
 * Robolectric tests drive the device information screen against a ServerStandIn and a PrinterLink
 * that are started once for the whole class. They tap its rows and popups, then check what reaches
 * the printer's command log, the preferences, DeviceManager and DevInfoRepository. Each test
 * allows Bluetooth and connects under a device name before open() creates the screen for
 * PrinterLink.ADDRESS, so connect always comes before open. After every test all screens close
 * before the link is disconnected.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.network.PendingWork;
import app.printer2.DeviceManager;
import app.printer2.PrinterLink;
import app.storage.DevInfoRepository;
import com.welmelio.peripage.R;
import com.welmelio.peripage.util.PreferencesUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import printerdevice.StandInPrinter;
import serverstandin.ServerStandIn;

/** The device page changes the connected printer's settings and forgets a device. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoActivityTest {

    /**
     * Shared by every test, so tests compare request counts taken before and after an action
     * rather than absolute numbers.
     */
    private static ServerStandIn server;

    /** The screen checks the printer's firmware with the server as it opens. */
    @BeforeClass
    public static void startPrinter() throws Exception {
        server = ServerStandIn.start();
        // Started once for the class; each test connects on it and closeLink disconnects, so the
        // link outlives single tests.
        PrinterLink.start();
    }

    @AfterClass
    public static void stopPrinter() throws Exception {
        PrinterLink.stop();
        ServerStandIn.stop();
    }

    /** Closes the screen once its firmware check was answered, then the link. */
    @After
    public void closeLink() throws Exception {
        // The finally runs the disconnect even when closing a screen throws, so no connection is
        // carried into the next test.
        try {
            Screens.closeAll();
        } finally {
            PrinterLink.disconnect();
        }
    }

    /**
     * Every opening uses PrinterLink.ADDRESS, the same address the tests append to preference keys
     * and look up in DevInfoRepository.
     */
    private static DeviceInfoActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceInfoActivity.class)
                .putExtra("bleAddress", PrinterLink.ADDRESS);
        return Screens.open(DeviceInfoActivity.class, intent);
    }

    @Test
    public void autoOffTimeIsSentToThePrinterAndKept() throws Exception {
        Screens.allowBluetooth();
        // Set before open() so the value is already stored when the screen is created.
        PreferencesUtils.putInt("machineType", 0);
        // The handle is taken before connecting; its commands() log is polled below for what the
        // screen sends.
        StandInPrinter printer = PrinterLink.printer();
        PrinterLink.connect("PeriPage_A6_1A2B");
        DeviceInfoActivity activity = open();

        Screens.tap(activity.findViewById(R.id.tvDeviceAutomaticTime));
        // The one-hour option lives in a popup that the tap on the auto-off row shows, so it is
        // reached through Screens.popupView.
        Screens.tap(Screens.popupView(activity, R.id.tv1hour));

        // The command arrives asynchronously, so the test idles for up to 5000 ms. One hour gives
        // 60, which must appear both in the command and in ble_shut_time plus the address.
        assertTrue(Screens.idleUntil(() -> printer.commands().contains("setting 0x81 60"), 5000));
        assertEquals(60, PreferencesUtils.getInt("ble_shut_time" + PrinterLink.ADDRESS, 0));
    }

    @Test
    public void firmwareCheckAsksTheServerAndTheUpgradeNoticeStartsHidden() throws Exception {
        Screens.allowBluetooth();
        PreferencesUtils.putInt("machineType", 0);
        // Counted before opening, so firmware requests left over from earlier tests on the shared
        // server don't satisfy the check.
        int before = server.received("api/basic/firmware").size();
        PrinterLink.connect("PeriPage_A6_1A2B");
        DeviceInfoActivity activity = open();

        // Waits until the pending request is answered, so the server has logged it and the screen
        // has handled the reply before the assertions.
        PendingWork.awaitAnswered();

        assertTrue(server.received("api/basic/firmware").size() > before);
        // Without the server's AES key the answer carries no upgrade, so the notice stays as it started.
        assertEquals(View.GONE, activity.findViewById(R.id.tvFirmwareUpgrade).getVisibility());
    }

    @Test
    public void paperWidthIsKeptAndAppliedToTheConnectedPrinter() throws Exception {
        Screens.allowBluetooth();
        PrinterLink.connect("PeriPage_A9sMAX_1A2B");
        DeviceInfoActivity activity = open();

        Screens.tap(activity.findViewById(R.id.tvDevicePaperSize));
        Screens.tap(Screens.popupView(activity, R.id.tv107mm));

        // The 107 mm choice is kept per device under ble_pageSize plus the address.
        assertEquals(107, PreferencesUtils.getInt("ble_pageSize" + PrinterLink.ADDRESS, 0));
        // The same tap also changes the current device in DeviceManager, whose getIsA9576 must
        // then read 2.
        assertEquals(2, DeviceManager.getInstance().getCurrentDevice().getIsA9576());
        assertEquals(activity.getString(R.string.dev_a9_107_set),
                ((TextView) activity.findViewById(R.id.tvDevicePaperSize)).getText().toString());
    }

    // The P91s: its voice model, set after the printer was asked whether it is busy, and a light
    // strip level, which the device's record keeps when the page is opened again.
    @Test
    public void p91sVoiceModelReachesThePrinterAndLightStripLevelIsKept() throws Exception {
        Screens.allowBluetooth();
        StandInPrinter printer = PrinterLink.printer();
        PrinterLink.connect("PeriPage_P91s_1A2B");
        DeviceInfoActivity activity = open();

        Screens.tap(activity.findViewById(R.id.tvVoiceModel));
        Screens.tap(Screens.popupView(activity, R.id.tvModel2));
        // Choosing model 2 and waiting for its command before choosing model 1 keeps the two
        // commands apart, so each choice is shown to send its own.
        assertTrue(Screens.idleUntil(() -> printer.commands().contains("command 6 0"), 5000));
        Screens.tap(activity.findViewById(R.id.tvVoiceModel));
        Screens.tap(Screens.popupView(activity, R.id.tvModel1));
        assertTrue(Screens.idleUntil(() -> printer.commands().contains("command 5 0"), 5000));

        Screens.tap(activity.findViewById(R.id.llOpenLightStrip));
        int[] strips = {R.id.imgLightStrip0, R.id.imgLightStrip1, R.id.imgLightStrip2, R.id.imgLightStrip3,
                R.id.imgLightStrip4, R.id.imgLightStrip5, R.id.imgLightStrip6, R.id.imgLightStrip7};
        // Each of the eight images must be shown and laid out with a nonzero width and height, not
        // just present in the popup.
        for (int id : strips) {
            View strip = Screens.popupView(activity, id);
            assertTrue("each light mode has its picture", strip.isShown() && strip.getWidth() > 0 && strip.getHeight() > 0);
        }
        Screens.tap(Screens.popupView(activity, R.id.imgLightStrip6));
        // After the tap on image 6, exactly that image is selected and the other seven are not.
        for (int id : strips) {
            assertEquals(id == R.id.imgLightStrip6, Screens.popupView(activity, id).isSelected());
        }
        Screens.tap(Screens.popupView(activity, R.id.tvConfirm));
        // The confirm sends level 6, matching imgLightStrip6, to the printer.
        assertTrue(Screens.idleUntil(() -> printer.commands().contains("light strip 0xea 6"), 5000));
        // Closing the screen and clearing the event log first means the events counted below come
        // only from the second opening.
        Screens.closeAll();
        PrinterLink.Events events = PrinterLink.events();
        events.clear();
        open();
        // once the page has asked the printer for both strips (10285)
        assertTrue(Screens.idleUntil(() -> events.all(10285).size() == 2
                && DevInfoRepository.getInstance().findFirstByAddress(PrinterLink.ADDRESS).getOpenLightStrip() == 6, 5000));
    }

    // The P10's label-paper parts (its mileage, the mileage introduction, buying paper) are not an A6's.
    @Test
    public void a6ShowsNoP10Parts() throws Exception {
        Screens.allowBluetooth();
        PrinterLink.connect("PeriPage_A6_1A2B");
        DeviceInfoActivity activity = open();

        // isShown is false when the view or any of its parents is not visible, so hiding a
        // container also passes.
        for (int id : new int[]{R.id.tvBuy, R.id.tvMileageIntroduction, R.id.tvRemainingMileage}) {
            assertFalse(activity.findViewById(id).isShown());
        }
    }

    @Test
    public void deleteForgetsTheDeviceAndDisconnectsIt() throws Exception {
        Screens.allowBluetooth();
        PrinterLink.connect("PeriPage_A6_1A2B");
        DeviceInfoActivity activity = open();
        PrinterLink.Events events = PrinterLink.events();
        events.clear();

        Screens.tap(activity.findViewById(R.id.tvDeleteDevice));

        // The screen is finishing right after the tap. The disconnection is awaited as event 10003
        // for up to 5000 ms, and only then must DeviceManager report no connection.
        assertTrue(activity.isFinishing());
        assertTrue(DevInfoRepository.getInstance().findByAddress(PrinterLink.ADDRESS).isEmpty());
        assertNotNull(events.await(10003, 5000));
        assertFalse(DeviceManager.getInstance().isConnected());
    }
}
