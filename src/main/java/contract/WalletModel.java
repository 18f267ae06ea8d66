package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as WalletModel exposes only IModel.
 */
public interface WalletModel extends IModel {
}
