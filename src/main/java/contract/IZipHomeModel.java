package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as IZipHomeModel exposes only IModel.
 */
public interface IZipHomeModel extends IModel {
}
