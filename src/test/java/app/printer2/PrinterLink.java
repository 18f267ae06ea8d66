/*
 * Test harness that connects a StandInPrinter to the app's DeviceManager and records the EventBus
 * MessageEvents the printer code posts. start sets the system property named by
 * ConnectionSettings.SOCKET_PROPERTY to the string printer.start() returns. connect then asks
 * DeviceManager to link to a DevInfoEntity and blocks on the shared Events recorder until the
 * connection and storage events arrive. disconnect and stop undo this in reverse. All state is
 * static, so one printer and one recorder serve every test in the JVM, and the recorder joins the
 * default bus lazily through events().
 */
package app.printer2;

import app.printer.ConnectionSettings;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import printerdevice.StandInPrinter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Test helper for the printer jobs: the stand-in printer on its socket, the app's DeviceManager
 * connected to it by a Bluetooth name, and the EventBus events the printer core posted.
 */
public final class PrinterLink {

    /**
     * Serial number handed to the StandInPrinter built in start; ADDRESS below is the address
     * connect gives its DevInfoEntity.
     */
    public static final String SN = "PPSN20240001";
    public static final String ADDRESS = "AA:BB:CC:00:11:22";

    /**
     * Set by start and cleared by stop; it is null before start and after stop, and stop tolerates
     * that.
     */
    private static StandInPrinter printer;
    /**
     * One recorder serves the whole JVM; events() registers it on the default bus on first use,
     * and again whenever that bus has been replaced by a new one.
     */
    private static final Events events = new Events();

    private PrinterLink() {
    }

    /** Every MessageEvent posted while registered, on the posting thread. */
    public static final class Events {
        /**
         * Guarded by its own monitor because the bus delivers on the posting thread, so adds and
         * reads come from different threads; notifyAll wakes any await blocked on it.
         */
        private final List<MessageEvent> list = new ArrayList<>();

        @Subscribe
        public void onEvent(MessageEvent event) {
            synchronized (list) {
                list.add(event);
                list.notifyAll();
            }
        }

        /** The first event with this code since the last clear, waiting up to timeoutMs. */
        public MessageEvent await(int code, long timeoutMs) throws InterruptedException {
            // The deadline is absolute, so wake-ups for unrelated events only shorten the
            // remaining wait instead of restarting it.
            long end = System.currentTimeMillis() + timeoutMs;
            synchronized (list) {
                while (true) {
                    // Each pass scans from the start, so an event posted before await was called
                    // still counts; only clear empties the list.
                    for (MessageEvent event : list) {
                        if (event.getEventCode() == code) {
                            return event;
                        }
                    }
                    // For example, timeoutMs 5000 with 3200 ms already gone leaves 1800 ms; zero
                    // or less means the deadline has passed and null is returned.
                    long left = end - System.currentTimeMillis();
                    if (left <= 0) {
                        return null;
                    }
                    // Releases the monitor while waiting so onEvent can add; it wakes on every
                    // posted event, matching or not.
                    list.wait(left);
                }
            }
        }

        /**
         * Returns a copy taken under the lock, so callers can iterate it while events keep
         * arriving.
         */
        public List<MessageEvent> all(int code) {
            List<MessageEvent> found = new ArrayList<>();
            synchronized (list) {
                for (MessageEvent event : list) {
                    if (event.getEventCode() == code) {
                        found.add(event);
                    }
                }
            }
            return found;
        }

        public void clear() {
            synchronized (list) {
                list.clear();
            }
        }
    }

    /** Starts the stand-in printer and points the app's printer link at it. */
    public static StandInPrinter start() throws IOException {
        printer = new StandInPrinter("A6", SN, "V1.0.8", "BT5.0", new byte[]{(byte) 0xAA, (byte) 0xBB, (byte) 0xCC, 0, 0x11, 0x22});
        // The value printer.start() returns stays in the property for the whole JVM until stop
        // clears it.
        System.setProperty(ConnectionSettings.SOCKET_PROPERTY, printer.start());
        return printer;
    }

    public static void stop() throws IOException {
        // The property is cleared even when no printer was started, so stop can be called
        // repeatedly or without start.
        System.clearProperty(ConnectionSettings.SOCKET_PROPERTY);
        if (printer != null) {
            printer.close();
            printer = null;
        }
    }

    public static StandInPrinter printer() {
        return printer;
    }

    public static Events events() {
        // TestMyApplication replaces the default bus before each test, so registration is checked
        // on every call instead of only once.
        if (!EventBus.getDefault().isRegistered(events)) {
            EventBus.getDefault().register(events);
        }
        return events;
    }

    /**
     * Name and nameTwo get the same string; no other field is filled.
     */
    public static DevInfoEntity device(String name, String address) {
        DevInfoEntity entity = new DevInfoEntity();
        entity.setName(name);
        entity.setNameTwo(name);
        entity.setAddress(address);
        return entity;
    }

    /**
     * Connects DeviceManager to the stand-in under this Bluetooth name and waits for the device to
     * be stored; a link an earlier test left open is closed first.
     */
    public static DevInfoEntity connect(String name) throws InterruptedException {
        // A connection still being made also counts, so a half-open link from an earlier test is
        // torn down before the new one.
        if (DeviceManager.getInstance().isConnected() || DeviceManager.getInstance().isConnecting()) {
            disconnect();
        }
        DevInfoEntity entity = device(name, ADDRESS);
        // Cleared before connecting so that an event left over from an earlier link cannot satisfy
        // the awaits below.
        events().clear();
        DeviceManager.getInstance().connect(entity);
        // Waits up to 20 s for code 10001, then up to 5 s for 10158; each await scans the whole
        // list, so the two events may arrive in either order.
        assertNotNull("no connection result", events.await(10001, 20000));
        assertNotNull("device not stored", events.await(10158, 5000));
        assertTrue(DeviceManager.getInstance().isConnected());
        return entity;
    }

    /** Closes the link, if any, and waits until the printer core reports it closed. */
    public static void disconnect() throws InterruptedException {
        DeviceManager manager = DeviceManager.getInstance();
        // Gives a connect in progress up to 10 s, polled every 20 ms, before deciding whether
        // there is a link to close.
        long end = System.currentTimeMillis() + 10000;
        while (manager.isConnecting() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        if (manager.isConnected()) {
            events().clear();
            manager.disconnect();
            // The result is not checked: after 5 s without code 10003, disconnect returns anyway.
            events.await(10003, 5000);
        }
        // Runs whether or not a link was open.
        manager.resetPrintData();
    }
}
