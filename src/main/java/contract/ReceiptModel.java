package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as ReceiptModel exposes only IModel.
 */
public interface ReceiptModel extends IModel {
}
