package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as IMbrushMangerModel exposes only IModel.
 */
public interface IMbrushMangerModel extends IModel {
}
