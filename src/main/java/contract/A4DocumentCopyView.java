/*
 * Three callbacks a presenter uses to give the copy screen the upload result, the scan result and
 * the end of loading.
 */
package contract;

import com.jess.arms.mvp.IView;
import com.welmelio.peripage.mvp.model.entity.DocScanEntity;
import com.welmelio.peripage.mvp.model.entity.UploadPictureEntity;

/**
 * View of the A4 document copy screen: told when the page is uploaded or enhanced.
 */
public interface A4DocumentCopyView extends IView {

    void onUploadPictureSuccess(UploadPictureEntity data);

    void onDocScanSuccess(DocScanEntity entity);

    void hideLoadingDialog();
}
