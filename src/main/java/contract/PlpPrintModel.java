package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the PLP print screen; printing goes straight to the printer, so it adds nothing to
 * IModel.
 */
public interface PlpPrintModel extends IModel {
}
