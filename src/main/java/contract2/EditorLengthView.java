package contract2;

import com.jess.arms.mvp.IView;

/**
 * View of the label editor's length panel; its presenter only shows and hides loading.
 */
public interface EditorLengthView extends IView {
}
