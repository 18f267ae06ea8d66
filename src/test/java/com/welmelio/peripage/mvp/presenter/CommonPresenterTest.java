/*
 * Robolectric tests of CommonPresenter.printComplete, using ServerScreenTest's helpers for opening
 * screens, finding popups, waiting and counting requests to ServerStandIn. The first test connects
 * DeviceManager to a StandInPrinter and leaves a printed bitmap in ImageEnhancer's cache and a
 * source PNG on disk. It then answers the popup through its poor-print link and checks the uploads
 * and the next screen. The second test runs with no printer, and closePrinter undoes connect after
 * each test only when connect ran.
 */
package com.welmelio.peripage.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.PrintCommonProblemActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ServerScreenTest;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomPrintCompletePopup;
import com.welmelio.peripage.util.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.printer.ConnectionSettings;
import app.imaging.ImageEnhancer;
import app.network.PendingWork;
import app.printer2.DeviceManager;
import callback.ItemClickListener;
import printerdevice.StandInPrinter;
import serverstandin.ServerStandIn;

/** After a print, the print-complete popup asks how it went; a poor print is reported with its pictures. */
@RunWith(RobolectricTestRunner.class)
public class CommonPresenterTest extends ServerScreenTest {

    /**
     * Set only by connect; it stays null in the test without a printer, which tells closePrinter
     * to do nothing.
     */
    private StandInPrinter printer;

    @After
    public void closePrinter() throws IOException {
        if (printer != null) {
            // The link is taken down and confirmed not ready before the printer is closed and the
            // property cleared.
            DeviceManager.getInstance().disconnect();
            await("the printer link to close", () -> !DeviceManager.getInstance().isPrinterReady());
            printer.close();
            printer = null;
            System.clearProperty(ConnectionSettings.SOCKET_PROPERTY);
        }
    }

    @Test
    public void poorPrintIsReportedWithThePrintedPictureAndOpensThePrintProblems() throws IOException {
        PreferencesUtils.putInt("machineType", 2);
        MainActivity main = open(MainActivity.class);
        connect("A40");
        // What a print leaves behind: the printed picture in the cache and its source file.
        ImageEnhancer.setCachedBitmap(halfBlack());
        File source = new File(main.getCacheDir(), "report.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            // The same half-black picture is both cached and written as the source, so each of the
            // two uploads checked below carries one file.
            halfBlack().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A one-element array so the anonymous listener can record the done flag the presenter
        // passes it.
        boolean[] finished = new boolean[1];
        // Baselines are taken before acting, so later awaits compare against them and are not
        // satisfied by requests made while MainActivity opened.
        int adverts = requests("api/adv_paper/lists");

        // As MainActivity does when an A4 document print has finished.
        main.getCommonPresenter().printComplete(main, 3, source.getPath(), 1, 1, new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean done) {
                finished[0] = done;
            }
        });
        CustomPrintCompletePopup asked = popup(main, CustomPrintCompletePopup.class);
        // The popup is showing and the listener has not yet been called: the caller waits for the
        // user's answer.
        assertFalse(finished[0]);
        // The paper advert the server lists (with its buy link) shows on the popup.
        await("the paper advert's answer", () -> requests("api/adv_paper/lists") > adverts);
        // Receiving the request is not enough; awaiting pending work lets its answer reach the
        // popup before the advert card's visibility is read.
        PendingWork.awaitAnswered();
        assertEquals(View.VISIBLE, asked.findViewById(R.id.cvAdvertisement).getVisibility());

        int uploads = requests("api/file/oss");
        TextView problem = asked.findViewById(R.id.tvProblem);
        // The first ClickableSpan in tvProblem's text is the poor-print link, and onClick is
        // called as a tap on it would.
        ClickableSpan poorPrint = ((Spanned) problem.getText()).getSpans(0, problem.getText().length(), ClickableSpan.class)[0];
        poorPrint.onClick(problem);

        assertTrue(finished[0]);
        Intent started = nextStartedFrom(main);
        assertEquals(PrintCommonProblemActivity.class.getName(), started.getComponent().getClassName());
        // print_mode_type carries the 3 passed to printComplete.
        assertEquals(3, started.getIntExtra("print_mode_type", -1));
        await("the printed picture and its source uploaded", () -> requests("api/file/oss") >= uploads + 2);
        List<ServerStandIn.Received> sent = server.received("api/file/oss");
        // The two requests after the baseline are the new ones; each must be a form whose type is
        // feedback_img and which holds one file.
        for (ServerStandIn.Received upload : sent.subList(uploads, uploads + 2)) {
            assertEquals("feedback_img", upload.fields.get("type").getAsString());
            assertEquals(1, upload.files.size());
        }
    }

    @Test
    public void withoutAReadyPrinterThereIsNoPopupAndTheCallerGoesOn() {
        MainActivity main = open(MainActivity.class);
        // No connect ran, so no printer is ready; the listener is expected to get true at once and
        // no popup to appear.
        boolean[] finished = new boolean[1];

        main.getCommonPresenter().printComplete(main, 3, "", 1, 1, new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean done) {
                finished[0] = done;
            }
        });

        assertTrue(finished[0]);
        // The main thread is settled first, so a popup shown later would be caught by the check
        // below.
        settle();
        assertNull(showing(main, CustomPrintCompletePopup.class));
    }

    /** Connects the app to a stand-in printer of that model, under the Bluetooth name "PeriPage_MODEL_1A2B". */
    private void connect(String model) throws IOException {
        // Bluetooth is enabled and the scan, connect and location permissions are granted before
        // connecting.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The serial number is built from the model, for example "SNA400001" for A40; the socket
        // property is set before DeviceManager.connect is called.
        printer = new StandInPrinter(model, "SN" + model + "0001", "1.2.0", "2.0", new byte[]{0x11, 0x22, 0x33, 0x44, 0x55, 0x66});
        System.setProperty(ConnectionSettings.SOCKET_PROPERTY, printer.start());
        DeviceManager.getInstance().connect(new DevInfoEntity("PeriPage_" + model + "_1A2B", "11:22:33:44:55:66"));
        // Waits for isPrinterReady, settles the main thread, then asserts that readiness still
        // holds.
        await("the " + model + " printer to connect", () -> DeviceManager.getInstance().isPrinterReady());
        settle();
        assertTrue(DeviceManager.getInstance().isPrinterReady());
    }

    private static Bitmap halfBlack() {
        // A 384x240 white picture whose left half, x 0 to 191, is black, because drawRect's right
        // edge at 192 is exclusive.
        Bitmap bitmap = Bitmap.createBitmap(384, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawRect(0, 0, 192, 240, paint);
        return bitmap;
    }
}
