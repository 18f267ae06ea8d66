package common;

/**
 * Notification hook the SDK settings accept; a listener overrides only what it needs.
 */
public interface Notifier {

    /**
     * Receives the SDK's notifications; it has no required methods.
     */
    interface Listener {
    }
}
