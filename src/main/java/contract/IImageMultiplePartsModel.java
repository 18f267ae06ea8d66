package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the multi-part poster screen; it makes no requests, so it declares nothing beyond
 * IModel.
 */
public interface IImageMultiplePartsModel extends IModel {
}
