package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as AdModel exposes only IModel.
 */
public interface AdModel extends IModel {
}
