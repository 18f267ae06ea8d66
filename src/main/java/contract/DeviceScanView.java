/*
 * View contract for a device scan screen built on a czxing ScanView. It shows device lists with a
 * boolean ordering flag, toggles scanning, shows messages and keeps an XPopup popup view. It also
 * exposes its CommonPresenter, an int count and its DeviceActivity.
 */
package contract;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;
import com.jess.arms.mvp.IView;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

import me.devilsen.czxing.view.ScanView;

public interface DeviceScanView extends IView {
    ScanView getScanView();

    void showDevices(List pDevice, boolean bluetoothFirst);

    void setScanning(boolean scanning);

    void showMessage(String info);

    CommonPresenter getPresenter();

    void showList(List adds);

    void setPopupView(BasePopupView popupView);

    int getCount();

    DeviceActivity getScanActivity();
}
