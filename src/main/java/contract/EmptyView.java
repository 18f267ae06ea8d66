/*
 * View contract that adds nothing to the arms IView base.
 */
package contract;

import com.jess.arms.mvp.IView;

public interface EmptyView extends IView {
}
