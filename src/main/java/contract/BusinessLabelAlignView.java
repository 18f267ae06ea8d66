package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the business label align menu (BusinessLabelAlignFragment).
 */
public interface BusinessLabelAlignView extends IView {}
