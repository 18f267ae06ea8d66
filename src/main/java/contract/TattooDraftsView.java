package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the tattoo drafts list (TattooDraftsActivity).
 */
public interface TattooDraftsView extends IView {}
