/*
 * Same members as CommonPresenterHost plus onRetry, so an implementer must also handle retry
 * requests.
 */
package contract;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.jess.arms.mvp.IView;

public interface PagedPresenterHost extends IView {

    CommonPresenter getPresenter();

    void onRetry();

    void onLoadMore();

    void onRefresh();

}
