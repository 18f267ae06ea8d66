/*
 * Lets the presenter reach a fragment presenter and push page and question updates to the screen.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.QuestionBasic;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.jess.arms.mvp.IView;

/**
 * Page change reports the page and a count; showQuestion defaults to doing nothing.
 */
public interface HomeLinearView extends IView {

    CommonFragmentPresenter getFragmentPresenter();

    void onPageChanged(int page, int count);

    /**
     * The empty default body lets implementers that show no question skip it.
     */
    default void showQuestion(QuestionBasic basic) {
    }
}
