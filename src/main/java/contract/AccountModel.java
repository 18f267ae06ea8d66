package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as AccountModel exposes only IModel.
 */
public interface AccountModel extends IModel {
}
