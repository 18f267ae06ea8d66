/*
 * Receives the printer's state code string from a state query.
 */
package callback;

/**
 * Answer of a printer state query: "01" busy, "04" out of paper, "00" ready.
 */
public interface BleCommandCallback {

    void onResult(String state);
}
