package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as IIndicatorLightCheckModel exposes only IModel.
 */
public interface IIndicatorLightCheckModel extends IModel {
}
