package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the question search screen. The searches go through OkGo in the presenter, so the
 * model adds nothing to IModel.
 */
public interface WrongSearchModel extends IModel {
}
