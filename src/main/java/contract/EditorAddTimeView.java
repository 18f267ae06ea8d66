package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the label editor's time panel; its presenter only shows and hides loading.
 */
public interface EditorAddTimeView extends IView {
}
