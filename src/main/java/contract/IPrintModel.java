package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as IPrintModel exposes only IModel.
 */
public interface IPrintModel extends IModel {
}
