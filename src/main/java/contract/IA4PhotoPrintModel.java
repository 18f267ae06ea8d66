package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as IA4PhotoPrintModel exposes only IModel.
 */
public interface IA4PhotoPrintModel extends IModel {
}
