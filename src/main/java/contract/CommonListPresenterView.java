/*
 * View contract that shows an untyped list of files and exposes its CommonPresenter.
 */
package contract;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface CommonListPresenterView  extends IView {
    void showList(List fileList);
    CommonPresenter getPresenter();
}
