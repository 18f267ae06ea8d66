/*
 * Adds enabled-flag and integer level queries to the Notifier contract.
 */
package valrovio;

public interface ExtendedNotifier extends Notifier {
    boolean isEnabled();

    int getLevel();
}
