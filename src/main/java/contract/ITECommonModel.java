package contract;

import com.jess.arms.mvp.IModel;

/**
 * Marker model; it adds no methods to IModel.
 */
public interface ITECommonModel extends IModel {

}
