/*
 * View contract for a fragment that exposes its presenter, shows one message or a list of
 * GetUserPlpLabelBean items, and can clear its messages, refresh itself or finish.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.plp.GetUserPlpLabelBean;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface FragmentMessageView extends IView {

    CommonFragmentPresenter getFragmentPresenter();

    void showMessage(String msg);

    void clearMessages();

    void showMessages(List<GetUserPlpLabelBean> resultListList);

    void finishView();

    void refreshView();
}
