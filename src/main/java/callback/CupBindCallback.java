/*
 * Replies of the cup-printer cloud calls: binding a device, listing the user's devices, fetching
 * group data and checking whether a device is bound. Every method has an empty default, so an
 * implementation overrides only the replies it waits for.
 */
package callback;

import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.cup.PC20GroupHasEntity;

import java.util.List;

/**
 * Results of the cup-printer cloud requests. Codes are 1 for success, else 0 or the server's
 * error code (a refused bind: 41000, 41001); msg is empty on success and carries the error text otherwise.
 */
public interface CupBindCallback {

    default void onCupDeviceBindCallback(int code, String msg) {
    }

    default void onCupUserDevicesCallback(List userDevices, String msg) {
    }

    default void onGetCupGroupHasCallback(DevInfoEntity devInfo, PC20GroupHasEntity entity, String msg) {
    }

    default void onCheckCupHadBindCallback(int code, boolean hadBind) {
    }
}
