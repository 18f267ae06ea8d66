package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as FontModel exposes only IModel.
 */
public interface FontModel extends IModel {
}
