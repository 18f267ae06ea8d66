/*
 * View contract reporting upload progress as a long total size plus text.
 */
package contract;

import com.jess.arms.mvp.IView;

public interface UploadProgressView extends IView {
    void showUploadProgress(long totalSize, String currentText);
}
