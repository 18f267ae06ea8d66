package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the label editor's shape tool; shapes are drawn locally, so it declares nothing beyond
 * IModel.
 */
public interface ILabelShapeModel extends IModel {
}
