/*
 * Callbacks the drafts presenter uses to refresh the list and to react to pausing.
 */
package contract;

import com.jess.arms.mvp.IView;

/**
 * View contract of the label drafts tab (LabelEditFragment).
 */
public interface IEditView extends IView {
    /** Reads the drafts again and shows them. */
    void reloadDrafts();

    /**
     * Called when the fragment pauses.
     */
    void onPauseFragment();
}
