/*
 * View contract with a single setEnabled callback that takes a boolean.
 */
package contract;

import com.jess.arms.mvp.IView;

public interface SwitchViewHf extends IView {
    void setEnabled(boolean enabled);
}
