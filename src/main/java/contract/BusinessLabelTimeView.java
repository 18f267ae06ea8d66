package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the business label time menu (BusinessLabelTimeFragment).
 */
public interface BusinessLabelTimeView extends IView {}
