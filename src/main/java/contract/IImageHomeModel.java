package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the image-print landing screen; it makes no requests, so it declares nothing beyond
 * IModel.
 */
public interface IImageHomeModel extends IModel {
}
