package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the paged business label editor menu (BusinessLabelMenuFragment).
 */
public interface BusinessLabelMenuView extends IView {}
