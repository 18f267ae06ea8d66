package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as IPC20WifiConfigModel exposes only IModel.
 */
public interface IPC20WifiConfigModel extends IModel {
}
