package contract2;

import com.jess.arms.mvp.IModel;

/**
 * Model of the device-check home screen; it makes no requests of its own.
 */
public interface IDeviceCheckHomeModel extends IModel {
}
