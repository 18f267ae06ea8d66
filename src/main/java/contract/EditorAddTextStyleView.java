package contract;

import com.jess.arms.mvp.IView;

/**
 * Marker view for the editor's text style panel; it adds no methods to IView.
 */
public interface EditorAddTextStyleView extends IView {
}
