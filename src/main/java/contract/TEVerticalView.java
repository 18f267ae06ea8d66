package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the fixed-length text drafts tab; the tab reads its drafts itself, so it declares nothing beyond IView.
 */
public interface TEVerticalView extends IView {
}
