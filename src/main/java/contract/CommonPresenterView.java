/*
 * View contract that exposes its CommonPresenter and provides show and hide progress calls.
 */
package contract;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.jess.arms.mvp.IView;

public interface CommonPresenterView extends IView {
    CommonPresenter getPresenter();
    void hideProgress();
    void showProgress();
}
