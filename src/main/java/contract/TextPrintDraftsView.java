package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the text print drafts screen; its tabs read their drafts themselves, so it declares
 * nothing beyond IView.
 */
public interface TextPrintDraftsView extends IView {
}
