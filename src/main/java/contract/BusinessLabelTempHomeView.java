package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the label template home (BusinessLabelTempHomeFragment).
 */
public interface BusinessLabelTempHomeView extends IView {}
