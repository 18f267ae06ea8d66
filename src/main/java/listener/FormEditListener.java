package listener;

/**
 * Listener for edits of a form sticker's attributes; the form edit popup has none set yet.
 */
public interface FormEditListener {
}
