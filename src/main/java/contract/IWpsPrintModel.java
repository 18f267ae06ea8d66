package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as IWpsPrintModel exposes only IModel.
 */
public interface IWpsPrintModel extends IModel {

}
