/*
 * View contract that takes width and height changes and exposes its CommonPresenter.
 */
package contract;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.jess.arms.mvp.IView;

public interface CommonPresenterSwapView extends IView {
    void onSizeChanged(int w, int h);
    CommonPresenter getPresenter();
}
