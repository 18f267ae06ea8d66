package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as ColorModel exposes only IModel.
 */
public interface ColorModel extends IModel {
}
