package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the AR drafts screen; it adds nothing to IModel.
 */
public interface DraftsModel extends IModel {
}
