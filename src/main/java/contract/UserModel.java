package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as UserModel exposes only IModel.
 */
public interface UserModel extends IModel {
}
