/*
 * Prints a half-black test photo through PrintActivity on printers reached through PrinterLink,
 * and checks the commands and the raster that reach the printer. The link starts once for the
 * class and stops after it; after each test the opened screens close and the link disconnects, so
 * every test connects its own printer model. openOn prepares Bluetooth, the machine type, OpenCV
 * and the BitmapCache source, in that order, before it opens the screen. Each test counts the
 * printed pages first, because the printer keeps the pages of earlier tests.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.imaging.ImageEnhancer;
import app.printer2.BitmapCache;
import app.printer2.DeviceManager;
import app.printer2.PrinterLink;
import com.welmelio.peripage.R;
import com.welmelio.peripage.util.PreferencesUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import com.welmelio.peripage.mvp.ui.activity.PrinterFamilyTestBase;
import com.welmelio.peripage.mvp.ui.weight.dialog.PrintProgressDialog;

import printerdevice.StandInPrinter;

/** A photo handed over in BitmapCache is printed from the print preview on the connected mini printer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintActivityTest {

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

    /**
     * A 384 by 240 white picture whose left half, x from 0 to 192, is black; the density test
     * probes one point in each half.
     */
    static Bitmap photo() {
        Bitmap bitmap = Bitmap.createBitmap(384, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawRect(0, 0, 192, 240, paint);
        return bitmap;
    }

    /** The print preview of photo(), as ImageRomanticActivity opens it for a dithered photo, on this printer. */
    static PrintActivity openOn(String printerName) throws Exception {
        Screens.allowBluetooth();
        PreferencesUtils.putInt("machineType", 0);
        PrinterLink.connect(printerName);
        // the screens before this one have loaded OpenCV, which BitmapCache works with
        ImageEnhancer.initOpenCv(RuntimeEnvironment.getApplication());
        // The photo must be in BitmapCache before the screen opens, since the test expects
        // PrintActivity to print what it finds there.
        BitmapCache.getInstance().setSource(photo(), false);
        // These extras describe a dithered photo print; their values are passed on as they are and
        // are not read anywhere in this test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrintActivity.class)
                .putExtra("flyod_type", 2)
                .putExtra("threshold_type", 4)
                .putExtra("isFlyod", true)
                .putExtra("print_mode", true)
                .putExtra("print_mode_type", 0)
                .putExtra("print_from", 1);
        return Screens.open(PrintActivity.class, intent);
    }

    @Test
    public void photoIsPrintedAtMediumDensity() throws Exception {
        StandInPrinter printer = PrinterLink.printer();
        // Pages already printed by earlier tests are counted first, so only this test's page is
        // inspected.
        int before = printer.pages().size();
        PrintActivity activity = openOn("PeriPage_A6_1A2B");

        Screens.tap(activity.findViewById(R.id.imBtnPrint));

        assertTrue(Screens.idleUntil(() -> printer.pages().size() > before, 20000));
        // The printer must have logged this exact setting command during the print.
        assertTrue(printer.commands().contains("setting 0x81 65"));
        StandInPrinter.Page page = printer.pages().get(before);
        Bitmap printed = BitmapCache.getInstance().getGrayBitmap();
        // Each row is one bit per pixel, rounded up to whole bytes: a 384-pixel row gives (384 +
        // 7) / 8 = 48 bytes, and a 385-pixel row gives 49.
        assertEquals((printed.getWidth() + 7) / 8, page.widthBytes);
        assertEquals(printed.getHeight(), page.height);
        // the black left half and the white right half of the photo
        assertTrue(page.isBlack(printed.getWidth() / 4, page.height / 2));
        assertTrue(!page.isBlack(printed.getWidth() * 3 / 4, page.height / 2));
    }

    // Cancelling a 2-copy print on an A3 (its progress dialog has the cancel button) after the first
    // copy: the next print still sends the copies chosen, not none.
    @Test
    public void printAfterACancelledRunStillPrints() throws Exception {
        StandInPrinter printer = PrinterLink.printer();
        int before = printer.pages().size();
        PrintActivity activity = openOn("PeriPage_A3_1A2B");
        // Opens the parameter popup, raises the copy count with plus and confirms it, which gives
        // 2 copies.
        Screens.tap(activity.findViewById(R.id.llShowParameters));
        Screens.popupView(activity, R.id.imgBtnPlus).performClick();
        Screens.tap(Screens.popupView(activity, R.id.imgConfirm));
        // Holding the printer keeps the run going after the first page, so the cancel lands
        // between the two copies.
        printer.hold(true);
        Screens.tap(activity.findViewById(R.id.imBtnPrint));
        assertTrue(printer.awaitPages(before + 1, 20000));
        PrintProgressDialog dialog = PrinterFamilyTestBase.lastShown(PrintProgressDialog.class);
        // Taps cancel on the progress dialog, then confirms in the popup that asks for it.
        Screens.tap(dialog.findViewById(R.id.tv_cancel_print));
        Screens.tap(Screens.popupView(activity, R.id.tv_sure));
        printer.hold(false);
        assertTrue("dialog closes after the first copy", Screens.idleUntil(
                () -> !dialog.isShowing() && !DeviceManager.getInstance().isPrintRunning(), 20000));
        // Only the first copy was printed.
        assertEquals(before + 1, printer.pages().size());

        Screens.tap(activity.findViewById(R.id.imBtnPrint));
        // Two more pages are expected: before, plus 1 from the cancelled run, plus 2 copies, gives
        // before + 3.
        assertTrue("the next print sends its 2 copies",
                Screens.idleUntil(() -> printer.pages().size() == before + 3, 20000));
    }
}
