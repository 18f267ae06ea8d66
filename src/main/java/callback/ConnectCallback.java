/*
 * Reports the outcome of a Wi-Fi connection attempt as an integer status.
 */
package callback;

/**
 * Result of a Wi-Fi connection attempt: 1 connected, 0 failed.
 */
public interface ConnectCallback {

    void onConnectStatusResult(int status);
}
