/*
 * View contract exposing one operation, dismissDialog, for implementers to provide.
 */
package contract;

import com.jess.arms.mvp.IView;

public interface ClearableView extends IView {
    void dismissDialog();
}
