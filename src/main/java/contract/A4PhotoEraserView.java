/*
 * An implementer may leave refreshView out, since the default body is empty and calling it then
 * changes nothing.
 */
package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the A4 photo eraser screen, which is asked to refresh itself; the refresh does nothing
 * by default.
 */
public interface A4PhotoEraserView extends IView {

    default void refreshView() {
    }
}
