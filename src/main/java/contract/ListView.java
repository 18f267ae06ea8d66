/*
 * View contract with one callback that shows an untyped List.
 */
package contract;

import com.jess.arms.mvp.IView;

import java.util.List;

public interface ListView  extends IView {
    void showItems(List items);
}
