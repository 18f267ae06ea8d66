/*
 * View contract that pairs a showList callback for an untyped List with its CommonPresenter.
 */
package contract;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface CommonListView extends IView {
    void showList(List pathList);
    CommonPresenter getPresenter();
}
