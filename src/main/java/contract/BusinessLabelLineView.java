package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the business label line menu (BusinessLabelLineFragment).
 */
public interface BusinessLabelLineView extends IView {}
