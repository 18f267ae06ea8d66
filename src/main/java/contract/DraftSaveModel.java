/*
 * Model contract for drafts, where loadDrafts takes a DraftListBean and saveDraft a
 * Save2DraftBean; each returns a raw Observable whose items callers must cast.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.business.DraftListBean;
import com.welmelio.peripage.mvp.model.entity.business.Save2DraftBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface DraftSaveModel extends IModel {
    Observable loadDrafts(DraftListBean draftListBean);

    Observable saveDraft(Save2DraftBean save2DraftBean);
}
