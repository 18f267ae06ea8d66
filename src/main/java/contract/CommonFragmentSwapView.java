/*
 * View contract that receives width and height changes and retry clicks, and exposes its
 * CommonFragmentPresenter.
 */
package contract;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.jess.arms.mvp.IView;

public interface CommonFragmentSwapView extends IView {
    void onSizeChanged(int w, int h);
    CommonFragmentPresenter getPresenter();
    void onRetryClick();
}
