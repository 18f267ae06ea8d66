package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the label drafts list; the screen only uses the loading callbacks of IView.
 */
public interface LabelDraftView extends IView {
}
