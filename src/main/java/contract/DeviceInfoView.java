/*
 * View contract toggling two separate enabled states and handing back its DeviceInfoActivity
 * instance.
 */
package contract;

import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceInfoActivity;
import com.jess.arms.mvp.IView;

public interface DeviceInfoView extends IView {
    void setButtonEnabled(boolean enabled);
    void setSaveEnabled(boolean enabled);
    DeviceInfoActivity getDeviceInfoActivity();
}
