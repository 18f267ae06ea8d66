/*
 * A two-button popup contract; each handler's boolean return decides whether the popup proceeds
 * with that click.
 */
package callback;

/**
 * Buttons of a confirm popup. Each returns whether the popup may act on the click (for the
 * confirm button: go on and close).
 */
public interface CancelPrintCallback {

    boolean onCancelClick();

    boolean onConfirmClick();
}
