/*
 * Receives the edited sticker's full text after every change.
 */
package callback;

/**
 * Receives the new text of the sticker being edited after each change.
 */
public interface TextChangeListener {

    void onLabelTextChanged(String text);
}
