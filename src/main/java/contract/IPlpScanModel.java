package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the paper consumable scan screen. Its requests go through OkGo in the presenter, so it
 * adds nothing to IModel.
 */
public interface IPlpScanModel extends IModel {
}
