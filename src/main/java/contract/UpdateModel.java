package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as UpdateModel exposes only IModel.
 */
public interface UpdateModel extends IModel {
}
