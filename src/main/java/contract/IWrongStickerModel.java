package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as IWrongStickerModel exposes only IModel.
 */
public interface IWrongStickerModel extends IModel {
}
