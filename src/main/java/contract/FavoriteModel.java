package contract;

import com.jess.arms.mvp.IModel;

/**
 * Marker model for favorites; it adds no methods to IModel.
 */
public interface FavoriteModel extends IModel {

}
