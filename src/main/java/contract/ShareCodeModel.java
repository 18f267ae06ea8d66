package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as ShareCodeModel exposes only IModel.
 */
public interface ShareCodeModel extends IModel {
}
