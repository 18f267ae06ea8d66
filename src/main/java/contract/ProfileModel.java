package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as ProfileModel exposes only IModel.
 */
public interface ProfileModel extends IModel {
}
