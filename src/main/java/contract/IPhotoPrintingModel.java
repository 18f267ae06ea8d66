package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as IPhotoPrintingModel exposes only IModel.
 */
public interface IPhotoPrintingModel extends IModel {
}
