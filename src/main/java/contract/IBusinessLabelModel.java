package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as IBusinessLabelModel exposes only IModel.
 */
public interface IBusinessLabelModel extends IModel {
}
