/*
 * Opens the common-problems page with print_mode_type 1 on a connected printer, taps label
 * learning and checks the commands the printer logs and what the page shows. The printer link is
 * started once for the class; after each test the screens close and the link disconnects. Both
 * tests count the label height queries already logged before the tap, so queries from earlier
 * tests do not count. An A6 must send a new query and end on the learning-completed toast, while a
 * P10 gets a hint popup and must send no query.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Collections;

import app.printer2.PrinterLink;
import com.welmelio.peripage.R;
import com.welmelio.peripage.util.PreferencesUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import printerdevice.StandInPrinter;

/** Label gap learning from the common problems page asks the printer to learn its labels and ends on its answer. */
@RunWith(RobolectricTestRunner.class)
public class PrintCommonProblemActivityTest {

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

    private static PrintCommonProblemActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrintCommonProblemActivity.class)
                .putExtra("print_mode_type", 1);
        return Screens.open(PrintCommonProblemActivity.class, intent);
    }

    // The printer learns its labels, and its answer ends the learning: the page says so while
    // its own 15 s fallback is still far off (the main looper's clock is not moved on).
    @Test
    public void learnLabelMakesThePrinterLearnTheGap() throws Exception {
        Screens.allowBluetooth();
        PreferencesUtils.putInt("machineType", 0);
        StandInPrinter printer = PrinterLink.printer();
        PrinterLink.connect("PeriPage_A6_1A2B");
        PrintCommonProblemActivity activity = open();
        // Baseline count of the queries the printer has already logged.
        int learned = Collections.frequency(printer.commands(), "label height query 0");

        Screens.tap(activity.findViewById(R.id.tvLabelLearn));

        // Waits, driving the looper, for at least one new query.
        assertTrue(Screens.idleUntil(() -> Collections.frequency(printer.commands(), "label height query 0") > learned, 5000));
        String done = activity.getString(R.string.str_learning_completed_try_printing);
        // Polls for up to 5 s of real time, sleeping 20 ms between passes so the printer's answer
        // has time to arrive.
        long end = System.currentTimeMillis() + 5000;
        while (!done.equals(latestToast()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(done, latestToast());
    }

    /**
     * Text of the latest toast's custom view, taken from its tvHint. It is null when no toast was
     * shown, when the toast has no custom view, or when that view has no tvHint.
     */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView hint = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.tvHint);
        return hint == null ? null : hint.getText().toString();
    }

    @Test
    public void printerWithoutGapLearningIsOfferedTheSwitchInstead() throws Exception {
        Screens.allowBluetooth();
        PreferencesUtils.putInt("machineType", 0);
        StandInPrinter printer = PrinterLink.printer();
        PrinterLink.connect("PeriPage_P10_1A2B");
        PrintCommonProblemActivity activity = open();
        int learned = Collections.frequency(printer.commands(), "label height query 0");

        Screens.tap(activity.findViewById(R.id.tvLabelLearn));

        // The hint popup is shown instead of learning starting.
        assertNotNull(Screens.popupView(activity, R.id.tvHintContent));
        // Half a second of real time is allowed for a query to go out, before the test asserts
        // that the count is unchanged.
        Thread.sleep(500);
        assertEquals(learned, Collections.frequency(printer.commands(), "label height query 0"));
    }
}
