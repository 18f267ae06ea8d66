/*
 * Calls DeviceManager.startTagPrint with a LabelCallback and checks the label height that comes
 * back: the 240 set on the printer returns, and the printer logs "label height query 2"; with no
 * connection, the fail callback is called instead. Answer turns the asynchronous callback into a
 * latch that the test thread waits on for up to 10 seconds.
 */
package app.printer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.printer.LabelCallback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import printerdevice.StandInPrinter;

/** Label gap learning and the label height pickers: the printer is asked for its label height; without a printer the query fails. */
@RunWith(RobolectricTestRunner.class)
public class LabelHeightTest {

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
     * height starts at -1, so "no answer" differs from a failure, which writes 0; it is volatile
     * because the callback thread writes it, and the latch gives it a clear end point to wait for.
     */
    private static final class Answer extends LabelCallback {
        final CountDownLatch done = new CountDownLatch(1);
        volatile int height = -1;

        @Override
        public void onGetLabelSuccess(int value) {
            height = value;
            done.countDown();
        }

        @Override
        public void onGetLabelFail() {
            height = 0;
            done.countDown();
        }
    }

    @Test
    public void gapLabelHeightComesFromThePrinter() throws Exception {
        StandInPrinter printer = PrinterLink.printer();
        printer.setLabelHeight(240);
        PrinterLink.connect("PeriPage_A6_1A2B");
        Answer answer = new Answer();

        DeviceManager.getInstance().startTagPrint(2, answer);

        assertTrue(answer.done.await(10, TimeUnit.SECONDS));
        assertEquals(240, answer.height);
        // The 2 handed to startTagPrint shows up in the query command the printer received.
        assertTrue(printer.commands().contains("label height query 2"));
    }

    @Test
    public void queryWithoutAPrinterFails() throws Exception {
        Answer answer = new Answer();

        // No connect happens here, and the previous test's After dropped the link, so the query
        // has no printer.
        DeviceManager.getInstance().startTagPrint(2, answer);

        assertTrue(answer.done.await(10, TimeUnit.SECONDS));
        assertEquals(0, answer.height);
    }
}
