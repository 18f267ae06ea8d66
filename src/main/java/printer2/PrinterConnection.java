/*
 * query records in the shared volatile state which value the next reply carries, then writes the
 * query frame through the Channel. The poller thread, started by start, reads the replies, and the
 * dispatcher Handler created in the constructor delivers the results. start and stop only flip
 * running, which both query and the poller read. A query must see the state back at realtime
 * before it sets its own, so queries go one reply at a time.
 */
package printer2;

import android.os.Handler;

/**
 * Status side of a printer link. It writes the status and information queries; StatusPoller
 * reads the replies in the state the last query set, and MessageDispatcher hands them to the
 * listener on its own thread.
 */
public class PrinterConnection {

    /** Where replies are read and queries written: the printer's byte link. */
    public interface Channel {
        /** The next reply, waiting up to timeoutMs; null when none came. */
        byte[] read(int timeoutMs);

        /**
         * Its result is what query returns.
         */
        boolean write(byte[] bytes);
    }

    /** What the poller decoded, on the dispatcher thread. */
    public interface Listener {
        void onStatus(String status);

        void onVolume(int volume);

        void onBluetoothName(String name);

        void onMacAddress(String mac);

        void onBluetoothVersion(String version);

        void onFirmwareVersion(String version);

        void onSerialNumber(String sn);

        void onModel(String model);

        void onLabelHeight(int height);

        void onReady();

        void onBusy();

        void onIdle();

        void onClosed();

        void onPowerOn();

        void onPowerOff();

        void onSessionEnd();
    }

    // Poll states, as StatusPoller decodes the next reply.
    public static final int STATE_REALTIME = 0;
    public static final int STATE_STATUS = 1;
    public static final int STATE_VOLUME = 2;
    public static final int STATE_BT_NAME = 3;
    public static final int STATE_MAC = 4;
    public static final int STATE_BT_VERSION = 5;
    public static final int STATE_FW_VERSION = 6;
    public static final int STATE_SN = 7;
    public static final int STATE_MODEL = 8;
    public static final int STATE_LABEL_HEIGHT = 9;
    public static final int STATE_PRINT_END = 10;

    /** First two bytes of every query; the printers' commands in this tree start the same way. */
    public static final byte QUERY_PREFIX_0 = 0x10;
    public static final byte QUERY_PREFIX_1 = (byte) 0xFF;
    /** Third byte of a query is this plus the state it asks for; the fourth carries an argument. */
    public static final int QUERY_BASE = 0x20;
    /** How long StatusPoller waits in one read. */
    private static final int POLL_READ_MS = 2000;

    /**
     * Volatile because the caller's thread writes it while the poller and the query wait loop read
     * it.
     */
    volatile boolean running = false;
    /** Last reply read by the poller. */
    byte[] response;
    final Channel reader;
    /** Battery level in percent of the last status reply that carried one. */
    volatile int battery;
    /** Which value the next reply carries; the poller resets it to realtime after each reply. */
    volatile int state = STATE_REALTIME;
    final Handler handler;
    final Listener listener;
    private final StatusPoller poller;
    /**
     * Read and set only inside the synchronized start.
     */
    private boolean pollerStarted = false;

    /**
     * The poller is created here but not started, so nothing is read until start is called.
     */
    public PrinterConnection(Channel channel, Listener listener) {
        this.reader = channel;
        this.listener = listener;
        this.handler = new MessageDispatcher(this);
        this.poller = new StatusPoller(this);
    }

    /** The bytes that ask the printer for the value of a poll state. */
    public static byte[] queryFrame(int state, int argument) {
        // Example: the volume state 2 with argument 0 gives 0x10, 0xFF, 0x22, 0x00; the argument
        // keeps only its low 8 bits, so 300 is sent as 44.
        return new byte[]{QUERY_PREFIX_0, QUERY_PREFIX_1, (byte) (QUERY_BASE + state), (byte) argument};
    }

    /**
     * Starts reading replies. The poller thread starts on first use; later it is interrupted out
     * of its idle wait, which it logs and then resumes.
     */
    public synchronized void start() {
        // Reset before running is set, so the first reply after a restart is read as realtime.
        state = STATE_REALTIME;
        running = true;
        if (!pollerStarted) {
            pollerStarted = true;
            poller.start();
        } else {
            // Starting the same Thread twice throws IllegalThreadStateException, so later calls
            // interrupt the running poller instead.
            poller.interrupt();
        }
    }

    /**
     * Only clears the flag and leaves the poller thread alive; query stops waiting once it sees
     * running as false.
     */
    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    public int getBattery() {
        return battery;
    }

    /**
     * Asks for one value; the reply reaches the listener. The poller puts the state back to
     * realtime only after it has handed on the previous reply, so a query waits for that first
     * (at most one poll read), or the poller would overwrite its state.
     */
    public boolean query(int queryState, int argument) {
        // The deadline is one poll read plus 500 ms: 2000 + 500 = 2500 ms from now.
        long end = System.currentTimeMillis() + POLL_READ_MS + 500;
        // The wait ends when the previous reply has been handed on, when the connection stops, or
        // when the deadline passes; in the last two cases the method still sets the state and
        // writes.
        while (state != STATE_REALTIME && running && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the caller and gives up without writing.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // Set before the write, so a fast reply is already decoded in this state.
        state = queryState;
        return reader.write(queryFrame(queryState, argument));
    }

    /** Six reply bytes as "AA:BB:CC:DD:EE:FF". */
    String formatMac(byte[] bytes) {
        StringBuilder mac = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                mac.append(':');
            }
            // & 0xFF reads the byte as unsigned, so (byte) 0xA0 prints as A0 and not as a negative
            // number; an empty array gives an empty string.
            mac.append(String.format("%02X", bytes[i] & 0xFF));
        }
        return mac.toString();
    }
}
