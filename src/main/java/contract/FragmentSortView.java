/*
 * View contract for a fragment that exposes its presenter and displays a raw list tagged by an int
 * type.
 */
package contract;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface FragmentSortView extends IView {
    CommonFragmentPresenter getFragmentPresenter();

    void showSorted(int type, List bean);
}
