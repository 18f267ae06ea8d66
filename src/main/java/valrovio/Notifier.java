/*
 * Declares a readiness check and dispatch of an event type with payload.
 */
package valrovio;

public interface Notifier {

    boolean isReady();

    public void dispatch(int eventType, Object info);
}
