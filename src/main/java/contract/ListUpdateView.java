/*
 * View contract with one callback reporting an update flag alongside a raw list.
 */
package contract;

import com.jess.arms.mvp.IView;

import java.util.List;

public interface ListUpdateView extends IView {

    void showListState(boolean isUpdated, List updatedList);
}
