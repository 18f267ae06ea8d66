package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the similar-questions screen. Its requests go through OkGo in the presenter, so it
 * adds nothing to IModel.
 */
public interface WrongExtrapolationContract extends IModel {
}
