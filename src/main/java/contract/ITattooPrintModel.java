package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as ITattooPrintModel exposes only IModel.
 */
public interface ITattooPrintModel extends IModel {
}
