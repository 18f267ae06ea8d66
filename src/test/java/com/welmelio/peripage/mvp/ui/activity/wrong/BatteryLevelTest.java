/*
 * Drives the app from the home screen with a StandInPrinter set to a chosen battery level, then
 * checks what the user sees. homeWithPrinterAt connects and waits for the connected popup to come
 * and go. lowBatteryWarned scans Robolectric's shown dialogs for a visible LowBatteryPopupDialog,
 * and connectedPopup looks for the popup among the decor view's direct children. The low-level
 * test also opens DeviceInfoActivity for the connected address and waits for the level text and
 * the firmware request before it returns.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.ui.activity.PrinterFamilyTestBase;
import com.welmelio.peripage.mvp.ui.weight.dialog.LowBatteryPopupDialog;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomBleStatuePopup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import app.printer2.DeviceManager;
import printerdevice.StandInPrinter;

/** The battery level the printer reports is what the device page shows and what the low-battery warning goes by. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BatteryLevelTest extends PrinterFamilyTestBase {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** Connects the home screen's app to an A6 with that battery level, as a user's connect would. */
    private void homeWithPrinterAt(int battery) throws Exception {
        machineType(0);
        MainActivity main = Screens.open(MainActivity.class);
        // The inherited printer field holds this printer, and the socket address from start() is
        // published as the printer.socket system property before connect is called.
        printer = new StandInPrinter("A6", "SNA60001", "1.2.0", "2.0", new byte[]{0x11, 0x22, 0x33, 0x44, 0x55, 0x66});
        printer.setBattery(battery);
        System.setProperty("printer.socket", printer.start());
        // The address ends in two random bytes, so repeated runs seldom share one; Locale.ROOT
        // keeps the hex digits ASCII, e.g. 0xAB and 0x05 give 11:22:33:44:AB:05.
        String address = String.format(Locale.ROOT, "11:22:33:44:%02X:%02X", (int) (Math.random() * 256), (int) (Math.random() * 256));
        DeviceManager.getInstance().connect(new DevInfoEntity("PeriPage_A6_1A2B", address));
        // the home screen shows that the printer connected for a second, then checks its battery
        waitUntil("the connected popup", () -> connectedPopup(main) != null);
        // Waiting for the popup to appear before waiting for it to go stops this second wait from
        // passing at once, before the popup was ever shown.
        waitUntil("the battery check", () -> connectedPopup(main) == null);
    }

    /**
     * Only the decor view's direct children are searched, where the popup is added; returns null
     * when none is there.
     */
    private static View connectedPopup(MainActivity main) {
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof CustomBleStatuePopup) {
                return decor.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean lowBatteryWarned() {
        // A dialog that was shown and then dismissed does not count, so isShowing is checked as
        // well.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof LowBatteryPopupDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    // At 3 % the home screen warns of the low battery and the device page shows 3 %.
    @Test
    public void lowBatteryIsWarnedAndShown() throws Exception {
        homeWithPrinterAt(3);

        assertTrue(lowBatteryWarned());
        // The page finds its device by the bleAddress extra, taken from the connection just made.
        DeviceInfoActivity info = Screens.open(DeviceInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceInfoActivity.class)
                        .putExtra("bleAddress", DeviceManager.getInstance().getCurrentDevice().getAddress()));
        TextView battery = info.findViewById(R.id.tvDeviceElectricity);
        // The text is filled in later, so it is polled rather than read once; a level of 3 must
        // read exactly "3%".
        waitUntil("the battery level", () -> "3%".equals(battery.getText().toString()));
        // the page then asks the server about a firmware upgrade; its answer comes before the page closes
        waitForRequest("api/basic/firmware");
        // A running-call count of zero in OkGo's dispatcher means no request is still in flight
        // when the test ends; idle then runs what the answer posted.
        waitUntil("the firmware answer", () -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle();
    }

    // Rule: a printer with 80 % left brings no warning.
    @Test
    public void fullBatteryIsNotWarned() throws Exception {
        homeWithPrinterAt(80);

        // The connect path is the same as in the low case and only the level differs, so the level
        // alone decides whether the warning shows.
        assertFalse(lowBatteryWarned());
    }
}
