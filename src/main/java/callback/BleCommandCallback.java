package callback;

/**
 * Answer of a printer state query: "01" while the printer is busy, "00" otherwise.
 */
public interface BleCommandCallback {

    void onResult(String state);
}
