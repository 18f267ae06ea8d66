package contract;

import com.jess.arms.mvp.IView;

/**
 * Marker view for the editor's text keyboard panel; it adds no methods to IView.
 */
public interface EditorAddTextKeyBoardView extends IView {
}
