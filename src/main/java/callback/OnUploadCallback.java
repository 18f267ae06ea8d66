/*
 * Upload listener whose progress report, in total and current sizes, defaults to a no-op; the
 * result with its UploadFileInfo must be handled.
 */
package callback;

import com.welmelio.peripage.mvp.model.entity.UploadFileInfo;

/**
 * Progress and result of an OSS file upload; a failed upload reports false and a null file info.
 */
public interface OnUploadCallback {

    default void onUploadProgress(long totalSize, long currentSize) {
    }

    void onUploadResult(boolean success, UploadFileInfo fileInfo);
}
