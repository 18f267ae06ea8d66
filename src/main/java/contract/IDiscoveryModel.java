package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as IDiscoveryModel exposes only IModel.
 */
public interface IDiscoveryModel extends IModel {
}
