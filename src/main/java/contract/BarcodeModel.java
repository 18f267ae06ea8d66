package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as BarcodeModel exposes only IModel.
 */
public interface BarcodeModel extends IModel {
}
