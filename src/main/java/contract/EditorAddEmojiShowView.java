/*
 * Hands the view's CommonPresenter to callers and receives the new files for display.
 */
package contract;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * New files arrive as a raw List, so the element type is not checked.
 */
public interface EditorAddEmojiShowView extends IView {
    CommonPresenter getPresenter();

    void showFileList(List newFiles);
}
