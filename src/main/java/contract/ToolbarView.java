/*
 * View contract that adds no methods to IView.
 */
package contract;

import com.jess.arms.mvp.IView;

public interface ToolbarView extends IView {
}
