package contract;

import com.jess.arms.mvp.IView;

/**
 * View contract of the text drafts tab (TextEditFragment); it needs only the loading callbacks.
 */
public interface TextEditView extends IView {
}
