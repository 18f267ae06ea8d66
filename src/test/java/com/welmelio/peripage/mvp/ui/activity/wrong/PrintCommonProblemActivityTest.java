package com.welmelio.peripage.mvp.ui.activity.wrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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

import printerdevice.StandInPrinter;

/** J63: label gap learning from the common problems page asks the printer to learn its labels. */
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

    @Test
    public void learnLabelMakesThePrinterLearnTheGap() throws Exception {
        Screens.allowBluetooth();
        PreferencesUtils.putInt("machineType", 0);
        StandInPrinter printer = PrinterLink.printer();
        PrinterLink.connect("PeriPage_A6_1A2B");
        PrintCommonProblemActivity activity = open();
        int learned = Collections.frequency(printer.commands(), "label height query 0");

        Screens.tap(activity.findViewById(R.id.tvLabelLearn));

        assertTrue(Screens.idleUntil(() -> Collections.frequency(printer.commands(), "label height query 0") > learned, 5000));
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

        assertNotNull(Screens.popupView(activity, R.id.tvHintContent));
        Thread.sleep(500);
        assertEquals(learned, Collections.frequency(printer.commands(), "label height query 0"));
    }
}
