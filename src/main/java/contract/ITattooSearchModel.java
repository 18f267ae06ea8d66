package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as ITattooSearchModel exposes only IModel.
 */
public interface ITattooSearchModel extends IModel {
}
