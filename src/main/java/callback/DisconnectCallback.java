/*
 * Reports the outcome of a Wi-Fi disconnect as an integer status.
 */
package callback;

/**
 * Result of a Wi-Fi disconnect: 1 disconnected, 0 failed.
 */
public interface DisconnectCallback {

    void onDisconnectStatusResult(int status);
}
