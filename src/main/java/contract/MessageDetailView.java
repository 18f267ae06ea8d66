/*
 * View contract that exposes its CommonPresenter and shows either a MessageDetailEntity or an
 * error message with its int code.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.MessageDetailEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.jess.arms.mvp.IView;

public interface MessageDetailView extends IView {
    CommonPresenter getPresenter();

    void showMessageError(String message, int errorCode);

    void showMessageDetail(MessageDetailEntity detailEntity);
}
