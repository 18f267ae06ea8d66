/*
 * View contract with no members beyond IView.
 */
package contract;

import com.jess.arms.mvp.IView;

public interface PrintResultView extends IView {
}
