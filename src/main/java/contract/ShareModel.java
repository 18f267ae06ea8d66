package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as ShareModel exposes only IModel.
 */
public interface ShareModel extends IModel {
}
