package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the page that deletes connected Bluetooth entries; it makes no requests of its own.
 */
public interface DeleteBluetoothModel extends IModel {
}
