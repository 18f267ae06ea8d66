/*
 * View contract with a single refresh callback and no other members.
 */
package contract;

import com.jess.arms.mvp.IView;

public interface RefreshView extends IView {
    void refresh();
}
