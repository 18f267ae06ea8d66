/*
 * One callback delivers the PC20 status entity together with the address string of the device it
 * describes.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.PC20DeviceStatus;
import com.jess.arms.mvp.IView;

/**
 * The device address travels as a separate string next to the status entity.
 */
public interface PC20NewWifiConfigView extends IView {
    void showDeviceStatus(PC20DeviceStatus deviceStatus, String deviceAdress);
}
