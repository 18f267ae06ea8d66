/*
 * View contract that receives one raw list of results to show.
 */
package contract;

import com.jess.arms.mvp.IView;

import java.util.List;

public interface ResultListView extends IView {

    void showResults(List ridgeResultLists);
}
