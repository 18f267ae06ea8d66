package contract;

import com.jess.arms.mvp.IModel;

/**
 * Marker model for business data; it adds no methods to IModel.
 */
public interface BusinessModel extends IModel {

}
