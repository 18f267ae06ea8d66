/*
 * Two callbacks bracket recognition: openCamera starts the capture and finishLoading ends the
 * wait.
 */
package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the OCR camera: it opens the camera once permission is granted and ends the loading
 * state when recognition is over.
 */
public interface OCRCameraView extends IView {
    void openCamera();

    void finishLoading();
}
