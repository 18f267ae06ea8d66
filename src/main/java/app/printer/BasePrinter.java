/*
 * Wraps the BasePrinter2 protocol object for a subclass. The constructor builds that object with a
 * link-lost hook that calls handleIdle. The three abstract handlers then receive its connection
 * events. write, read, clearBuffer and close pass straight through to it, so callers such as the
 * firmware updater never touch the protocol object.
 */
package app.printer;

/**
 * A printer spoken to through BasePrinter2's byte protocol. It owns the protocol object, hears
 * its connection events, and gives the firmware updater plain write, read and close.
 */
public abstract class BasePrinter {

    /** Logs the firmware transfer frames when true. */
    public static boolean debug = false;

    /**
     * Built once in the constructor and final, so every pass-through method below works on the
     * same protocol object and its link.
     */
    protected final BasePrinter2 printer;

    protected BasePrinter() {
        // BasePrinter2 keeps the context it is given but never reads it; the link-lost hook ends
        // in handleIdle, the same as a local close.
        printer = new DelegatingPrinter(this, null, new ConnectionSettings(new Runnable() {
            @Override
            public void run() {
                handleIdle();
            }
        }));
    }

    /** The link is open; called inside printer.connect. */
    protected abstract void handleConnected();

    /** Bytes the printer sent outside a print job. */
    protected abstract void handleData(byte[] bytes);

    /** The link is closed, locally or by the printer. */
    protected abstract void handleIdle();

    public boolean write(byte[] bytes) {
        // Returns whatever sendBytes reports; nothing is retried or queued at this level.
        return printer.sendBytes(bytes);
    }

    /** The next reply chunk, waiting up to timeoutMs; null when none came. */
    public byte[] read(int timeoutMs) {
        return printer.readResponse(timeoutMs);
    }

    public void clearBuffer() {
        printer.flushInput();
    }

    public void close() {
        printer.close();
    }

    /** The Bluetooth name the link was opened with. */
    public String getDeviceName() {
        return printer.getModel();
    }
}
