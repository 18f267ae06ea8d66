/*
 * Carries the callback a connection runs when its link dies. At each call it also checks whether a
 * "host:port" system property should replace Bluetooth with TCP.
 */
package app.printer;

import java.util.UUID;

/**
 * What a PrinterConnection needs from its owner: which link to open and whom to tell when the
 * link drops.
 */
public class ConnectionSettings {

    /** Serial Port Profile, the RFCOMM service the printers offer. */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * System property naming "host:port" of a printer reached over TCP instead of RFCOMM, for
     * runs on a machine without Bluetooth. Unset, the connection uses Bluetooth.
     */
    public static final String SOCKET_PROPERTY = "printer.socket";

    /** Called once when an open link is lost without a local close. */
    final Runnable onLinkLost;

    public ConnectionSettings(Runnable onLinkLost) {
        // Stored as given; the link-lost paths call run() on it directly, so it must not be null.
        this.onLinkLost = onLinkLost;
    }

    /**
     * Read at each open, so the setting can change between connections. Returns null when the
     * link is Bluetooth.
     */
    String socketAddress() {
        String value = System.getProperty(SOCKET_PROPERTY);
        // A property that is set but blank counts as unset, so the connection goes over Bluetooth.
        return value == null || value.isEmpty() ? null : value;
    }
}
