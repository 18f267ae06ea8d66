/*
 * View contract with a single callback asking the view to refresh its queue.
 */
package contract;

import com.jess.arms.mvp.IView;

public interface QueueView extends IView {
    void refreshQueue();
}
