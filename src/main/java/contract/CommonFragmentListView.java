/*
 * View contract that shows an untyped List and hands out its CommonFragmentPresenter.
 */
package contract;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface CommonFragmentListView extends IView {
    void showList(List items);
    CommonFragmentPresenter getPresenter();
}
