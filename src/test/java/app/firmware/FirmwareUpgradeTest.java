/*
 * Runs a 600-byte firmware upgrade from DeviceManager to the printer that PrinterLink serves, then
 * checks the Handler messages, the bytes the printer stored and that the link closed afterwards.
 * The printer starts once for the class and the link is dropped after every test, so each test
 * connects for itself. Handler messages arrive on their own HandlerThread and are copied into a
 * list guarded by its own monitor. The test thread waits on that monitor until a finishing code
 * shows up or 40 seconds pass.
 */
package app.firmware;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import app.printer2.DeviceManager;
import app.printer2.PrinterLink;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import printerdevice.StandInPrinter;

/** A firmware image goes to the printer through DeviceManager.sendUpgradeData and PrinterUpdater, page by page. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpgradeTest {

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

    @Test
    public void upgradeWritesTheWholeImageAndReportsItsStages() throws Exception {
        StandInPrinter printer = PrinterLink.printer();
        PrinterLink.connect("PeriPage_A6_1A2B");
        // Bytes follow i * 7 + 3 (byte 0 is 3, byte 1 is 10), so a lost, repeated or shifted page
        // changes the comparison with printer.firmware(), not just the length.
        byte[] image = new byte[600];
        for (int i = 0; i < image.length; i++) {
            image[i] = (byte) (i * 7 + 3);
        }
        final List<Message> messages = new ArrayList<>();
        HandlerThread thread = new HandlerThread("upgrade-ui");
        thread.start();
        Handler handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                synchronized (messages) {
                    // Message.obtain(msg) keeps a copy, because the Looper recycles the original
                    // after handleMessage returns and its fields would then be cleared.
                    messages.add(Message.obtain(msg));
                    messages.notifyAll();
                }
            }
        };
        PrinterLink.Events events = PrinterLink.events();
        // Cleared before the upgrade so the later wait for 10003 cannot match a link closed by an
        // earlier test.
        events.clear();

        DeviceManager.getInstance().sendUpgradeData(image, handler);

        assertTrue(DeviceManager.getInstance().isUpgrading());
        long end = System.currentTimeMillis() + 40000;
        synchronized (messages) {
            // The wait ends on 244 (the last message on success) or 242 (the failure code), and
            // wait(500) wakes up to recheck the deadline even when no message calls notifyAll.
            while (whats(messages).indexOf(244) < 0 && whats(messages).indexOf(242) < 0 && System.currentTimeMillis() < end) {
                messages.wait(500);
            }
        }
        List<Integer> whats = whats(messages);
        assertFalse("upgrade failed: " + whats, whats.contains(242));
        assertEquals(Integer.valueOf(243), whats.get(0));
        assertEquals(Integer.valueOf(244), whats.get(whats.size() - 1));
        List<Integer> progress = new ArrayList<>();
        synchronized (messages) {
            for (Message message : messages) {
                if (message.what == 241) {
                    // Code 241 carries the page progress as an Integer in obj; one is expected per
                    // page sent.
                    progress.add((Integer) message.obj);
                }
            }
        }
        // three pages of 256, 256 and 88 bytes
        assertEquals(3, progress.size());
        assertArrayEquals(image, printer.firmware());
        // the printer restarts into the new firmware: the link is closed
        assertNotNull(events.await(10003, 5000));
        assertFalse(DeviceManager.getInstance().isConnected());
        // Stops the handler's looper thread; an earlier failed assertion skips this, leaving the
        // thread running.
        thread.quit();
    }

    /**
     * Copies the codes under the list's lock, so they can be read while the handler thread keeps
     * adding; the lock is reentrant, so calling it inside the synchronized wait loop does not
     * block.
     */
    private static List<Integer> whats(List<Message> messages) {
        List<Integer> whats = new ArrayList<>();
        synchronized (messages) {
            for (Message message : messages) {
                whats.add(message.what);
            }
        }
        return whats;
    }
}
