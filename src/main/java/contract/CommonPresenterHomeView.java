/*
 * View contract that exposes its CommonPresenter and can hide the keyboard.
 */
package contract;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.jess.arms.mvp.IView;

public interface CommonPresenterHomeView extends IView {
    CommonPresenter getPresenter();

    void hideKeyboard();
}
