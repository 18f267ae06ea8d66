package contract;

import com.jess.arms.mvp.IModel;

/**
 * Adds nothing to IModel, so any IModel implementer satisfies it.
 */
public interface IA4WebPrintModel extends IModel {
}
