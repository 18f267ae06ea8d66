package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as LoginModel exposes only IModel.
 */
public interface LoginModel extends IModel {
}
