/*
 * Has two calls: one pushes the untyped background list into the view, and the other hands the
 * view's CommonPresenter to callers.
 */
package contract;

import com.jess.arms.mvp.IView;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import java.util.List;

/**
 * View of the label editor's background panel: shows the backgrounds and exposes the editor's
 * common presenter for key renewal.
 */
public interface EditorBackgroundView extends IView {

    void showBackgroundList(List list);

    CommonPresenter getPresenter();
}
