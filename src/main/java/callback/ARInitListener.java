/*
 * Callback the AR view calls as the matched video shows or hides.
 */
package callback;

/**
 * Reports from the AR view: whether the matched video is currently showing.
 */
public interface ARInitListener {

    void onPlayStateChanged(boolean show);
}
