/*
 * View contract that exposes its CommonPresenter and accepts an ARConfig to apply.
 */
package contract;

import com.welmelio.peripage.app.config.ARConfig;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.jess.arms.mvp.IView;

public interface ConfigPresenterView extends IView {

    CommonPresenter getPresenter();

    void applyConfig(ARConfig config);
}
