/*
 * View contract with no methods of its own beyond IView.
 */
package contract;

import com.jess.arms.mvp.IView;

public interface ErrorView  extends IView {
}
