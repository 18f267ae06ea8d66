package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the label print screen; pages are built and printed locally, so it declares nothing
 * beyond IModel.
 */
public interface ILabelPrintModel extends IModel {
}
