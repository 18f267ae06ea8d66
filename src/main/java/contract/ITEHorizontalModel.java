package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the fixed-width text drafts tab; the drafts are local, so it declares nothing beyond IModel.
 */
public interface ITEHorizontalModel extends IModel {
}
