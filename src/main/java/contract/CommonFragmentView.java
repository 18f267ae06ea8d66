/*
 * View contract that shows a message string, takes width and height changes and exposes its
 * CommonFragmentPresenter.
 */
package contract;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.jess.arms.mvp.IView;

public interface CommonFragmentView extends IView {
    void showMessage(String message);
    void onSizeChanged(int w,int h);
    CommonFragmentPresenter getPresenter();
}
