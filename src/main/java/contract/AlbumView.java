package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the album screens. The A4 photo eraser is asked to refresh itself; the other screens
 * need nothing beyond IView, so the refresh does nothing by default.
 */
public interface AlbumView extends IView {

    default void refreshView() {
    }
}
