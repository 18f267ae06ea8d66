/*
 * Fragment view contract exposing its CommonFragmentPresenter and receiving progress as a min and
 * max pair.
 */
package contract;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.jess.arms.mvp.IView;

public interface FragmentPageView extends IView {
    CommonFragmentPresenter getPresenter();

    void updateProgress(int min, int max);
}
