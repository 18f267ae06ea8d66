package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as IImageRomanticModel exposes only IModel.
 */
public interface IImageRomanticModel extends IModel {
}
