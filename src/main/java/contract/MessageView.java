/*
 * Callers can borrow the screen's CommonPresenter and push label results whose element type is
 * unchecked.
 */
package contract;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * Exposes the shared presenter and receives results as a raw list.
 */
public interface MessageView extends IView {

    CommonPresenter getPresenter();

    void showLabelResults(List resultList);
}
