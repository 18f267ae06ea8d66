/*
 * Model contract for draft requests. Each call takes a request bean and returns a raw RxJava
 * Observable, so callers cast the emitted items themselves.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.business.DraftListBean;
import com.welmelio.peripage.mvp.model.entity.business.Save2DraftBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface DraftRequestModel extends IModel {
    /**
     * 请求草稿列表
     */

    Observable requestDraftList(DraftListBean draftListBean);

    /**
     * 保存草稿
     */
    Observable requestSaveDraft(Save2DraftBean save2DraftBean);
}
