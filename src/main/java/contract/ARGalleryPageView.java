/*
 * One callback reports both outcomes; success false means protecting that file failed.
 */
package contract;

import com.jess.arms.mvp.IView;

import java.io.File;

/**
 * View told whether protecting a file succeeded, along with the file.
 */
public interface ARGalleryPageView extends IView {
    void showProtected(boolean success, File file);
}
