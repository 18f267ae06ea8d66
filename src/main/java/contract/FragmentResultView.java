/*
 * Fragment view contract exposing its CommonFragmentPresenter and receiving an untyped list of
 * files.
 */
package contract;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface FragmentResultView extends IView {

    CommonFragmentPresenter getPresenter();

    void showFiles(List files);
}
