/*
 * Model contract with five web calls, each returning a raw RxJava Observable. Four of them take a
 * WebCommonRequestEntity, so the same request type serves the info, list, detail and status calls.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.WebAddRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.WebCommonRequestEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface WebRequestModel extends IModel {
    Observable requestWebInfo(WebCommonRequestEntity info);
    /**
     * This is the only call that takes a WebAddRequestEntity instead of the common request.
     */
    Observable requestWebAdd(WebAddRequestEntity request);
    Observable requestWebList(WebCommonRequestEntity info);
    Observable requestWebDetail(WebCommonRequestEntity info);
    Observable requestWebStatus(WebCommonRequestEntity info);

}
