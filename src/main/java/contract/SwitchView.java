/*
 * View contract with one callback that sets a boolean switch state.
 */
package contract;

import com.jess.arms.mvp.IView;

public interface SwitchView extends IView {
    void setSwitchState(boolean state);
}
