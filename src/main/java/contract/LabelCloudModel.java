package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the cloud label templates page.
 */
public interface LabelCloudModel extends IModel {}
