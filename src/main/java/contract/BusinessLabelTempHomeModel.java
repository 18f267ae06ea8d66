package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the label template home; its pages load their own data.
 */
public interface BusinessLabelTempHomeModel extends IModel {}
