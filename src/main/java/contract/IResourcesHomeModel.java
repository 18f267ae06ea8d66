package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the Discover tab's frame; its two tabs are built locally, so it makes no requests.
 */
public interface IResourcesHomeModel extends IModel {
}
