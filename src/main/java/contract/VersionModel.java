package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as VersionModel exposes only IModel.
 */
public interface VersionModel extends IModel {
}
