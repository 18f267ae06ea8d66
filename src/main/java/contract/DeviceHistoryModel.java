package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the device history screen; the known devices come from DevInfoRepository, so it makes no requests of its own.
 */
public interface DeviceHistoryModel extends IModel {
}
