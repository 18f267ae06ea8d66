/*
 * Two independent callbacks, one per list, let devices and shipments be refreshed without each
 * other.
 */
package contract;

import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * Devices and shipments are delivered separately, each as a raw List.
 */
public interface LabelTempView extends IView {
    void showDevices(List devices);

    void showShipments(List shipments);
}
