package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model contract of the draft box screen; its tabs read their own stores.
 */
public interface WrongDraftModel extends IModel {
}
