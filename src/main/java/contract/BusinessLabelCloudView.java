package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the cloud label templates page (BusinessLabelCloudFragment).
 */
public interface BusinessLabelCloudView extends IView {
}
