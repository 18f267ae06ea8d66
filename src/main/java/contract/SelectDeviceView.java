/*
 * Adds a single callback, onRetry, to the framework view methods.
 */
package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the device selection screen; onRetry closes its loading dialog.
 */
public interface SelectDeviceView extends IView {

    void onRetry();
}
