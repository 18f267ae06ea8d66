/*
 * View contract for a device check screen: it exposes its host activity, an int position and the
 * DeviceCheckEntity it holds.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.DeviceCheckEntity;
import com.welmelio.peripage.mvp.ui.activity.deviceCheck.DeviceCheckHomeActivity;
import com.jess.arms.mvp.IView;

public interface DeviceCheckView extends IView {
    DeviceCheckHomeActivity getActivity();

    int getCurrentPosition();

    DeviceCheckEntity getDeviceCheck();
}
