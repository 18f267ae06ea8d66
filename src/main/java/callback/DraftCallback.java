package callback;

/**
 * Passed along when a note draft is restored onto the sticker canvas; no caller reports through
 * it yet.
 */
public interface DraftCallback {
}
