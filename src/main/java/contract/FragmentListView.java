/*
 * Fragment view contract that displays an untyped list and exposes its CommonFragmentPresenter.
 */
package contract;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface FragmentListView extends IView {
    void showList(List list);
    CommonFragmentPresenter getPresenter();
}
