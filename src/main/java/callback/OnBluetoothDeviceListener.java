/*
 * Device-row tap callback carrying the DevInfoEntity, the DevItemView that shows it and its
 * adapter position.
 */
package callback;

import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.ui.weight.DevItemView;

/**
 * A tap on a device row of the Bluetooth lists: the device, its row view and its position.
 */
public interface OnBluetoothDeviceListener {

    void onDeviceClick(DevInfoEntity device, DevItemView itemView, int position);
}
