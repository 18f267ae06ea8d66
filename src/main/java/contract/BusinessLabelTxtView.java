/*
 * Empty view contract that adds no methods beyond those of IView.
 */
package contract;

import com.jess.arms.mvp.IView;

public interface BusinessLabelTxtView extends IView {
}
