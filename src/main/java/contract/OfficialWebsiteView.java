/*
 * The single refresh callback lets the presenter trigger the page's refresh.
 */
package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the official website page.
 */
public interface OfficialWebsiteView extends IView {

    void refresh();
}
