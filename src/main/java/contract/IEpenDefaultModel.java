package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as IEpenDefaultModel exposes only IModel.
 */
public interface IEpenDefaultModel extends IModel {
}
