/*
 * Ending a refresh is its own callback, separate from showing the cooperation entity, and
 * getCommonFragmentPresenter gives callers the fragment's shared presenter.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.BusinessCooperationEntity;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.jess.arms.mvp.IView;

/**
 * View that shows cooperation data, signals when a refresh has finished, and exposes its
 * presenter.
 */
public interface MoreLinearView extends IView {

    void showCooperation(BusinessCooperationEntity businessCooperationEntity);

    void onRefreshComplete();

    CommonFragmentPresenter getCommonFragmentPresenter();
}
