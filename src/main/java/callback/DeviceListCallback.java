/*
 * Receives the stored C1 device entities; an empty list means none are saved.
 */
package callback;

import com.welmelio.peripage.mvp.model.entity.mbrush.MbrushDeviceEntity;

import java.util.List;

/**
 * Receives the saved C1 device list; the list is never null.
 */
public interface DeviceListCallback {

    void onGetC1ListResult(List<MbrushDeviceEntity> devices);
}
