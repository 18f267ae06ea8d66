package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the AR video recorder; the recording runs in the activity, so it needs nothing beyond
 * IView.
 */
public interface VideoRecordView extends IView {
}
