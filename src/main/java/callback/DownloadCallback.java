/*
 * Download listener where only success, with the saved file, and failure are required; progress,
 * pause, cancel and error reports are optional no-ops.
 */
package callback;

import java.io.File;

/**
 * Progress and outcome of a DownloadTask: progress in percent, the saved file on success. Paused,
 * cancelled and HTTP-error outcomes do nothing unless a listener overrides them.
 */
public interface DownloadCallback {

    default void onProgress(int progress) {
    }

    void onSuccess(File file);

    void onFailed();

    default void onPaused() {
    }

    default void onCanceled() {
    }

    default void onError() {
    }
}
