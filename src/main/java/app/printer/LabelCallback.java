/*
 * Every hook is an empty method, so an answer that no subclass overrides is simply dropped.
 */
package app.printer;

/**
 * Answers from the printer for a page or label job (finished, error code) and for a label
 * height query (success with the raw height, or failure). Callers override the ones they wait
 * for.
 */
public abstract class LabelCallback {

    public void onFinished() {
    }

    public void onError(int error) {
    }

    public void onGetLabelSuccess(int value) {
    }

    public void onGetLabelFail() {
    }
}
