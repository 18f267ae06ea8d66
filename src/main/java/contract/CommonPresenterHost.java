/*
 * View contract that exposes its CommonPresenter and receives load-more and refresh requests.
 */
package contract;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.jess.arms.mvp.IView;

public interface CommonPresenterHost extends IView {

    CommonPresenter getPresenter();

    void onLoadMore();

    void onRefresh();
}
