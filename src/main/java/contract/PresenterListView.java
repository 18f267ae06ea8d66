/*
 * View contract exposing its CommonPresenter and receiving a message string or an untyped label
 * list.
 */
package contract;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface PresenterListView extends IView {
    CommonPresenter getPresenter();

    void showMessage(String message);

    void showLabels(List list);
}
