package contract;

import com.jess.arms.mvp.IView;

/**
 * View of one page of the business label editor menu (BusinessLabelMenuChildFragment).
 */
public interface BusinessLabelMenuChildView extends IView {}
