package com.welmelio.peripage.mvp.ui.activity.wrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.EditText;

import com.airbnb.lottie.LottieAnimationView;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.activity.PrinterFamilyTestBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import app.printer2.DeviceManager;
import printerdevice.StandInPrinter;

/** Printer set-up jobs: the PC20's Wi-Fi set-up (J10) and binding a printer by its QR code (J12). */
@RunWith(RobolectricTestRunner.class)
public class NetworkSetupJobTest extends PrinterFamilyTestBase {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    // J10: the network page asks the cloud for the printer's status and searches for networks; a
    // network added by hand goes to the printer while the set-up page shows its progress.
    @Test
    public void wifiAddedByHandIsSentToThePc20() throws Exception {
        connectPrinter("PC20");
        PC20NewWifiConfigActivity.launch(host(), DeviceManager.getInstance().getCurrentDevice());
        PC20NewWifiConfigActivity network = Screens.open(PC20NewWifiConfigActivity.class, nextStarted(PC20NewWifiConfigActivity.class));
        waitForRequest("pc/device/status");

        network.findViewById(R.id.imgSearch).performClick();
        LottieAnimationView searching = laidOut(network).findViewById(R.id.lavSearchWifi);
        waitUntil("the search animation", () -> searching.getComposition() != null);

        network.findViewById(R.id.tvManuallyAddWifi).performClick();
        PC20WifiConfigActivity config = Screens.open(PC20WifiConfigActivity.class, nextStarted(PC20WifiConfigActivity.class));
        ((EditText) config.findViewById(R.id.etWifiSSid)).setText("HomeNet");
        ((EditText) config.findViewById(R.id.etPsw)).setText("secret123");
        config.findViewById(R.id.tvConnectWifi).performClick();
        idle();

        assertEquals(View.VISIBLE, config.findViewById(R.id.llInTheConfig).getVisibility());
        assertTrue(((AnimationDrawable) config.findViewById(R.id.imgConfigLoading).getBackground()).isRunning());
        waitUntil("the network at the printer", () -> {
            String sent = new String(printer.received(), StandardCharsets.ISO_8859_1);
            return sent.contains("HomeNet") && sent.contains("secret123");
        });
    }

    // J12: a scanned printer code connects that printer, and the scan screen closes.
    @Test
    public void scannedPrinterCodeConnectsThePrinter() throws Exception {
        printer = new StandInPrinter("A6", "SNA60001", "1.2.0", "2.0", new byte[]{0x11, 0x22, 0x33, 0x44, 0x55, 0x66});
        System.setProperty("printer.socket", printer.start());
        ScanQrActivity scan = Screens.open(ScanQrActivity.class);

        // what the scanner view reports for the code on the printer
        scan.onScanQRCodeSuccess("PeriPage_A6_7C3D?11:22:33:44:7C:3D");

        waitUntil("the scanned printer to connect", () -> DeviceManager.getInstance().isPrinterReady());
        assertEquals("11:22:33:44:7C:3D", DeviceManager.getInstance().getCurrentDevice().getAddress());
        // the connect result reaches the screen after the link is ready; 2 s later it closes
        waitUntil("the scan screen to close", scan::isFinishing);
    }
}
