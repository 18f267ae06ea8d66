/*
 * List view contract that appends items, clears, shows a page or reloads, and exposes its
 * CommonPresenter.
 */
package contract;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface ListClearView extends IView {

    void appendList(List items);

    void clearList();

    CommonPresenter getPresenter();

    void showPage(List items);

    void reloadData();
}
