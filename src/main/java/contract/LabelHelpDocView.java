/*
 * View contract that displays a LabelHelpDocEntity and exposes its CommonFragmentPresenter to
 * callers.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.LabelHelpDocEntity;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.jess.arms.mvp.IView;

public interface LabelHelpDocView extends IView {
    void showHelpDoc(LabelHelpDocEntity helpDoc);
    CommonFragmentPresenter getFragmentPresenter();
}
