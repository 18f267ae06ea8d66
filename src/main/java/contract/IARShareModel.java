package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as IARShareModel exposes only IModel.
 */
public interface IARShareModel extends IModel {
}
