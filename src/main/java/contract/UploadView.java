/*
 * View contract for the stages of a file upload: start, hide, selected file, uploaded name, error
 * with name and url, and the UploadDocEntity result. It also exposes its ZipSeletorActivity.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.UploadDocEntity;
import com.welmelio.peripage.mvp.ui.activity.a4.ZipSeletorActivity;
import com.jess.arms.mvp.IView;

import java.io.File;

public interface UploadView extends IView {

    void showUploadStart();

    void hideUpload();

    void showUploadedName(String fileName);

    void showUploadError(String fileName, String url);

    ZipSeletorActivity getZipActivity();

    void showFileSelected(File file);

    void showUploadResult(UploadDocEntity result);
}
