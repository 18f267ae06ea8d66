/*
 * View contract for showing result and page lists, a loading flag, and an empty-data state.
 */
package contract;

import com.jess.arms.mvp.IView;

import java.util.List;

public interface ListSelectView extends IView {

    void showResultList(List resultList);

    void showPageList(List pageList);

    void showLoadingState(boolean isShow);

    void onDataEmpty();
}
