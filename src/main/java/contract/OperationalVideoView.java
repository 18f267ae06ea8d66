/*
 * The single refresh callback lets the presenter trigger the page's refresh.
 */
package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the operation video page.
 */
public interface OperationalVideoView extends IView {

    void refresh();
}
