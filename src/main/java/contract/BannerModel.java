package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as BannerModel exposes only IModel.
 */
public interface BannerModel extends IModel {
}
