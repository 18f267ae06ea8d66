package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the drafts screen (DraftFragment); the screen only uses the loading callbacks of IView.
 */
public interface DraftView extends IView {
}
