package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the AR drafts screen; it needs nothing beyond IView.
 */
public interface ARDraftsView extends IView {
}
