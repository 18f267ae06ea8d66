package contract;

import com.jess.arms.mvp.IView;

/**
 * Marker view for the device screen; it adds no methods to IView.
 */
public interface BusinessLabelTempView extends IView {
}
