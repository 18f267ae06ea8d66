/*
 * Callbacks the feedback presenter drives once its requests return, plus accessors it uses to
 * reach the screen.
 */
package contract;

import android.app.Activity;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the feedback screen: the product models to pick from, the result of a submission, and
 * the screen's activity and common presenter for the presenter's own use.
 */
public interface FeedbackView extends IView {

    /**
     * Returns the hosting Activity.
     */
    Activity getActivity9();

    CommonPresenter getCommonPresenter();

    void onReload();

    void onFeedbackCommitted(String result);

    /**
     * Takes a raw List, so implementers cast the entries themselves.
     */
    void showProductPopup(List entity);
}
