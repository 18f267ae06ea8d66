package contract;

import com.jess.arms.mvp.IModel;

/**
 * Marker model for word details; it adds no methods to IModel.
 */
public interface WordDetailsModel extends IModel {


}
