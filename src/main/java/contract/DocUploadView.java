/*
 * View contract with one callback that receives the UploadDocEntity of an upload response.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.UploadDocEntity;
import com.jess.arms.mvp.IView;

public interface DocUploadView extends IView {
    void showDocUpload(UploadDocEntity response);
}
