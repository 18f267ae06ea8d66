package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the A4 document print screen. The presenter renders and downloads on its own, so the
 * model adds nothing to IModel.
 */
public interface PrintModel extends IModel {
}
