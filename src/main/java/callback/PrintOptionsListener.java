/*
 * Popup result with one boolean for each printable part of a question.
 */
package callback;

/**
 * Parts of a searched question chosen for printing in the analysis print popup.
 */
public interface PrintOptionsListener {

    void onConfirm(boolean topics, boolean answer, boolean solution, boolean testPoint, boolean analysis,
                   boolean reviews);
}
