package com.welmelio.peripage.mvp.ui.activity.deviceCheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.activity.wrong.FeedbackActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ServerScreenTest;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.ui.fragment.deviceCheck.DiscoveryFragment;
import com.welmelio.peripage.mvp.ui.fragment.deviceCheck.GuidePrintingCodeFragment;
import com.welmelio.peripage.mvp.ui.fragment.deviceCheck.IndicatorLightCheckFragment;
import com.welmelio.peripage.mvp.ui.fragment.deviceCheck.ScanCheckFragment;
import com.welmelio.peripage.util.PreferencesUtils;

import com.google.gson.JsonObject;
import com.qw.soul.permission.InitProvider;

import java.time.Duration;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.network.PendingWork;
import app.printer2.PrinterLink;
import serverstandin.ServerStandIn;

/** The connection troubleshooting wizard walks its steps and reports the printer that was not found. */
@RunWith(RobolectricTestRunner.class)
public class DeviceCheckHomeActivityTest {

    @BeforeClass
    public static void startServer() {
        ServerStandIn.start();
    }

    /**
     * Set by each test that builds the wizard. It stays null if a test fails before that, so
     * closeWizard checks for null.
     */
    private ActivityController<DeviceCheckHomeActivity> wizard;

    @After
    public void closeWizard() {
        if (wizard != null) {
            // Pending requests are let finish before the activity is paused, stopped and
            // destroyed.
            PendingWork.awaitAnswered();
            wizard.pause().stop().destroy();
        }
    }

    @AfterClass
    public static void stopServer() {
        ServerStandIn.stop();
    }

    /**
     * Advances the main looper by 600 ms so the page being shown settles, and asserts the page's
     * fragment exists and is not hidden. It then clicks the view with that id and idles once more,
     * so work posted by the click runs before the next call.
     */
    private static void tapIn(DeviceCheckHomeActivity activity, Class<? extends SupportFragment> page, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        SupportFragment fragment = activity.findFragment(page);
        assertTrue(page.getSimpleName() + " is not shown", fragment != null && !fragment.isHidden());
        View view = fragment.getView().findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void printerNotFoundIsReportedToTheServer() throws Exception {
        // Android creates the manifest's content providers when the app starts (SoulPermission
        // starts itself that way); Robolectric does not
        Robolectric.setupContentProvider(InitProvider.class);
        ServerScreenTest.startedFromTheHub();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        DevInfoEntity printer = new DevInfoEntity();
        printer.setName("PeriPage_A6_1A2B");
        printer.setAddress("AA:BB:CC:00:11:22");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceCheckHomeActivity.class)
                .putExtra("serializable_data", printer)
                .putExtra("feedback_type", 1);
        // setup() runs create, start and resume, so the wizard's first page is live before any
        // tap.
        wizard = Robolectric.buildActivity(DeviceCheckHomeActivity.class, intent).setup();
        DeviceCheckHomeActivity activity = wizard.get();
        ServerStandIn server = ServerStandIn.start();
        // Counts the reports already received, so the checks below look only for the one this run
        // adds.
        int before = server.received("api/bluetooth/feedback").size();

        // location is on and allowed: that check passes on its own once its animation has played
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        tapIn(activity, IndicatorLightCheckFragment.class, R.id.tvConfirmNext);
        tapIn(activity, GuidePrintingCodeFragment.class, R.id.tvReady2Scan);
        tapIn(activity, ScanCheckFragment.class, R.id.tvScanFailed);
        tapIn(activity, DiscoveryFragment.class, R.id.tvFeedbackFailed);

        // Polls for up to 10000 ms of wall time. Each round advances the looper by 100 ms and
        // sleeps 20 ms so background threads can deliver the request. The loop ends as soon as the
        // count rises.
        long end = System.currentTimeMillis() + 10000;
        while (server.received("api/bluetooth/feedback").size() == before && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        List<ServerStandIn.Received> reports = server.received("api/bluetooth/feedback");
        // Exactly one new report, not several.
        assertEquals(before + 1, reports.size());
        // the report names the printer the wizard looked for
        assertEquals("PeriPage_A6_1A2B", reports.get(reports.size() - 1).fields.get("device_name").getAsString());
        // the server's reply carries the id it keeps the report under; the feedback form opens for it
        Intent[] form = new Intent[1];
        // A one-element array lets the lambda keep the started intent. Started activities that are
        // not the feedback form are skipped until that form appears.
        ServerScreenTest.await("the feedback form", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && FeedbackActivity.class.getName().equals(next.getComponent().getClassName())) {
                form[0] = next;
            }
            return form[0] != null;
        });
        // The newest stored report is the one this run sent.
        JsonObject report = server.stored("reports").get(server.stored("reports").size() - 1);
        // with the app's version name and code (the manifest's) and the phone's model
        assertEquals("1.0_1", report.get("app_version").getAsString());
        assertTrue(report.get("mobile_mode").getAsString().contains(Build.MODEL));
        long kept = report.get("bluetooth_id").getAsLong();
        // The id the server stored the report under must be the id on the printer entity handed to
        // the form.
        assertEquals(kept, ((DevInfoEntity) form[0].getSerializableExtra("serializable_data")).getId());
    }

    // A label printer tapped while a mini printer is connected in mini mode is offered with a switch to label mode.
    @Test
    public void labelPrinterTappedWhileAMiniIsConnectedOffersTheLabelMode() throws Exception {
        PrinterLink.start();
        try {
            PreferencesUtils.putInt("machineType", 0);
            PrinterLink.connect("PeriPage_A6_1A2B");
            // Built without an intent, unlike the first test, so no printer or feedback type is
            // passed in.
            wizard = Robolectric.buildActivity(DeviceCheckHomeActivity.class).setup();
            DeviceCheckHomeActivity activity = wizard.get();
            shadowOf(Looper.getMainLooper()).idle();
            // Calls the click handler directly with a device made by the printer link, a null view
            // and position 0, instead of finding a row in the list.
            activity.findFragment(DiscoveryFragment.class).onDeviceClick(PrinterLink.device("PeriPage_P10_3C4D", "AA:BB:CC:00:3C:4D"), null, 0);
            shadowOf(Looper.getMainLooper()).idle();
            // Looked up from the window's decor view rather than from the fragment's view.
            TextView hint = activity.getWindow().getDecorView().findViewById(R.id.tvConnectHint);
            assertEquals(activity.getString(R.string.str_whrther_chg_model, activity.getString(R.string.plp_label_printer)),
                    hint.getText().toString());
        } finally {
            // Runs even if an assertion fails, so the link is disconnected and stopped before
            // later tests run.
            PrinterLink.disconnect();
            PrinterLink.stop();
        }
    }
}
