package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model contract of the image filter screen; filtering is local, so it asks for nothing.
 */
public interface FilterModel extends IModel {
}
