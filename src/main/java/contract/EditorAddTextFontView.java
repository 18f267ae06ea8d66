/*
 * Gives callers the view's CommonPresenter and delivers the font results as one untyped list.
 */
package contract;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * Exposes the shared presenter and receives results as a raw list.
 */
public interface EditorAddTextFontView extends IView {

    CommonPresenter getPresenter();

    void showList(List resultList);
}
