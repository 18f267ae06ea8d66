/*
 * Both requests take CommonEasyEntity, so the compiler cannot tell an upload request from a
 * history request.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Upload and history requests take the same entity type and return raw Observables.
 */
public interface IHelpModel extends IModel {
    Observable requestUpload(CommonEasyEntity request);

    /**
     * Takes the same entity type as requestUpload.
     */
    Observable requestUploadHistory(CommonEasyEntity hisoryId);
}
