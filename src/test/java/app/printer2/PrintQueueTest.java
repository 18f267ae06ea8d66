package app.printer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.welmelio.peripage.mvp.model.entity.PrintPorgress;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import printerdevice.StandInPrinter;

/** Print jobs go out page by page with progress events 10144; cancelling stops the job and feeds the paper out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintQueueTest {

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
        PrinterLink.disconnect();
    }

    /**
     * The page is white apart from one black pixel at the origin, so a test can check both that
     * pixels keep their place and that white prints as blank.
     */
    static Bitmap page(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        bitmap.setPixel(0, 0, Color.BLACK);
        return bitmap;
    }

    /**
     * Each end-of-job paper feed shows up as one "feed 120" command in the printer's log.
     */
    private static int feeds(StandInPrinter printer) {
        return Collections.frequency(printer.commands(), "feed 120");
    }

    /**
     * Polls every 20 ms for up to 10 s and returns whether the count was reached, leaving the
     * assertion to the caller.
     */
    private static boolean awaitFeeds(StandInPrinter printer, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (feeds(printer) < count && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return feeds(printer) >= count;
    }

    @Test
    public void listJobPrintsEveryCopyReportsProgressAndFeedsOut() throws Exception {
        StandInPrinter printer = PrinterLink.printer();
        PrinterLink.connect("PeriPage_A6_1A2B");
        int before = printer.pages().size();
        int fed = feeds(printer);
        PrinterLink.Events events = PrinterLink.events();
        events.clear();

        DeviceManager.getInstance().startPrintListWithFlag(false, 3, Collections.nCopies(3, page(384, 100)));

        assertTrue(printer.awaitPages(before + 3, 20000));
        List<StandInPrinter.Page> pages = printer.pages();
        StandInPrinter.Page last = pages.get(pages.size() - 1);
        // At one bit per pixel, 384 pixels pack into 384 / 8 = 48 bytes per row.
        assertEquals(48, last.widthBytes);
        assertEquals(100, last.height);
        assertTrue(last.isBlack(0, 0));
        assertFalse(last.isBlack(1, 0));
        assertTrue(awaitFeeds(printer, fed + 1));
        List<MessageEvent> progress = events.all(10144);
        PrintPorgress first = (PrintPorgress) progress.get(0).getMessage();
        // The first progress event carries the job's 3 pages as its count, and the last one
        // carries count 0 at 100 percent.
        PrintPorgress done = (PrintPorgress) progress.get(progress.size() - 1).getMessage();
        assertEquals(3, first.getCount());
        assertEquals(0, done.getCount());
        assertEquals(100f, done.getProgress(), 0.01f);
        assertTrue(DeviceManager.getInstance().isPrintFinished());
    }

    @Test
    public void pageAddedDuringTheEndFeedOfABatchIsPrinted() throws Exception {
        StandInPrinter printer = PrinterLink.printer();
        PrinterLink.connect("PeriPage_A6_1A2B");
        int before = printer.pages().size();
        // a screen whose next page is ready while the batch feeds its paper out
        Thread screen = new Thread(() -> {
            long end = System.currentTimeMillis() + 20000;
            // Spins for at most 20 s until DeviceManager reports the end feed, so the extra page
            // is queued while the first batch is feeding out.
            while (!DeviceManager.getInstance().isFeeding() && System.currentTimeMillis() < end) {
                Thread.onSpinWait();
            }
            DeviceManager.getInstance().printBitmaps(Collections.singletonList(page(384, 100)));
        });
        screen.start();

        DeviceManager.getInstance().startPrintBitmaps(Collections.singletonList(page(384, 100)));
        screen.join(20000);

        // Both the batch's page and the added one must reach the printer, which makes two more
        // pages than before.
        assertTrue("the added page was not printed", printer.awaitPages(before + 2, 5000));
    }

    @Test
    public void cancelStopsTheJobAndFeedsThePaperOut() throws Exception {
        StandInPrinter printer = PrinterLink.printer();
        PrinterLink.connect("PeriPage_A6_1A2B");
        int before = printer.pages().size();
        int fed = feeds(printer);
        PrinterLink.Events events = PrinterLink.events();
        events.clear();

        // Forty tall pages keep the job running long enough that the cancel lands after the first
        // page but well before the last.
        DeviceManager.getInstance().startPrintListWithFlag(false, 40, Collections.nCopies(40, page(384, 400)));
        assertTrue(printer.awaitPages(before + 1, 20000));
        // what the print dialogs' cancel does
        DeviceManager.getInstance().setPrintStopped(true);
        DeviceManager.getInstance().sendEmptyFrame();
        DeviceManager.getInstance().resetPrintData();

        assertTrue(awaitFeeds(printer, fed + 1));
        int printed = printer.pages().size() - before;
        // After the feed, a 1.5 s wait with an unchanged page count shows that no page followed
        // the cancel.
        Thread.sleep(1500);
        assertEquals("pages kept coming after the cancel", printed, printer.pages().size() - before);
        assertTrue(printed < 40);
        // the stopped job ends with a finished job's last progress, which the print screens wait for
        List<MessageEvent> progress = events.all(10144);
        assertEquals(0, ((PrintPorgress) progress.get(progress.size() - 1).getMessage()).getCount());
        assertFalse(DeviceManager.getInstance().isPrintRunning());
    }

    @Test
    public void printingWithoutAPrinterOpensTheConnectScreen() {
        // With Bluetooth on but no printer connected, because the link is disconnected after each
        // test, ensureReady refuses and starts DeviceActivity.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertFalse(DeviceManager.getInstance().ensureReady(activity));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DeviceActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void printingWithBluetoothOffAsksToSwitchItOn() {
        // With Bluetooth off, ensureReady refuses and asks for it to be switched on through
        // startActivityForResult with the system enable request.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertFalse(DeviceManager.getInstance().ensureReady(activity));

        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, next.getAction());
    }

    @Test
    public void printerOfTheWrongFamilyIsRefusedForTheCurrentMode() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        com.welmelio.peripage.util.PreferencesUtils.putInt("machineType", 0);
        PrinterLink.connect("PeriPage_P10_1A2B");
        // the label printer switched the app to machine type 1; the user goes back to the mini printer home
        com.welmelio.peripage.util.PreferencesUtils.putInt("machineType", 0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The connected label printer does not fit the mini printer mode stored as machineType 0,
        // so ensureReady refuses it and sends the user to DeviceActivity.
        assertFalse(DeviceManager.getInstance().ensureReady(activity));
        assertEquals(DeviceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
